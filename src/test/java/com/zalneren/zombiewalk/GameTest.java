/*
 * Before each test, System.out is redirected into a buffer. Afterwards the console is restored and
 * any service the test built is destroyed. launch registers the service's binder for bindService
 * before MainActivity is set up, and gameCalls filters the captured output.
 */
package com.zalneren.zombiewalk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;

import com.zalneren.kdmwol.mi.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * Plays the host: launches the game as Android would, with AwardNotifyService's real binder behind
 * bindService, and keeps the lines that the native stand-in prints for the game's side.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected Application app;
	protected ServiceController<AwardNotifyService> service;
	protected IBinder binder;
	protected IAwardNotifyService award;
	protected ActivityController<MainActivity> main;
	/**
	 * It is never cleared, so gameCalls sees every line printed since the test began.
	 */
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private PrintStream console;

	@Before
	public void captureGame() {
		app = RuntimeEnvironment.getApplication();
		console = System.out;
		// Autoflush and UTF-8 keep every line, non-ASCII messages included, in the buffer when
		// gameCalls reads it.
		System.setOut(new PrintStream(printed, true, UTF_8));
	}

	@After
	public void stopService() {
		System.setOut(console);
		if (service != null)
			service.destroy();
	}

	protected MainActivity launch() {
		service = Robolectric.buildService(AwardNotifyService.class).create();
		binder = service.get().onBind(null);
		award = IAwardNotifyService.Stub.asInterface(binder);
		// This must come before setup, because MainActivity binds during launch and gets this
		// binder only if it is registered first.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AwardNotifyService.class), binder);
		main = Robolectric.buildActivity(MainActivity.class).setup();
		return main.get();
	}

	/** The game's side of the calls to the native method name, one line each. */
	protected List<String> gameCalls(String name) {
		// Matching is by prefix, so a name that begins a longer one, such as Login, also collects
		// LoginAuth lines.
		return printed.toString(UTF_8).lines().filter(line -> line.startsWith(name)).toList();
	}
}
