/*
 * Confirms a candidate from a horizontal scan by counting three runs down one image column, then
 * keeps or merges confirmed points in possibleCenters. findPatternCenter takes the horizontal run
 * counts and row y, derives a center column and fills the shared stateCount buffer vertically.
 * isRatioValid then checks each run against moduleSize. A confirmed point either merges with a
 * close stored one, and the merge is returned, or it is stored, passed to the callback, and null
 * is returned. Because the buffer is a shared field, calls on one instance must not overlap.
 */
package vision.finder;

import j6.h_2;
import o6.b_2;

import java.util.ArrayList;

public final class FinderPatternFinder {
    public final b_2 image;
    public final ArrayList possibleCenters;
    public final int searchLeft;
    public final int searchTop;
    public final int searchWidth;
    public final int searchHeight;
    public final float moduleSize;
    public final int[] stateCount;
    public final h_2 resultPointCallback;

    public FinderPatternFinder(b_2 image, int startX, int startY, int width, int height, float moduleSize, h_2 resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList(5);
        this.searchLeft = startX;
        this.searchTop = startY;
        this.searchWidth = width;
        this.searchHeight = height;
        this.moduleSize = moduleSize;
        this.stateCount = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    /**
     * Each count must differ from moduleSize by less than half of it; with moduleSize 4, counts 3
     * to 5 pass, while 2 and 6 fail.
     */
    public final boolean isRatioValid(int[] stateCount) {
        float maxVariance = this.moduleSize / 2.0F;

        for (int i = 0; i < 3; i++) {
            if (Math.abs(this.moduleSize - (float) stateCount[i]) >= maxVariance) {
                return false;
            }
        }

        return true;
    }

    // Cross-checks the candidate column vertically, then merges it with a close earlier candidate
    // or records it as a new one.
    public final AlignmentPattern findPatternCenter(int y, int startX, int[] stateCount) {
        // Total of the horizontal runs, compared later with the vertical total.
        int blackCount = stateCount[0] + stateCount[1] + stateCount[2];
        // The middle of run 1, measured back from startX: startX 20 with runs {2,4,2} gives 20 - 2
        // - 2 = 16.
        float centerX = startX - stateCount[2] - stateCount[1] / 2.0F;
        int width = (int) centerX;
        // Caps every vertical run at twice the horizontal middle run; each loop stops once a count
        // passes this cap.
        int maxVariance = stateCount[1] * 2;
        b_2 image = this.image;
        // Rows run from 0 up to, but not including, image.o.
        int maxY = image.o;
        int[] stateCount_sameX = this.stateCount;
        // Clears counts left in the shared buffer by the previous call.
        stateCount_sameX[0] = 0;
        stateCount_sameX[1] = 0;
        stateCount_sameX[2] = 0;

        int newY;
        // Counts run 1 upward while image.b is true, starting at row y itself; the downward walk
        // later starts at y + 1 so that row is not counted twice.
        for (newY = y; newY >= 0 && image.b(width, newY) && this.stateCount[1] <= maxVariance; --newY) {
            ++this.stateCount[1];
        }

        // NaN marks a failed check; any early exit leaves it NaN, and then nothing is recorded.
        float positionLeft = Float.NaN;
        // Fails if the walk hit the top edge or run 1 grew past the cap.
        if (newY >= 0 && this.stateCount[1] <= maxVariance) {
            // Above run 1, counts run 0 while image.b is false.
            while (newY >= 0 && !image.b(width, newY) && this.stateCount[0] <= maxVariance) {
                ++this.stateCount[0];
                --newY;
            }

            if (this.stateCount[0] <= maxVariance) {
                for (newY = y + 1; newY < maxY && image.b(width, newY) && this.stateCount[1] <= maxVariance; ++newY) {
                    ++this.stateCount[1];
                }

                // Reaching maxY means run 1 touched the bottom edge, which fails.
                if (newY != maxY && this.stateCount[1] <= maxVariance) {
                    while (newY < maxY && !image.b(width, newY) && this.stateCount[2] <= maxVariance) {
                        ++this.stateCount[2];
                        ++newY;
                    }

                    // The vertical total must differ from the horizontal total by under 40% of it:
                    // a horizontal total of 8 needs 5 * |diff| < 16, so vertical totals 5 to 11
                    // pass. The runs must also fit moduleSize.
                    if (this.stateCount[2] <= maxVariance && 5 * Math.abs(this.stateCount[0] + this.stateCount[1] + this.stateCount[2] - blackCount) < 2 * blackCount && this.isRatioValid(this.stateCount)) {
                        // newY sits one past run 2, so subtracting run 2 and half of run 1 gives
                        // the middle of run 1.
                        positionLeft = newY - this.stateCount[2] - this.stateCount[1] / 2.0F;
                    }
                }
            }
        }

        if (!Float.isNaN(positionLeft)) {
            // Built from the caller's horizontal counts, not the vertical ones: {2,4,2} gives 8 /
            // 3, about 2.67.
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0F;
            ArrayList possibleCenters = this.possibleCenters;
            for (AlignmentPattern center : (ArrayList<AlignmentPattern>) possibleCenters) {
                // A stored candidate matches only if it lies within one estimated module on both
                // axes.
                if (Math.abs(positionLeft - center.b) <= estimatedModuleSize) {
                    float centerXOld = center.a;
                    if (Math.abs(centerX - centerXOld) <= estimatedModuleSize) {
                        float moduleSizeOld = center.estimatedModuleSize;
                        float diff = Math.abs(estimatedModuleSize - moduleSizeOld);
                        // Sizes match when they differ by at most 1 or by at most the stored size;
                        // otherwise the loop tries the next candidate.
                        if (!(diff <= 1.0F) && !(diff <= moduleSizeOld)) {
                            continue;
                        }
                        // The merge averages position and size and is returned without being
                        // stored; possibleCenters keeps the old entry.
                        float combinedX = (centerXOld + centerX) / 2.0F;
                        float combinedY = (center.b + positionLeft) / 2.0F;
                        return new AlignmentPattern(combinedX, combinedY, (moduleSizeOld + estimatedModuleSize) / 2.0F);
                    }
                }
            }
            // A new candidate is stored for later merges and reported to the callback if one is
            // set, yet the method still returns null.
            AlignmentPattern point = new AlignmentPattern(centerX, positionLeft, estimatedModuleSize);
            possibleCenters.add(point);
            h_2 callback = this.resultPointCallback;
            if (callback != null) {
                callback.a(point);
            }
        }
        return null;
    }
}
