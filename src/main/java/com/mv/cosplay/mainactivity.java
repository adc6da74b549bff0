/*
 * Opens a full-screen, always-awake menu of six buttons and maps each button to a page index from
 * 0 to 5. One click listener serves all six buttons: it compares the clicked view's id and passes
 * the matching index to toShow. toShow starts the display activity and sends that index both as
 * the "type" extra and as the request code.
 */
package com.mv.cosplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mv.show.operate.CDebug;

public class mainactivity extends Activity implements View.OnClickListener {
	private Button mBtnOne;
	private Button mBtnTwo;
	private Button mBtnThree;
	private Button mBtnFour;
	private Button mBtnFive;
	private Button mBtnSix;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// The window feature has to be requested before setContentView, or the framework throws;
		// the flags are set here so the first layout is already full screen.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
						WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		 
		setContentView(R.layout.main);
		mBtnOne = findViewById(R.id.btn_a);
		mBtnTwo = findViewById(R.id.btn_b);
		mBtnThree = findViewById(R.id.btn_c);
		mBtnFour = findViewById(R.id.btn_d);
		mBtnFive = findViewById(R.id.btn_e);
		mBtnSix = findViewById(R.id.btn_f);
		mBtnOne.setOnClickListener(this);
		mBtnTwo.setOnClickListener(this);
		mBtnThree.setOnClickListener(this);
		mBtnFour.setOnClickListener(this);
		mBtnFive.setOnClickListener(this);
		mBtnSix.setOnClickListener(this);
		
		CDebug.Print("mainactivity");
	}
	public void onClick(View v)
	{
		// A click on any view outside the six ids matches no branch and does nothing.
		int id = v.getId();
		CDebug.Print("onClick id="+id);
		
		if (id == R.id.btn_a)
		{
			this.toShow(0);
		}
		else if (id == R.id.btn_b)
		{
			this.toShow(1);
		}
		else if (id == R.id.btn_c)
		{
			this.toShow(2);
			
		}
		else if (id == R.id.btn_d)
		{
			this.toShow(3);
		}
		else if (id == R.id.btn_e)
		{
			this.toShow(4);
			
		}
		else if (id == R.id.btn_f)
		{
			this.toShow(5);
		}
	}
	public boolean toShow(int id)
	{
		CDebug.Print("toShow id="+id);
		Intent intent = new Intent();
	    intent.setClass(mainactivity.this, showActivity.class);
	    // showActivity reads this key back with a default of -1.
	    intent.putExtra("type", id);
	    startActivityForResult(intent,id);
	    return true;
	}
	
}
