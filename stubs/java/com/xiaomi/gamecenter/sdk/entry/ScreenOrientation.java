// Stand-in for the Xiaomi game SDK's screen orientation, which no registry here serves.
package com.xiaomi.gamecenter.sdk.entry;

public enum ScreenOrientation {
	horizontal
}
