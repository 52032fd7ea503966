/*
 * Acts as a launch screen. It turns SDK debug off, passes the SDK a string made of three values
 * joined by "&", and starts SDK initialization with callbacks that do nothing. After a five-second
 * delay it opens MainActivity and finishes itself, so Back does not return here.
 */
package com.game.bj.jpllk.color;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.manlgame.sdk.listener.MSDKCallback;
import com.manlgame.sdk.sdkinit.MlySDK;

public class FirstActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestFeature must run before any content view is set, or Android throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);

		// -------------sdk start -------------------------------------
		MlySDK.setDebug(false);
		StringBuilder yh = new StringBuilder();
		yh.append("YOUR_CHANNEL_ID").append("&").append("YOUR_GAME_ID").append("&").append("YOUR_SDK_KEY");
		MlySDK.setYH(yh.toString());
		MlySDK.init(this, "YOUR_APP_ID", false, new MSDKCallback() {

			@Override
			public void onSuccess(String obj) {

			}

			@Override
			public void onFail(String msg) {

			}
		});

		// ----------------sdk end-----------------------------------------

		// Splash delay before opening the game
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent intent = new Intent(FirstActivity.this, MainActivity.class);
				startActivity(intent);
				finish();
			}
		}, 5000);
	}
}
