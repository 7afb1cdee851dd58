package com.MelnoTra.game.Robot;

public final class BounceSetup {
	final static int MOTION = 11;

	// Bounces off the box {0,0,320,420} with BoundsBounce.
	public static void init(Entity e) {
		e.motion = MOTION;
		e.params[0] = 0;
		e.params[1] = 0;
		e.params[2] = 320;
		e.params[3] = 420;
	}
}
