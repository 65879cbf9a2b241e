// Stand-in for the Xiaomi game SDK's payment callback, which no registry here serves.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
