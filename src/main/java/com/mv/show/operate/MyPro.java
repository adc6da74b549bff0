/*
 * Asset helpers: one reads a whole asset into a byte array, the other lists a folder and returns
 * entries prefixed with that folder so they can be opened directly.
 */
package com.mv.show.operate;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class MyPro {
	public static byte[] getBytesFromAssets(String fileName, Context context) {
		byte[] data = null;
		try {
			InputStream in = context.getResources().getAssets().open(fileName);
			// The buffer is sized from available() and filled by one read call.
			int length = in.available();
			data = new byte[length];
			in.read(data);
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
	
	public static String[] getAssetsFile(String path,AssetManager am){
		// Stays null if listing throws, and callers then receive null.
		String[] files = null;
		try {
			files = am.list(path);
			CDebug.Print("getAssetsFile path="+path+" len="+files.length);
			for(int i=0;i<files.length;i++){
				// Turns bare names into folder/name paths accepted by AssetManager.open.
				files[i]=path+"/"+files[i];
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return files;
	}
	
}
