/*
 * Plain JUnit tests of World's pool and update loop together with the behaviour classes: a
 * shooter's shots, spark and shard bursts, and bursts cut short by an empty pool. Each test clears
 * World, takes an entity from the pool through entity, and steps World.update until the list is
 * empty or a step cap is reached.
 */
package com.MelnoTra.game.Robot;

import static org.junit.Assert.*;

import com.MelnoTra.game.behavior.ShardBurst;
import com.MelnoTra.game.behavior.ShooterBehavior;
import com.MelnoTra.game.behavior.SparkBurst;
import java.util.ArrayList;
import java.util.HashSet;
import org.junit.Before;
import org.junit.Test;

public class WorldTest {
	@Before
	public void empty() {
		// World's state is static, so without this call one test's entities and free count would
		// carry over into the next.
		World.clear();
	}
	static Entity entity(int x, int y) {
		Entity e = World.obtainEntity();
		e.setAnimation(0, 0, 0);
		e.setPosition(x, y);
		return e;
	}
	static ArrayList<Entity> pieces() {
		return new ArrayList<>(World.entities);
	}

	@Test
	public void shooterFiresSevenShotsLeavesAndEnds() {
		Entity e = entity(100, -60);
		ShooterBehavior.spawn(e, 100, 100);
		World.entities.add(e);
		HashSet<Entity> shots = new HashSet<>();
		for(int i=0;i<2000 && !World.entities.isEmpty();i++) {
			World.update();
			// Whenever motion is 1, the shooter must sit at the y that was given to spawn.
			if(e.motion==1) assertEquals(100, e.posY);
			for(Entity s : World.entities) if(s!=e) shots.add(s);
		}
		assertEquals(7, shots.size());
		for(Entity s : shots) assertTrue(!s.active && s.posY+s.height>420);
		assertEquals(-60, e.posY);
		assertTrue(World.entities.isEmpty());
		// Every entity that ended was given back, so free is back to 64.
		assertEquals(World.POOL, World.free);
	}
	@Test
	public void sparksFlyUpLandAndEnd() {
		Entity e = entity(150, 300);
		SparkBurst.arm(e);
		SparkBurst.burst(e);
		ArrayList<Entity> sparks = pieces();
		assertEquals(4, sparks.size());
		int top = 300;
		for(int i=0;i<500 && !World.entities.isEmpty();i++) {
			World.update();
			for(Entity s : sparks) top = Math.min(top, s.posY);
		}
		assertTrue(top<250);
		for(Entity s : sparks) assertTrue(!s.active && s.posY+s.height==420);
		assertTrue(World.entities.isEmpty());
	}
	@Test
	public void burstsNeedTheirOwnArm() {
		Entity e = entity(150, 300);
		SparkBurst.burst(e);
		ShardBurst.arm(e);
		SparkBurst.burst(e);
		assertTrue(World.entities.isEmpty());
		ShardBurst.burst(e);
		ShardBurst.burst(e);
		assertEquals(4, World.entities.size());
	}
	@Test
	public void shardsBounceInsideTheBox() {
		Entity e = entity(150, 200);
		ShardBurst.arm(e);
		ShardBurst.burst(e);
		ArrayList<Entity> shards = pieces();
		assertEquals(4, shards.size());
		HashSet<Entity> turnedX = new HashSet<>(), turnedY = new HashSet<>();
		for(int i=0;i<600;i++) {
			World.update();
			for(Entity s : shards) {
				assertTrue(s.posX>=0 && s.posX+s.width<=320 && s.posY>=0 && s.posY+s.height<=420);
				// 6*16384 is 1.5 px/frame in 16.16, and the test requires a bounce to change only
				// its sign.
				assertEquals(6*16384, Math.abs(s.velX));
				if(s.posX==0 || s.posX+s.width==320) turnedX.add(s);
				if(s.posY==0 || s.posY+s.height==420) turnedY.add(s);
			}
		}
		assertEquals(4, turnedX.size());
		assertEquals(4, turnedY.size());
	}
	@Test
	public void emptyPoolStopsBurstsEarly() {
		Entity e = entity(150, 200);
		while(World.free>2) World.obtainEntity();
		SparkBurst.arm(e);
		SparkBurst.burst(e);
		assertEquals(2, World.entities.size());
		ShardBurst.arm(e);
		ShardBurst.burst(e);
		assertEquals(2, World.entities.size());
		// The sparks took the last two slots, so the shard burst added nothing and the pool is
		// empty.
		assertNull(World.obtainEntity());
	}
}
