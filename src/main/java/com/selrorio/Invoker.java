/*
 * Shows the main layout, adds an AdViewLayout banner to its top linear layout, and logs whenever
 * the banner calls back through adViewGeneric.
 */
package com.selrorio;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mv.cosplay.R;


public class Invoker extends Activity implements AdViewLayout.AdViewInterface {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		LinearLayout customLayout = findViewById(R.id.topviewtopLayout);
				// Initialize AdView objects
		AdViewManager.setConfigExpireTimeout(-1);
		// The activity registers itself as the banner's callback before the banner is attached to
		// the layout.
		AdViewLayout adViewLayout = new AdViewLayout(this,
				"YOUR_ADVIEW_SDK_KEY");
		
		adViewLayout.setAdViewInterface(this);
	      
		// Initialize RelativeLayout.LayoutParams
 	    RelativeLayout.LayoutParams adViewLayoutParams = 
 	      new RelativeLayout.LayoutParams(
 	        RelativeLayout.LayoutParams.FILL_PARENT, 
 	        RelativeLayout.LayoutParams.WRAP_CONTENT);
 	    // The banner is added at full width and content height.
 	    customLayout.addView(adViewLayout, adViewLayoutParams);
 	    customLayout.invalidate();
	}

	@Override
	public void adViewGeneric() {
    	Log.e("AdView SDK", "In adViewGeneric()");
	}
}
