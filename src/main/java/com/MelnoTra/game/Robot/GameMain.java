package com.MelnoTra.game.Robot;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CancellationException;

import com.MelnoTra.game.behavior.ShooterBehavior;
import com.MelnoTra.game.menu.LevelSelectMenu;

/** The launcher activity: runs the game on its own thread and shows its 320x480 frame scaled. */
public class GameMain extends Activity implements Runnable {
	public static GameMain instance;
	GameCanvas canvas;
	final GameInput input = new GameInput();
	// The last frame shown, read by the view.
	final Bitmap screen = Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888);
	final Canvas screenCanvas = new Canvas(screen);
	final Paint fadePaint = new Paint();
	final Thread thread = new Thread(this);
	View view;
	int fade, fadeLength;
	long nextFrame;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		instance = this;
		canvas = new GameCanvas(getResources());
		try {
			Sound.init(this);
		} catch(IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		view = new View(this) {
			@Override
			protected void onDraw(Canvas c) {
				c.scale(getWidth()/320f, getHeight()/480f);
				synchronized(screen) {
					c.drawBitmap(screen, 0, 0, null);
				}
			}
			@Override
			public boolean onTouchEvent(MotionEvent e) {
				if(e.getActionMasked()<3) input.touch(e.getActionMasked(), (int)(e.getX()*320/getWidth()), (int)(e.getY()*480/getHeight()));
				return true;
			}
		};
		view.setOnApplyWindowInsetsListener((v, insets) -> {
			GameData.bottomInset = insets.getSystemWindowInsetBottom()*480/getResources().getDisplayMetrics().heightPixels;
			return insets;
		});
		setContentView(view);
		// Started once the view is laid out and the insets are known.
		view.post(thread::start);
	}
	@Override
	protected void onDestroy() {
		thread.interrupt();
		super.onDestroy();
	}
	@Override
	public boolean onKeyDown(int code, KeyEvent e) {
		input.key(code);
		return code==KeyEvent.KEYCODE_BACK || super.onKeyDown(code, e);
	}
	@Override
	public void run() {
		final LevelSelectMenu menu = new LevelSelectMenu();
		try {
			while(true) {
				menu.setPage(0, Math.min(GameData.unlockedLevel/15, 3));
				final int level = menu.select();
				if(level<0) break;
				play(level);
			}
			runOnUiThread(this::finish);
		} catch(CancellationException e) {
			// onDestroy ended the game
		}
	}
	/** Plays the level until no entity is active, then opens the next one. */
	void play(int level) {
		World.clear();
		final Entity e = World.obtainEntity();
		e.setAnimation(0, 0, 0);
		e.setPosition(GameData.random(320-e.width), -60);
		ShooterBehavior.spawn(e, e.posX, 40+GameData.random(160));
		World.entities.add(e);
		while(!World.entities.isEmpty()) {
			input.beginFrame();
			input.update();
			canvas.beginFrame();
			World.update();
			World.draw(canvas);
			endFrame();
		}
		GameData.unlockedLevel = Math.max(GameData.unlockedLevel, level+1);
	}
	public GameCanvas getCanvas() {
		return canvas;
	}
	public GameInput getInput() {
		return input;
	}
	/** Fades the next n frames in from black. */
	public void startFade(int n) {
		fade = fadeLength = n;
	}
	/** Shows the frame and holds it until the next of 30 frames a second. */
	public void endFrame() {
		synchronized(screen) {
			screenCanvas.drawBitmap(canvas.frame, 0, 0, null);
			if(fade>0) {
				fadePaint.setAlpha(255*fade--/fadeLength);
				screenCanvas.drawPaint(fadePaint);
			}
		}
		view.postInvalidate();
		final long now = System.nanoTime();
		nextFrame = Math.max(nextFrame+33_333_333, now);
		try {
			Thread.sleep((nextFrame-now)/1_000_000);
		} catch(InterruptedException x) {
			throw new CancellationException();
		}
	}
}
