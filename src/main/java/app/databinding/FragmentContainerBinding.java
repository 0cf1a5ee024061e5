/*
 * Abstract binding that exposes a single FragmentContainerView in a final field for layouts whose
 * bound view is a fragment host.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding extends Y.n_2 {

    public final FragmentContainerView container;

    public FragmentContainerBinding(Object o, View v, FragmentContainerView cont) {
        super(0, v, o);
        this.container = cont;
    }

}
