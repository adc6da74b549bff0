// Stand-in for the ad library's log.
package com.l.adlib_android;

import android.util.Log;

final class u {
    static void c(String s) {
        Log.d("adlib", s);
    }
}
