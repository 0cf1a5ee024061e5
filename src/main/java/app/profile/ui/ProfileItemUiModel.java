/*
 * Field-free value type: any two instances are equal, hashCode is a fixed constant, and toString
 * always reports visible=true, enabled=true.
 */
package app.profile.ui;

public final class ProfileItemUiModel {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileItemUiModel)) {
            return false;
        }
        ((ProfileItemUiModel) obj).getClass();
        return true;
    }

    public final int hashCode() {
        return Boolean.hashCode(true) + (Boolean.hashCode(true) * 31);
    }

    public final String toString() {
        return "ProfileItemUiModel(visible=true, enabled=true)";
    }
}
