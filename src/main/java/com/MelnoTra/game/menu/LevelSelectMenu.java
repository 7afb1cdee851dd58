/*
 * Shows one page of 15 level buttons in a 3×5 grid and runs its own blocking frame loop until a
 * level is picked or the player goes back. setPage stores the page, chooses whether select draws
 * the background and fades in, and lays out the cells. select then polls touch input every frame,
 * highlights and hit-tests unlocked cells, and draws each cell with images from cellFrames. It
 * returns the chosen level index, or -(page+1) for back.
 */
package com.MelnoTra.game.menu;

import android.view.KeyEvent;

import com.MelnoTra.game.Robot.GameData;
import com.MelnoTra.game.Robot.GameMain;
import com.MelnoTra.game.Robot.R;
import com.MelnoTra.game.Robot.Sound;

public class LevelSelectMenu {

	int page;
	int focus;
	
	final Button backButton = new Button();
	final Button[] cells = new Button[15];
	
	public LevelSelectMenu() {
		for(int i=0;i<15;i++) {
			cells[i] = new Button();
		}
	}
	/**
	 * Cells fill rows of three at x 30, 136 and 242, with rows 65 px apart from y 95, so cell 4
	 * sits at (30,160). A cell is unlocked (state 0) when its level off+i is at most
	 * unlockedLevel; on page 1, cell 2 is level 17.
	 */
	void layout() {
		final int off = page*15;
		int i;
		int x = 30;
		int y = 95;
		int count = 0;
		for(i=0;i<15;i++) {
			if( (i+off) <= GameData.unlockedLevel) {
				cells[i].state = 0;
			}
			else {
				cells[i].state = -1;
			}
			cells[i].setBounds(x,y,48,48,24,24);
			count++;
			if(count>=3) {
				count = 0;
				y+=65;
				x=30;
			}
			else {
				x+=106;
			}
		}
		backButton.setImages(R.drawable.act_selmenu0d,R.drawable.act_selmenu0d,R.drawable.act_selmenu0d,0);
		
		// The back button is raised by the bottom inset, capped at 24 px, so its y lies between
		// 406 and 430.
		int dy=0;
		if(GameData.bottomInset>0) {
			dy = GameData.bottomInset;
			if(dy>=24) dy=24;
		}
		backButton.setBounds(12,430-dy,40,40,20,20);		
	}
	public void setPage(int state, int pageNumber) {
		page = pageNumber;
		// Only state 0 gives focus 0, which makes select draw the background and start the fade;
		// any other state skips both.
		if(state==0) {
			focus = 0;
		}
		else {
			focus = 1;
		}
		layout();
	}
	public int select() {
		int result=-1;
		int x=-1;
		int y=-1;
		int pointerType;
		// Because transLinger counts the first two passes, the fade starts on the second frame,
		// after one frame has been drawn.
		int transLinger=0;

		if(focus==0) {
			GameMain.instance.getCanvas().drawBackground(R.drawable.scr_selmenu,0,0);
		}

		while(true) {
			
			pointerType=-1;
			x=-1;
			y=-1;

			if(transLinger==1) {
				if(focus==0) GameMain.instance.startFade(32);
			}
			if(transLinger<2) transLinger++;

			GameMain.instance.getInput().beginFrame();
			GameMain.instance.getInput().update();
			GameMain.instance.getCanvas().beginFrame();
			
			// Down, move and up are checked in that order, so if several happen in one frame the
			// last one sets the coordinates and pointer type.
			if( GameMain.instance.getInput().isTouchDown() ) {
				x=GameMain.instance.getInput().getTouchDownX();
				y=GameMain.instance.getInput().getTouchDownY();
				pointerType=0;			
			}

			if( GameMain.instance.getInput().isTouchMove() ) {
				x=GameMain.instance.getInput().getTouchMoveX();
				y=GameMain.instance.getInput().getTouchMoveY();
				pointerType=1;			
			}				

			if( GameMain.instance.getInput().isTouchUp() ) {
				x=GameMain.instance.getInput().getTouchUpX();
				y=GameMain.instance.getInput().getTouchUpY();				
				pointerType=2;
			}
			
			int i;
			
			final int off = page*15;
			
			for(i=0;i<15;i++) {
				// Locked cells never highlight or select. A release on an unlocked cell records
				// off+i, but the frame is still drawn before the loop ends.
				if(cells[i].state!=-1 && cells[i].hitTest(x,y,0,0)) {
					if(pointerType==0 || pointerType==1) {
						cells[i].highlight=1;
					}
					else if(pointerType==2) {
						Sound.play(R.raw.a_btn);
						cells[i].highlight = 0;
						result=off+i;
					}
				}
				else { // if roll off from touching
					// Any pointer event off a cell clears its highlight; a frame with no touch
					// leaves highlights unchanged.
					if(pointerType>-1) cells[i].highlight = 0;
				}
			}
			
			for(i=0;i<15;i++) {
				final int cx = cells[i].x+cells[i].anchorX;
				final int cy = cells[i].y+cells[i].anchorY;
				
				GameMain.instance.getCanvas().drawImage(R.drawable.act_sel2menu00,cx,cy,0);
				
				int frame=0;
					
				if(cells[i].state==0) {
					
					// Cells 0–8 draw image i+1 of the page's row. Cells 9–14 draw image i-9
					// shifted 8 px right and image 1 shifted 8 px left, so cell 12 shows images 1
					// and 3.
					if(i<9) {
						frame = i + 1;
						GameMain.instance.getCanvas().drawImage(cellFrames[page][frame], cx,cy, 0);
					}
					else {
						frame = i + 1 - 10;
						GameMain.instance.getCanvas().drawImage(cellFrames[page][frame], cx+8,cy, 0);
						GameMain.instance.getCanvas().drawImage(cellFrames[page][1], cx-8,cy, 0);
					}					
					
				}
				else {
					GameMain.instance.getCanvas().drawImage(R.drawable.act_sel2menu01,cx,cy,0);
				}
				if(cells[i].highlight==1) {
					GameMain.instance.getCanvas().drawImage(R.drawable.act_sel2menu02,cx,cy,0);
				}
				
			}
			
			backButton.draw();
			GameMain.instance.getCanvas().drawImage(R.drawable.act_sel2menu2b,160,45, 0);			
			
			GameMain.instance.endFrame();
			// Back is checked only after the frame is ended. A release over the button or the back
			// key returns -(page+1), e.g. -1 from page 0.
			if(pointerType==2 && backButton.hitTest(x, y, 0, 0) ) {
				result = -(page+1);	
				Sound.play(R.raw.a_btn);
				break;
			}
			if( GameMain.instance.getInput().isKeyPressed(KeyEvent.KEYCODE_BACK) ) {
				result =  -(page+1);
				break;
			}	
			if(result>=0) {
				// After a selection, endFrame is called 15 more times before returning.
				for(i=0;i<15;i++)  GameMain.instance.endFrame();
				break;
			}
		}
		
		return result;
	}	
	/**
	 * Each page has a row of ten images indexed by page, so only pages 0–3 have images to draw.
	 */
	final static int [][]cellFrames = new int[][] {
		
		new int[] {
			R.drawable.act_sel2menu03,
			R.drawable.act_sel2menu04,
			R.drawable.act_sel2menu05,
			R.drawable.act_sel2menu06,
			R.drawable.act_sel2menu07,
			R.drawable.act_sel2menu08,
			R.drawable.act_sel2menu09,
			R.drawable.act_sel2menu0a,			
			R.drawable.act_sel2menu0b,
			R.drawable.act_sel2menu0c,
			
		},
		new int[] {
			R.drawable.act_sel2menu0d,
			R.drawable.act_sel2menu0e,
			R.drawable.act_sel2menu0f,
			R.drawable.act_sel2menu10,
			R.drawable.act_sel2menu11,
			R.drawable.act_sel2menu12,
			R.drawable.act_sel2menu13,
			R.drawable.act_sel2menu14,			
			R.drawable.act_sel2menu15,
			R.drawable.act_sel2menu16,
			
		},
		new int[] {
			R.drawable.act_sel2menu17,
			R.drawable.act_sel2menu18,
			R.drawable.act_sel2menu19,
			R.drawable.act_sel2menu1a,
			R.drawable.act_sel2menu1b,
			R.drawable.act_sel2menu1c,
			R.drawable.act_sel2menu1d,
			R.drawable.act_sel2menu1e,			
			R.drawable.act_sel2menu1f,
			R.drawable.act_sel2menu20,
			
		},
		new int[] {
			R.drawable.act_sel2menu21,
			R.drawable.act_sel2menu22,
			R.drawable.act_sel2menu23,
			R.drawable.act_sel2menu24,
			R.drawable.act_sel2menu25,
			R.drawable.act_sel2menu26,
			R.drawable.act_sel2menu27,
			R.drawable.act_sel2menu28,			
			R.drawable.act_sel2menu29,
			R.drawable.act_sel2menu2a,
			
		},
		
	};
	
	

}
