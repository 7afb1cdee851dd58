package com.MelnoTra.game.Robot;

import com.MelnoTra.game.behavior.FallingMotion;

public final class Shots {
	/**
	 * Adds count shots of anim type centred on (x,y), given in 16.16. Mode 1 falls at 5 px/frame,
	 * mode 0 at 3.
	 */
	public void fire(int type, int x, int y, int mode, int count) {
		for(int i=0;i<count;i++) {
			Entity s = World.obtainEntity();
			if(s==null) return;
			s.setAnimation(type, 0, 0);
			s.setPosition((x>>16)-s.centerX, (y>>16)-s.centerY);
			FallingMotion.launch(s, mode==1 ? 5<<16 : 3<<16);
			World.entities.add(s);
		}
	}
}
