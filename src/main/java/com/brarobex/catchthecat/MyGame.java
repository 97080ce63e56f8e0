/*
 * libGDX entry object: StartGame passes itself as both context and owner, and create, called once
 * the GL context exists, builds the GameScreen and shows it.
 */
package com.brarobex.catchthecat;

import android.content.Context;

import com.badlogic.gdx.Game;
import com.brarobex.catchthecat.screens.GameScreen;

public class MyGame extends Game {

	public GameScreen game;
	private Context context;
	private StartGame main;

	public MyGame(Context context, StartGame main) {
		this.context = context;
		this.main = main;
	}

	@Override
	public void create() {
		game = new GameScreen(context, main);
		setScreen(game);
	}

	@Override
	public void resize(int width, int height) {
	}

}
