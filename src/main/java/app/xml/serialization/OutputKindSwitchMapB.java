/*
 * Builds an int array with one slot per OutputKind constant in which only index 4 is set to 1 and
 * all others stay 0, so a switch sees that ordinal as case 1.
 */
package app.xml.serialization;

import nl.adaptivity.xmlutil.serialization.OutputKind;

public abstract class OutputKindSwitchMapB {
    public static final int[] $SwitchMap$nl$adaptivity$xmlutil$serialization$OutputKind;

    // maps OutputKind ordinals to switch case labels
    static {
        int[] switchMap = new int[OutputKind.values().length];
        try {
            switchMap[4] = 1;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$nl$adaptivity$xmlutil$serialization$OutputKind = switchMap;
    }
}
