package com.MelnoTra.game.menu;

import com.MelnoTra.game.Robot.GameMain;

/**
 * A touch area: (x,y) is its top-left corner, (x+anchorX, y+anchorY) the point its image is centred
 * on. state -1 is disabled.
 */
public class Button {
	public int state, highlight, x, y, width, height, anchorX, anchorY;
	// Normal, highlighted, disabled.
	final int[] images = new int[3];

	public void setBounds(int x, int y, int w, int h, int ax, int ay) {
		this.x = x;
		this.y = y;
		width = w;
		height = h;
		anchorX = ax;
		anchorY = ay;
	}
	// The menu gives extra as 0: nothing is drawn for it.
	public void setImages(int normal, int lit, int off, int extra) {
		images[0] = normal;
		images[1] = lit;
		images[2] = off;
	}
	/** Whether (px,py) lies in the bounds widened by mx and my. */
	public boolean hitTest(int px, int py, int mx, int my) {
		return px>=x-mx && px<x+width+mx && py>=y-my && py<y+height+my;
	}
	public void draw() {
		GameMain.instance.getCanvas().drawImage(images[state<0 ? 2 : highlight], x+anchorX, y+anchorY, 0);
	}
}
