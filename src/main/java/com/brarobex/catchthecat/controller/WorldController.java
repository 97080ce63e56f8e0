/*
 * Holds the World given at construction and changes its player through it; the controller keeps no
 * state of its own.
 */
package com.brarobex.catchthecat.controller;

import com.brarobex.catchthecat.model.World;

public class WorldController {

	private World world;

	public WorldController(World world) {
		this.world = world;
	}

	/**
	 * Stops the cat's way: its velocity goes back to zero.
	 */
	public void resetWay() {
		world.getPlayer().getVelocity().set(0, 0);
	}
}
