package com.Talradex.wallpaper.foodimage.fruitimage.background.wallpaper;

/**
 * The app's config. Gson keeps it in the "rode" preferences under "stupid", and the remote
 * record (ConfigRecord) holds it as debut. Each ricky string is one ad rule, read by AdRule.
 */
public class AppConfig {

    public long vids;
    public long deviprasad;
    public long bishop;
    public long shared;
    public long israelis;

    public String lead;
    public String tensions;
    public String installer;
    public String mainstream;

    /**
     * Gson and Firebase map these field names to keys, so renaming one loses its stored value.
     */
    public String ricky11;
    public String ricky12;
    public String ricky21;
    public String ricky22;
    public String ricky31;
    public String ricky32;
    public String ricky41;
    public String ricky42;

    /**
     * Firebase's getValue needs this public no-argument constructor.
     */
    public AppConfig() {

    }
}
