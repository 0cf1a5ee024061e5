/*
 * A point whose coordinates go to the superclass, plus the module size estimated where it was
 * found.
 */
package vision.finder;

import j6.g_2;

public final class AlignmentPattern extends g_2 {
    public final float estimatedModuleSize;

    public AlignmentPattern(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }
}
