package app.databinding;

import Bindings.BindingUtil;
import android.view.View;

/**
 * Adds only the DEFAULT constant. All constructor arguments pass straight to BindingUtil.
 */
public abstract class BaseBinding2 extends Bindings.BindingUtil {

    public static final int DEFAULT = 0;

    public BaseBinding2(int observableCount, View view, Object component) {
        super(observableCount, view, component);
    }
}
