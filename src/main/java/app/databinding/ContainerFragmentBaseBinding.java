/*
 * Abstract base binding that holds the layout's FragmentContainerView as container and passes 0 as
 * the first Y.n_2 constructor argument.
 */
package app.databinding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerFragmentBaseBinding extends Y.n_2 {
    public final FragmentContainerView container;


    public ContainerFragmentBaseBinding(Object bindingComponent, View root, FragmentContainerView container) {
        super(0, root, bindingComponent);
        this.container = container;
    }
}
