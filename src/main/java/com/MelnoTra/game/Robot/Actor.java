package com.MelnoTra.game.Robot;

/**
 * A moving sprite. fixedX/Y, velX/Y and accelY are 16.16 fixed point; posX/Y are the pixels of the
 * top-left corner.
 */
public abstract class Actor {
	public int fixedX, fixedY, posX, posY, velX, velY, accelY, width, height, motion;
	public final int[] params = new int[4];

	public abstract void onGround();
}
