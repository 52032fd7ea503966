/*
 * Hosts the Unity player and exposes public methods that take string arguments to buy items, show
 * ads, check ad visibility and quit. Work that touches the UI is posted to the main thread.
 * Results go back through UnitySendMessage to the object and method names stored by the latest pay
 * or showVideoADS call, so a later call overwrites the target of an earlier one. A background
 * thread posts message 100 every minute, and the handler turns it into an ad request for place 14
 * until onDestroy stops the thread.
 */
package com.game.bj.jpllk.color;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.manlgame.sdk.adinit.MlyAd;
import com.manlgame.sdk.listener.MlyADCallback;
import com.manlgame.sdk.sdkinit.MlySDK;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;
import com.xiaomi.hy.dj.HyDJ;
import com.xiaomi.hy.dj.PayResultCallback;
import com.xiaomi.hy.dj.purchase.RepeatPurchase;

public class MainActivity extends UnityPlayerActivity {
	private Activity mActivity;
	public String mCallback;
	public String mCallbackMethodName;
	public static Activity currentActivity;
	/**
	 * Static and rewritten by onCreate and by every isShowADS call, so it holds the answer to the
	 * latest query.
	 */
	public static boolean isShow;
	private Handler handler;
	private Thread thread;
	private Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		currentActivity = this;
		mActivity = this;
		mContext = this;
		isShow = MlySDK.isShow(0);

		HyDJ.getInstance().onMainActivityCreate(this);

		initSDK();

	}

	private void initSDK() {
		// Built on the main thread in onCreate, so handleMessage runs there even though the
		// messages come from the timer thread.
		handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {

				super.handleMessage(msg);
				switch (msg.what) {
				case 100:
					showAdss(14);
					break;
				}
			}

		};

		startThread();

	}

	// Requests an ad (place 14) every minute until the activity is destroyed
	private void startThread() {
		thread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (true) {
					try {
						// One minute in milliseconds: 1 * 60 * 1000 = 60000.
						Thread.sleep(1 * 60 * 1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						// Returning here is the only way the loop ends; the interrupt from
						// onDestroy lands in sleep and lands here.
						return;
					}
					MainActivity.this.handler.sendEmptyMessage(100);
				}
			}

		});
		thread.start();

	}

	public void onResume() {
		super.onResume();
	}

	public void onPause() {
		super.onPause();
	}

	protected void onDestroy() {
		// Stops the timer thread and drops any queued ad request, so no place-14 ad is requested
		// for a destroyed activity.
		thread.interrupt();
		handler.removeMessages(100);
		super.onDestroy();
	}

	public void pay(final String callback, final String callbackMethodName, final String billingIndex) {
		mCallback = callback;
		mCallbackMethodName = callbackMethodName;
		System.out.println(callback + " , " + callbackMethodName + " , " + billingIndex);

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showToast("支付成功");

				// Only indexes 1, 2 and 3 map to a charge code, and any other number does nothing.
				// A non-numeric index makes parseInt throw on the UI thread.
				switch (Integer.parseInt(billingIndex)) {
				case 1:
					payMi("jpllk01", billingIndex);
					break;
				case 2:
					payMi("jpllk02", billingIndex);
					break;
				case 3:
					payMi("jpllk03", billingIndex);
					break;
				default:
					break;
				}

			}
		});

	}

	private void payMi(String id, final String billingIndex) {
		RepeatPurchase purchase = new RepeatPurchase();
		// Uses the current time in milliseconds as the order id, made a String by the empty-string
		// concatenation.
		purchase.setCpOrderId("" + System.currentTimeMillis());
		purchase.setChargeCode(id);
		HyDJ.getInstance().qqPay(this, purchase, new PayResultCallback() {
			@Override
			public void onError(int errCode, String errMsg) {
				Toast.makeText(MainActivity.this, errMsg + ":" + errCode, Toast.LENGTH_LONG).show();
			}

			@Override
			public void onSuccess(String result) {
				Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_LONG).show();
				// Sends the billing index, not the SDK result, to the names saved by pay. A pay or
				// showVideoADS call made before this callback changes where it goes.
				UnityPlayer.UnitySendMessage(mCallback, mCallbackMethodName, billingIndex);
			}
		});
	}

	public void showVideoADS(final String callback, final String callbackMethodName, final String billingIndex) {
		mCallback = callback;
		mCallbackMethodName = callbackMethodName;
		System.out.println(callback + " , " + callbackMethodName + " , " + billingIndex);

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				showToast("视频广告,msg:" + billingIndex);
				// The index is used directly as the ad place. Places 13 and below also report
				// success back to Unity.
				showAdss(Integer.parseInt(billingIndex));
			}
		});

	}

	public void showADS(final String msg) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				// A null msg shows no toast.
				if (msg == null)
					return;
				showToast("插屏广告,msg:" + msg);
			}
		});

	}

	public void showAdss(final int place) {

		MlyAd.init(mActivity, place, 1, new MlyADCallback() {

			@Override
			public void onSuccess(String obj) {
				// Only rewarded places report back to Unity
				if (place <= 13) {
					// Uses the names stored by the latest pay or showVideoADS call. Place 14 from
					// the timer sends nothing.
					UnityPlayer.UnitySendMessage(mCallback, mCallbackMethodName, "success");
				}

			}

			@Override
			public void onFail(String obj) {

			}

			@Override
			public void onClick() {

			}
		});
	}

	/**
	 * 广告是否显示,true 显示,false 隐藏
	 */
	public boolean isShowADS(String msg) {
		// Runs the query before the check, so isShow is updated even for "14", which is always
		// reported as shown. A non-numeric msg throws.
		isShow = MlySDK.isShow(Integer.parseInt(msg));

		if (msg.equals("14")) {
			return true;
		}

		return isShow;
	}

	// 退出游戏
	public void exitGame(final String text) {
		syso(text);

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				quitGame(text);
			}
		});
	}

	public void quitGame(String text) {

		// The negative button carries the confirm label. Pressing it finishes the activity and
		// then ends the whole process with System.exit(0). The positive cancel button only closes
		// the dialog.
		new AlertDialog.Builder(mContext).setMessage("是否退出游戏！")
				.setNegativeButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

						mActivity.finish();

						System.exit(0);
					}
				}).setPositiveButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	public void syso(String msg) {
		System.out.println("--->msg:" + msg);
	}

	public void showToast(final String msg) {

		mActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				Toast.makeText(mActivity, msg, Toast.LENGTH_LONG).show();
			}
		});

	}

	/**
	 * Fixed answers: type 0 here and pay id -1 below, whatever msg is.
	 */
	public int getType() {
		return 0;
	}

	public int getCallBackPayID(String msg) {
		return -1;
	}

}
