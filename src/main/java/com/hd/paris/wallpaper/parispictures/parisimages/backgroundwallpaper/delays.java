package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

/**
 * One ad's settings, parsed from a config string of eight comma-separated values:
 * network,adId,impressionCap,clickCap,first,repeat,max,delay. Any other string leaves the strings
 * empty and the numbers 0, so no ad is asked for.
 */
public class delays {
    public String network = "";
    public String adId = "";
    public long impressionCap;
    public long clickCap;
    public long firstLimit;
    public long repeatLimit;
    public long maxLimit;
    public long delay;

    public delays(String config) {
        String[] values = config.split(",");
        if (values.length == 8) {
            network = values[0];
            adId = values[1];
            impressionCap = Long.parseLong(values[2]);
            clickCap = Long.parseLong(values[3]);
            firstLimit = Long.parseLong(values[4]);
            repeatLimit = Long.parseLong(values[5]);
            maxLimit = Long.parseLong(values[6]);
            delay = Long.parseLong(values[7]);
        }
    }
}
