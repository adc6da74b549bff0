// Stand-in for the ad library's settings.
package com.selrorio;

public final class AdViewManager {
    static int configExpireTimeout;

    public static void setConfigExpireTimeout(int timeout) {
        configExpireTimeout = timeout;
    }
}
