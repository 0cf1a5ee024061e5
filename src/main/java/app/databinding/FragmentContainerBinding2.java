/*
 * Abstract binding base that holds one FragmentContainerView and passes zero, the root view and
 * the given object to its superclass.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding2 extends Y.n_2 {

    public final FragmentContainerView container;

    public FragmentContainerBinding2(Object obj, View view, FragmentContainerView container) {
        super(0, view, obj);
        this.container = container;
    }
}
