/*
 * Shows one page of pictures, chosen by the "type" extra, and stacks two ad banners in the bottom
 * layout. onCreate reads the index and copies the screen width, height and density into the view's
 * OptShow. These values are set before setType, so they are already in place when the page is
 * chosen. It then adds an AdView, with this activity as its listener, and an AdViewLayout.
 */
package com.mv.cosplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.selrorio.AdViewLayout;
import com.l.adlib_android.AdListenerEx;
import com.l.adlib_android.AdView;
import com.mv.show.operate.CDebug;

public class showActivity extends Activity implements AdListenerEx{
	private showView mShowView;
	private int mType = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE); 
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        super.onCreate(savedInstanceState);
        setContentView(R.layout.show);
        
        mShowView = findViewById(R.id.ViewShow);
        Intent it = getIntent();
        // A missing extra yields -1, which is passed on to setType unchanged.
        mType = it.getIntExtra("type", -1);
        
        CDebug.Print("showActivity mType="+mType);
        Display display = getWindowManager().getDefaultDisplay();  
        DisplayMetrics dm = new DisplayMetrics(); 
        display.getMetrics(dm);
        mShowView.mOptShow.mScreenW = dm.widthPixels;
        mShowView.mOptShow.mScreenH = dm.heightPixels;
        mShowView.mOptShow.mDensity = dm.density;
        mShowView.setType(mType);
        
        RelativeLayout customLayout = findViewById(R.id.adLayout);
	
	    AdView adView1 = new AdView(this);
	    // Set the AD notice listener
	    adView1.setOnAdListenerEx(this);
	    customLayout.addView(adView1);
	
	    // Both ad views share customLayout; the second is added at full width and content height,
	    // and invalidate asks for a redraw of the layout.
	    AdViewLayout adViewLayout = new AdViewLayout(this, "YOUR_ADVIEW_SDK_KEY");
	
	    // Initialize RelativeLayout.LayoutParams
	    RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,	RelativeLayout.LayoutParams.WRAP_CONTENT);
	    customLayout.addView(adViewLayout, adViewLayoutParams);
	    customLayout.invalidate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
    	// Back kills this app's whole process instead of finishing the activity, so the menu is
    	// not shown again; other keys get the default handling.
    	if (keyCode == KeyEvent.KEYCODE_BACK) {        		
    		android.os.Process.killProcess(android.os.Process.myPid());
    	}
    	return super.onKeyDown(keyCode, event);
    }
	/**
	 * Both ad callbacks ignore their arguments and do nothing.
	 */
	@Override
	public void OnAcceptAd(int paramInt) {
		
	}
	@Override
	public void OnConnectFailed(String paramString) {
		
	}
}
