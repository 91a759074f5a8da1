package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

/**
 * One ad's settings, parsed from a config string of eight comma-separated values:
 * network,adId,impressionCap,clickCap,first,repeat,max,delay. Any other string leaves the strings
 * empty and the numbers 0, so no ad is asked for.
 */
public class delays {
    public String adjusting = "";
    public String xeon = "";
    public long moti;
    public long felt;
    public long assembler;
    public long recognized;
    public long navajo;
    public long deadline;

    public delays(String config) {
        String[] values = config.split(",");
        if (values.length == 8) {
            adjusting = values[0];
            xeon = values[1];
            moti = Long.parseLong(values[2]);
            felt = Long.parseLong(values[3]);
            assembler = Long.parseLong(values[4]);
            recognized = Long.parseLong(values[5]);
            navajo = Long.parseLong(values[6]);
            deadline = Long.parseLong(values[7]);
        }
    }
}
