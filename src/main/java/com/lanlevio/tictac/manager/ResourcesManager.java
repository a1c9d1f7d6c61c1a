/*
 * Holds, as one shared instance, the fonts, texture atlases and texture regions that each screen
 * draws with, and creates, loads and unloads them screen by screen. prepareManager must run first,
 * because the create methods read the activity it stores to reach the texture, font and asset
 * managers. For each screen a create method builds atlases from filenames picked by the current
 * GameDesign and Settings and loads them. The matching load method reloads the existing atlases,
 * and the unload method frees them. Regions are kept in public fields so scenes can read them
 * directly, and a region can only be drawn while its atlas is loaded.
 */
package com.lanlevio.tictac.manager;

import android.graphics.Color;

import com.lanlevio.tictac.start.GameActivity;
import com.lanlevio.tictac.style.GameDesign;
import com.lanlevio.tictac.style.GameDesignFactory;
import com.lanlevio.tictac.utils.Ratio;
import com.lanlevio.tictac.utils.Settings;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

public class ResourcesManager {

	/**
	 * Created eagerly when the class loads; its engine, activity, camera and vbom fields stay null
	 * until prepareManager sets them.
	 */
	private static final ResourcesManager instance = new ResourcesManager();

	public Camera camera;
	public Engine engine;
	public GameActivity activity;
	public VertexBufferObjectManager vbom;

	public Font fontQarmicSans;
	public Font fontPracticum;

	// menu
	public ITextureRegion backgroundTexture;
	private BitmapTextureAtlas backgroundTextureAtlas;

	public TiledTextureRegion menuSoundTexture;
	public BuildableBitmapTextureAtlas menuSoundBmpTextureAtlas;

	public ITextureRegion menuLogoTexture;
	public ITextureRegion menuExitIconTexture;
	public ITextureRegion menuNoAdsIconTexture;
	public ITextureRegion menuRateIconTexture;

	private BitmapTextureAtlas menuCommonTextureAtlas;



	public ITextureRegion menuAwardsTexture;

	// preGame
	public ITextureRegion preGameArrowTexture;
	public ITiledTextureRegion preGameSelectSideTexture;

	public ITiledTextureRegion crossNoughtTextureSet1;
	public ITiledTextureRegion crossNoughtTextureSet2;
	public ITiledTextureRegion crossNoughtTextureSet3;

	public ITextureRegion preGameSet1Texture;
	public ITextureRegion preGameSet2Texture;
	public ITextureRegion preGameSet3Texture;

	private BitmapTextureAtlas preGameOtherTextureAtlas;
	private BitmapTextureAtlas preGameCrossNoughtTextureAtlas;
	private BitmapTextureAtlas preGameCrossNoughtTextureAtlas2;
	private BitmapTextureAtlas preGameCrossNoughtTextureAtlas3;

	// Game
	private BitmapTextureAtlas gameBoardTextureAtlas;
	private BitmapTextureAtlas gameOtherTextureAtlas;
	private BitmapTextureAtlas gameCrossNoughtTextureAtlas;

	public ITextureRegion gameBoardTexture;
	public ITiledTextureRegion gameCrossNoughtTexture;
	public ITextureRegion gameWinLineTexture;

	public static ResourcesManager GetInstance() {
		return instance;
	}

	/**
	 * Stores the engine, activity, camera and buffer manager on the shared instance. Call it
	 * before SceneManager is first used, because SceneManager copies engine into a field when its
	 * class initializes, and before SoundManager.load.
	 */
	public static void prepareManager(Engine engine, GameActivity activity,
			Camera camera, VertexBufferObjectManager vbom) {
		GetInstance().engine = engine;
		GetInstance().activity = activity;
		GetInstance().camera = camera;
		GetInstance().vbom = vbom;
	}

	/**
	 * Creating font resources.
	 */
	public void createFonts() {
		// The font asset path is a static FontFactory setting, so the .ttf names below are looked
		// up under fonts/.
		FontFactory.setAssetBasePath("fonts/");

		// Each font gets its own 512x512 atlas and is rendered at 40 px, antialiased, in white.
		// Each call builds new Font objects and replaces the previous fields.
		final BitmapTextureAtlas QarmicSansAtlas = new BitmapTextureAtlas( activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		this.fontQarmicSans = FontFactory.createFromAsset(
				activity.getFontManager(), QarmicSansAtlas, activity.getAssets(),
				"QarmicSans.ttf", 40f, true,
				Color.WHITE );
		// The font has to be loaded before any text drawn with it can render.
		this.fontQarmicSans.load();

		final BitmapTextureAtlas PracticumAtlas = new BitmapTextureAtlas( activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA );
		this.fontPracticum = FontFactory.createFromAsset(activity.getFontManager(), PracticumAtlas, activity.getAssets(),
				"SuplexmentrayComic.ttf", 40f, true, Color.WHITE );
		this.fontPracticum.load();

	}

	public void createGameResources() {
		Debug.i( "LoadGameResources" );
		// Builds the X/O tiles for the chosen set, then the board and the win line; each step
		// resets the asset path itself.
		loadSetXO();
		createGameGraphics();
	}

	public void createMenuResources() {
		Debug.i( "LoadMenuResources" );
		// Fonts and background are rebuilt on every call. loadBackground leaves the region
		// factory's asset path at images/backgrounds/, and createMenuGraphics resets it
		// afterwards.
		createFonts();
		createMenuFonts();
		loadBackground();
		createMenuGraphics();
	}

	public void createPreGameResources() {
		Debug.i( "createPreGameResources" );
		createPreGameGraphics();
	}

	public void createStatsResources() {
		Debug.i( "createPreGameResources" );
		createStatsGraphics();
	}

	private void createMenuFonts() {
	}

	private void createMenuGraphics() {
		// The region factory's asset path is static and shared, and loadBackground changes it, so
		// every graphics method sets images/ again before it reads any files.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameDesign = new GameDesignFactory().getGameStyle(gameStyle);

		// Regions are placed by hand in one 512x512 atlas: the logo at (0,0), the rate icon at
		// (0,330) and the exit icon at (64,330). The logo must therefore be at most 330 px tall
		// and the rate icon at most 64 px wide, or they overlap.
		menuCommonTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		menuLogoTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuCommonTextureAtlas, activity,
						gameDesign.getLogoFilename(), 0, 0);
		menuRateIconTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuCommonTextureAtlas, activity,
						gameDesign.getRateMeFilename(), 0, 330);
		menuExitIconTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuCommonTextureAtlas, activity,
						gameDesign.getMenuExitIconFilename(), 64, 330);
		menuCommonTextureAtlas.load();

		// sound toggle: 3 tiles in one row
		menuSoundBmpTextureAtlas = new BuildableBitmapTextureAtlas(
				activity.getTextureManager(), 512, 128,
				TextureOptions.BILINEAR);
		// The image is split into 3 columns and 1 row; for example, a 192 px wide image gives
		// three 64 px tiles.
		menuSoundTexture = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(menuSoundBmpTextureAtlas, activity,
						gameDesign.getSoundFilename(), 3, 1);
		try {
			// The builder packs the sources with no border, one pixel between sources and no
			// padding. If packing fails, the exception is logged and load() is skipped, so the
			// atlas stays unloaded.
			menuSoundBmpTextureAtlas.build(new BlackPawnTextureAtlasBuilder<>(0, 1, 0));
			menuSoundBmpTextureAtlas.load();
		} catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e( e );
		}
	}

	private void createPreGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameDesign = new GameDesignFactory().getGameStyle(gameStyle);

		// The two-tile select border sits at (0,0) and the arrow at x 240 in a 512x128 atlas. The
		// border image must therefore be at most 240 px wide (120 px per tile), and both images at
		// most 128 px tall.
		preGameOtherTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 512, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		preGameSelectSideTexture = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameOtherTextureAtlas, activity,
						gameDesign.getSelectBorderFilename(), 0, 0, 2, 1);
		preGameArrowTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameOtherTextureAtlas, activity,
						"arrow.png", 240, 0);
		preGameOtherTextureAtlas.load();

		// The design has to supply at least three filenames. Indexes 0 to 2 each go into a
		// separate 1024x512 atlas, so each set image can be up to that size.
		String[] setXOFilenames = gameDesign.getCrossNoughtSetFilenames();
		preGameCrossNoughtTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		preGameCrossNoughtTextureAtlas2 = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		preGameCrossNoughtTextureAtlas3 = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each set image is split into two equal tiles side by side.
		crossNoughtTextureSet1 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameCrossNoughtTextureAtlas,
						activity, setXOFilenames[0], 0, 0, 2, 1);
		crossNoughtTextureSet2 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameCrossNoughtTextureAtlas2,
						activity, setXOFilenames[1], 0, 0, 2, 1);
		crossNoughtTextureSet3 = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(preGameCrossNoughtTextureAtlas3,
						activity, setXOFilenames[2], 0, 0, 2, 1);

		preGameCrossNoughtTextureAtlas.load();
		preGameCrossNoughtTextureAtlas2.load();
		preGameCrossNoughtTextureAtlas3.load();

		// These whole-image regions are added after load() and use the same file at the same
		// origin as the tiled region, so each one spans both tiles of its set.
		preGameSet1Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameCrossNoughtTextureAtlas, activity,
						setXOFilenames[0], 0, 0);
		preGameSet2Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameCrossNoughtTextureAtlas2, activity,
						setXOFilenames[1], 0, 0);
		preGameSet3Texture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(preGameCrossNoughtTextureAtlas3, activity,
						setXOFilenames[2], 0, 0);
	}

	private void createStatsGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
	}

	private void createGameGraphics() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameDesign = new GameDesignFactory().getGameStyle(gameStyle);

		// The board atlas is only rebuilt for the 3x3 board. For any other board,
		// gameBoardTextureAtlas keeps its previous value, possibly null, which is why the load and
		// unload methods test it.
		if (Settings.GetInstance().getGameBoard() == Settings.GameBoard.BOARD_3x3) {
			String[] boardNames = gameDesign.getGameBoardFilename();
			String boardName = boardNames[0];
			// The design returns two board filenames: index 0 for the default look and index 1
			// when isLightStyle() is true.
			if (gameDesign.isLightStyle())
				boardName = boardNames[1];
			gameBoardTextureAtlas = new BitmapTextureAtlas(
					activity.getTextureManager(), 512, 1024,
					TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			gameBoardTexture = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(gameBoardTextureAtlas, activity, boardName,
							0, 0);
			gameBoardTextureAtlas.load();
		}

		// win line
		gameOtherTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 64,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// The win line is one region in a 1024x64 atlas, so its image must be at most 1024 px wide
		// and 64 px high.
		gameWinLineTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(gameOtherTextureAtlas, activity,
						gameDesign.getWinLineFilename(), 0, 0);

		gameOtherTextureAtlas.load();

	} // createGameGraphics

	private void loadGameFonts() {
		Debug.i( "loadGameFonts" );
	}

	/**
	 * Reloads the game atlases built by createGameResources. gameOtherTextureAtlas and
	 * gameCrossNoughtTextureAtlas must already exist, or the calls below throw.
	 */
	private void loadGameTextures() {
		Debug.i( "loadGameTextures" );
		if (gameBoardTextureAtlas != null)
			gameBoardTextureAtlas.load();
		gameOtherTextureAtlas.load();
		gameCrossNoughtTextureAtlas.load();
	}

	private void loadMenuFonts() {
		Debug.i( "loadMenuFonts" );
	}

	/**
	 * Reloads the three menu atlases, including menuCommonTextureAtlas, which
	 * unloadPreGameResources frees; createMenuResources must have created all of them first.
	 */
	private void loadMenuTextures() {
		Debug.i( "loadMenuTextures" );
		menuCommonTextureAtlas.load();
		backgroundTextureAtlas.load();
		menuSoundBmpTextureAtlas.load();
	}

	/**
	 * Returns the tiled X/O region set by loadSetXO; it is null until that method has run.
	 */
	public ITiledTextureRegion getCrossNoughtTexture() {
		return gameCrossNoughtTexture;
	}

	public void loadBackground() {
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("images/backgrounds/");

		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameDesign = new GameDesignFactory().getGameStyle(gameStyle);

		// One background index from Settings picks both the filename and its [width, height] pair,
		// so the two design arrays must be parallel and must cover that index.
		String texName = gameDesign.getBackgroundFilenames()[Settings
				.GetInstance().getBackgroundIndex()];
		int[] dimensions = gameDesign.getBackgroundDimensions()[Settings
				.GetInstance().getBackgroundIndex()];
		// unload the previous background, if any
		if (backgroundTextureAtlas != null)
			backgroundTextureAtlas.unload();
		// A background exactly as wide as the camera gets a fixed 512x1024 atlas with plain
		// bilinear filtering. Any other size gets an atlas matching its own dimensions, with
		// repeating (wrap-around) bilinear sampling.
		if (dimensions[0] == Ratio.CAMERA_WIDTH) {
			backgroundTextureAtlas = new BitmapTextureAtlas(
					activity.getTextureManager(), 512, 1024,
					TextureOptions.BILINEAR);
		} else {
			backgroundTextureAtlas = new BitmapTextureAtlas(
					activity.getTextureManager(), dimensions[0], dimensions[1],
					TextureOptions.REPEATING_BILINEAR);
		}
		backgroundTexture = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(backgroundTextureAtlas, activity, texName, 0,
						0);
		backgroundTextureAtlas.load();
	}

	/**
	 * Loading resources.
	 */
	public void loadGameResources() {
		loadGameTextures();
		loadGameFonts();
	}

	public void loadMenuResources() {
		loadMenuTextures();
		loadMenuFonts();
	}

	/**
	 * Reloads the four pre-game atlases without recreating their regions, so
	 * createPreGameResources must have run first.
	 */
	public void loadPreGameResources() {
		preGameCrossNoughtTextureAtlas.load();
		preGameCrossNoughtTextureAtlas2.load();
		preGameCrossNoughtTextureAtlas3.load();
		preGameOtherTextureAtlas.load();
	}

	/**
	 * Builds a new 1024x512 atlas and fills gameCrossNoughtTexture from the set chosen in
	 * Settings: SET_1 uses filename index 0, SET_2 index 1 and SET_3 index 2.
	 */
	public void loadSetXO() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("images/");
		Settings.GameStyle gameStyle = Settings.GetInstance().getGameStyle();
		GameDesign gameDesign = new GameDesignFactory().getGameStyle(gameStyle);
		String[] setXOFilenames = gameDesign.getCrossNoughtSetFilenames();
		gameCrossNoughtTextureAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(), 1024, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		switch (Settings.GetInstance().getXoSet()) {
		case SET_1:
			gameCrossNoughtTexture = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameCrossNoughtTextureAtlas,
							activity, setXOFilenames[0], 0, 0, 2, 1);
			break;
		case SET_2:
			gameCrossNoughtTexture = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameCrossNoughtTextureAtlas,
							activity, setXOFilenames[1], 0, 0, 2, 1);
			break;
		case SET_3:
			gameCrossNoughtTexture = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(gameCrossNoughtTextureAtlas,
							activity, setXOFilenames[2], 0, 0, 2, 1);
			break;
		// Any other value leaves gameCrossNoughtTexture unchanged, and the new atlas is loaded
		// empty.
		default:
			break;
		}
		gameCrossNoughtTextureAtlas.load();
	}

	public void loadStatsResources() {

	}

	/**
	 * Frees the background, the menu logo and icon atlas, and both fonts; createMenuResources
	 * rebuilds all of them.
	 */
	public void unloadCommon() {
		backgroundTextureAtlas.unload();
		menuCommonTextureAtlas.unload();
		fontQarmicSans.unload();
		fontPracticum.unload();
	}

	/**
	 * Unloading resources.
	 */
	public void unloadGameResources() {
		// Mirrors loadGameTextures, with the same null test for the board atlas, which is only
		// built for the 3x3 board.
		Debug.i( "ResourcesManager unloadGameResources" );
		if (gameBoardTextureAtlas != null)
			gameBoardTextureAtlas.unload();
		gameOtherTextureAtlas.unload();
		gameCrossNoughtTextureAtlas.unload();
	}

	public void unloadMenuFonts() {
		Debug.i( "ResourcesManager unloadMenuFonts" );
	}

	public void unloadMenuResources() {
		// Frees only the sound toggle atlas; the logo and icon atlas is freed by
		// unloadPreGameResources instead.
		Debug.i( "ResourcesManager unloadMenuResources" );
		menuSoundBmpTextureAtlas.unload();
	}

	public void unloadPreGameResources() {
		// Also frees the menu logo and icon atlas, so returning to the menu depends on
		// loadMenuTextures reloading it.
		menuCommonTextureAtlas.unload();
		preGameOtherTextureAtlas.unload();
		preGameCrossNoughtTextureAtlas.unload();
		preGameCrossNoughtTextureAtlas2.unload();
		preGameCrossNoughtTextureAtlas3.unload();
	}

	public void unloadStatsResources() {

	}


}
