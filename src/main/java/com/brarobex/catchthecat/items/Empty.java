/*
 * Free grid cell drawn with the vazio image; as with Ball, all Empty cells compare equal
 * regardless of position.
 */
package com.brarobex.catchthecat.items;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class Empty extends Cell{

	public Empty(int x, int y) {
		super(x, y);
	}
	@Override
	public boolean equals(Object obj) {
		return obj instanceof Empty;
	}

	@Override
	public int hashCode() {
		return Empty.class.hashCode();
	}
	@Override
	public Texture getTexture() {
		// Each call loads a new Texture from the file.
		return new Texture(Gdx.files.internal("images/vazio.png"));
	}

}
