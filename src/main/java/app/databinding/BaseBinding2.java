/*
 * Base binding for the fragment_home_charging layout. inflate builds it through DataBindingUtil,
 * and the constructor passes the observable count, root view and component straight to
 * Bindings.BindingUtil.
 */
package app.databinding;

import Bindings.BindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import fi.melranex.R;

public abstract class BaseBinding2 extends Bindings.BindingUtil {

    public static final int DEFAULT = 0;

    public static BaseBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_home_charging, root, attachToRoot);
    }

    public BaseBinding2(int observableCount, View view, Object component) {
        super(observableCount, view, component);
    }
}
