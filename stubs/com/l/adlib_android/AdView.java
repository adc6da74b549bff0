// Stand-in for the ad library's banner view: there is no ad server, so once attached it tells
// its listener that the connection failed.
package com.l.adlib_android;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListenerEx listener;

    public AdView(Context context) {
        super(context);
    }

    public void setOnAdListenerEx(AdListenerEx adListenerEx) {
        listener = adListenerEx;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null)
            listener.OnConnectFailed("no ad server");
    }
}
