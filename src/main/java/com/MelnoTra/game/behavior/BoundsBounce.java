/*
 * Moves an actor by its 16.16 fixed-point velocity, adds vertical acceleration, and reflects
 * velocity off the box params[0..3] (left, top, width, height). On a hit it snaps the actor to the
 * edge it touched.
 */
package com.MelnoTra.game.behavior;

import com.MelnoTra.game.Robot.Actor;

public class BoundsBounce {
	
	public final static void bounce(Actor b) {
		b.fixedX += b.velX;
		b.fixedY += b.velY;
		b.posX = b.fixedX>>16;
		b.posY = b.fixedY>>16;
		b.velY+=b.accelY;
		// Only the edge the actor is heading toward is tested, so a reflected actor is not flipped
		// back on the next frame.
		if(b.velX > 0 && b.posX+b.width>=b.params[0]+b.params[2]) {
			b.posX=b.params[0]+b.params[2]-b.width;
			b.fixedX=b.posX<<16;
			b.velX = -b.velX;
		}
		else if(b.velX < 0 && b.posX<=b.params[0]) {
			b.posX=b.params[0];
			b.fixedX=b.posX<<16;
			b.velX = -b.velX;
		}
		if(b.velY > 0 && b.posY+b.height>=b.params[1]+b.params[3]) {
			b.posY=b.params[1]+b.params[3]-b.height;
			b.fixedY=b.posY<<16;
			b.velY = -b.velY;
		}
		else if(b.velY < 0 && b.posY<=b.params[1]) {
			b.posY=b.params[1];
			b.fixedY=b.posY<<16;
			b.velY = -b.velY;
		}		
	}
}
