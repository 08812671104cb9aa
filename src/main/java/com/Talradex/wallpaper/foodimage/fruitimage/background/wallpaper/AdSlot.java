/*
 * Plain holder pairing an AppConfig reference with a loadedAt long; no behaviour.
 */
package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

public class AdSlot {

    public AppConfig slotAd;
    public long loadedAt;

    public AdSlot() {

    }
}
