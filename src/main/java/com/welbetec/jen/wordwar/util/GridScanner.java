/*
 * Reads straight runs of letters out of a character grid indexed as grid[x][y], where Board.EMPTY
 * marks a blank cell. scanRay walks outward from a start cell in one direction and packs the
 * letters it passes into a Move anchored at that start, and scanAllRays does this once per entry
 * of DIRECTIONS in a randomly rotated order. findDirection works the other way round, taking a
 * Move's cell as an end point and naming the scanRay direction whose unbroken line leads from a
 * given start to it.
 */
package com.welbetec.jen.wordwar.util;

import com.google.Board;
import com.google.Direction;
import com.google.Cell;
import com.google.Move;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class GridScanner {

    /**
     * Lists the eight directions scanRay handles; scanAllRays walks this array, so its length sets
     * how many Moves come back.
     */
    public static Direction[] DIRECTIONS = { Direction.EW, Direction.NS, Direction.SN, Direction.WE, Direction.NESW,
            Direction.NWSE, Direction.SENW, Direction.SWNE };

    // Collects the letters next to (xLoc, yLoc) in the given direction,
    // stopping at the first empty cell or the edge of the grid.
    public static Move scanRay(Character[][] grid, int xLoc, int yLoc,
            Direction direction) {
        // Stays empty when the first neighbour is blank or off the grid, or when the direction
        // matches no case such as NONE, so callers still get a Move, just with an empty word.
        String wordStr = new String();
        switch (direction) {
        // NS raises the first index: from (2,3) with 'A' at [3][3], 'T' at [4][3] and a blank at
        // [5][3] the word is "AT"; the start cell itself is never included.
        case NS:
            if (xLoc + 1 < grid[xLoc].length) {
                for (int i = xLoc + 1; i < grid[xLoc].length
                        && grid[i][yLoc] != Board.EMPTY; i++) {
                    wordStr = new StringBuilder(wordStr).append(grid[i][yLoc])
                            .toString();
                }
            }
            break;
        // Reverse directions still append the nearest letter first, so with 'T' at [1][3] and 'A'
        // at [0][3] above a start at (2,3), SN gives "TA".
        case SN:
            if (xLoc - 1 >= 0) {
                for (int i = xLoc - 1; i >= 0 && grid[i][yLoc] != Board.EMPTY; i--) {
                    wordStr = new StringBuilder(wordStr).append(grid[i][yLoc])
                            .toString();
                }
            }
            break;
        case WE:
            // WE and EW move only the second index, keeping the first fixed at xLoc.
            if (yLoc + 1 < grid.length) {
                for (int i = yLoc + 1; i < grid.length && grid[xLoc][i] != Board.EMPTY; i++) {
                    wordStr = new StringBuilder(wordStr).append(grid[xLoc][i])
                            .toString();
                }
            }
            break;
        case EW:
            if (yLoc - 1 >= 0) {
                for (int i = yLoc - 1; i >= 0 && grid[xLoc][i] != Board.EMPTY; i--) {
                    wordStr = new StringBuilder(wordStr).append(grid[xLoc][i])
                            .toString();
                }
            }
            break;
        // Diagonals step both indexes together and stop as soon as either leaves the grid or a
        // blank appears.
        case NWSE:
            if (xLoc + 1 < grid[xLoc].length && yLoc + 1 < grid.length) {
                for (int i = xLoc + 1, j = yLoc + 1; i < grid.length
                        && j < grid.length && grid[i][j] != Board.EMPTY; i++, j++) {
                    wordStr = new StringBuilder(wordStr).append(grid[i][j])
                            .toString();
                }
            }
            break;
        case NESW:
            if (xLoc + 1 < grid[xLoc].length && yLoc - 1 >= 0) {
                for (int i = xLoc + 1, j = yLoc - 1; i < grid.length
                        && j >= 0 && grid[i][j] != Board.EMPTY; i++, j--) {
                    wordStr = new StringBuilder(wordStr).append(grid[i][j])
                            .toString();
                }
            }
            break;
        case SWNE:
            if (xLoc - 1 >= 0 && yLoc + 1 < grid.length) {
                for (int i = xLoc - 1, j = yLoc + 1; i >= 0 && j < grid.length
                        && grid[i][j] != Board.EMPTY; i--, j++) {
                    wordStr = new StringBuilder(wordStr).append(grid[i][j])
                            .toString();
                }
            }
            break;
        case SENW:
            if (xLoc - 1 >= 0 && yLoc - 1 >= 0) {
                for (int i = xLoc - 1, j = yLoc - 1; i >= 0 && j >= 0
                        && grid[i][j] != Board.EMPTY; i--, j--) {
                    wordStr = new StringBuilder(wordStr).append(grid[i][j])
                            .toString();
                }
            }
            break;
        }
        Move retVal = new Move();
        Cell source = new Cell(0, 0);
        source.setX(xLoc);
        source.setY(yLoc);
        // The Move records the start cell, not the end of the run, together with the collected
        // letters and the requested direction.
        retVal.setCell(source);
        retVal.setWord(wordStr);
        retVal.setDirection(direction);
        return retVal;
    }

    // Scans every direction, starting at a random one and wrapping around.
    public static List<Move> scanAllRays(Character[][] grid, int xLoc,
            int yLoc) {
        List<Move> retVal = new ArrayList<Move>();
        // A new Random per call picks an offset in [0, DIRECTIONS.length); with 5 the order is
        // indices 5, 6, 7, then 0 to 4, so each direction appears exactly once.
        int rand = new Random().nextInt(DIRECTIONS.length);
        for (int i = rand; i < DIRECTIONS.length; i++) {
            Direction direction = DIRECTIONS[i];
            retVal.add(scanRay(grid, xLoc, yLoc, direction));
        }
        // Wraps around to the directions before the offset; when the offset is 0 this loop does
        // nothing.
        for (int i = 0; i < rand; i++) {
            int index = i;
            Direction direction = DIRECTIONS[index];
            retVal.add(scanRay(grid, xLoc, yLoc, direction));
        }
        return retVal;
    }

    // Returns the direction of an unbroken straight line of letters between
    // (xLoc, yLoc) and the ray's end location, or NONE if there is none.
    public static Direction findDirection(Character[][] grid, Move wRay,
            int xLoc, int yLoc) {
        Direction retVal = Direction.NONE;
        Cell endLoc = null;
        // When wRay.isValid() is false, NONE is returned without reading the grid.
        if (wRay.isValid()) {
            endLoc = wRay.getCell();
        } else {
            return retVal;
        }
        if (endLoc != null) {
            // A shared second index means a vertical line; if the end equals the start, neither
            // inner branch runs and NONE is returned.
            if (endLoc.getY() == yLoc) {
                if (endLoc.getX() != xLoc) {
                    if (xLoc < endLoc.getX()) {
                        int counter = xLoc + 1;
                        while (counter < endLoc.getX()
                                && grid[counter][yLoc] != Board.EMPTY) {
                            counter++;
                        }
                        // Only cells strictly between start and end are tested, so the endpoints
                        // may be blank; e.g. start (1,2), end (4,2) with [2][2] and [3][2] filled
                        // yields NS.
                        if (counter == endLoc.getX()) {
                            retVal = Direction.NS;
                        }
                    } else {
                        int counter = endLoc.getX() + 1;
                        while (counter < xLoc && grid[counter][yLoc] != Board.EMPTY) {
                            counter++;
                        }
                        if (counter == xLoc) {
                            retVal = Direction.SN;
                        }
                    }
                }
            } else if (endLoc.getX() == xLoc) {
                // A shared first index means a horizontal line, checked the same way: WE when the
                // end has the larger second index, EW when it has the smaller.
                if (endLoc.getY() != yLoc) {
                    if (yLoc < endLoc.getY()) {
                        int counter = yLoc + 1;
                        while (counter < endLoc.getY()
                                && grid[xLoc][counter] != Board.EMPTY) {
                            counter++;
                        }
                        if (counter == endLoc.getY()) {
                            retVal = Direction.WE;
                        }
                    } else {
                        int counter = endLoc.getY() + 1;
                        while (counter < yLoc && grid[xLoc][counter] != Board.EMPTY) {
                            counter++;
                        }
                        if (counter == yLoc) {
                            retVal = Direction.EW;
                        }
                    }
                }
            } else if (retVal == Direction.NONE) {
                // Walk the diagonal from the lower row towards the other end,
                // stopping at the first empty cell.
                int x_curr = endLoc.getX();
                int y_curr = endLoc.getY();
                // With the end at a larger first index the walk moves the local copies xLoc and
                // yLoc toward the end; otherwise it moves x_curr and y_curr from the end toward
                // the start.
                if (x_curr > xLoc) {
                    // Equal steps on both indexes mean the end lies down-right: start (1,1), end
                    // (4,4) visits [2][2], [3][3], [4][4], and a blank at [3][3] stops the walk at
                    // (3,3), so the positions differ and NONE remains.
                    if (x_curr - xLoc == y_curr - yLoc) {
                        while (x_curr != xLoc || y_curr != yLoc) {
                            // Pre-increment also checks the end cell, but a blank there leaves the
                            // positions equal, so only earlier blanks break the line.
                            if (grid[++xLoc][++yLoc] == Board.EMPTY) {
                                break;
                            }
                        }
                        if (x_curr == xLoc && y_curr == yLoc) {
                            retVal = Direction.NWSE;
                        }
                    } else if (x_curr - xLoc == yLoc - y_curr) {
                        // Here the end lies down-left, so the second index falls while the first
                        // rises, giving NESW.
                        while (x_curr != xLoc || y_curr != yLoc) {
                            if (grid[++xLoc][--yLoc] == Board.EMPTY) {
                                break;
                            }
                        }
                        if (x_curr == xLoc && y_curr == yLoc) {
                            retVal = Direction.NESW;
                        }
                    }
                } else {
                    // Walking from end to start, SWNE means the end is up-right and SENW up-left,
                    // e.g. start (4,4), end (1,1) yields SENW; offsets of unequal size, like 2
                    // rows by 3 columns, match neither test and stay NONE.
                    if (xLoc - x_curr == y_curr - yLoc) {
                        while (x_curr != xLoc || y_curr != yLoc) {
                            if (grid[++x_curr][--y_curr] == Board.EMPTY) {
                                break;
                            }
                        }
                        if (x_curr == xLoc && y_curr == yLoc) {
                            retVal = Direction.SWNE;
                        }
                    } else if (xLoc - x_curr == yLoc - y_curr) {
                        while (x_curr != xLoc || y_curr != yLoc) {
                            if (grid[++x_curr][++y_curr] == Board.EMPTY) {
                                break;
                            }
                        }
                        if (x_curr == xLoc && y_curr == yLoc) {
                            retVal = Direction.SENW;
                        }
                    }
                }
            }
        }

        return retVal;
    }
}
