package com.MelnoTra.game.Robot;

import java.util.Random;

public final class GameData {
	// Highest open level; 0 at start, nothing saves it.
	public static int unlockedLevel;
	// The window's bottom inset in game pixels.
	public static int bottomInset;
	final static Random rnd = new Random();

	public static int random(int n) {
		return rnd.nextInt(n);
	}
}
