// Stand-in for the billing SDK's start callback.
package com.xiaomi.hy.dj;

public interface InitCallback {
	void onInitCompleted();

	void onInitFail(String msg);
}
