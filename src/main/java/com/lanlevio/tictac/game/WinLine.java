/*
 * Draws the line across a won 3x3 board by moving and rotating a single sprite relative to its
 * starting point. The constructor saves that point, show shifts the sprite by 160 for an outer
 * line and sets its angle, and reset hides it and returns it to the saved point.
 */
package com.lanlevio.tictac.game;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class WinLine extends Sprite {

	private float pX;
	private float pY;
	private float angle;

	public WinLine(float pX_, float pY_, float width, float height, ITextureRegion r, VertexBufferObjectManager vbo) {
		super(pX_, pY_, width, height, r, vbo);
		pX = pX_;
		pY = pY_;
	}

	@Override
	public void reset(){
		setVisible(false);
		setPosition(pX,pY);
		setRotation(-angle);
	}

	// 1-3 and 4-6 are the two sets of parallel lines, 7 and 8 the diagonals
	public void show(int lineID){

		setVisible(true);

		// IDs 1 to 3 rotate the sprite by 90 degrees and shift it along x by -160, 0 or +160. IDs
		// 4 to 6 shift it along y in the same way, and IDs 2 and 5 keep the centre position.
		if(1 <= lineID && lineID <= 3){
			angle = 90;
			switch(lineID){
			case 1:
				setPosition(pX-160,pY);
				break;
			case 3:
				setPosition(pX+160,pY);
				break;
			default:
				break;
			}
		}
		else if(4 <= lineID && lineID <= 6){
			angle = 0;
			switch(lineID){
			case 4:
				setPosition(pX,pY-160);
				break;
			case 6:
				setPosition(pX,pY+160);
				break;
			default:
				break;
			}
		}
		else if(lineID == 7)
			angle = 45;
		else if(lineID == 8)
			angle = -45;
		// For an ID outside 1 to 8, the angle left from the previous call is applied.
		setRotation(angle);
	}
}
