// Stand-in for the billing SDK: no real payment; every purchase answers unpaid
// unless a test itself calls setPaid(true).
package com.xiaomi.hy.dj;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xiaomi.hy.dj.purchase.RepeatPurchase;

public class HyDJ {
	public static final int UNPAID = -1;
	private static final HyDJ instance = new HyDJ();
	private boolean paid;

	public static void init(Application application, String appId, String appKey, InitCallback callback) {
		Log.i("HyDJ", "init " + appId + " for " + application.getClass().getName());
		callback.onInitCompleted();
	}

	public static HyDJ getInstance() {
		return instance;
	}

	/** For tests only: whether purchases answer paid. */
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void onMainActivityCreate(Activity activity) {
	}

	public void onTerminate(Application application) {
	}

	public void qqPay(Activity activity, RepeatPurchase purchase, PayResultCallback callback) {
		if (paid) {
			callback.onSuccess(purchase.getCpOrderId());
		} else {
			callback.onError(UNPAID, "unpaid " + purchase.getChargeCode());
		}
	}
}
