/*
 * Calls ZombieWalkActivity's static entry points as the native game would, then reads what the
 * game received through gameCalls. It covers login results, edited input text, the end of the
 * intro video, and whether logging out pauses or unbinds AwardNotifyService. Most tests launch
 * MainActivity first so that sActivity and the service binding exist.
 */
package com.zalneren.zombiewalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.VideoView;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.zalneren.kdmwol.mi.MainActivity;
import com.zalneren.kdmwol.mi.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowVideoView;

/** The game's calls into Java through ZombieWalkActivity's static entry points. */
public class GameCallsTest extends GameTest {
	@Test
	public void loginHandsTheAccountToTheGame() {
		launch();
		// Signing an account in before the dialog makes miLogin succeed at once.
		MiCommplatform.getInstance().setAccount(new MiAccountInfo(12345, "s-1", "Bob"));
		ZombieWalkActivity.ShowLoginDialog(0, 0, AuthConfig.AUTH_PLATFORM_XIAOMI);
		assertEquals(AuthConfig.AUTH_PLATFORM_XIAOMI, AuthConfig.AUTH_PLATFORM_TARGET);
		// A -1 line with no account comes first, then the success carrying uid#nickname and the
		// session id.
		assertEquals(List.of("LoginAuth -1 null null xiaomi", "LoginAuth 1 12345#Bob s-1 xiaomi"), gameCalls("LoginAuth"));
	}

	@Test
	public void loginFailuresGiveTheirMessages() {
		launch();
		ZombieWalkActivity.ShowLoginDialog(0, 0, AuthConfig.AUTH_PLATFORM_XIAOMI);
		// Each failure code gets its own message. An account without a session id yields no
		// success line, only a -1.
		ZombieWalkActivity.sActivity.finishLoginProcess(-103, null);
		ZombieWalkActivity.sActivity.finishLoginProcess(-18006, null);
		ZombieWalkActivity.sActivity.finishLoginProcess(0, new MiAccountInfo(12345, null, "Bob"));
		String none = "LoginAuth -1 null null xiaomi";
		assertEquals(List.of(none, "LoginAuth -1 \u767b\u9646\u5931\u8d25 null xiaomi",
				none, "LoginAuth -1 \u7528\u6237\u5df2\u767b\u5f55 null xiaomi",
				none, "LoginAuth -1 \u6b63\u5728\u767b\u5f55\uff0c\u7a0d\u7b49... null xiaomi",
				none), gameCalls("LoginAuth"));
	}

	@Test
	public void inputScreenHandsTheEditedTextToTheGame() {
		MainActivity game = launch();
		ZombieWalkActivity.ShowInput(4, "Bob");
		InputActivity input = Robolectric.buildActivity(InputActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		EditText text = input.findViewById(R.id.editText1);
		assertEquals("Bob", text.getText().toString());
		// The cursor sits at the end of the preset text: 3 for Bob.
		assertEquals(3, text.getSelectionStart());
		// Runs queued and delayed main-thread work up to 100 ms, by which time the keyboard must
		// be showing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(shadowOf(input.getSystemService(InputMethodManager.class)).isSoftInputVisible());
		text.setText("Bobby");
		input.findViewById(R.id.button1).performClick();
		// The number given to ShowInput, 4, comes back together with the edited text.
		assertEquals(List.of("InputOver 4 Bobby"), gameCalls("InputOver"));
		assertTrue(input.isFinishing());
	}

	@Test
	public void inputWithoutInfoSendsOne() {
		// With only str in the intent, the number sent back is 1.
		Intent intent = new Intent(app, InputActivity.class).putExtra("str", "Bob");
		InputActivity input = Robolectric.buildActivity(InputActivity.class, intent).setup().get();
		input.findViewById(R.id.button1).performClick();
		assertEquals(List.of("InputOver 1 Bob"), gameCalls("InputOver"));
	}

	@Test
	public void videoPlaysThenReturnsToTheGame() throws Exception {
		MainActivity game = launch();
		ZombieWalkActivity.PlayVideo();
		VideoActivity video = Robolectric.buildActivity(VideoActivity.class, shadowOf(game).getNextStartedActivity()).setup().get();
		ShadowVideoView view = shadowOf((VideoView) video.findViewById(R.id.videoView1));
		assertEquals("android.resource://com.zalneren.kdmwol.mi/" + R.raw.intro, view.getVideoURIString());
		assertTrue(video.getResources().openRawResource(R.raw.intro).available() > 0);
		assertEquals(ShadowVideoView.START, view.getCurrentVideoState());
		// Fires the stored completion listener directly with a null player; onCompletion ignores
		// its argument.
		view.getOnCompletionListener().onCompletion(null);
		assertEquals(List.of("ReturnGame"), gameCalls("ReturnGame"));
		assertTrue(video.isFinishing());
	}

	@Test
	public void exitReleasesTheService() throws Exception {
		launch();
		// Code 0 pauses polling and keeps the binding. Code 1 unpauses and unbinds, leaving one
		// unbound connection.
		ZombieWalkActivity.LogoutGame(0);
		assertTrue(award.isPaused());
		assertTrue(shadowOf(app).getUnboundServiceConnections().isEmpty());
		ZombieWalkActivity.LogoutGame(1);
		assertFalse(award.isPaused());
		assertEquals(1, shadowOf(app).getUnboundServiceConnections().size());
	}
}
