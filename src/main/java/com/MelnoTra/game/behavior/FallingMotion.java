/*
 * Steps an actor down by its 16.16 vertical speed and calls onGround on every step while its
 * bottom is below y 420; launch sets motion 9 and the speed.
 */
package com.MelnoTra.game.behavior;

import com.MelnoTra.game.Robot.Actor;

public class FallingMotion {
	
	public static void step(Actor sprite) {
		sprite.fixedY += sprite.velY;
		sprite.posY = sprite.fixedY >> 16;
		if(sprite.posY+sprite.height>420) {
			sprite.onGround();
		}		
	}
	public static void launch(Actor sprite,int dy) {	
		sprite.motion = 9;
		sprite.velY = dy;
	}	

}
