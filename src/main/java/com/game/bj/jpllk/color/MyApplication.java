/*
 * Initializes the payment SDK once at application start with the app id and key fields, ignoring
 * both success and failure, and forwards onTerminate to it. MainActivity then uses
 * HyDJ.getInstance().
 */
package com.game.bj.jpllk.color;

import android.app.Application;

import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.InitCallback;

public class MyApplication extends Application {
    public String AppID = "YOUR_APP_ID";
    public String AppKey = "YOUR_APP_KEY";
    public String AppSecret = "YOUR_APP_SECRET";

	@Override
	public void onCreate() {
		super.onCreate();
        HyDJ.init(this, AppID, AppKey, new InitCallback() {
            @Override
            public void onInitCompleted() {
                
            }

            @Override
            public void onInitFail(String msg) {
                
            }
        });
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
        HyDJ.getInstance().onTerminate(this);
	}
}
