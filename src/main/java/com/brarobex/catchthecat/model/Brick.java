/*
 * Represents one board square with two images: a placeholder region shared by all bricks, returned
 * by getTexture, and a stone region of its own chosen at random from three images when it is
 * built. The name string holds the square's status and can be changed after creation.
 */
package com.brarobex.catchthecat.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

public class Brick implements Pool.Poolable {
    public static final float SIZE = 1f;
    /**
     * Each constructor call disposes this region's texture and loads a new one from the same file,
     * so getTexture returns whichever region the latest construction made.
     */
    static TextureRegion vazio = new TextureRegion(new Texture(Gdx.files.internal("images/dot.png")));

    Vector2 position = new Vector2();
    String name;
    TextureRegion stone;
    private static int stoneNumber=0;

    public Brick(Vector2 pos, String name) {
        vazio.getTexture().dispose();
        vazio = new TextureRegion(new Texture(Gdx.files.internal("images/dot.png")));

        // Math.random() is in [0, 1), so the product truncates to 0, 1 or 2, one case per brick
        // image.
        stoneNumber=(int)(Math.random() * 3);

        switch (stoneNumber) {
            case 0:
                stone = new TextureRegion(new Texture(Gdx.files.internal("images/brick1.png")));
                break;
            case 1:
                stone = new TextureRegion(new Texture(Gdx.files.internal("images/brick2.png")));
                break;
                case 2:
                    stone = new TextureRegion(new Texture(Gdx.files.internal("images/brick3.png")));
                break;
            default:
                break;
        }
        // The given vector is stored itself, so later changes to it move the brick.
        position = pos;
        this.name = name;
    }

    public Vector2 getPosition() {
        return position;
    }

    public String getName() {return name;}

    public void setName(String name){
        this.name = name;
    }

    public TextureRegion getTexture() {
        return vazio;
    }

    public TextureRegion getStone() {return stone;}

    @Override
    public void reset() {

    }
}
