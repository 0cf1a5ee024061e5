/*
 * Creates data bindings from layout ids: b inflates a layout, optionally into a parent, and c
 * installs one as an activity's content view.
 */
package Y;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** androidx.databinding.DataBindingUtil under its short names: b = inflate, c = setContentView. */
public final class d_2 {
    private d_2() {
    }

    /**
     * With attachToParent false, the parent only supplies layout parameters and the inflated root
     * stays detached.
     */
    public static <T extends ViewDataBinding> T b(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }

    public static <T extends ViewDataBinding> T c(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
