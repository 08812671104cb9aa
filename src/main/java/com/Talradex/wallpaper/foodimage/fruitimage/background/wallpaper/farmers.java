package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

/**
 * One ad rule, read from one of hoodia's ricky strings. The string holds eight fields split by
 * commas, in this order: specially, alongside, quantities, splits, published, islam, jabber,
 * vitamins. An empty or short string leaves every field at zero or empty, so no ad runs.
 */
public class farmers {

    // Caps for today's impression and click counts.
    public long specially;
    public long alongside;

    // startFrom, cycle and total for AdManager.shouldShowAd.
    public long quantities;
    public long splits;
    public long published;

    // The network name and the ad unit id.
    public String islam = "";
    public String jabber = "";

    // The countdown in ms before the ad shows.
    public long vitamins;

    public farmers(String rule) {
        String[] parts = rule.split(",");
        if (parts.length < 8) {
            return;
        }
        specially = Long.parseLong(parts[0].trim());
        alongside = Long.parseLong(parts[1].trim());
        quantities = Long.parseLong(parts[2].trim());
        splits = Long.parseLong(parts[3].trim());
        published = Long.parseLong(parts[4].trim());
        islam = parts[5].trim();
        jabber = parts[6].trim();
        vitamins = Long.parseLong(parts[7].trim());
    }
}
