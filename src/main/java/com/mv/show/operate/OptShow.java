/*
 * Slideshow state over one asset folder. setType maps an index 0..6 to a folder, lists its files
 * and loads the first; ReadPic loads the current index fitted to the screen, keeping the previous
 * bitmap in mBmpShowLast for transitions. toNext and toLast stop at the ends, while getAction
 * wraps around. setContext and mScreenW/mScreenH must be set before setType, and mAlpha and
 * mActionMove are left for the drawing code to read.
 */
package com.mv.show.operate;

import android.content.Context;
import android.graphics.Bitmap;

public class OptShow {
	public int mCurPicId = 0;
	private String[] mPicList;
	public Bitmap mBmpShow;
	public Bitmap mBmpShowLast;
	public int mCurType;
	public int mAlpha;
	public float mDensity;
	public int mPosX = 0;
	public int mPosY = 0;
	public int mLastPosX = 0;
	public int mLastPosY = 0;
	public int mActionMove = 0;
	public int mScreenW;
	public int mScreenH;

	private Context mContext;

	public void setContext(Context context) {
		mContext = context;
	}

	/**
	 * Unknown types return -1 before anything is reset, so the old list stays active.
	 */
	public int setType(int type) {
		mCurType = type;
		String path = null;
		switch (type) {
		case 0:
			path = "pic_a";
			break;
		case 1:
			path = "pic_b";
			break;
		case 2:
			path = "pic_c";
			break;
		case 3:
			path = "pic_d";
			break;
		case 4:
			path = "pic_e";
			break;
		case 5:
			path = "pic_f";
			break;
		case 6:
			path = "pic_g";
			break;
		default:
			return -1;
		}

		mPicList = MyPro.getAssetsFile(path,mContext.getAssets());

		CDebug.Print("mPicList num=" + mPicList.length);

		mCurPicId = 0;
		mPosX=0;
		mPosY=0;
		ReadPic();
		mAlpha = 255;
		return 0;
	}

	public Bitmap getShowPic() {
		// Reloads the current picture if it was never loaded or has been recycled elsewhere.
		if (mBmpShow == null || mBmpShow.isRecycled()) {
			ReadPic();
		}
		return mBmpShow;
	}

	public Bitmap getShowPicLast() {
		return mBmpShowLast;
	}
	
	public boolean ReadPic() {
		boolean isOK = true;
		try {
			// Past the end it returns false and leaves both bitmaps untouched.
			if (mCurPicId >= mPicList.length) {
				isOK = false;
			} else {
				CDebug.Print("getShowPic path=" + mPicList[mCurPicId]);
				
				// The older previous picture is recycled before shifting, so at most two loaded
				// bitmaps are held.
				if (mBmpShowLast != null) {
					if (!mBmpShowLast.isRecycled()) {
						mBmpShowLast.recycle();
					}
				}
				mBmpShowLast = mBmpShow;
				mBmpShow = CImage
						.LoadAssetsPic(mPicList[mCurPicId], mContext.getAssets());
				mBmpShow = CImage.FittingWindow(mBmpShow, mScreenW, mScreenH, true);
				
				mLastPosX=mPosX;
				// Centres horizontally: a 540 px wide picture on a 720 px screen gets x = 90.
				mPosX=(mScreenW-mBmpShow.getWidth())/2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			isOK = false;
		}
		return isOK;
	}

	public boolean toNext() {
		boolean isOK = true;
		CDebug.Print("mCurPicId=" + mCurPicId + " len=" + mPicList.length);
		
		if (mCurPicId < mPicList.length - 1) {
			mCurPicId++;
			ReadPic();
			// Alpha restarts at 0 after each step, presumably for a fade-in.
			mAlpha = 0;
		} else {
			isOK = false;
		}
		return isOK;
	}

	public boolean toLast() {
		boolean isOK = true;
		if (mCurPicId > 0) {
			mCurPicId--;
			ReadPic();
			mAlpha = 0;
		} else {
			isOK = false;
		}
		return isOK;
	}
	
	
	public boolean getAction(int dx, int dy) {
		// Upper half of the screen goes back, lower half goes forward, wrapping around
		mActionMove = 0;
		if (dy < mScreenH / 2) {
			mCurPicId--;
			if (mCurPicId < 0) {
				mCurPicId = mPicList.length - 1;
			}
			// Backward moves mark action 2 with alpha 254, forward moves mark action 1 with alpha
			// 1.
			mActionMove = 2;
			mAlpha = 254;
		} else {
			mCurPicId++;
			if (mCurPicId == mPicList.length) {
				mCurPicId = 0;
			}
			mActionMove = 1;
			mAlpha = 1;
		}
		ReadPic();
		
		return true;
	}
	

}
