/*
 * Runs a shooter through phases. spawn starts a move to a target; tick waits for arrival, fires
 * repeatCount shots with randomized gaps, pauses 16 ticks, then flies to y -60 and deactivates.
 * params[0] counts shots or pause ticks, and params[1] counts down to the next shot.
 */
package com.MelnoTra.game.behavior;

import com.MelnoTra.game.Robot.Entity;
import com.MelnoTra.game.Robot.GameData;
import com.MelnoTra.game.Robot.Mover;

public final class ShooterBehavior {
	public final static void tick(Entity e) {
		switch(e.phase) {
		case 0:
			if(Mover.hasArrived(e)) {
				e.motion = 1;
				e.aimChance = 3;
				e.phase++;
			}
			break;
		case 1:
			e.params[0]= 0;
			e.params[1]=15;
			e.phase++;
			break;
		case 2:
			if(e.params[1] > 0) {
				e.params[1]--;
			}
			else {
				e.params[0]++;	
				
				if(e.aimChance!=255 && GameData.random(e.aimChance)==0) {
					// Addition binds tighter than <<, so the muzzle point is converted to 16.16 as
					// a whole.
					Entity.shots.fire(1, e.posX+e.centerX<<16, e.posY+e.height<<16,1,1);
				}
				else {
					Entity.shots.fire(1, e.posX+e.centerX<<16, e.posY+e.height<<16,0,1);
				}
				// The next gap is shotInterval plus GameData.random(5), e.g. 9 plus that value.
				e.params[1]=shotInterval[e.variant]+GameData.random(5);			
				if(e.params[0] >= repeatCount[e.variant]) {
					e.params[0]=0;
					e.phase++;				
				}
			}		
			break;
		case 3:
			if(e.params[0] < 15) {
				e.params[0]++;
			}
			else {
				e.params[0] = 0;
				e.phase++;
			}
			break;
		case 4:
			Mover.moveTo(e, e.posX,-60, 104857);
			e.phase++;
			break;
		case 5:
			if(Mover.hasArrived(e)) {
				e.behavior = 0;
				e.active=false;
			}
			break;			
		}
	}
	public final static void spawn(Entity e,int x,int y) {
		e.motion = 0;
		e.behavior = 1;
		e.phase=0;
		e.counter = 0;
		Mover.moveTo(e,x,y,104857);
	}
	final static int []shotInterval=new int[]{9};
	final static int []repeatCount=new int[]{7};
}
