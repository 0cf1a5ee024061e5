/*
 * Passes its three constructor arguments straight to BindingUtil and adds no state or behavior.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import Bindings.BindingUtil;

public abstract class BaseBinding extends BindingUtil {
    public BaseBinding(final int n, @NonNull final View view, final Object o) {
        super(n, view, o);
    }
}
