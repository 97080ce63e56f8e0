/*
 * Builds a 9 by 9 board in two forms: bricks named "empty" at integer positions, and a grid of
 * Cell objects that is all Empty except a Ball at row 1, column 1. The constructor makes the
 * player at (6, 2) and the bricks before the cell grid; setChecked later marks a square by
 * renaming its brick to "closed".
 */
package com.brarobex.catchthecat.model;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.brarobex.catchthecat.items.Ball;
import com.brarobex.catchthecat.items.Cell;
import com.brarobex.catchthecat.items.Empty;

public class World {

    Array<Brick> bricks = new Array<Brick>();
    public Player player;
    private Cell[][] singlesquare = null;
    public int width = 9;
    public int height = 9;

    public static int step_num=0;


    public World() {
        createWorld();
        createSingle();
    }

    public Array<Brick> getBricks() {
        return bricks;
    }

    public void setBricks(Array<Brick> bricks) {
        this.bricks = bricks;
    }

    public Cell[][] getSingle() {
        return singlesquare;
    }

    public Player getPlayer() {
        return player;
    }

    public void createWorld() {
        player = new Player(new Vector2(6, 2));

        for (int i = 0; i < 9; i++)
            for (int j = 0; j < 9; j++) {
                bricks.add(new Brick(new Vector2(i, j), "empty"));
            }
    }

    public void createSingle(){

        singlesquare = new Cell[9][9];

        for(int z = 0; z < 9; z++) {
            for (int i = 0; i < 9; i++) {
                // The array is indexed [row][column], while each Empty is given (column, row).
                singlesquare[z][i] = new Empty(i, z);
            }
        }

        singlesquare[1][1] = new Ball(1, 1);
    }

    public void setChecked(int x, int  y){

        // Only the upper bound is checked; negative x or y give a position no brick has, so
        // nothing changes.
        if (x > 8 || y > 8)
            return;

        // grid row x maps to brick column 8 - x
        Vector2 pos = new Vector2(y, 8 - x);
        // Example: x = 2, y = 5 gives (5, 6); the first brick at that position is renamed and the
        // search stops.
        for (Brick brick : bricks) {
            if (brick.getPosition().equals(pos)) {
                brick.setName("closed");
                break;
            }
        }
    }
}
