/*
 * Lets a bare action id serve as t_2: a and b forward to the wrapped ActionOnlyNavDirections, and
 * t_2's defaults expose them as NavDirections.
 */
package r0;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;

/** androidx.navigation.ActionOnlyNavDirections under its short name. */
public final class a_2 implements t_2 {
    public final ActionOnlyNavDirections directions;

    public a_2(int actionId) {
        directions = new ActionOnlyNavDirections(actionId);
    }

    @Override
    public Bundle a() {
        return directions.getArguments();
    }

    @Override
    public int b() {
        return directions.getActionId();
    }
}
