/*
 * A pooled sprite that World updates and draws. setAnimation takes its image and size from the
 * per-anim tables, setPosition sets both its pixel and its 16.16 position, and landing clears
 * active so that World.update gives it back to the pool.
 */
package com.MelnoTra.game.Robot;

public final class Entity extends Actor {
	public final static Shots shots = new Shots();
	// Per anim: its frames' images, and its width and height. 0 shooter, 1 shot, 8 burst piece.
	final static int[][] animImages = {{R.drawable.act_shooter}, {R.drawable.act_shot}, null, null, null, null, null, null, {R.drawable.act_piece}};
	final static int[][] animSizes = {{32, 32}, {8, 8}, null, null, null, null, null, null, {16, 16}};

	public int accelX, phase, centerX, centerY, counter, auxMode, aimChance, variant, behavior;
	public boolean active;
	int image;
	// Mover's goal, 16.16.
	int targetX, targetY;

	public void setAnimation(int anim, int frame, int flags) {
		image = animImages[anim][frame];
		width = animSizes[anim][0];
		height = animSizes[anim][1];
		centerX = width/2;
		centerY = height/2;
	}
	public void setPosition(int x, int y) {
		posX = x;
		posY = y;
		// Shifting by 16 gives 16.16, so x=100 becomes 6553600.
		fixedX = x<<16;
		fixedY = y<<16;
	}
	@Override
	public void onGround() {
		active = false;
	}
}
