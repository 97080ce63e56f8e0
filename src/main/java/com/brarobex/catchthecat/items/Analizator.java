/*
 * Chooses the cat's next move. It counts cells equal to 0 in four bands of a 9 by 9 grid, each
 * band four rows or four columns wide, and takes the band with the fewest. It then returns the
 * second point of the shortest candidate path that ends on that band's edge.
 */
package com.brarobex.catchthecat.items;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Analizator {
	// Picks the side with the fewest blocked cells and returns the next step of the shortest path leading there
	public static PathFinder.Point firstAnalize(List<PathFinder.Point[]> pathList,int[][] lab){
		HashMap<String, Integer> numbers = new HashMap<String, Integer>();
		int blocked=0;
		// Rows 0 to 3 count for top and rows 5 to 8 for down; columns 0 to 3 count for left and
		// columns 5 to 8 for right. Row 4 and column 4 are not counted, and lab must be at least 9
		// by 9.
		for(int i=0;i<4;i++){
			for(int j=0;j<9;j++){
				if(lab[i][j]==0)
					blocked++;
			}
		}
		numbers.put("top", blocked);
		blocked=0;
		for(int i=5;i<9;i++){
			for(int j=0;j<9;j++){
				if(lab[i][j]==0)
					blocked++;
			}
		}
		numbers.put("down", blocked);
		blocked=0;
		for(int i=0;i<9;i++){
			for(int j=0;j<4;j++){
				if(lab[i][j]==0)
					blocked++;
			}
		}
		numbers.put("left", blocked);
		blocked=0;
		for(int i=0;i<9;i++){
			for(int j=5;j<9;j++){
				if(lab[i][j]==0)
					blocked++;
			}
		}
		numbers.put("right", blocked);
		
		int min=Integer.MAX_VALUE;
		String minName="";
		for (Map.Entry<String, Integer> e : numbers.entrySet()) {
		        if(e.getValue()<min){
		        	min = e.getValue();
		        	minName = e.getKey();
		        }
		    }
		// min is reused here as the shortest path length found so far; jump stays null if no path
		// ends on the chosen edge.
		min=Integer.MAX_VALUE;
		PathFinder.Point jump=null;
		if(minName.equals("down")){
			for(PathFinder.Point[] points:pathList){
				if(points[points.length-1].getY()==8 && points.length<min){
						min=points.length;
						// Index 0 is taken as the starting point, so each candidate path needs at
						// least two points.
						jump=points[1];
				}
			}
		}
		if(minName.equals("top")){
			for(PathFinder.Point[] points:pathList){
				if(points[points.length-1].getY()==0 && points.length<min){
					min=points.length;
					jump=points[1];
				}
			}
		}
		if(minName.equals("left")){
			for(PathFinder.Point[] points:pathList){
				if(points[points.length-1].getX()==0 && points.length<min){
					min=points.length;
					jump=points[1];
				}
			}
		}
		if(minName.equals("right")){
			for(PathFinder.Point[] points:pathList){
				if(points[points.length-1].getX()==8 && points.length<min){
					min=points.length;
					jump=points[1];
				}
			}
		}
		
		
		return jump;
	}
	
}
