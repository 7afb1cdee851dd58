/*
 * Robolectric tests that start GameMain with a chosen unlocked level, drive its game thread with
 * touch and key events, and check the level menu, playing a level, locked cells and leaving. start
 * waits for the thread, waitFor idles the main looper so that posted work runs, and stop destroys
 * the activity and joins the thread.
 */
package com.MelnoTra.game.Robot;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameMainTest {
	ActivityController<GameMain> controller;
	GameMain main;

	GameMain start(int unlocked) {
		GameData.unlockedLevel = unlocked;
		controller = Robolectric.buildActivity(GameMain.class).setup();
		main = controller.get();
		// The thread is started through view.post, so it runs only once the main looper has been
		// idled.
		waitFor(() -> main.thread.isAlive());
		return main;
	}
	@After
	public void stop() throws InterruptedException {
		controller.destroy();
		main.thread.join();
	}
	void waitFor(BooleanSupplier done) {
		// Polls up to 600 times, 50 ms apart, which is about 30 seconds before the final assert
		// fails.
		for(int i=0;i<600 && !done.getAsBoolean();i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try { Thread.sleep(50); } catch(InterruptedException e) { throw new AssertionError(e); }
		}
		assertTrue(done.getAsBoolean());
	}
	// A tap, down then up, at game pixels (x,y).
	void tap(int x, int y) {
		for(int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
			main.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x*main.view.getWidth()/320f, y*main.view.getHeight()/480f, 0));
	}
	boolean clicked() {
		return shadowOf(Sound.pool).wasResourcePlayed(R.raw.a_btn);
	}

	@Test
	public void startShowsLevelSelect() {
		start(60);
		waitFor(() -> main.fadeLength==32);
		assertEquals(R.drawable.scr_selmenu, main.canvas.bg);
		assertTrue(main.thread.isAlive());
	}
	@Test
	public void choosingOpenCellPlaysThatLevel() {
		start(16);
		tap(160, 119);
		waitFor(this::clicked);
		waitFor(() -> !World.entities.isEmpty());
		// Reaching 17 shows that level 16 was played, because play raises unlockedLevel to
		// level+1.
		waitFor(() -> GameData.unlockedLevel==17);
	}
	@Test
	public void lockedCellIgnoresTouch() throws InterruptedException {
		start(0);
		tap(160, 119);
		Thread.sleep(1000);
		assertFalse(clicked());
		assertTrue(World.entities.isEmpty());
		assertTrue(main.thread.isAlive());
	}
	@Test
	public void backButtonLeaves() {
		start(0);
		tap(32, 450);
		waitFor(main::isFinishing);
		assertTrue(clicked());
	}
	@Test
	public void backKeyLeaves() {
		start(0);
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		waitFor(main::isFinishing);
	}
}
