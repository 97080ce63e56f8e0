/*
 * Runs one round of the cat-trapping game on a 9x9 grid. show builds the World, renderer and
 * controller, fills lab with 1 for every open cell, blocks random cells and routes input here.
 * Each accepted tap in touchDown blocks a cell in both lab and the World, then moveCat picks the
 * cat's next cell from PathFinder paths to the border and animates the player there through the
 * renderer's coordinate helpers. endRound either plays the player's finish animation or opens a
 * dialog on the Android UI thread, whose button calls restartGame to rebuild lab and the board.
 */
package com.brarobex.catchthecat.screens;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.Array;
import com.brarobex.catchthecat.R;
import com.brarobex.catchthecat.StartGame;
import com.brarobex.catchthecat.controller.WorldController;
import com.brarobex.catchthecat.items.Analizator;
import com.brarobex.catchthecat.items.PathFinder;
import com.brarobex.catchthecat.model.Brick;
import com.brarobex.catchthecat.model.World;
import com.brarobex.catchthecat.view.WorldRenderer;

import java.util.ArrayList;
import java.util.List;

public class GameScreen implements InputProcessor, Screen {

	private World world;
	private WorldRenderer renderer;
	private WorldController controller;
	/**
	 * Cat's grid column and row, starting at the centre (4,4); rows count from the top like touch
	 * coordinates, so drawing flips them with 8 - y_cat.
	 */
	private int x_cat , y_cat;
	/**
	 * Grid indexed [row][column], 1 for open and 0 for blocked; PathFinder and Analizator read it.
	 */
	private int[][] lab;
	private int width,height;
	/**
	 * findPath enables the border search in moveCat; firstJump makes the next move come from
	 * Analizator instead of the shortest path, and endRound and restartGame set it back to true.
	 */
	private boolean findPath = true, firstJump = true;
	private Context context;
	private StartGame main;
	
	/**
	 * Cell chosen for the cat's next move; it persists between moves, so when no path updates it,
	 * it still equals the cat's current cell.
	 */
	PathFinder.Point jump; 
	private View adView;
		
	public GameScreen(Context context, StartGame main){
		this.context = context;
		this.main = main;
	}

	@Override
	public void show() {
		world = new World();
		renderer = new WorldRenderer(world,context,main);
		controller = new WorldController(world);
		x_cat = 4;
		y_cat = 4;
		lab = new int[9][9];
		for(int i = 0; i < 9; i++)
			for(int j = 0; j < 9; j++)
				lab[i][j] =1;
		randomGenerator(lab);

		Gdx.input.setInputProcessor(this);
	}
	
	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	/**
	 * Draws a column and a row in 0..7 (Math.random()*8 truncated, so index 8 is never drawn)
	 * until main.getBlockedNumber() cells are blocked; the count only grows for cells that were
	 * still open, so repeated draws simply retry, and each block is mirrored into the World with
	 * setChecked.
	 */
	private void randomGenerator(int[][] lab) {
		int num = 0;
		int x_aux,y_aux;
		while (num < main.getBlockedNumber()){
			x_aux = (int) (Math.random()*8);
			y_aux = (int) (Math.random()*8);
			if ( lab[y_aux][x_aux] == 1 && x_aux != x_cat && y_aux != y_cat ){
				lab[y_aux][x_aux] = 0;
				num++;
				world.setChecked(y_aux, x_aux);
			}
		}
	}
	
	/**
	 * Called with the tapped cell, which is blocked first, before the cat's reply is computed.
	 */
	private void moveCat(int x_aux, int y_aux) {
		World.step_num++;
		lab[y_aux][x_aux] = 0;	
		for (int i = 0; i < 9; i++){
			String s ="";
			for (int j = 0; j < 9; j++)
				s +=lab[i][j] + " ";
			Log.d("Cat",s);
		}
		// The cat already stands on a border cell, so it escapes; any value other than -1 makes
		// endRound play the finish animation.
		if (x_cat == 0 || y_cat == 0 || x_cat == 8 || y_cat == 8){
			final String s = Integer.toString(World.step_num);
			Log.e(s, s);
			World.step_num = 0;
			endRound(9);
			return;
		}
		
		PathFinder finder = new PathFinder(lab);
		int len = 10000;
		PathFinder.Point[]  path;
		int num = 0;
		PathFinder.Point start,finish;
		List<PathFinder.Point[]> list = new ArrayList<PathFinder.Point[]>();
				
		if (findPath){
			finish = finder.new Point(0,0);
			// try every border cell as an escape target and keep the shortest path's first step
	        for (int i = 0; i < 36; i++) {
		           start = finder.new Point(x_cat,y_cat);
		           // num cycles 0..8 once per side, so for example i = 20 gives num 2 and the
		           // target (8,2).
		           if (num == 9)
		        	   num = 0;
		           if (i<9)
		        	   finish = finder.new Point(0,num);
		           if (i>=9 && i<18)
		        	   finish = finder.new Point(num,0);
		           if (i>=18 && i<27)
		        	   finish = finder.new Point(8,num);
		           if (i>=27)
		        	   finish = finder.new Point(num,8);
		           
		           path = finder.find(start, finish);
		           if (path != null){
		           	   list.add(path);
			           // path[0] is the cat's own cell, so path[1] is its next step; a candidate
			           // replaces jump only when it is shorter and that step is still open.
			           if (len > path.length && lab[path[1].getY()][path[1].getX()] == 1)
		           	   {
		           		   len = path.length;
		           		   jump = path[1];
		           	   }
		           }   
		           num++;
	        }
		}
        // On the first move, the chosen step is overridden by Analizator's pick over all collected
        // paths.
        if (firstJump == true){
        		jump = Analizator.firstAnalize(list, lab);
        		firstJump = false; 
        }
        // When no path set jump, it still holds the cell the cat moved to last time, which is its
        // current cell, so the cat is trapped and the round ends with -1, which opens the dialog.
        if ((x_cat == jump.getX() && y_cat == jump.getY()) || findPath == false )
        {
        	String s = Integer.toString(World.step_num);
        	Log.e(s, s);
        	endRound(-1);
        }
        else
        {
        	Log.d("Cat","X : " + jump.getX() + "  Y : " + jump.getY());
        	x_cat = jump.getX();
        	y_cat = jump.getY();
        }
        // Even rows are drawn shifted by offset_x_shift, so their x uses the shifted helper; the
        // renderer counts rows from the bottom, hence 8 - y_cat.
        if (y_cat % 2 == 0)
        	world.getPlayer().jump(renderer.getPosXWithShift(x_cat), renderer.getPosY(8 - y_cat));
        else
        	world.getPlayer().jump(renderer.getPosXWithoutShift(x_cat), renderer.getPosY(8 - y_cat));
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {	
		
		// The label is drawn at the bottom-left, while touch y grows downward, so the restart area
		// is the last getTextHeight pixels of the screen height.
		if (x >= 0 && x < renderer.getTextWidth() && y < Gdx.graphics.getHeight() && y > Gdx.graphics.getHeight() - renderer.getTextHeight())
			restartGame();
		else {
		int x_aux = (int) (x - renderer.getOffset_x_main())/renderer.getTextureWidth();
		// Example: with a screen height of 900, each row is 100 px tall, so y = 450 gives row 4.
		int y_aux = y/(Gdx.graphics.getHeight()/9);
		
		// Even rows are shifted by offset_x_shift, so their column is recomputed without it.
		if (y_aux % 2 == 0)
			x_aux = (int) (x - renderer.getOffset_x_main() - renderer.getOffset_x_shift())/renderer.getTextureWidth();
		// A tap is accepted only inside the grid, while the player is not mid-jump, off the cat's
		// cell and on a cell that is still open.
		if (y_aux < 9 && x_aux < 9 && x_aux >=0 && y_aux >=0 && !world.getPlayer().getJump() && (x_aux != x_cat || y_aux != y_cat) && lab[y_aux][x_aux] != 0)
		{
			world.setChecked(y_aux, x_aux);
			// Rendering is on demand, so the blocked cell needs an explicit frame.
			Gdx.graphics.requestRendering();
	        moveCat(x_aux,y_aux);
		}
		}
		return false;
	}
	
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public void resize(int width,int height) {
		renderer.setSize(width, height);
		this.width = width;
		this.height = height;
	}

	@Override
	public void hide() {  
		Gdx.input.setInputProcessor(null);		
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void dispose() {
		Gdx.input.setInputProcessor(null);		
		renderer.dispose();
		world.getPlayer().dispose();
		for (Brick brick : world.getBricks())
			brick.getStone().getTexture().dispose();
		// Every tile shows the same dot texture, so it is released once.
		world.getBricks().first().getTexture().getTexture().dispose();
	}

	@Override
	public boolean keyDown(int keycode) {
		Log.d("Cat","Down");
		return false;
	}
	
	@Override
	public void render(float delta) {
        Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        renderer.render();
	}
	
	@Override
	public boolean keyUp(int keycode) {
		return true;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		// On Android, the controller's way is reset and the event is reported as handled.
		if (Gdx.app.getType().equals(Application.ApplicationType.Android))
		{
			controller.resetWay();
			return true;
		}
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Puts the round back to its start state: step counter, flags, every brick back to "empty", a
	 * fresh lab with new random blocks, and the cat at the centre.
	 */
	public void restartGame(){
		World.step_num = 0;
		findPath = true;
		firstJump = true;
		Array<Brick> bricks = world.getBricks();
		for (Brick brick : bricks)
			brick.setName("empty");
		lab = new int[9][9];
		for(int i = 0; i < 9; i++)
			for(int j = 0; j < 9; j++)
				lab[i][j] =1;
		x_cat = 4;
		y_cat = 4;
		randomGenerator(lab);
		renderer.setPlayerToStart();
		Gdx.graphics.requestRendering();
	}

	/**
	 * The value -1 comes only from moveCat's trapped branch; showDialog then decides between the
	 * win and lose text itself.
	 */
	public void endRound(final int s) {
		
	     Log.d("Cat","Finish : " + s);
		if (s != -1)
		{
			world.getPlayer().showFinishAnimation(this);
		}
		else
		{
			this.showDialog();	
		}
		firstJump = true;
	}
	
	public void showDialog() {
		// The Android Dialog is built and shown on the UI thread through main, not on the
		// rendering thread.
		main.runOnUiThread(new Runnable() {
	        public void run() {
	        	final Dialog waitDialog = new Dialog(context);
	    		waitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    		waitDialog.setContentView(R.layout.win_layout);
	    		waitDialog.setCancelable(false);

	    		LinearLayout adLayout = (LinearLayout) waitDialog.findViewById(R.id.adLayout);
	    		final GameScreen screen = GameScreen.this;
	    		
	    		waitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    		
	    		// When the cat is off the border it was caught, so the win text shows the step
	    		// count and the counter is cleared; otherwise the lose text is shown.
	    		if (x_cat != 0 && y_cat != 0 && x_cat != 8 && y_cat != 8){
	    		TextView text = (TextView) waitDialog.findViewById(R.id.restart_button);
	    		int step_num = World.step_num;
	    		World.step_num = 0;
	    		String s = Integer.toString(step_num);
	    		Log.e(s, s);
	    		text.setText("您用" + s + "步围住了它，再来一把?");
	    		waitDialog.findViewById(R.id.main_win_window).setBackgroundResource(R.drawable.win);
	    		}
	    		else{
	    			TextView text = (TextView) waitDialog.findViewById(R.id.restart_button);
	    			text.setText("想再玩吗？");
	    			waitDialog.findViewById(R.id.main_win_window).setBackgroundResource(R.drawable.loose);
	    		}
	    		
	    		waitDialog.findViewById(R.id.restart_button).setOnClickListener(new View.OnClickListener() {
	    			public void onClick(View v) {
	     				screen.restartGame();
	     				waitDialog.dismiss();
	    			}
	    		});
	    		                	
	    		waitDialog.show();
	        }
	        
	    });
	}
	
}
