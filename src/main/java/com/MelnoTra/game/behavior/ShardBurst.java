/*
 * Spawns four bouncing pieces from an entity's center. arm sets phase 2 and burst consumes it, so
 * one arm yields one burst; SparkBurst uses phase 1 on the same field.
 */
package com.MelnoTra.game.behavior;

import com.MelnoTra.game.Robot.BounceSetup;
import com.MelnoTra.game.Robot.Entity;
import com.MelnoTra.game.Robot.World;

public class ShardBurst {
	
	public final static void arm(Entity sprite) {
		sprite.phase = 2;
	}

	public final static void burst(Entity sprite) {
		if(sprite.phase==2) {
			sprite.phase = 0;
			
			// center on mass
			int x = sprite.posX + sprite.centerX;
			int y = sprite.posY + sprite.centerY;
			
			for(int i=0;i<4;i++) {
				
				Entity piece = World.obtainEntity();
				// When no entity is available the remaining pieces are skipped.
				if(piece==null) return;
				
				piece.setAnimation(8, 0, 0);
				
				piece.setPosition(x-piece.centerX, y-piece.centerY);
				
				piece.counter = 0;
				
				BounceSetup.init(piece);			
		
				piece.velX = xSpeeds[i];
				piece.velY = ySpeeds[i];
				
				piece.auxMode =0;
			
				World.entities.add(piece);	
				World.entities.changed = true;
							
			}
		}
	}
	
	/**
	 * 6 × 16384 is 1.5 px per frame in 16.16, so the four pieces leave diagonally, one toward each
	 * quadrant.
	 */
	static final int []xSpeeds= new int[]{
		-6*16384,
		-6*16384,
		6*16384,
		6*16384,
	};
	
	static final int ySpeeds[] = new int []{
		-6*16384,
		6*16384,
		-6*16384,
		6*16384,
	};	
}
