// Stand-in for the ad library's settings: j is the folder of the ad file cache.
package com.l.adlib_android;

public final class k {
    public static String j = "/data/data/com.mv.cosplay/files/ad";
}
