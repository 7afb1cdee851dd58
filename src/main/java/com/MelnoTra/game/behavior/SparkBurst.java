/*
 * Once armed with phase 1, burst spawns four sparks at the entity's center and launches them under
 * gravity 13107, about 0.2 px per frame² in 16.16.
 */
package com.MelnoTra.game.behavior;

import com.MelnoTra.game.Robot.Entity;
import com.MelnoTra.game.Robot.World;

public class SparkBurst {
	
	public final static void arm(Entity sprite) {
		sprite.phase = 1;
	}
	public final static void burst(Entity sprite) {
		if(sprite.phase==1) {
			sprite.phase = 0;
			
			// center on mass
			int x = sprite.posX + sprite.centerX;
			int y = sprite.posY + sprite.centerY;
			
			for(int i=0;i<4;i++) {
				
				Entity spark = World.obtainEntity();
				// When no entity is available the remaining sparks are skipped.
				if(spark==null) return;
				
				spark.setAnimation(8, 0, 0);
				
				spark.counter = 0;
				spark.setPosition(x-spark.centerX, y-spark.centerY);
				
				GravityMotion.launch(spark, xSpeeds[i], ySpeeds[i], 13107);
				
				World.entities.add(spark);	
				World.entities.changed = true;
			}
		}
	}
	
	/**
	 * The sparks rise at 5–6 px per frame and drift 0.8–1 px sideways, spreading into a fan.
	 */
	static final int []xSpeeds= new int[]{
		-65536*4/5,
		-65536,
		65536*4/5,
		65536,
	};
	
	static final int ySpeeds[] = new int []{
		-5*65536,
		-6*65536,
		-5*65536,	
		-6*65536,
	};

}
