// Stand-in for the ad SDK's ads: logs the place it shows; succeeds once the SDK has started.
package com.manlgame.sdk.adinit;

import android.app.Activity;
import android.util.Log;

import com.manlgame.sdk.listener.MlyADCallback;
import com.manlgame.sdk.sdkinit.MlySDK;

public class MlyAd {
	public static void init(Activity activity, int place, int count, MlyADCallback callback) {
		Log.i("MlyAd", "show place " + place);
		if (MlySDK.isShow(place)) {
			callback.onSuccess("place " + place);
		} else {
			callback.onFail("ad SDK not started");
		}
	}
}
