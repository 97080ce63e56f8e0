/*
 * Checks PathFinder on a fully open 9x9 board and on boards with stones, and gives GameTest its
 * border paths. Lengths count cells, start and finish included, so 2 means neighbours and -1 means
 * no path.
 */
package com.brarobex.catchthecat.items;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class PathFinderTest {

	private static int[][] open() {
		int[][] lab = new int[9][9];
		for (int[] row : lab)
			java.util.Arrays.fill(row, 1);
		return lab;
	}

	private static int length(int[][] lab, int x1, int y1, int x2, int y2) {
		PathFinder finder = new PathFinder(lab);
		PathFinder.Point[] path = finder.find(finder.new Point(x1, y1), finder.new Point(x2, y2));
		return path == null ? -1 : path.length;
	}

	@Test
	public void neighboursFollowTheHexOffset() {
		int[][] lab = open();
		// An even row sits half a cell right: (4,4) touches (4,3) and (5,3), not (3,3).
		assertEquals(2, length(lab, 4, 4, 5, 3));
		assertEquals(2, length(lab, 4, 4, 5, 5));
		assertEquals(3, length(lab, 4, 4, 3, 3));
		// An odd row sits half a cell left: (5,3) touches (4,2) and (5,2), not (6,2).
		assertEquals(2, length(lab, 5, 3, 4, 2));
		assertEquals(3, length(lab, 5, 3, 6, 2));
		// Corner (0,0) is seven cells, six steps, from the centre.
		assertEquals(7, length(lab, 4, 4, 0, 0));
	}

	@Test
	public void pathsGoRoundStonesAndStopAtWalls() {
		int[][] lab = open();
		lab[4][5] = 0;
		PathFinder finder = new PathFinder(lab);
		// The stone at (5,4) blocks the direct route, so the search finds (4,4), (5,3), (6,3),
		// (6,4): (5,3) is polled before (5,5), so (6,3) is reached first.
		PathFinder.Point[] path = finder.find(finder.new Point(4, 4), finder.new Point(6, 4));
		assertEquals(4, path.length);
		assertEquals(4, path[0].getX());
		assertEquals(6, path[3].getX());
		assertEquals(4, path[3].getY());
		// A blocked finish gives null before any search starts.
		assertEquals(-1, length(lab, 4, 4, 5, 4));
		// the six cells round (4,4) wall it in
		for (int[] cell : new int[][] {{3, 4}, {5, 4}, {4, 3}, {5, 3}, {4, 5}, {5, 5}})
			lab[cell[1]][cell[0]] = 0;
		// With all six neighbours blocked, the queue empties after the start alone.
		assertEquals(-1, length(lab, 4, 4, 0, 0));
	}

	/** Every path from (x,y) to the border, as GameScreen lists them. */
	public static List<PathFinder.Point[]> paths(int[][] lab, int x, int y) {
		PathFinder finder = new PathFinder(lab);
		List<PathFinder.Point[]> list = new ArrayList<PathFinder.Point[]>();
		for (int i = 0; i < 9; i++)
			for (int[] end : new int[][] {{0, i}, {i, 0}, {8, i}, {i, 8}}) {
				PathFinder.Point[] path = finder.find(finder.new Point(x, y), finder.new Point(end[0], end[1]));
				if (path != null)
					list.add(path);
			}
		return list;
	}

	@Test
	public void firstMoveHeadsForTheSideWithFewestStones() {
		int[][] lab = open();
		// lab is indexed [y][x], so these stones sit at (4,0), (4,8) and (8,4), leaving the middle
		// of the left edge, (0,4), open.
		lab[0][4] = lab[8][4] = lab[4][8] = 0; // left alone is clear
		PathFinder.Point jump = Analizator.firstAnalize(paths(lab, 4, 4), lab);
		// The expected first jump is (3,4), the centre's left neighbour.
		assertEquals(3, jump.getX());
		assertEquals(4, jump.getY());

		lab = open();
		lab[0][4] = lab[4][0] = lab[4][8] = 0; // down alone is clear
		jump = Analizator.firstAnalize(paths(lab, 4, 4), lab);
		// Here (4,0), (0,4) and (8,4) are blocked; only the row is checked, and 5 is one row down.
		assertEquals(5, jump.getY());
	}
}
