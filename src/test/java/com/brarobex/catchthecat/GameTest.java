/*
 * Plays rounds of the game through Device and reads GameScreen's private fields by reflection to
 * check its state. Each test stores a stone count in shared preferences, launches StartGame,
 * touches board cells by pixel, then compares the board, the cat's cell, the step counter and any
 * dialog that shows.
 */
package com.brarobex.catchthecat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.badlogic.gdx.graphics.Texture;
import com.brarobex.catchthecat.device.Device;
import com.brarobex.catchthecat.items.PathFinder;
import com.brarobex.catchthecat.items.PathFinderTest;
import com.brarobex.catchthecat.model.Brick;
import com.brarobex.catchthecat.model.World;
import com.brarobex.catchthecat.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private final Device device = new Device();
	private StartGame game;

	private void start(int blocks) throws Exception {
		// commit writes synchronously, so the count is stored before StartGame launches.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.brarobex.catchthecat", Context.MODE_PRIVATE)
				.edit().putInt("com.brarobex.catchthecat.blocks", blocks).commit();
		game = (StartGame) device.start(StartGame.class.getName());
	}

	private Object get(String name) throws Exception {
		Field field = GameScreen.class.getDeclaredField(name);
		field.setAccessible(true);
		// Reads the field from the GameScreen held in MyGame.game, the application listener of the
		// StartGame that start launched; start must run first.
		return field.get(((MyGame) game.getApplicationListener()).game);
	}

	private int[][] lab() throws Exception {
		return (int[][]) get("lab");
	}

	private int[] cat() throws Exception {
		return new int[] {(Integer) get("x_cat"), (Integer) get("y_cat")};
	}

	/** Touches cell (x, y): rows are 80 pixels high, cells 89 wide from 237, even rows 40 further right. */
	private void touch(int x, int y) throws Exception {
		// Aims at a cell's centre: cell (0,0) maps to pixel (321,40) and cell (1,1) to (370,120).
		device.play((237 + (y % 2 == 0 ? 40 : 0) + 89 * x + 44) + "," + (80 * y + 40));
	}

	/** Checks a new round: the stored count of stones, off the cat's row and column, on the board too. */
	private void assertNewRound(int blocks) throws Exception {
		assertArrayEquals(new int[] {4, 4}, cat());
		assertEquals(0, World.step_num);
		int stones = 0;
		for (int y = 0; y < 9; y++)
			for (int x = 0; x < 9; x++)
				if (lab()[y][x] == 0) {
					stones++;
					assertNotEquals(4, x);
					assertNotEquals(4, y);
				}
		assertEquals(blocks, stones);
		int closed = 0;
		for (Brick brick : ((World) get("world")).getBricks())
			closed += brick.getName().equals("closed") ? 1 : 0;
		assertEquals(blocks, closed);
	}

	/** Steps from the cat to the nearest open border cell. */
	private int stepsOut() throws Exception {
		// Stays Integer.MAX_VALUE when no open border cell can be reached; a cat already on the
		// border gets 0, since its path holds only its own cell.
		int best = Integer.MAX_VALUE;
		for (PathFinder.Point[] path : PathFinderTest.paths(lab(), cat()[0], cat()[1]))
			best = Math.min(best, path.length - 1);
		return best;
	}

	private void wallInTheCat() throws Exception {
		// The cat must be off the border, or a neighbour index leaves the 9x9 array; the writes go
		// into the game's own lab array, since get returns that array itself.
		int x = cat()[0], y = cat()[1], shift = y % 2 == 0 ? 0 : -1;
		for (int[] step : new int[][] {{-1, 0}, {1, 0}, {shift, -1}, {shift + 1, -1}, {shift, 1}, {shift + 1, 1}})
			lab()[y + step[1]][x + step[0]] = 0;
	}

	private String dialogText(Dialog dialog, int background) {
		assertEquals(background, shadowOf(dialog.findViewById(R.id.main_win_window).getBackground()).getCreatedFromResId());
		return ((TextView) dialog.findViewById(R.id.restart_button)).getText().toString();
	}

	@Test
	public void roundStartsWithTheStoredStones() throws Exception {
		start(7);
		assertNewRound(7);
	}

	@Test
	public void boardLoadsEachImageOnce() throws Exception {
		start(0);
		// a stone per tile, the shared dot, the three cat atlases and the renderer's four images
		assertEquals(81 + 1 + 3 + 4, Texture.getNumManagedTextures());
	}

	@Test
	public void touchBlocksACellAndTheCatStepsOut() throws Exception {
		start(0);
		// This first touch counts: the stone lands on (0,0) and the cat leaves (4,4) for a cell
		// three steps from the border.
		touch(0, 0);
		assertEquals(0, lab()[0][0]);
		assertEquals(3, stepsOut());
		int[] cat = cat();
		// Each row is cloned, because cloning only the outer array would share the rows with the
		// game.
		int[][] before = new int[9][];
		for (int y = 0; y < 9; y++)
			before[y] = lab()[y].clone();
		touch(0, 0); // a stone
		touch(cat[0], cat[1]); // the cat
		device.play("1200,360"); // off the board
		World world = (World) get("world");
		world.getPlayer().jump(world.getPlayer().getPositionX(), world.getPlayer().getPositionY());
		touch(8, 8); // mid-jump
		// None of the four touches since the snapshot changed the board, moved the cat or counted
		// a step.
		assertArrayEquals(before, lab());
		assertArrayEquals(cat, cat());
		assertEquals(1, World.step_num);
	}

	@Test
	public void catOnTheBorderEscapesAtTheNextTouch() throws Exception {
		start(0);
		// Touches (0,0), (1,8), (2,0), (3,8) and so on, alternating the top and bottom rows, until
		// stepsOut reports the cat on the border.
		for (int x = 0; stepsOut() > 0; x++)
			touch(x, 8 * (x % 2));
		assertNull(device.dialog());
		touch(8, 0);
		assertEquals("想再玩吗？", dialogText(device.dialog(), R.drawable.loose));
	}

	@Test
	public void walledInCatIsCaught() throws Exception {
		start(0);
		// First counted touch; the touch on (8,8) after walling in is the second, and the expected
		// win text carries that count.
		touch(8, 0);
		wallInTheCat();
		touch(8, 8);
		assertEquals("您用2步围住了它，再来一把?", dialogText(device.dialog(), R.drawable.win));
	}

	@Test
	public void restartButtonAndLabelStartANewRound() throws Exception {
		start(3);
		touch(8, 0); // column 8 never gets a stone
		// Pixel (50,700) is left of the board, whose column 0 starts at 237; the label there
		// starts a new round.
		device.play("50,700");
		assertNewRound(3);
		touch(8, 0);
		wallInTheCat();
		touch(8, 8);
		// The button is in the win dialog; touching it closes the dialog and starts a round with
		// the same stored count.
		device.play("@restart_button");
		assertNull(device.dialog());
		assertNewRound(3);
	}

	@Test
	public void bannerShowsAndHides() throws Exception {
		start(0);
		game.showAdMob(false);
		// Runs any work waiting on the main looper before the visibility is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, game.adView.getVisibility());
		game.showAdMob(true);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, game.adView.getVisibility());
		assertSame(game.adView, game.getAd());
		assertEquals(View.VISIBLE, game.adView.getVisibility());
	}
}
