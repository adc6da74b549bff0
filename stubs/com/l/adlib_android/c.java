// Stand-in for the ad library's adapter of the full-screen ad list: one line of text an ad.
package com.l.adlib_android;

import android.widget.ArrayAdapter;

import java.util.List;

final class c extends ArrayAdapter<String> {
    c(AdViewFull adViewFull, List<String> list) {
        super(adViewFull.getContext(), android.R.layout.simple_list_item_1, list);
    }
}
