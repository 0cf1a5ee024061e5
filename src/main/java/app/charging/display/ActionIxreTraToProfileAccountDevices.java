/*
 * Wraps a single boolean, showX, which is always true because the only constructor sets it. It
 * exposes the flag as a Bundle entry and a fixed int, and its equality, hash and text depend on
 * that flag alone.
 */
package app.charging.display;

import android.os.Bundle;

import r0.t_2;

public final class ActionIxreTraToProfileAccountDevices implements t_2 {
    public final boolean showX;

    @Override
    public final Bundle a() {
        Bundle result = new Bundle();
        // Whoever reads this Bundle must use the same "showX" key.
        result.putBoolean("showX", this.showX);
        return result;
    }

    @Override
    public final int b() {
        // Returns the same constant on every call, whatever showX holds.
        return 2131361957;
    }

    @Override
    public final String toString() {
        return "ActionIxreTraToProfileAccountDevices(showX=" + this.showX + ")";
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.showX);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ActionIxreTraToProfileAccountDevices) {
                ActionIxreTraToProfileAccountDevices that = (ActionIxreTraToProfileAccountDevices)other;
                // Equality depends only on the flag, and every instance holds true, so any two
                // instances compare equal.
                if (this.showX == that.showX) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public ActionIxreTraToProfileAccountDevices() {
        this.showX = true;
    }
}
