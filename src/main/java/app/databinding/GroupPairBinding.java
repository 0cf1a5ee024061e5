/*
 * Declares a binding that holds two optional constraint-layout Groups, primary and secondary, and
 * registers no observed slots with BindingUtil. It adds no variables or setters.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;

import Bindings.BindingUtil;

public abstract class GroupPairBinding extends BindingUtil {
    @Nullable
    public final Group groupPrimary;
    @Nullable
    public final Group groupSecondary;

    public GroupPairBinding(Object o, View view, @Nullable final Group groupPrimary, @Nullable final Group groupSecondary) {
        super(0, view, o);

        this.groupPrimary = groupPrimary;
        this.groupSecondary = groupSecondary;
    }
}
