/*
 * Draws the board, the player and a language-dependent label with one SpriteBatch, and turns grid
 * cells into screen pixels for GameScreen. loadTextures sizes everything from the screen height:
 * each tile is a seventh of it, the nine columns are centred horizontally, and rows overlap by a
 * quarter tile. Even rows sit offset_x_shift further right, and getPosXWithShift,
 * getPosXWithoutShift and getPosY give the position that centres the player sprite on a tile.
 * Rendering is switched to on-demand, so callers must request frames after changing state.
 */
package com.brarobex.catchthecat.view;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.utils.Array;
import com.brarobex.catchthecat.StartGame;
import com.brarobex.catchthecat.model.Brick;
import com.brarobex.catchthecat.model.World;

import java.util.HashMap;
import java.util.Map;

public class WorldRenderer {


	public static float CAMERA_WIDTH = 9f;
    public static float CAMERA_HEIGHT = 9f;
	
	public int width; 
	public int height;
	public float ppuX;  
	public float ppuY; 
	ShapeRenderer renderer = new ShapeRenderer();
	private World world;
	public OrthographicCamera cam;
	public Map<String,TextureRegion> textureRegions = new HashMap<String,TextureRegion>();
	TextureRegion txt;
	Texture texture;
	Texture fon;
	private Texture dot;
	private String text;
	private StartGame main;
	private float tileScale;
	private float vazioWidth = 0;
	private float offset_x_main = 0;
	/**
	 * Integer division of the screen height, e.g. a height of 720 gives 40.
	 */
	private float offset_x_shift = Gdx.graphics.getHeight()/18;
	/**
	 * Scale of the label on top of tileScale, lowered in steps from 1.5 down to 0.5 in
	 * loadTextures.
	 */
	private double mult = 1.5;
	private SpriteBatch spriteBatch = new SpriteBatch();
	
	public WorldRenderer(World world,Context context,StartGame main){
		this.main = main;
		this.world = world;
		this.cam = new OrthographicCamera(CAMERA_WIDTH, CAMERA_HEIGHT);
		this.SetCamera(CAMERA_WIDTH / 2f, CAMERA_HEIGHT / 2f);									
		loadTextures();
	}
	
	/**
	 * Pixels per camera unit for a 9x9 unit camera.
	 */
	public void setSize(int w, int h) {
        this.width = w;
        this.height = h;
        ppuX = (float)width / CAMERA_WIDTH;
        ppuY = (float)height / CAMERA_HEIGHT;
	}

	public void SetCamera(float x, float y) {
		this.cam.position.set(x, y, 0);
		this.cam.update();
	}

	
	private TextureRegion textTexture;  
	
	private void loadTextures() {
		// Frames are drawn only when requested from here on.
		Gdx.graphics.setContinuousRendering(false);
		Texture texture = new Texture(Gdx.files.internal("images/background.png"));
		fon = new Texture(Gdx.files.internal("images/fon.png"));
		dot = new Texture(Gdx.files.internal("images/dot.png"));
		Texture tmp;
		
		// Picks the label image from main's locale string; both images use the same region.
		if (main.getLocale().equalsIgnoreCase("русский"))
			tmp = new Texture(Gdx.files.internal("images/text_ru.png"));
		else
			tmp = new Texture(Gdx.files.internal("images/text_en.png"));
		textTexture = new TextureRegion(tmp,0,90,128,38);

		txt = new TextureRegion(texture, 88, 0, 87,100);
		// Example: at 1280x720 with the 87x100 tile, tileScale = 720/7/100 ≈ 1.03, the board is
		// about 805 px wide, offset_x_main ≈ 237, and the 128 px label at 1.5 (≈198 px) fits, so
		// mult stays 1.5.
		tileScale = Gdx.graphics.getHeight()/7f/ txt.getRegionHeight();		
		offset_x_main = (Gdx.graphics.getWidth() - txt.getRegionWidth()*this.tileScale*9.f)/2;
		// shrink the label until it fits beside the board
		if ((textTexture.getRegionWidth()*tileScale*mult > offset_x_main))
			mult = 1;
		if ((textTexture.getRegionWidth()*tileScale*mult > offset_x_main))
			mult = 0.75;
		if ((textTexture.getRegionWidth()*tileScale*mult  > offset_x_main))
			mult = 0.5;

		world.getPlayer().setScale(this.tileScale);
       	vazioWidth = txt.getRegionWidth()*this.tileScale;
       	setPlayerToStart();
	}
	
	public void setPlayerToStart(){
		// The later calls with getPosXWithShift(4) and getPosY(4) decide the final position; row 4
		// is even, so the shifted x applies.
		world.getPlayer().setPositionX(offset_x_main + offset_x_shift + txt.getRegionWidth()*this.tileScale*4);		
	    world.getPlayer().setPositionY(Gdx.graphics.getHeight()*4*tileScale/7 -  Gdx.graphics.getHeight()/28*4*this.tileScale + (txt.getRegionHeight() - world.getPlayer().getTextureHeight())/2f);
	    world.getPlayer().setPositionX(getPosXWithShift(4));
	    world.getPlayer().setPositionY(getPosY(4));
	}
	
	/**
	 * Draw order sets layering: background, then tiles and stones, then the player, then the label
	 * on top.
	 */
	public void render() {
		spriteBatch.begin();
         drawBackground();
         drawBricks();
	   	drawPlayer();
        spriteBatch.draw(textTexture, 5,  5, (int)(textTexture.getRegionWidth()*tileScale*mult), (int)(textTexture.getRegionHeight()*tileScale*mult));
		spriteBatch.end();
	}
	
	private void drawBricks() {
		Array<Brick> bricks = world.getBricks();
		// Row pitch is height/7 - height/28 = 3/28 of the height, three quarters of a tile; at 720
		// px, offset is 25.
		float offset = Gdx.graphics.getHeight()/28;
		for (Brick brick : bricks){
			// Even rows are offset right by offset_x_shift and odd rows 5 px left; the stone is
			// drawn over the tile only for named bricks.
			if (brick.getPosition().y%2 == 0){
				spriteBatch.draw(brick.getTexture(),offset_x_shift + offset_x_main + brick.getPosition().x*txt.getRegionWidth()*tileScale,brick.getPosition().y * Gdx.graphics.getHeight()/7 - brick.getPosition().y * offset,txt.getRegionWidth()*tileScale, txt.getRegionHeight()*tileScale);
				if (!brick.getName().equals("empty"))
					spriteBatch.draw(brick.getStone(),offset_x_shift + offset_x_main + brick.getPosition().x*txt.getRegionWidth()*tileScale,brick.getPosition().y * Gdx.graphics.getHeight()/7 - brick.getPosition().y * offset,txt.getRegionWidth()*tileScale, txt.getRegionHeight()*tileScale);
			}
			else
			{
				spriteBatch.draw(brick.getTexture(),offset_x_main + brick.getPosition().x*txt.getRegionWidth()*tileScale - 5,brick.getPosition().y * Gdx.graphics.getHeight()/7 - brick.getPosition().y * offset,txt.getRegionWidth()*tileScale, txt.getRegionHeight()*tileScale);
				if (!brick.getName().equals("empty"))
					spriteBatch.draw(brick.getStone(),offset_x_main + brick.getPosition().x*txt.getRegionWidth()*tileScale - 5,brick.getPosition().y * Gdx.graphics.getHeight()/7 - brick.getPosition().y * offset,txt.getRegionWidth()*tileScale, txt.getRegionHeight()*tileScale);
			}
		}
	}

	private void drawPlayer() {
		spriteBatch.draw(world.getPlayer().getTexture(), world.getPlayer().getPositionX() ,world.getPlayer().getPositionY() , world.getPlayer().getTextureWitdh(),world.getPlayer().getTextureHeight());
	}

	private void drawBackground() {
		spriteBatch.draw(fon, 0, 0, width,height);
	}
	
	public float getOffset_x_shift() {
		return offset_x_shift;
	}
	
	public float getOffset_x_main() {
		return offset_x_main;
	}
	public float getPosXWithShift(int x){
		return offset_x_main + offset_x_shift + txt.getRegionWidth()*this.tileScale*x + (txt.getRegionWidth()*this.tileScale - world.getPlayer().getTextureWitdh())/2;
	}
		
	public float getPosXWithoutShift(int x){
		return offset_x_main + txt.getRegionWidth()*this.tileScale*x + (txt.getRegionWidth()*this.tileScale - world.getPlayer().getTextureWitdh())/2;
	}
	
	public float getPosY(int y){
		// Integer arithmetic: at a height of 720 with y = 4, this is 2880/7 = 411 minus 25*4 =
		// 100, giving 311, plus the tile-minus-sprite height and a lift of 20*mult.
		return Gdx.graphics.getHeight() * y / 7 - (Gdx.graphics.getHeight() / 28 ) * y + (txt.getRegionHeight() * tileScale - world.getPlayer().getTextureHeight())+((int)(20*mult));
	}
	
	public int getY(float y){
		// Approximate inverse of the row pitch, turning a pixel y back into a row index.
		return (int)((y - (txt.getRegionHeight() - world.getPlayer().getTextureHeight())/2f)/((float)(Gdx.graphics.getHeight()/7) - Gdx.graphics.getHeight()/28));
	}

	/**
	 * One tile's scaled width; GameScreen divides touch x by it to find the column.
	 */
	public int getTextureWidth() {
		return (int)vazioWidth;
	}
	
	public TextureRegion getFontTexture(){
		return textTexture;
	}
	
	/**
	 * GameScreen hit-tests the restart label with this width and with getTextHeight.
	 */
	public float getTextWidth(){
		return (float) (textTexture.getRegionWidth()*tileScale*mult);
	}
    
    public float getTextHeight(){
		return (float) (textTexture.getRegionHeight()*tileScale*mult);
	}
    
    /**
     * Releases the batch, the shape renderer and the images loaded by loadTextures. GameScreen
     * calls this when it is disposed.
     */
    public void dispose(){
		spriteBatch.dispose();
		renderer.dispose();
		txt.getTexture().dispose();
		fon.dispose();
		dot.dispose();
		textTexture.getTexture().dispose();
    }
	
}
