// Stand-in for the ad SDK's start callback.
package com.manlgame.sdk.listener;

public interface MSDKCallback {
	void onSuccess(String obj);

	void onFail(String msg);
}
