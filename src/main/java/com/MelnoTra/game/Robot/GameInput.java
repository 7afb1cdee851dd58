/*
 * Gathers touches and keys from the UI thread and passes them to the game thread once per frame.
 * touch and key record events under the lock, beginFrame drops the last frame's flags and keys,
 * and update copies the pending events into the state the getters read. Each frame must call
 * beginFrame and then update, as play does.
 */
package com.MelnoTra.game.Robot;

import java.util.Arrays;
import java.util.HashSet;

/**
 * Touches (in game pixels) and keys since the last frame, indexed by MotionEvent's action: 0 down,
 * 1 up, 2 move.
 */
public final class GameInput {
	final boolean[] got = new boolean[3], on = new boolean[3];
	final int[] gotX = new int[3], gotY = new int[3], x = new int[3], y = new int[3];
	final HashSet<Integer> keys = new HashSet<>(), pressed = new HashSet<>();

	synchronized void touch(int action, int px, int py) {
		got[action] = true;
		gotX[action] = px;
		gotY[action] = py;
	}
	synchronized void key(int code) {
		keys.add(code);
	}
	public void beginFrame() {
		Arrays.fill(on, false);
		pressed.clear();
	}
	/** Takes the events that came since the last frame. */
	public synchronized void update() {
		for(int i=0;i<3;i++) {
			if(got[i]) {
				on[i] = true;
				x[i] = gotX[i];
				y[i] = gotY[i];
				// Only the latest event of each action is kept between frames, so two moves leave
				// the second move's position.
				got[i] = false;
			}
		}
		pressed.addAll(keys);
		keys.clear();
	}
	public boolean isTouchDown() { return on[0]; }
	public boolean isTouchMove() { return on[2]; }
	public boolean isTouchUp() { return on[1]; }
	public int getTouchDownX() { return x[0]; }
	public int getTouchDownY() { return y[0]; }
	public int getTouchMoveX() { return x[2]; }
	public int getTouchMoveY() { return y[2]; }
	public int getTouchUpX() { return x[1]; }
	public int getTouchUpY() { return y[1]; }
	public boolean isKeyPressed(int code) { return pressed.contains(code); }
}
