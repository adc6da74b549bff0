/*
 * Draws the current picture from an OptShow and animates a wipe from one picture to the next. A
 * touch goes to OptShow.getAction; if mAlpha is then strictly between 0 and 255, a worker thread
 * steps it toward 255 in mode 1 or toward 0 in mode 2. Each step posts a message, and the handler
 * created with the view calls invalidate. onDraw turns mAlpha into the height of the visible band,
 * with the previous picture drawn underneath at mLastPosX while a move is active.
 */
package com.mv.cosplay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.mv.show.operate.CDebug;
import com.mv.show.operate.OptShow;

public class showView extends View {
	public OptShow mOptShow;
	private final int TIMER_VIEW=0x0201;
	public showView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mOptShow = new OptShow();
		mOptShow.setContext(context);
	}
	@Override   
    protected void onDraw(Canvas canvas)   
    {   
       // Nothing is drawn while the picture is missing or recycled; drawing a recycled bitmap
       // would throw.
       if (mOptShow.getShowPic() != null && !mOptShow.getShowPic().isRecycled()) 
       {
       canvas.drawColor(Color.BLACK);   
       
       if(mOptShow.mActionMove>0 && mOptShow.getShowPicLast()!=null && !mOptShow.getShowPicLast().isRecycled())
       {//滑动绘image 2       	   
    	   canvas.drawBitmap(mOptShow.getShowPicLast(),mOptShow.mLastPosX, mOptShow.mPosY, null);
       }
       
       Paint pt=new Paint();
       pt.setAlpha(mOptShow.mAlpha);       		   
	   // y is the band edge: mAlpha 255 gives 0 and mAlpha 0 gives the full height; for example,
	   // mAlpha 128 with height 510 gives 127*510/255 = 254.
	   int y = (255 - mOptShow.mAlpha) * mOptShow.getShowPic().getHeight() /255;
	   int w = mOptShow.getShowPic().getWidth();
	   int h = mOptShow.getShowPic().getHeight();
	   // Mode 1 draws rows y to h in place, so the lower part shows first and grows upward as
	   // mAlpha rises; mode 2 draws rows 0 to y, which grows downward as mAlpha falls.
	   if(mOptShow.mActionMove ==1)
	   {
		   Rect src = new Rect(0  ,y,  w, h);
		   Rect dst = new Rect(mOptShow.mPosX  ,mOptShow.mPosY+y,mOptShow.mPosX+w, mOptShow.mPosY+h);
		   canvas.drawBitmap(mOptShow.getShowPic(),src,dst, null);
	   }
	   else
	   if(mOptShow.mActionMove ==2)
	   {
		   Rect src = new Rect(0  ,0,    w, y);
		   Rect dst = new Rect(mOptShow.mPosX  ,mOptShow.mPosY, mOptShow.mPosX+w, mOptShow.mPosY+y);
		   CDebug.Print("draw src="+src +" dst="+dst);
		   canvas.drawBitmap(mOptShow.getShowPic(),src,dst, null);
	   }
	   else
	   {
		   canvas.drawBitmap(mOptShow.getShowPic(),mOptShow.mPosX,mOptShow.mPosY, null);
	   }
       }
       super.onDraw(canvas);   
    }   

   
	class myThread implements Runnable{  
	      public void run() {  
	           try{   
	        	   while(mOptShow.mAlpha>0&&mOptShow.mAlpha<255)
	        	   {
	        		   // Each 50 ms step moves mAlpha by 10 and clamps it; starting at 5 in mode
	        		   // 1, the loop ends after 25 steps, about 1.25 s.
	        		   Thread.sleep(50);   
	        		   if(mOptShow.mActionMove ==1)
	        		   {
	        			   	mOptShow.mAlpha+=10;   
		                   	if(mOptShow.mAlpha>255)
		                   		mOptShow.mAlpha=255;
	        		   }
	        		   else
	        		   if(mOptShow.mActionMove ==2)
	        		   {
	        			   	mOptShow.mAlpha-=10;   
		                   	if(mOptShow.mAlpha<0)
		                   		mOptShow.mAlpha=0;
	        		   }
	        		   Message msg = new Message();   
	        		   msg.what = TIMER_VIEW;   
	        		   myHandler.sendMessage(msg);   
	        	   }
	        	   // Clearing the mode after the loop makes the last redraw take the plain
	        	   // full-picture path, without the previous picture.
	        	   mOptShow.mActionMove=0;
	        	   Message msg = new Message();   
        		   msg.what = TIMER_VIEW;   
        		   myHandler.sendMessage(msg);   
	          }   
	          catch(InterruptedException e){   
	        	  e.printStackTrace();
	        	  Thread.currentThread().interrupt(); 
	          }   
	     }   
	 } 
	   
	   /**
	    * A no-argument Handler binds to the looper of the thread that builds the view, so
	    * invalidate runs there while the worker thread only sends messages.
	    */
	   Handler myHandler = new Handler() {   
	       public void handleMessage(Message msg)   
	       {   
	            switch(msg.what)   
	           {   
	            case TIMER_VIEW:   
	                invalidate();   
	                break;   
	           }   
	           super.handleMessage(msg);   
	       }   
	      
	 }; 
   
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();		
		int act = event.getAction();
		
		if(act==MotionEvent.ACTION_DOWN)
		{
			if(this.mOptShow.getAction(x, y))
			{
            	invalidate();
            	 
            	// The thread starts only when its loop condition already holds; at 0 or 255 it
            	// would exit at once.
            	if(this.mOptShow.mAlpha>0&&this.mOptShow.mAlpha<255)
            	{            		
            		new Thread(new myThread()).start(); 
            	}
            	
			}
		}
		return super.onTouchEvent(event);
	}
	public boolean setType(int nPage)
	{
		mOptShow.setType(nPage);
		this.invalidate();
		return true;
	}
	
}
