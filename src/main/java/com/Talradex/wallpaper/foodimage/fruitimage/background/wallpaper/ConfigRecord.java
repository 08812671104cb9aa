package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

/**
 * The remote config record: the config itself (debut) and its version (messenger).
 */
public class ConfigRecord {

    public AppConfig debut;
    /**
     * A boxed Long, so a record without a version reads as null.
     */
    public Long messenger;

    public ConfigRecord() {

    }
}
