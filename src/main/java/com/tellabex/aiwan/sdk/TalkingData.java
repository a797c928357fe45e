/*
 * Static hooks for the app lifecycle, level begin, complete and fail events, success, and
 * beforeSS. Every method body is empty, so calls return at once, and taOdId is never assigned
 * here.
 */
package com.tellabex.aiwan.sdk;

public class TalkingData {
	public static String taOdId;
	public static void init(){
	}

	public static void onResume(){
	}

	public static void onPause(){
	}


	public static void onLevelBegin(int nLevel){
	}

	public static void onLevelCompleted(int nLevel){
	}

	public static void onLevelFailed(int nLevel){
	}

	public static void onSuccess(){
	}

	public static void beforeSS(){
	}

}
