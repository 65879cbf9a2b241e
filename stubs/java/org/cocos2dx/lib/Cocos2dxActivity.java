// Stand-in for the Cocos2d-x engine's activity, which is not to be had here: a plain Activity
// that lets the game's activities run their lifecycle. It draws nothing.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty here, while the engine's activity sets up its GL view and native side in onCreate.
 */
public class Cocos2dxActivity extends Activity {
}
