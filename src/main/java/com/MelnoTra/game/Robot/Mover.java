package com.MelnoTra.game.Robot;

public final class Mover {
	final static int MOTION = 2;

	/**
	 * Moves posX/posY in a straight line to (x,y) at speed (16.16 px/frame); counter holds the
	 * frames left.
	 */
	public static void moveTo(Entity e, int x, int y, int speed) {
		e.targetX = x<<16;
		e.targetY = y<<16;
		final int dx = e.targetX-e.fixedX, dy = e.targetY-e.fixedY;
		e.counter = (int)Math.ceil(Math.hypot(dx, dy)/speed);
		if(e.counter>0) {
			e.velX = dx/e.counter;
			e.velY = dy/e.counter;
		}
		e.motion = MOTION;
	}
	static void step(Entity e) {
		if(e.counter>0 && --e.counter>0) {
			e.fixedX += e.velX;
			e.fixedY += e.velY;
		}
		else {
			e.fixedX = e.targetX;
			e.fixedY = e.targetY;
		}
		e.posX = e.fixedX>>16;
		e.posY = e.fixedY>>16;
	}
	public static boolean hasArrived(Entity e) {
		return e.counter==0;
	}
}
