/*
 * A point whose coordinates go to the superclass, plus an estimated module size and an integer
 * count, all fixed.
 */
package vision.finder;

import j6.g_2;

public final class ModulePoint extends g_2 {
    public final float estimatedModuleSize;
    public final int count;

    public ModulePoint(float x, float y, float estimatedModuleSize, int count) {
        super(x, y);
        this.estimatedModuleSize = estimatedModuleSize;
        this.count = count;
    }

}
