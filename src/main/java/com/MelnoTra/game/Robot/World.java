package com.MelnoTra.game.Robot;

import java.util.ArrayList;

import com.MelnoTra.game.behavior.BoundsBounce;
import com.MelnoTra.game.behavior.FallingMotion;
import com.MelnoTra.game.behavior.GravityMotion;
import com.MelnoTra.game.behavior.ShooterBehavior;

public final class World {
	public static final class Entities extends ArrayList<Entity> {
		public boolean changed;
	}
	final static int POOL = 64;
	public final static Entities entities = new Entities();
	static int free = POOL;

	/** A reset, active entity from the pool, or null when all are in use. */
	public static Entity obtainEntity() {
		if(free==0) return null;
		free--;
		Entity e = new Entity();
		e.active = true;
		return e;
	}
	public static void clear() {
		entities.clear();
		free = POOL;
	}
	/** Runs each entity's behaviour and motion, then gives ended ones back to the pool. */
	public static void update() {
		for(int i=0;i<entities.size();i++) {
			Entity e = entities.get(i);
			if(e.behavior==1) ShooterBehavior.tick(e);
			switch(e.motion) {
			case Mover.MOTION: Mover.step(e); break;
			case 9: FallingMotion.step(e); break;
			case 10: GravityMotion.update(e); break;
			case BounceSetup.MOTION: BoundsBounce.bounce(e); break;
			}
		}
		final int n = entities.size();
		entities.removeIf(e -> !e.active);
		free += n-entities.size();
	}
	static void draw(GameCanvas c) {
		for(Entity e : entities) c.drawImage(e.image, e.posX+e.centerX, e.posY+e.centerY, 0);
	}
}
