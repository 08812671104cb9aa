package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

/**
 * One ad rule, read from one of AppConfig's ricky strings. The string holds eight fields split by
 * commas, in this order: impressionCap, clickCap, startFrom, cycle, total, network, unitId,
 * timeout. An empty or short string leaves every field at zero or empty, so no ad runs.
 */
public class AdRule {

    // Caps for today's impression and click counts.
    public long impressionCap;
    public long clickCap;

    // startFrom, cycle and total for AdManager.shouldShowAd.
    public long startFrom;
    public long cycle;
    public long total;

    // The network name and the ad unit id.
    public String network = "";
    public String unitId = "";

    // The countdown in ms before the ad shows.
    public long timeout;

    /**
     * split drops trailing empty fields, so a rule ending in a comma (one with no timeout, say)
     * has seven parts and keeps every default. Fields past the eighth are ignored.
     */
    public AdRule(String rule) {
        String[] parts = rule.split(",");
        if (parts.length < 8) {
            return;
        }
        // A field that is not a whole number throws NumberFormatException out of the constructor.
        impressionCap = Long.parseLong(parts[0].trim());
        clickCap = Long.parseLong(parts[1].trim());
        startFrom = Long.parseLong(parts[2].trim());
        cycle = Long.parseLong(parts[3].trim());
        total = Long.parseLong(parts[4].trim());
        network = parts[5].trim();
        unitId = parts[6].trim();
        timeout = Long.parseLong(parts[7].trim());
    }
}
