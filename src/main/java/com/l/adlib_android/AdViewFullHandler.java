package com.l.adlib_android;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class AdViewFullHandler extends Handler
{

    final AdViewFull adViewFull;

    AdViewFullHandler(AdViewFull adViewFull)
    {
        this.adViewFull = adViewFull;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        // Only message 200 sets a new adapter on h. i is VISIBLE when c has entries,
        // otherwise INVISIBLE, which keeps the layout space.
        switch (message.what)
        {
        case 200:
            AdViewFull.copyLoadedAds(adViewFull);
            adViewFull.h.setAdapter(new c(adViewFull, adViewFull.f));
            if(adViewFull.c.size() > 0)
                adViewFull.i.setVisibility(View.VISIBLE);
            else
                adViewFull.i.setVisibility(View.INVISIBLE);
            break;
        }        
        // Runs for every message, not just 200, whenever j is set.
        if(adViewFull.j != null)
            adViewFull.j.dismiss();
    }
}
