package com.MelnoTra.game.Robot;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

public final class Sound {
	static SoundPool pool;
	// Raw resource id to the pool's sound id.
	final static SparseIntArray ids = new SparseIntArray();

	// Loads every raw resource at start, as SoundPool loads in the background.
	static void init(Context c) throws IllegalAccessException {
		pool = new SoundPool.Builder().setMaxStreams(4).build();
		for(java.lang.reflect.Field f : R.raw.class.getFields()) ids.put(f.getInt(null), pool.load(c, f.getInt(null), 1));
	}
	public static void play(int rawId) {
		pool.play(ids.get(rawId), 1, 1, 0, 0, 1);
	}
}
