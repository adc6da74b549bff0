// Stand-in for the ad library's full-screen ad list: there is no ad server, so it loads an empty
// list and hands it to its AdViewFullHandler as message 200.
package com.l.adlib_android;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdViewFull extends FrameLayout {
    final List<String> c = new ArrayList<String>();
    final List<String> f = new ArrayList<String>();
    final AdapterView<ListAdapter> h;
    final View i;
    final Dialog j;

    public AdViewFull(Context context) {
        super(context);
        h = new GridView(context);
        i = new View(context);
        addView(h);
        addView(i);
        j = new Dialog(context);
        j.show();
        new AdViewFullHandler(this).sendEmptyMessage(200);
    }

    // Copies the loaded ads into the list the adapter shows.
    static void copyLoadedAds(AdViewFull adViewFull) {
        adViewFull.f.clear();
        adViewFull.f.addAll(adViewFull.c);
    }
}
