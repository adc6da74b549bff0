// Stand-in for the ad library's listener of an AdView: the ad service is not rebuilt here.
package com.l.adlib_android;

public interface AdListenerEx {
    void OnAcceptAd(int paramInt);

    void OnConnectFailed(String paramString);
}
