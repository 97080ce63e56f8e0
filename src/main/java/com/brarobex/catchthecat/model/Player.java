/*
 * Holds the cat's state and animates it on background java.util.Timer threads rather than in the
 * render loop. jump computes a per-tick step toward a target and starts a task that walks a frame
 * counter through 23 frames, moving posX and posY on fourteen of them. showFinishAnimation runs a
 * shorter sequence on the same counter and then calls back into the screen. Each tick swaps the
 * region in txt and asks libGDX for a frame, so the renderer reads txt, posX and posY, which are
 * volatile for that handoff between threads. The Vector2 position, advanced by update, is kept
 * apart from posX and posY, which only the setters and the jump task change.
 */
package com.brarobex.catchthecat.model;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.brarobex.catchthecat.screens.GameScreen;

import java.util.Timer;
import java.util.TimerTask;

public class Player {
    /**
     * Side of the square bounds in world units; the constructor copies it into bounds.
     */
    public static final float SIZE = 0.7f;
    public static final float SPEED = 2.0f;

    public enum State {
        NONE, WALKING, DEAD
    }

    /**
     * Moved only by update; the jump animation changes posX and posY instead.
     */
    Vector2 position = new Vector2();
    Vector2 velocity = new Vector2();
    /**
     * Written by the timer thread during a jump while other threads read them.
     */
    private volatile float posX;
    private volatile float posY;

    /**
     * Per-tick step set by jump: one thirtieth of the distance to the target on each axis.
     */
    private float jumpX;
    private float jumpY;
    /**
     * Holds LEFT or RIGHT, chosen by the sign of the horizontal distance; it picks which atlas
     * each jump frame comes from.
     */
    private int direction;

    Rectangle bounds = new Rectangle();
    State state = State.NONE;

    boolean facingLeft = true;

    private float density = Gdx.graphics.getDensity();

    /**
     * Frame counter used by both timer tasks; each sequence expects it to be 0 when it starts and
     * sets it back to 0 on its last tick.
     */
    int index = 0;
    private float scale = 0;

    /**
     * True from the call to jump until the jump sequence's last frame.
     */
    private volatile boolean jump = false;
    /**
     * Task codes passed to TickClass to select the jump or the finish sequence.
     */
    private final int JUMP = 0;
    private final int FINISH = 1;

    /**
     * Values stored in direction; they are separate from the Direction enum.
     */
    private final int LEFT = 1;
    private final int RIGHT = 0;

    TextureAtlas atlas_left;
    TextureAtlas atlas_right;

    /**
     * Holds the regions shown by the finish sequence.
     */
    TextureAtlas cat_ass;

    /**
     * Set by showFinishAnimation; the finish task calls showDialog on it at its end.
     */
    GameScreen screen;

    public enum Direction {
        LEFT, RIGHT, UP, DOWN, NONE
    }

    /**
     * Replaced each time a jump or finish starts; a task's last tick cancels whichever Timer this
     * field holds at that moment.
     */
    private Timer timer;

    /**
     * Region currently drawn, written from the timer thread; starts as the resting frame of the
     * left atlas.
     */
    volatile TextureRegion txt;

    TextureRegion left1, left2, left3, left4, left5;
    TextureRegion right1, right2, right3, right4, right5;

    /**
     * Loads the three atlases that dispose later releases; posX and posY start at 0, apart from
     * the given position.
     */
    public Player(Vector2 position) {
        atlas_left = new TextureAtlas(Gdx.files.internal("images/cat_left.txt"));
        atlas_right = new TextureAtlas(Gdx.files.internal("images/cat_right.txt"));

        cat_ass = new TextureAtlas(Gdx.files.internal("images/cat_ass.txt"));

        txt = atlas_left.findRegion("00001");

        this.position = position;
        bounds.height = Player.SIZE;
        bounds.width = Player.SIZE;
    }

    public Rectangle getBounds() {
        return bounds;
    }

    public float getPositionX() {
        return posX;
    }

    public float getPositionY() {
        return posY;
    }

    public void setPositionX(float posX) {
        this.posX = posX;
    }

    public void setPositionY(float posY) {
        this.posY = posY;
    }

    public Vector2 getVelocity() {
        return velocity;
    }

    public void update(float delta) {
        // cpy leaves velocity unchanged while a copy is scaled by the frame time; velocity (2, 0)
        // and delta 0.5 move position by (1, 0).
        position.add(velocity.cpy().scl(delta));
    }

    public TextureRegion getTexture() {
        return txt;
    }

    /**
     * The size is scale * 0.8 per atlas pixel. For example, scale = 0.05 and a region 100 px wide
     * give 4. scale stays 0 until setScale is called, so the size is 0 before that.
     */
    public float getTextureWitdh() {

        return (float)(scale * 0.8 * txt.getRegionWidth());
    }

    /**
     * Same formula as the width, using the region height.
     */
    public float getTextureHeight() {
        return (float)(scale * 0.8 * txt.getRegionHeight());
    }

    public boolean getJump() {
        return jump;
    }

    public void jump(float x, float y) {
        // Example: a target 3 units right of posX gives jumpX = 0.1; each of the fourteen moving
        // frames adds 0.2, 2.8 in all.
        jumpX = (x - posX) / 30f;
        jumpY = (y - posY) / 30f;

        // A target straight above or below counts as RIGHT.
        if ((x - posX) < 0)
            direction = LEFT;
        else
            direction = RIGHT;

        // Set before the timer starts, so getJump reports the jump as running from this call on.
        jump = true;
        timer = new Timer();
        // First tick after 70 ms, then one every 50 ms, so the 23 frames span about 1.17 s.
        timer.schedule(new TickClass(JUMP), 70, 50);
    }

    /**
     * screen must be non-null, since the last tick calls showDialog on it from the timer thread.
     */
    public void showFinishAnimation(GameScreen screen) {
        this.screen = screen;
        timer = new Timer();
        // First tick after 90 ms, then every 80 ms; the seventh tick, about 570 ms in, opens the
        // dialog.
        timer.schedule(new TickClass(FINISH), 90, 80);
    }

    /**
     * txt refers to a region of one of these atlases, so it is not drawable after this.
     */
    public void dispose() {
        atlas_left.dispose();
        atlas_right.dispose();
        cat_ass.dispose();
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    // Advances the jump or finish animation by one frame per timer tick.
    private class TickClass extends TimerTask {
        /**
         * JUMP or FINISH; run tests both, and only the matching block acts.
         */
        int task;
        public TickClass(int task) {
            this.task = task;
        }

        @Override
        public void run() {
            // Cases 0 to 4 wind up with regions "0001" to "2" without moving.
            if (task == JUMP) {
                switch (index) {
                    case 0:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("0001");
                        else
                            txt = atlas_right.findRegion("0001");
                        // The tick runs outside the render loop, so a frame is requested so the
                        // new region appears when continuous rendering is off.
                        Gdx.graphics.requestRendering();
                        break;
                    case 1:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("001");
                        else
                            txt = atlas_right.findRegion("001");

                        Gdx.graphics.requestRendering();
                        break;
                    case 2:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("01");
                        else
                            txt = atlas_right.findRegion("01");

                        Gdx.graphics.requestRendering();
                        break;
                    case 3:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("1");
                        else
                            txt = atlas_right.findRegion("1");

                        Gdx.graphics.requestRendering();
                        break;
                    case 4:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("2");
                        else
                            txt = atlas_right.findRegion("2");

                        Gdx.graphics.requestRendering();
                        break;

                    // Cases 5 to 18 each move by two steps and show regions "3" to "16".
                    case 5:
                        index++;

                        // Twice the step: fourteen such frames cover 28/30 of the distance given
                        // to jump.
                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("3");
                        else
                            txt = atlas_right.findRegion("3");

                        Gdx.graphics.requestRendering();
                        break;
                    case 6:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("4");
                        else
                            txt = atlas_right.findRegion("4");

                        Gdx.graphics.requestRendering();
                        break;
                    case 7:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("5");
                        else
                            txt = atlas_right.findRegion("5");

                        Gdx.graphics.requestRendering();
                        break;
                    case 8:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("6");
                        else
                            txt = atlas_right.findRegion("6");

                        Gdx.graphics.requestRendering();
                        break;
                    case 9:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("7");
                        else
                            txt = atlas_right.findRegion("7");

                        Gdx.graphics.requestRendering();
                        break;
                    case 10:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("8");
                        else
                            txt = atlas_right.findRegion("8");

                        Gdx.graphics.requestRendering();
                        break;
                    case 11:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("9");
                        else
                            txt = atlas_right.findRegion("9");

                        Gdx.graphics.requestRendering();
                        break;
                    case 12:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("10");
                        else
                            txt = atlas_right.findRegion("10");

                        Gdx.graphics.requestRendering();
                        break;
                    case 13:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("11");
                        else
                            txt = atlas_right.findRegion("11");

                        Gdx.graphics.requestRendering();
                        break;
                    case 14:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("12");
                        else
                            txt = atlas_right.findRegion("12");

                        Gdx.graphics.requestRendering();
                        break;
                    case 15:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("13");
                        else
                            txt = atlas_right.findRegion("13");

                        Gdx.graphics.requestRendering();
                        break;
                    case 16:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("14");
                        else
                            txt = atlas_right.findRegion("14");

                        Gdx.graphics.requestRendering();
                        break;
                    case 17:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("15");
                        else
                            txt = atlas_right.findRegion("15");

                        Gdx.graphics.requestRendering();
                        break;
                    case 18:
                        index++;

                        posX += (jumpX * 2f);
                        posY += (jumpY * 2f);
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("16");
                        else
                            txt = atlas_right.findRegion("16");

                        Gdx.graphics.requestRendering();
                        break;
                    // Cases 19 to 22 replay the wind-up regions in reverse, ending on the resting
                    // frame "00001".
                    case 19:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("01");
                        else
                            txt = atlas_right.findRegion("01");

                        Gdx.graphics.requestRendering();
                        break;
                    case 20:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("001");
                        else
                            txt = atlas_right.findRegion("001");

                        Gdx.graphics.requestRendering();
                        break;
                    case 21:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("0001");
                        else
                            txt = atlas_right.findRegion("0001");

                        Gdx.graphics.requestRendering();
                        break;
                    case 22:
                        index++;
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("00001");
                        else
                            txt = atlas_right.findRegion("00001");

                        // Last frame. It ends the jump, resets the shared counter and cancels this
                        // task and its Timer, whose thread then ends.
                        jump = false;
                        index = 0;
                        Gdx.graphics.requestRendering();
                        this.cancel();
                        timer.cancel();

                        break;
                    // Any index above 22 ends the jump at once, the same way as the last frame.
                    default:
                        if (direction == LEFT)
                            txt = atlas_left.findRegion("00001");
                        else
                            txt = atlas_right.findRegion("00001");

                        jump = false;
                        index = 0;
                        Gdx.graphics.requestRendering();
                        this.cancel();
                        timer.cancel();
                        break;
                }
            }

            // Runs on the same index counter as the jump sequence.
            if (task == FINISH) {
                switch (index) {
                    // Ticks 0 to 3 show four cat_ass regions in turn.
                    case 0:
                        index++;
                        txt = cat_ass.findRegion("0001");

                        Gdx.graphics.requestRendering();
                        break;
                    case 1:
                        index++;
                        txt = cat_ass.findRegion("001");

                        Gdx.graphics.requestRendering();
                        break;
                    case 2:
                        index++;
                        txt = cat_ass.findRegion("17");

                        Gdx.graphics.requestRendering();
                        break;
                    case 3:
                        index++;
                        txt = cat_ass.findRegion("18");

                        Gdx.graphics.requestRendering();
                        break;
                    // Tick 4 changes no frame, holding the last one for one more period.
                    case 4:
                        index++;
                        break;
                    case 5:
                        index++;
                        // Shows the resting frame from the right-facing atlas whatever the last
                        // jump direction.
                        txt = atlas_right.findRegion("00001");
                        Gdx.graphics.requestRendering();
                        break;
                    // The dialog call runs on the timer thread, not the render thread.
                    case 6:
                        index = 0;
                        screen.showDialog();
                        this.cancel();
                        timer.cancel();
                        break;
                }
            }
        }
    }
}
