/*
 * Bitmap helpers for asset loading, aspect-preserving fitting, resizing, scaling and rotation,
 * plus integer HSL conversion used for brightness changes. Resizing paths end in
 * createScaledBitmap, which stretches the whole source onto a new canvas with a filtered Paint.
 * Each transform returns a new bitmap and recycles the source only when isNeedRelease is true. If
 * an exception is caught before the result is built, null is returned.
 */
package com.mv.show.operate;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.io.InputStream;

public class CImage {

	/**
	 * 按图片比例缩放，在盘旋框内最大化缩放
	 */
	public static Bitmap FittingWindow(Bitmap src, int w, int h,
			boolean isNeedRelease) {
		Bitmap bmpDst = null;
		try {
			int srcW, srcH;
			int dstW, dstH;
			float scale;
			srcW = src.getWidth();
			srcH = src.getHeight();
			// Cross-multiplying compares aspect ratios without division; a 400x200 source in a
			// 100x100 window gives 40000 > 20000, so the width is bound: dstW=100, dstH=50.
			if (srcW * h > srcH * w)// 图片宽度依窗口进行剪裁
			{
				dstW = w;
				dstH = (srcH * w) / srcW;
				scale = ((float) dstW) / srcW;
			} else {
				dstH = h;
				dstW = (srcW * h) / srcH;
				scale = ((float) dstH) / srcH;
			}
			// Truncates the scale to three decimals, so 0.33333 becomes 0.333.
			scale = (int) (scale * 1000) / 1000.0f;
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(scale, scale);

			// Same size still yields a mutable copy, so the result stays usable after the source
			// is recycled below.
			if ((srcW == dstW) && (srcH == dstH)) {
				bmpDst = src.copy(src.getConfig(), true);
			} else {
				bmpDst = createScaledBitmap(src, dstW, dstH, src.getConfig());
			}

			// Recycling happens only after the result exists; the caller must not touch src
			// afterwards.
			if (isNeedRelease) {
				src.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return bmpDst;
	}

	public static Bitmap createScaledBitmap(Bitmap putBitmap, int newWidth,
			int newHeight, Bitmap.Config dstConfig) {

		Bitmap dstbmp = null;
		try {
			Paint mPaint = new Paint();
			mPaint.setDither(false);
			mPaint.setAntiAlias(true);
			mPaint.setFilterBitmap(true);
			// Dimensions are clamped to at least 1 because Bitmap.createBitmap rejects zero or
			// negative sizes.
			newWidth = newWidth <= 0 ? 1 : newWidth;
			newHeight = newHeight <= 0 ? 1 : newHeight;
			dstbmp = Bitmap.createBitmap(newWidth, newHeight, dstConfig);
			Canvas canvas = new Canvas(dstbmp);

			Rect dstRect = new Rect();
			dstRect.left = 0;
			dstRect.top = 0;
			dstRect.right = newWidth;
			dstRect.bottom = newHeight;

			Rect srcRect = new Rect();
			srcRect.left = 0;
			srcRect.top = 0;
			srcRect.right = putBitmap.getWidth();
			srcRect.bottom = putBitmap.getHeight();

			// The full source rectangle is drawn into the full target rectangle, so the image is
			// stretched to newWidth x newHeight with bitmap filtering.
			canvas.drawBitmap(putBitmap, srcRect, dstRect, mPaint);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dstbmp;
	}

	/**
	 * 按图片比例缩放，在盘旋框内最大化缩放
	 */
	public static Bitmap FittingWindow888(Bitmap src, int w, int h,
			boolean isNeedRelease) {
		Bitmap bmpDst = null;
		try {
			int srcW, srcH;
			int dstW, dstH;
			float scale;
			srcW = src.getWidth();
			srcH = src.getHeight();
			if (srcW * h > srcH * w)// 图片宽度依窗口进行剪裁
			{
				dstW = w;
				dstH = (srcH * w) / srcW;
				scale = ((float) dstW) / srcW;
				CDebug.Print("scale=" + scale);
			} else {
				dstH = h;
				dstW = (srcW * h) / srcH;
				scale = ((float) dstH) / srcH;
				CDebug.Print("scale=" + scale);
			}
			scale = (int) (scale * 1000) / 1000.0f;
			Matrix matrix = new Matrix();
			matrix.reset();
			matrix.preScale(scale, scale);

			CDebug.Print("srcW=" + srcW + " srcH=" + srcH + " scale=" + scale
					+ " w=" + w + " h=" + h);
			if (src == null) {
				CDebug.Print("2aMTXX src == null");
			} else if (src.isRecycled()) {
				CDebug.Print("3aMTXX src.isRecycled()");
			}

			// Here dstW and dstH only steer the scale; the output size comes from the matrix in
			// Bitmap.createBitmap.
			if (scale == 1) {
				bmpDst = src.copy(Bitmap.Config.ARGB_8888, true);
				CDebug.Print("FittingWindow copy");
			} else {
				bmpDst = Bitmap.createBitmap(src, 0, 0, srcW, srcH, matrix,
						true);
			}

			if (isNeedRelease) {
				src.recycle();
			}
		} catch (Exception e) {
			CDebug.Print("FittingWindow " + e.toString());
			e.printStackTrace();
		}

		return bmpDst;
	}

	/**
	 * HSL components share the same 0..255 integer range as RGB; HSLUNDEFINED (two thirds of
	 * HSLMAX) is the hue given to greys.
	 */
	static final int HSLMAX = 255; /* H,L,S vary over 0-HSLMAX */
	static final int RGBMAX = 255; /* R,G,B vary over 0-RGBMAX */
	static final int HSLUNDEFINED = (HSLMAX * 2 / 3);

	/*
	 * Converts an RGB color to hue, saturation and luminance, stored in hsl[0..2]
	 */
	public static int RGB2HSL(int argb, int[] hsl) {
		int s, h;

		int r = argb >> 16 & 0xFF;
		int g = argb >> 8 & 0xFF;
		int b = argb & 0xFF;
		int cMax = Math.max(Math.max(r, g), b);
		int cMin = Math.min(Math.min(r, g), b);

		// Lightness is the rounded mean of the largest and smallest channels; pure red gives
		// (255*255+255)/510 = 128.
		int l = ((cMax + cMin) * HSLMAX + RGBMAX) / (2 * RGBMAX);

		if (cMax == cMin) { /* r=g=b --> achromatic case */
			s = 0; /* saturation */
			h = HSLUNDEFINED; /* hue */
		} else { /* chromatic case */
			/* saturation */
			if (l <= (HSLMAX / 2)) {
				// Adding half the divisor rounds the integer division; pure red has l=128, takes
				// the else branch and gets (65025+127)/255 = 255.
				s = ((cMax - cMin) * HSLMAX + ((cMax + cMin) / 2))
						/ (cMax + cMin);
			} else {
				s = ((cMax - cMin) * HSLMAX + ((2 * RGBMAX - cMax - cMin) / 2))
						/ (2 * RGBMAX - cMax - cMin);
			}

			/* hue */
			int Rdelta = ((cMax - r) * (HSLMAX / 6) + ((cMax - cMin) / 2))
					/ (cMax - cMin);
			int Gdelta = ((cMax - g) * (HSLMAX / 6) + ((cMax - cMin) / 2))
					/ (cMax - cMin);
			int Bdelta = ((cMax - b) * (HSLMAX / 6) + ((cMax - cMin) / 2))
					/ (cMax - cMin);

			if (r == cMax) {
				h = Bdelta - Gdelta;
			} else if (g == cMax) {
				h = (HSLMAX / 3) + Rdelta - Bdelta;
			} else { /* B == cMax */
				h = (2 * HSLMAX / 3) + Gdelta - Rdelta;
			}

			// Only hues above HSLMAX are wrapped back by one full turn.
			if (h > HSLMAX)
				h -= HSLMAX;
		}

		hsl[0] = h;
		hsl[1] = s;
		hsl[2] = l;
		return 0;
	}

	/* Converts hue, saturation and luminance back to an opaque ARGB color */

	public static int HSL2ARGB(int[] hsl) {
		// Rescales the 0..255 components to degrees and 0..1 fractions before the standard
		// two-value HSL reconstruction.
		float H = hsl[0] * 360.0f / HSLMAX;
		float S = (float) hsl[1] / HSLMAX;
		float L = (float) hsl[2] / HSLMAX;

		float m1, m2;

		if (L <= 0.5)
			m2 = L * (1 + S);
		else
			m2 = L + S - L * S;

		m1 = 2 * L - m2;

		int r, g, b;

		// Zero saturation is grey, so all three channels take the lightness directly.
		if (S == 0) {
			r = g = b = (int) (L * RGBMAX);
		} else {
			r = (int) (HueToRGB(m1, m2, H + 120) * RGBMAX);
			g = (int) (HueToRGB(m1, m2, H) * RGBMAX);
			b = (int) (HueToRGB(m1, m2, H - 120) * RGBMAX);
		}

		// Alpha is always 0xFF, so any alpha in the original colour is dropped.
		return (0xFF << 24) + (r << 16) + (g << 8) + b;

	}

	/* Returns one color component for the given hue in degrees */
	public static float HueToRGB(float n1, float n2, float hue) {
		float rValue;

		// One wrap suffices because callers pass H in 0..360 shifted by at most 120 degrees.
		if (hue > 360)
			hue = hue - 360;
		else if (hue < 0)
			hue = hue + 360;

		// Piecewise ramp: rises from n1 to n2 over 0..60, holds n2 to 180, falls back to n1 by
		// 240.
		if (hue < 60)
			rValue = n1 + (n2 - n1) * hue / 60;
		else if (hue < 180)
			rValue = n2;
		else if (hue < 240)
			rValue = n1 + (n2 - n1) * (240 - hue) / 60;
		else
			rValue = n1;

		return rValue;
	}

	/**
	 * 亮度调节。
	 * 
	 * @param argb-颜色值
	 * @param val-调节级别
	 *            例如：值大于1为加亮，小于1为调暗。
	 * @return 调节后的颜色值
	 */
	public static int bright(int argb, float val) {
		// If conversion throws, the input colour is returned unchanged.
		int argbNew = argb;
		try {
			int[] hsl = new int[4];
			RGB2HSL(argb, hsl);
			// Only lightness is scaled, e.g. 100 with val 1.5 becomes 150, capped at HSLMAX so no
			// channel passes 255; the fourth array slot is unused.
			hsl[2] = Math.min((int) (hsl[2] * val), HSLMAX);
			argbNew = HSL2ARGB(hsl);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return argbNew;
	}

	public static Bitmap LoadAssetsPic(String path, AssetManager am) {

		Bitmap bmp = null;
		try {
			InputStream is = am.open(path);

			// Decodes as ARGB_8888 without dithering; bmp stays null if opening or decoding fails.
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inDither = false; 
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bmp = BitmapFactory.decodeStream(is, null, options);

			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	public static Bitmap rotate(Bitmap src, float degrees, boolean isNeedRelease) {
		Bitmap bmpDst = null;
		try {
			if (degrees == 0 || degrees == 360) {
				bmpDst = src.copy(src.getConfig(), true);
			} else {
				Matrix matrix = new Matrix();
				// Bitmap.createBitmap sizes the output to the rotated bounds, so non-right angles
				// enlarge it.
				matrix.preRotate(degrees);
				bmpDst = Bitmap.createBitmap(src, 0, 0, src.getWidth(),
						src.getHeight(), matrix, true);
			}
			if (isNeedRelease) {
				src.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmpDst;
	}

	public static Bitmap resize(Bitmap bmp, int width, int height,
			boolean isNeedRelease) {
		Bitmap bmpDst = null;
		try {
			// An exact size match copies instead of redrawing, keeping pixels untouched.
			if (width == bmp.getWidth() && height == bmp.getHeight()) {
				bmpDst = bmp.copy(bmp.getConfig(), true);
			} else {
				bmpDst = createScaledBitmap(bmp, width, height,
						bmp.getConfig());
			}
			if (isNeedRelease) {
				bmp.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmpDst;
	}

	public static Bitmap scale(Bitmap src, float scale, boolean isNeedRelease) {
		Bitmap bmpDst = null;
		try {
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			if (scale == 1) {
				bmpDst = src.copy(Bitmap.Config.ARGB_8888, true);
			} else {
				// Sizes are truncated, so a 301 px side at 0.5 becomes 150, then clamped to at
				// least 1.
				int nWidth = (int) (src.getWidth() * scale);
				int nHeight = (int) (src.getHeight() * scale);
				nWidth = nWidth >= 1 ? nWidth : 1;
				nHeight = nHeight >= 1 ? nHeight : 1;

				bmpDst = createScaledBitmap(src, nWidth, nHeight,
						src.getConfig());
			}
			if (isNeedRelease) {
				src.recycle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmpDst;
	}

}
