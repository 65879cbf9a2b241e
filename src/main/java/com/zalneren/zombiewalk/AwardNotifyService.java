/*
 * Runs a background thread that, about every ten minutes, asks native code for an award message
 * for the stored avatar name and token, and shows any result as a status-bar notification. Bound
 * clients reach it through the IAwardNotifyService stub. The stub's setPaused and setToken write
 * into the private "NotifyService" preferences, and the thread reads those preferences each cycle
 * rather than the fields, so the values also survive a service restart. The last shown title and
 * content are saved there too, so a repeated message is posted without sound.
 */
package com.zalneren.zombiewalk;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.IBinder;
import android.os.RemoteException;

import com.zalneren.kdmwol.mi.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AwardNotifyService extends Service {
	
	static { System.loadLibrary ("game"); }
	public static final String MAIN_ACTIVITY = "com.zalneren.kdmwol.mi.MainActivity";
	/**
	 * isPaused returns this field, which starts false for each new service instance; the polling
	 * thread reads the stored "Paused" key instead.
	 */
	private boolean threadPaused = false;
	/**
	 * Set only by onDestroy; the polling loop exits at its next check of this flag.
	 */
	private boolean threadDisable = false;
	private String avatarName = null;
	private String tokenId = null;
	/**
	 * Title and content of the notification last posted, loaded in onCreate; showNotification
	 * compares new messages against them to decide whether to play a sound.
	 */
	private String lastTitle = null;
	private String lastContent = null;
	
	/**
	 * Bound from the "game" library loaded in the static block. The polling thread calls them in a
	 * fixed lifecycle: create, call UpdateQuery until it returns false, read the result with
	 * FinishedQuery, then DestroyQuery in a finally block.
	 */
	public static native Object CreateQuery(String pszAvatarName, String pszTokenID, String pszProfilePath);
	public static native boolean UpdateQuery(Object query);
	public static native String FinishedQuery(Object query);
	public static native void DestroyQuery(Object query);
	
	@Override
	public IBinder onBind(Intent intent) {
		
		return stub;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences("NotifyService", MODE_PRIVATE);

		lastTitle = sp.getString("Title", null);
		lastContent = sp.getString("Content", null);
		// Started once per service instance, after the saved title and content are loaded, so the
		// first notification's sound check already sees them.
		awardThread.start();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The flag is set before the interrupt, so the loop, woken from sleep by
		// InterruptedException, sees it and exits instead of sleeping again.
		threadDisable = true;
		awardThread.interrupt();
	}
	
	private final IAwardNotifyService.Stub stub = new IAwardNotifyService.Stub() {

		@Override
		public boolean isPaused() throws RemoteException {
			return threadPaused;
		}

		@Override
		public void setPaused(boolean bValue) throws RemoteException {
			// commit writes synchronously, so the polling thread's next read of the preference
			// file already sees the new value.
			threadPaused = bValue;
			SharedPreferences sp = AwardNotifyService.this.getApplicationContext().getSharedPreferences("NotifyService", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("Paused", bValue);
			editor.commit();
		}

		@Override
		public void setToken(String sAvatarName, String sToken) throws RemoteException {
			avatarName = sAvatarName;
			tokenId = sToken;
			SharedPreferences sp = AwardNotifyService.this.getApplicationContext().getSharedPreferences("NotifyService", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString("Name", sAvatarName);
			editor.putString("Token", sToken);
			editor.commit();
		}
		
	};
	
	public void showNotification(int id, int resId, String ticker, String title, String content) {
		boolean ringIt = false;
		// Sound plays only for a message that differs from the last one. For example, with no
		// saved title (null), any title differs, so the first notification rings.
		if (!title.equals(lastTitle) || !content.equals(lastContent)) {
			ringIt = true;
		}
		
		Intent notificationIntent = new Intent(Intent.ACTION_MAIN);
		notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		notificationIntent.setComponent(new ComponentName(this.getPackageName(), MAIN_ACTIVITY));
		
		// With the launcher action and category plus these flags, tapping the notification acts
		// like launching the game from the home screen.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
		
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
		long when = System.currentTimeMillis();
		Notification notification = new Notification(resId, ticker, when);
		if (ringIt)
			notification.defaults = Notification.DEFAULT_SOUND;
		else
			notification.defaults = 0;
		// FLAG_AUTO_CANCEL removes the notification once tapped; posting again with the same id
		// replaces the earlier notification.
		notification.flags = Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(this, title, content, contentIntent);
		NotificationManager nm = (NotificationManager) getSystemService(
				Service.NOTIFICATION_SERVICE);
		nm.notify(id, notification);
		lastTitle = title;
		lastContent = content;
		
		// Persisting the pair keeps the sound check correct after the service is recreated.
		SharedPreferences sp = this.getApplicationContext().getSharedPreferences("NotifyService", MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("Title", lastTitle);
		editor.putString("Content", lastContent);
		editor.commit();
		
	}
	
	private Thread awardThread = new Thread() {
		@Override
		public void run() {
			while (!threadDisable) {
				try {
					// Waits 60 000 ms before each check, so the first query happens a minute after
					// the service starts.
					Thread.sleep(60000);
					SharedPreferences sp = AwardNotifyService.this.getApplicationContext().getSharedPreferences("NotifyService", MODE_PRIVATE);
					boolean bPaused = sp.getBoolean("Paused", false);
					String sName = sp.getString("Name", null);
					String sToken = sp.getString("Token", null);
					// Nothing is queried while paused or before setToken has stored both values,
					// but the cycle still waits the long delay below.
					if (!bPaused && sName != null && sToken != null) {
						ApplicationInfo applicationInfo = getApplicationInfo();
						// Profile path handed to native code, inside the app's private data
						// directory.
						String sProfile = applicationInfo.dataDir + "/zw_profile.xml"; 
						Object query = CreateQuery(sName, sToken, sProfile);
						if (query != null) {
							String sJson;
							try {
								// Polls every 100 ms until UpdateQuery reports done; the finally
								// makes DestroyQuery run even if the sleep is interrupted.
								while (UpdateQuery(query)) {
									Thread.sleep(100);
								}
								sJson = FinishedQuery(query);
							}
							finally {
								DestroyQuery(query);
							}
							// Expects a JSON object with "title", "content" and an integer "id";
							// the content doubles as the ticker text, and a missing key throws
							// JSONException.
							if (sJson != null && sJson.length() > 0) {
								JSONObject json = new JSONObject(sJson);
								String sTitle = json.getString("title");
								String sContent = json.getString("content");
								int id = json.getInt("id");
								showNotification(id, R.drawable.ic_launcher, sContent, sTitle, sContent);
							}
						}
					}
					// wait out the rest of the ten-minute polling cycle
					Thread.sleep(540000);
				}
				catch (InterruptedException e) {
					// An interrupt skips the long wait and returns to the loop check, which exits
					// once threadDisable is set.
					continue;
				}
				catch (JSONException e) {
					// A JSON failure also skips the 540 s wait, so the next query follows after
					// only the 60 s delay.
					continue;
				}
			}
		}
	};
	

}
