/*
 * A board cell sprite that knows its row and column and passes a finger lift to the game logic.
 * isTouchable lets each cell report at most one tap until hide or setTouch enables it again. show
 * picks texture frame 0 for a cross and frame 1 otherwise, at scale 1.
 */
package com.lanlevio.tictac.game;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class Tile extends TiledSprite {

	public int row;
	public int col;
	private GameLogic gameLogic;
	private boolean isTouchable = false;

	public Tile(GameLogic gameLogic_,int row_,int col_,float pX, float pY, float width, float height, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager vbo) {
		super(pX, pY, width, height, pTextureRegion, vbo);
		row = row_;
		col = col_;
		gameLogic = gameLogic_;
		// Each tile starts hidden and touchable.
		hide();
	}

	public void hide(){
		setVisible(false);
		clearEntityModifiers();
		isTouchable = true;
	}

	@Override
	public boolean onAreaTouched(TouchEvent touchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only the release (action up) counts. The flag drops before the call, so further events
		// on the same cell are ignored.
		if (touchEvent.isActionUp() && isTouchable){
			Debug.i("Tile, ontouch");
			isTouchable = false;
			gameLogic.onUserTileTouch(row, col);
			return true;
		}
		return false;
	}

	public void setTouch(boolean touchable){
		isTouchable = touchable;
	}

	public void show(boolean isCross){

		if(isCross) setCurrentTileIndex(0);
		else setCurrentTileIndex(1);
		setScale(1f);
		setVisible(true);
	}
}
