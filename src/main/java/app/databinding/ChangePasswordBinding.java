/*
 * Binds the change-password container screen to a ChangePasswordContainerViewModel, whose only
 * effect on the views is the close button's click callback. setViewModel stores the model, sets
 * bit 1 and calls u(). g() then takes and clears the bits and, when either bit is set, gives the
 * close button a ClickAction whose mTarget is the current model, or null when there is no model. B
 * routes variable id 146 to setViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.ui.helpers.ViewExtensions;
import fi.melranex.R;
import fi.melranex.customview.MelranexProgressBarIndicatorView;
import fi.melranex.refactor.profile.changepassword.ChangePasswordContainerViewModel;

public final class ChangePasswordBinding extends ChangePasswordBinding2 {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.changePasswordContainerOldPasswordEdittext, 2);
        viewIds.put(R.id.changePasswordContainerFormLayout, 3);
        viewIds.put(R.id.changePasswordContainerButtonLayout, 4);
        viewIds.put(R.id.changePasswordContainerSpinner, 5);
    }

    // dirty bits: 1 = view model changed, 2 = everything invalidated
    public long dirtyFlags = -1;

    /**
     * Created on the first g() that has a model and reused afterwards; only its mTarget changes
     * when the model is replaced.
     */
    public ClickAction viewModelListener;

    public ChangePasswordBinding(View root) {
        // Six slots: 0 and 1 are not in viewIds, and 2 to 5 come from the ids registered above.
        this(root, Y.n_2.q(root, 6, null, viewIds));
    }

    private ChangePasswordBinding(View root, Object[] bindings) {
        super(
            null,
            root,
            (ImageButton) bindings[1],
            (FragmentContainerView) bindings[3],
            (MelranexProgressBarIndicatorView) bindings[5]
        );
        Barrier barrier = (Barrier) bindings[2];
        ImageButton layoutButton = (ImageButton) bindings[4];
        closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        z(root);
        // Runs last, so bit 2 replaces the -1 initial value and the first g() sets the close
        // button's callback.
        o();
    }

    @Override
    public final void g() {
        ClickAction localListener;
        long dirtyFlags = 0;
        // Copying and clearing under the lock means that a setViewModel call arriving while the
        // views are updated sets its bit for the next pass instead of being wiped out.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ChangePasswordContainerViewModel localViewModel = mViewModel;
        // Example: setViewModel(null) sets bit 1, so this branch yields a null listener, and the
        // check below still passes that null to the close button.
        if ((dirtyFlags & 3) == 0 || localViewModel == null) {
            localListener = null;
        } else {
            if (viewModelListener == null) {
                localListener = viewModelListener = new ClickAction(3);
            } else {
                localListener = viewModelListener;
            }

            // Retargeting the cached listener keeps the same ClickAction instance on the button
            // when the view model changes.
            localListener.mTarget = localViewModel;
        }

        if ((dirtyFlags & 3) != 0) {
            ViewExtensions.setOnClickCallback(closeButton, localListener);
        }
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        u();
    }

    @Override
    public final boolean s(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean B(int variableId, Object variable) {
        boolean matched = false;

        // 146 is the same id that setViewModel passes to e(); any other id returns false, and a
        // value of the wrong type throws ClassCastException.
        if (146 == variableId) {
            setViewModel((ChangePasswordContainerViewModel) variable);
            matched = true;
        }

        return matched;
    }

    @Override
    public final void setViewModel(@Nullable ChangePasswordContainerViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        e(146);
        super.u();
    }
}
