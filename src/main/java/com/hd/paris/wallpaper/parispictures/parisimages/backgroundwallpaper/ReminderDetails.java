/*
 * Holds plain public fields with no behaviour: a duration, title, category, subtitle, four title
 * and URL pairs, start and end times, a poll interval, a posting time and options.
 */
package com.hd.paris.wallpaper.parispictures.parisimages.backgroundwallpaper;

public class ReminderDetails {
    public long durationMillis;
    public String title;
    public String category;

    public String subtitle;

    public String similarTitle1;
    public String similarUrl1;
    public String similarTitle2;
    public String similarUrl2;
    public String similarTitle3;
    public String similarUrl3;
    public String similarTitle4;
    public String similarUrl4;

    public long startTime;
    public long endTime;
    public long pollInterval;
    public long postedAt;
    public String options;
}
