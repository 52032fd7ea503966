// Stand-in for the ad SDK's ad callback.
package com.manlgame.sdk.listener;

public interface MlyADCallback {
	void onSuccess(String obj);

	void onFail(String obj);

	void onClick();
}
