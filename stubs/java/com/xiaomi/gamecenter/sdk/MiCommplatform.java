// Stand-in for the Xiaomi game SDK's platform, which no registry here serves. It is no sign-in
// service: miLogin answers with the account that a test's own call has signed in, or fails.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class MiCommplatform {
	/** The code miLogin answers with when no account is signed in. */
	private static final int LOGIN_FAILED = -102;

	private static MiCommplatform sInstance = null;
	private MiAccountInfo account = null;

	public static void Init(Context context, MiAppInfo appInfo) {
		sInstance = new MiCommplatform();
	}

	/** Null until Init has run. */
	public static MiCommplatform getInstance() {
		return sInstance;
	}

	/** Only a test calls this; null signs out. */
	public void setAccount(MiAccountInfo account) {
		this.account = account;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		if (account != null)
			listener.finishLoginProcess(0, account);
		else
			listener.finishLoginProcess(LOGIN_FAILED, null);
	}
}
