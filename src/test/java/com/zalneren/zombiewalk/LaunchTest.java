/*
 * Launches the game once and checks what the launch leaves behind: a resumed activity held as
 * sActivity, a kept-on screen, a new platform instance, one service binding, and polling paused.
 */
package com.zalneren.zombiewalk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.WindowManager;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.zalneren.kdmwol.mi.MainActivity;

import org.junit.Test;

/** The README's start: Android launches MainActivity. */
public class LaunchTest extends GameTest {
	@Test
	public void launchesTheGame() throws Exception {
		// Init runs during launch and replaces the instance, so the one taken here must differ
		// afterwards.
		MiCommplatform before = MiCommplatform.getInstance();
		MainActivity game = launch();
		assertTrue(game.isResumed());
		assertSame(game, ZombieWalkActivity.sActivity);
		assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertNotNull(MiCommplatform.getInstance());
		assertNotSame(before, MiCommplatform.getInstance());
		assertEquals(1, shadowOf(app).getBoundServiceConnections().size());
		assertTrue(award.isPaused());
	}
}
