/*
 * Bridges a natively loaded game library to a game center SDK for login, and launches the input
 * and video screens on its behalf. The native side calls the static entry points, which forward to
 * the single activity instance stored in sActivity during onCreate. Login results come back
 * through finishLoginProcess, which turns each SDK result code into a LoginAuth callback. The SDK
 * must be initialised in onCreate before any login request.
 */
package com.zalneren.zombiewalk;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.ScreenOrientation;

public class ZombieWalkActivity extends ZombieCommonActivity implements OnLoginProcessListener,
		OnPayProcessListener {
	static {
		// Loads the native library when the class loads, so every native method below is bound
		// before any instance exists.
		System.loadLibrary("game");
	}
	/**
	 * Set in onCreate; each static wrapper dereferences it, so they may only run after the
	 * activity has been created.
	 */
	public static ZombieWalkActivity sActivity = null;

	protected static final String BBS_URL = "http://bbs.xiaomiyouxi.net/forum.php?mod=forumdisplay&fid=93";

	protected static final String APP_ID = "YOUR_APP_ID";
	protected static final String APP_KEY = "YOUR_APP_KEY";

	/**
	 * Cleared when a login starts and filled by updateToken only after a successful login that
	 * carries a session id.
	 */
	private String mAccessToken = null;
	private String mUid = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		sActivity = this;
		// The window flag is set before super.onCreate so the screen stays on from the first
		// frame.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		MiAppInfo appInfo = new MiAppInfo();
		appInfo.setAppId(APP_ID);
		appInfo.setAppKey(APP_KEY);
		appInfo.setOrientation(ScreenOrientation.horizontal);
		// Init uses the app id, key and landscape orientation set just above; miLogin later uses
		// the instance this prepares.
		MiCommplatform.Init(this, appInfo);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void showAppBBS() {
	}

	private void showLoginDialog(int nBindAccount, int nClearToken) {
		// Stale credentials are dropped first, so a failed login leaves both fields null.
		mAccessToken = null;
		mUid = null;
		MiCommplatform.getInstance().miLogin(this,
				this);
	}

	@Override
	public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
		System.out.println( "----login-------" + code + "uid:" + (accountInfo != null ? accountInfo.getUid(): "") );
		// Native code first receives a -1 with no info; the switch may then send a second call
		// with the real outcome.
		LoginAuth(-1, null, null, "xiaomi");
		switch (code) {
		case 0: // login succeeded
			// Code 0 is read as a success that carries accountInfo; a null session id sends no
			// second callback.
			String sToken = accountInfo.getSessionId() ;
			if(sToken != null){
				String sUid =  Long.toString(accountInfo.getUid());
				String sUname = accountInfo.getNikename();
				updateToken(sUid, sToken);
				// User info is uid and nickname joined by '#', so uid 42 with nickname bob gives
				// "42#bob".
				LoginAuth(1, sUid + "#" + sUname, sToken, "xiaomi");
			}
			break;
		case -103: // already logged in
			// Each non-success branch passes -1 with a fixed message string and no token.
			LoginAuth(-1, "\u7528\u6237\u5df2\u767b\u5f55", null, "xiaomi");
			break;
		case -18006: // login in progress
			LoginAuth(-1, "\u6b63\u5728\u767b\u5f55\uff0c\u7a0d\u7b49...", null, "xiaomi");
			break;
		default:
			LoginAuth(-1, "\u767b\u9646\u5931\u8d25", null, "xiaomi");
		}

	}

	private void updateToken(String sUid, String sToken) {
		mUid = sUid;
		mAccessToken = sToken;
	}

	@Override
	protected void logoutGame(int nExit) {
		// Only a nonzero nExit (exit) reaches the superclass. 0 is ignored.
		if (nExit != 0)
			super.logoutGame(nExit);
	}

	private void showInput(int nInfo, String sInput) {
		Intent intent = new Intent();
		intent.setClass(this, InputActivity.class);
		// InputActivity reads the "info" and "str" extras; the caller's nInfo is kept so it can be
		// handed back with the text through InputOver.
		intent.putExtra("info", nInfo);
		intent.putExtra("str", sInput);
		startActivity(intent);
	}

	private void playVideo() {
		Intent intent = new Intent();
		intent.setClass(this, VideoActivity.class);
		startActivity(intent);
	}

	@Override
	public void finishPayProcess(int code) {
		System.out.println("==============code=========" + code);
	}

	public static void ShowLoginDialog(int nBindAccount, int nClearToken, int nAuthCode) {
		// The target is stored before the login request, so it is already set when the login
		// result reaches native code.
		AuthConfig.AUTH_PLATFORM_TARGET = nAuthCode;
		sActivity.showLoginDialog(nBindAccount, nClearToken);
	}

	public static void LogoutGame(int nExit) {
		sActivity.logoutGame(nExit);
	}

	public static void PauseGame() {
		
	}

	public static void ReportRoleData(int dataType, int serverid, String rolename, String extend) {

	}

	public static void ShowCreateAccountDialog(int nAuthCode) {
		AuthConfig.AUTH_PLATFORM_TARGET = nAuthCode;
	}

	public static void ShowChangePasswordDialog(int nAuthCode, int nBindAccount, int nOutGame,
			String sAccount) {
		AuthConfig.AUTH_PLATFORM_TARGET = nAuthCode;
	}

	public static void ShowUserCenter() {
	}

	public static void NotifyZone(String sZone, String sRole) {

	}

	public static void PaymentAuth(String sRole, String sServer, int nRMBYuan, String sOrderId,
			String sOrderInfo, String sSecurity) {
		
	}

	/**
	 * Native methods are implemented in the loaded game library and called from Java to report
	 * results.
	 */
	public native static void LoginAuth(int nCode, String sUserInfo, String sToken, String sPlatform);

	public native static void LogoutAuth(int nCode);

	public static void ShowAppBBS(String sUrl) {
		
	}

	public static void ShowFeedback() {
		
	}

	public native static void CreateAccount(String sAccount, String sPassword);

	public native static void CreateAccountFast();

	public native static void ChangeAccountPassword(String sAccount, String sPassword,
			int nBindAccount, int nOutGame);

	public static void UpdateToken(String sUid, String sToken) {
	}
	public static void CheckSdkUpdate()
	{
		
	}
	public static void NotifyRunMe(String sUrl, String sParams, String sPlatform)
	{
		
	}
	public native static void SdkExitGame();
	public native static int EnableDataGather();
	public native static void ReportSdkUpdate(int nCode, String sUrl);
	public static void UpdateAppInMarket(String sUrl){}
	public static int IABEnable()
	{
		// Returning 0 reports in-app billing as unavailable to the caller.
		return 0;
	}
	public static void StartPurchase()
	{
		
	}
	public static void MakePurchase(String sIdentifier, String sRoleName, String sServer)
	{
		
	}
	public native static void PaymentSucceeded(String sOrderId, double dRMBYuan);
	public static void ResponePurchase(String sOrderId)
	{
		
	}
	public native static void IABListInventory(String sIdentifiers);
	public native static void IABBuyInventory(int nResult, String sIdentifier, String sPayload);
	public static void ShowInput(int nInfo, String sInput)
	{
		sActivity.showInput(nInfo, sInput);
	}
    public native static void InputOver(int nInfo, String sInput);
    
	public static void SetAwardNotifyToken(String sAvatarName, String sToken)
	{
		// Forwards to the setAwardNotifyToken method inherited from ZombieCommonActivity.
		sActivity.setAwardNotifyToken(sAvatarName, sToken);
	}
	public static void PlayVideo()
	{
		sActivity.playVideo();
	}
	public native static void ReturnGame();
}
