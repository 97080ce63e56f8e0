/*
 * Breadth-first search over a board array that is held, not copied, so edits to it count in the
 * next call. A predecessor table doubles as the visited set and is walked back once finish is
 * polled.
 */
package com.brarobex.catchthecat.items;

import java.util.ArrayDeque;

/**
 * Shortest paths over the 9x9 grid lab[y][x], where 1 is an open cell and 0 a blocked one. The
 * board is hex-offset: even rows are drawn shifted right, so each cell touches six others.
 */
public class PathFinder {

	private final int[][] lab;

	public PathFinder(int[][] lab) {
		this.lab = lab;
	}

	public class Point {
		private final int x;
		private final int y;

		public Point(int x, int y) {
			this.x = x;
			this.y = y;
		}

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}
	}

	/**
	 * Breadth-first search from start. Returns the cells from start to finish, both included, or
	 * null when finish is blocked or cut off.
	 */
	public Point[] find(Point start, Point finish) {
		if (lab[finish.y][finish.x] == 0)
			return null;
		Point[][] previous = new Point[9][9];
		// Marking start as its own predecessor keeps it out of the queue and ends the walk back on
		// it.
		previous[start.y][start.x] = start;
		ArrayDeque<Point> queue = new ArrayDeque<Point>();
		queue.add(start);
		while (!queue.isEmpty()) {
			Point p = queue.poll();
			if (p.x == finish.x && p.y == finish.y) {
				int length = 1;
				// From (4,4) to (5,3) this counts 2; when start equals finish it counts 1.
				for (Point q = p; q != start; q = previous[q.y][q.x])
					length++;
				Point[] path = new Point[length];
				for (Point q = p; length > 0; q = previous[q.y][q.x])
					path[--length] = q;
				return path;
			}
			// Even rows sit half a cell to the right of their neighbour rows.
			int shift = p.y % 2 == 0 ? 0 : -1;
			// Row 4 gives upper neighbours (x,3) and (x+1,3), while row 3 gives (x-1,2) and (x,2).
			int[][] steps = {{-1, 0}, {1, 0}, {shift, -1}, {shift + 1, -1}, {shift, 1}, {shift + 1, 1}};
			for (int[] step : steps) {
				int x = p.x + step[0];
				int y = p.y + step[1];
				if (x >= 0 && x < 9 && y >= 0 && y < 9 && lab[y][x] == 1 && previous[y][x] == null) {
					previous[y][x] = p;
					queue.add(new Point(x, y));
				}
			}
		}
		return null;
	}
}
