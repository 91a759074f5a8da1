/*
 * Pairs a long time with a ReminderDetails record in public fields.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

public class ReminderEntry {
    public long time;
    public ReminderDetails details;
}
