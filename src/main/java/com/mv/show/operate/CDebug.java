/*
 * Console logging helpers: Print and PrintWarning write only when IS_DEBUG_LOG is true, while
 * PrintError always writes with an error prefix; startCount and stopCount time a span through one
 * shared static timestamp.
 */
package com.mv.show.operate;

public class CDebug {
	private static final boolean IS_DEBUG_LOG=false;
	/**
	 * Shared by every caller, so a second startCount before stopCount restarts the single timer.
	 */
	private static long nLastTime=0;
	
	////系统打印
	public static void Print(String str){
		if(IS_DEBUG_LOG==false)return;
		System.out.println(str);
	}
	////系统正常打印
	public static void PrintWarning(String str){
		if(IS_DEBUG_LOG==false)return;
		System.out.println(str);
	}
	////系统错误日志
	public static void PrintError(String str){
		System.out.println("[Error] "+str);
	}
	
	public static void startCount(){
		nLastTime=System.currentTimeMillis();
	}
	
	public static boolean stopCount(String strTag){
		long t=(System.currentTimeMillis()-nLastTime);
		// Goes through Print, so timings appear only when debug logging is on.
		Print("["+strTag+"]time used="+t);
		return true;
	}
}
