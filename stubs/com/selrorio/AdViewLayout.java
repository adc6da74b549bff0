// Stand-in for the ad library's ad slot: there is no ad server, so once attached it hands the
// slot to the registered AdViewInterface.
package com.selrorio;

import android.app.Activity;
import android.widget.RelativeLayout;

public class AdViewLayout extends RelativeLayout {
    public interface AdViewInterface {
        void adViewGeneric();
    }

    private AdViewInterface adViewInterface;

    public AdViewLayout(Activity activity, String key) {
        super(activity);
    }

    public void setAdViewInterface(AdViewInterface adViewInterface) {
        this.adViewInterface = adViewInterface;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (adViewInterface != null)
            adViewInterface.adViewGeneric();
    }
}
