/*
 * Searches an image row by row for two vertical bands whose run lengths match fixed patterns.
 * findPatterns runs locateEdges twice: first with firstWidths from the origin, then with
 * secondWidths from the end point of the first band. It merges the four corner points of each
 * search into one eight-slot array. locateEdges probes rows with findPatternInRow, which slides a
 * window of run lengths along a row and accepts it when scoreRatio is below 0.42.
 */
package scan.pattern;

import j6.g_2;

import java.util.ArrayList;
import java.util.Arrays;

import o6.b_2;

public abstract class PatternScanner {
    /**
     * Target slots in the eight-point result for the first search's top-start, top-end,
     * bottom-start and bottom-end points; secondOrder does the same for the second search.
     */
    public static final int[] firstOrder = {0, 4, 1, 5};
    public static final int[] secondOrder = {6, 2, 7, 3};
    /**
     * Expected relative run widths, in the order the runs are met along a row. firstWidths spans
     * 17 units over 8 runs and secondWidths spans 18 units over 9 runs.
     */
    public static final int[] firstWidths = {8, 1, 1, 1, 1, 1, 1, 3};
    public static final int[] secondWidths = {7, 1, 1, 3, 1, 1, 1, 2, 1};

    public static ArrayList<g_2[]> findPatterns(b_2 image) {
        ArrayList<g_2[]> patterns = new ArrayList<>();
        int imageHeight = image.o;
        // A non-positive image.o skips all scanning and returns an empty list.
        if (imageHeight > 0) {
            g_2[] resultPoints = locateEdges(image, imageHeight, image.n, 0, 0, firstWidths);
            g_2[] patternPoints = new g_2[8];
            for (int index = 0; index < 4; index++) {
                patternPoints[firstOrder[index]] = resultPoints[index];
            }
            // The second search starts at the row and column of slot 4, the first search's top-end
            // point. It starts at (0, 0) when the first search failed and left that slot null.
            g_2 resultPoint = patternPoints[4];
            int startRow = resultPoint != null ? (int) resultPoint.b : 0;
            int startColumn = resultPoint != null ? (int) resultPoint.a : 0;
            resultPoints = locateEdges(image, imageHeight, image.n, startRow, startColumn, secondWidths);
            for (int index = 0; index < 4; index++) {
                patternPoints[secondOrder[index]] = resultPoints[index];
            }
            // The list gets at most one entry. It is kept when the first search's top-start point
            // or the second search's bottom-end point was found; other slots may still be null.
            if (patternPoints[0] != null || patternPoints[3] != null) {
                patterns.add(patternPoints);
            }
        }
        return patterns;
    }

    // Returns the start and end column of the pattern in the given row, or null when it is not found
    public static int[] findPatternInRow(b_2 image, int column, int row, int width, int[] pattern, int[] counters) {
        // The counters are reused across calls, so they are cleared first. The start then moves
        // left by up to three columns while image.b stays true.
        Arrays.fill(counters, 0, counters.length, 0);
        int steps = 0;
        while (image.b(column, row) && column > 0 && steps++ < 3) {
            column--;
        }
        int patternStart = column;
        int patternLength = pattern.length;
        int counterPosition = 0;
        boolean isWhite = false;
        for (; column < width; column++) {
            // A pixel whose image.b value differs from isWhite extends the current run; otherwise
            // a new run begins, counted from this pixel.
            if (image.b(column, row) != isWhite) {
                counters[counterPosition]++;
            } else {
                // Once all runs are filled the window is scored. On a miss it drops the first two
                // runs and advances patternStart past them, so the window keeps starting on the
                // same kind of run.
                if (counterPosition == patternLength - 1) {
                    if (scoreRatio(counters, pattern) < 0.42f) {
                        return new int[]{patternStart, column};
                    }
                    patternStart += counters[0] + counters[1];
                    int last = counterPosition - 1;
                    // Runs 2 through n-1 shift down to 0 through n-3 and the last two are cleared;
                    // for the 8-run pattern this moves six counters.
                    System.arraycopy(counters, 2, counters, 0, last);
                    counters[last] = 0;
                    counters[counterPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }

                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // A window still open at the end of the row is scored once more, and a match then ends at
        // width - 1.
        if (!(counterPosition == patternLength - 1 && scoreRatio(counters, pattern) < 0.42f)) {
            return null;
        }
        return new int[]{patternStart, column - 1};
    }

    // Average deviation of the counted runs from the expected widths, infinity when a run is too far off
    public static float scoreRatio(int[] counters, int[] expectedWidths) {
        // The loop runs over counters.length, so expectedWidths must be at least as long. Fewer
        // pixels than total units returns infinity, since each unit needs at least one pixel.
        int expectedLen = counters.length;
        int sumCounters = 0;
        int sumWidths = 0;
        for (int j = 0; j < expectedLen; j++) {
            sumCounters += counters[j];
            sumWidths += expectedWidths[j];
        }
        if (sumCounters < sumWidths) {
            return Float.POSITIVE_INFINITY;
        }
        // Example: counters {15,2,2,2,2,2,2,7} against firstWidths sum to 34 over 17 units. One
        // unit is then 2.0 and each run may be off by at most 1.6. The deviations of 1 and 1 give
        // 2 / 34 ≈ 0.059, well under 0.42.
        float unitBarWidth = sumCounters / (float) sumWidths;
        float maxIndividualVariance = 0.8f * unitBarWidth;
        float intermediateWordLength = 0.0f;
        for (int i = 0; i < expectedLen; i++) {
            float counter = counters[i];
            float scaledWidth = expectedWidths[i] * unitBarWidth;
            float variance = counter > scaledWidth ? counter - scaledWidth : scaledWidth - counter;
            if (variance > maxIndividualVariance) {
                return Float.POSITIVE_INFINITY;
            }
            intermediateWordLength += variance;
        }
        return intermediateWordLength / sumCounters;
    }

    // Get an array of points to check for barcodes
    public static g_2[] locateEdges(b_2 image, int height, int width, int y, int x, int[] widths) {
        // rp holds the top-start, top-end, bottom-start and bottom-end points. All four are null
        // unless the band's bottom row lies at least 10 rows below its top.
        g_2[] rp = new g_2[4];
        int[] counters = new int[widths.length];

        int i = y;
        boolean foundUpper = false;
        // Rows from y are probed every fifth row. A hit then walks upward one row at a time to
        // recover the skipped rows, so rp[0] and rp[1] come from the topmost matching row.
        while (i < height) {
            int[] block = findPatternInRow(image, x, i, width, widths, counters);
            if (block != null) {
                int j = i;
                while (j > 0) {
                    int[] block2 = findPatternInRow(image, x, j - 1, width, widths, counters);
                    if (block2 == null) {
                        break;
                    }
                    block = block2;
                    j--;
                }
                foundUpper = true;
                rp[0] = new g_2(block[0], j);
                rp[1] = new g_2(block[1], j);
                i = j;
                break;
            }
            i += 5;
        } // Scan the rows, stepping by 5 while nothing is found
        int lower = i + 1;
        if (foundUpper) {
            int maxMinLocation = 0;
            int[] block = new int[]{(int) rp[0].a, (int) rp[1].a};
            // Walking down, a row matches only if both of its ends lie within 4 columns of the
            // last matched row's ends.
            while (lower < height) {
                int[] block2 = findPatternInRow(image, block[0], lower, width, widths, counters);
                if (block2 == null || Math.abs(block[0] - block2[0]) >= 5 || Math.abs(block[1] - block2[1]) >= 5) {
                    // Consecutive misses are counted, and the 27th stops the walk, so gaps of up
                    // to 26 rows are bridged.
                    if (maxMinLocation > 25) {
                        break;
                    }
                    maxMinLocation++;
                } else {
                    maxMinLocation = 0;
                    block = block2;
                }
                lower++;
            }
            // Stepping back over the trailing misses and the row that ended the loop lands on the
            // last matched row. For example, a last match at row 60 and a break at row 87 gives 87
            // - 27 = 60.
            lower -= maxMinLocation + 1;
            rp[2] = new g_2(block[0], lower);
            rp[3] = new g_2(block[1], lower);
        }

        // Bands whose bottom is fewer than 10 rows below the top are discarded, for example top 40
        // and bottom 48. When nothing was found, lower - i is 1 and the points stay null.
        if (lower - i < 10) {
            Arrays.fill(rp, null);
            return rp;
        }

        return rp;
    }
}
