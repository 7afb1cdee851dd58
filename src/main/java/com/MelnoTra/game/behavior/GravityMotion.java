/*
 * Moves an entity ballistically in 16.16 fixed point and, on reaching y 420, clamps it there, sets
 * motion 0 and calls onGround; launch sets motion 10, the velocity and the gravity.
 */
package com.MelnoTra.game.behavior;

import com.MelnoTra.game.Robot.Entity;

public class GravityMotion {
	
	public final static void update(Entity e) {
		e.fixedX += e.velX;
		e.fixedY += e.velY;
		e.posX = e.fixedX >> 16;
		e.posY = e.fixedY >> 16;
		e.velY += e.accelY;
		if(e.posY+e.height>=420) {
			e.posY = 420 - e.height;
			e.fixedY = e.posY << 16;
			e.motion=0;
			e.onGround();
		}
			
	}
	
	public final static void launch(Entity e,int vx,int vy,int gravity) {
		e.motion = 10;
		e.velX = vx;
		e.accelX =0;
		e.velY = vy;
		e.accelY = gravity;
	}	
}
