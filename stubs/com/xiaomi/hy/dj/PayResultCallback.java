// Stand-in for the billing SDK's payment callback.
package com.xiaomi.hy.dj;

public interface PayResultCallback {
	void onError(int errCode, String errMsg);

	void onSuccess(String result);
}
