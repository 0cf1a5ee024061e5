/*
 * Wires the welcome screen's three buttons to a RegistrationWelcomeViewModel through
 * WelcomeActionListener objects. setViewModel(), also reached through B() with variable 146,
 * stores the model and sets bit 0x1, and o() sets bit 0x2 for a full refresh. g() snapshots and
 * clears the mask, creates each listener when first needed, points all three at the current model
 * and attaches them. Nothing is observed, so s() always returns false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.helpers.ViewExtensions;
import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.refactor.registration.welcome.RegistrationWelcomeViewModel;

public final class RegistrationWelcomeBinding extends WelcomeButtonsBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Cached across passes: each listener is created once, and later passes only replace its
     * viewModel reference.
     */
    public WelcomeActionListener primaryAction;
    public WelcomeActionListener secondaryAction;
    public WelcomeActionListener tertiaryAction;
    /**
     * Starts at -1 so the first pass wires the buttons.
     */
    public long dirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 4, which the constructor reads as a MelranexAnimationView, is found by view
        // id.
        sViewsWithIds.put(2131362108, 4);
    }

    public RegistrationWelcomeBinding(View view) {
        this(view, Y.n_2.q(view, 5, null, sViewsWithIds));
    }

    private RegistrationWelcomeBinding(View view, Object[] mapBindings) {
        // Slots 3, 1 and 2 go to the base constructor in that order, which must match
        // WelcomeButtonsBinding's parameters.
        super(null, view, (Button) mapBindings[3], (Button) mapBindings[1], (Button) mapBindings[2]);

        MelranexAnimationView melranexAnimationView = (MelranexAnimationView) mapBindings[4];

        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);

        ((ConstraintLayout) mapBindings[0]).setTag(null);
        z(view);
        o();
    }

    @Override
    public final boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        u();
    }

    @Override
    public final boolean s(int n, int n2, Object o) {
        return false;
    }

    @Override
    public final boolean B(int n, Object o) {
        boolean b = true;
        if (146 == n) {
            this.setViewModel((RegistrationWelcomeViewModel) o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setViewModel(RegistrationWelcomeViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        e(146);
        u();
    }

    @Override
    public final void g() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RegistrationWelcomeViewModel viewModel = this.viewModel;
        long l = dirtyFlags & 0x3L;
        WelcomeActionListener primaryAction;
        WelcomeActionListener secondaryAction;
        WelcomeActionListener tertiaryAction;
        // With a null model all three locals are null and the buttons receive null callbacks; the
        // cached listener fields keep their previous state.
        if (l != 0x0L && viewModel != null) {
            primaryAction = this.primaryAction;
            if (primaryAction == null) {
                // Listener ids do not follow the field names: primaryAction has id 2,
                // secondaryAction id 0 and tertiaryAction id 1.
                primaryAction = new WelcomeActionListener(2);
                this.primaryAction = primaryAction;
            }
            primaryAction.viewModel = viewModel;
            secondaryAction = this.secondaryAction;
            if (secondaryAction == null) {
                secondaryAction = new WelcomeActionListener(0);
                this.secondaryAction = secondaryAction;
            }
            secondaryAction.viewModel = viewModel;
            tertiaryAction = this.tertiaryAction;
            if (tertiaryAction == null) {
                tertiaryAction = new WelcomeActionListener(1);
                this.tertiaryAction = tertiaryAction;
            }
            tertiaryAction.viewModel = viewModel;
        } else {
            primaryAction = null;
            secondaryAction = null;
            tertiaryAction = null;
        }
        if (l != 0x0L) {
            // firstButton gets the id-1 listener, secondButton the id-2 listener and thirdButton
            // the id-0 listener.
            ViewExtensions.setOnClickCallback(firstButton, tertiaryAction);
            ViewExtensions.setOnClickCallback(secondButton, primaryAction);
            ViewExtensions.setOnClickCallback(thirdButton, secondaryAction);
        }
    }
}
