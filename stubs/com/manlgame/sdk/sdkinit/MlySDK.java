// Stand-in for the ad SDK: init marks it started, and ads show once it has started.
package com.manlgame.sdk.sdkinit;

import android.app.Activity;
import android.util.Log;

import com.manlgame.sdk.listener.MSDKCallback;

public class MlySDK {
	private static boolean started;

	public static void setDebug(boolean debug) {
	}

	public static void setYH(String yh) {
		Log.i("MlySDK", "yh " + yh);
	}

	public static void init(Activity activity, String appId, boolean landscape, MSDKCallback callback) {
		started = true;
		callback.onSuccess(appId);
	}

	public static boolean isShow(int place) {
		return started;
	}
}
