/*
 * Drives AwardNotifyService both through the game's entry points and directly. The token lands in
 * the NotifyService preferences, and once the game has stopped, a notice written to award.json is
 * posted. Repeated content posts silently, even with a new service instance. A connectivity
 * broadcast starts the service only when a network is up, and pausing follows whether the game is
 * in front, through the local binder and a cross-process proxy alike.
 */
package com.zalneren.zombiewalk;

import static android.content.Context.MODE_PRIVATE;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Binder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.zalneren.kdmwol.mi.MainActivity;
import com.zalneren.kdmwol.mi.R;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowNotificationManager;

/** AwardNotifyService: the token, the polling for notices, its start and its pause. */
public class AwardNotifyTest extends GameTest {
	/**
	 * The loop below has no bound of its own, so this timeout is what ends the test if the notice
	 * never comes.
	 */
	@Test(timeout = 120000)
	public void storedTokenBringsTheServersNotice() throws Exception {
		launch();
		ZombieWalkActivity.SetAwardNotifyToken("Bob", "t0k");
		SharedPreferences prefs = app.getSharedPreferences("NotifyService", MODE_PRIVATE);
		assertEquals("Bob", prefs.getString("Name", null));
		assertEquals("t0k", prefs.getString("Token", null));
		// Stopping the game leaves polling unpaused, which must hold before the notice file is
		// written.
		main.pause().stop();
		// The id becomes the notification id, content the ticker and body, and title the title, as
		// checked below.
		Files.writeString(Path.of(app.getApplicationInfo().dataDir, "award.json"),
				"{\"id\":7,\"title\":\"Reward\",\"content\":\"100 gold\"}");
		ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));
		// Nothing on this thread posts the notice, so the test sleeps in 200 ms steps until the
		// service has done it.
		while (notices.getNotification(7) == null)
			Thread.sleep(200);
		Notification notice = notices.getNotification(7);
		assertEquals(R.drawable.ic_launcher, notice.icon);
		assertEquals("100 gold", notice.tickerText.toString());
		assertEquals("Reward", notice.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("100 gold", notice.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(Notification.DEFAULT_SOUND, notice.defaults);
		// Tapping the notice must bring up MainActivity, checked by resolving the intent saved in
		// the PendingIntent.
		Intent tap = shadowOf(notice.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
	}

	@Test
	public void noticeRingsOnlyWhenItDiffersFromTheLast() {
		// Identical content posts with defaults 0, so it makes no sound. A service created after
		// destroy still treats b as the last content, so that memory outlives one instance.
		ServiceController<AwardNotifyService> first = Robolectric.buildService(AwardNotifyService.class).create();
		assertEquals(Notification.DEFAULT_SOUND, ring(first.get(), "a"));
		assertEquals(0, ring(first.get(), "a"));
		assertEquals(Notification.DEFAULT_SOUND, ring(first.get(), "b"));
		first.destroy();
		ServiceController<AwardNotifyService> second = Robolectric.buildService(AwardNotifyService.class).create();
		assertEquals(0, ring(second.get(), "b"));
		second.destroy();
	}

	/**
	 * Posts notice id 1 with the content as ticker and body, and returns its defaults,
	 * DEFAULT_SOUND or 0.
	 */
	private int ring(AwardNotifyService service, String content) {
		service.showNotification(1, R.drawable.ic_launcher, content, "Reward", content);
		return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1).defaults;
	}

	@Test
	public void connectedNetworkStartsTheService() {
		ShadowConnectivityManager networks = shadowOf(app.getSystemService(ConnectivityManager.class));
		// With both networks down, the broadcast, once the main looper delivers it, must start
		// nothing.
		networks.setNetworkInfo(TYPE_WIFI, network(TYPE_WIFI, NetworkInfo.State.DISCONNECTED));
		networks.setNetworkInfo(TYPE_MOBILE, network(TYPE_MOBILE, NetworkInfo.State.DISCONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(app).getNextStartedService());
		// Wi-Fi alone coming up is enough to start AwardNotifyService.
		networks.setNetworkInfo(TYPE_WIFI, network(TYPE_WIFI, NetworkInfo.State.CONNECTED));
		app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AwardNotifyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
	}

	private static NetworkInfo network(int type, NetworkInfo.State state) {
		// Keeps the detailed state in step with the coarse one, and the true argument marks the
		// network as available.
		NetworkInfo.DetailedState detail = state == NetworkInfo.State.CONNECTED
				? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED;
		return ShadowNetworkInfo.newInstance(detail, type, 0, true, state);
	}

	@Test
	public void gameInFrontPausesPolling() throws Exception {
		launch();
		// Polling is unpaused while the game is paused and paused once it resumes. After destroy
		// it is unpaused again, and the service connection is unbound.
		main.pause();
		assertFalse(award.isPaused());
		main.resume();
		assertTrue(award.isPaused());
		main.pause().stop().destroy();
		assertFalse(award.isPaused());
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
		// The same calls from another process: a binder that is not local gets the Proxy.
		IAwardNotifyService remote = IAwardNotifyService.Stub.asInterface(new Binder() {
			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				// Forwards every transaction to the real binder, so both the proxy's marshalling
				// and the stub's onTransact run.
				return binder.transact(code, data, reply, flags);
			}
		});
		assertNotSame(award, remote);
		remote.setPaused(true);
		assertTrue(award.isPaused());
		assertTrue(remote.isPaused());
		remote.setToken("Bob", "t0k");
		SharedPreferences prefs = app.getSharedPreferences("NotifyService", MODE_PRIVATE);
		assertEquals("Bob", prefs.getString("Name", null));
		assertEquals("t0k", prefs.getString("Token", null));
	}
}
