package com.MelnoTra.game.Robot;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.SparseArray;

/** The 320x480 game frame that the game draws on. */
public final class GameCanvas {
	final Bitmap frame = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
	final Canvas c = new Canvas(frame);
	final SparseArray<Bitmap> images = new SparseArray<>();
	final Resources res;
	int bg, bgX, bgY;

	GameCanvas(Resources res) {
		this.res = res;
	}
	Bitmap image(int id) {
		Bitmap b = images.get(id);
		if(b==null) images.put(id, b = BitmapFactory.decodeResource(res, id));
		return b;
	}
	/** Draws the background and keeps it for beginFrame. */
	public void drawBackground(int id, int x, int y) {
		bg = id;
		bgX = x;
		bgY = y;
		beginFrame();
	}
	public void beginFrame() {
		c.drawColor(Color.BLACK);
		if(bg!=0) c.drawBitmap(image(bg), bgX, bgY, null);
	}
	/** Draws the image centred on (x,y). */
	public void drawImage(int id, int x, int y, int flags) {
		final Bitmap b = image(id);
		c.drawBitmap(b, x-b.getWidth()/2, y-b.getHeight()/2, null);
	}
}
