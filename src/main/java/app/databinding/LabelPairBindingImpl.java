/*
 * Shows a date item's formatted date in the title and a loading indicator in the subtitle,
 * switching between them by the view state's loading flag. setViewState stores the state, sets bit
 * 1 and calls u(). g() takes and clears the bits and recomputes visibility and text when bit 1 or
 * 2 is set. It starts the rotator animation on the subtitle only on the invalidate-all pass.
 */
package app.databinding;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.ui.helpers.ViewExtensions;
import app.databinding.TextBinding;
import chargehistory.DateListItemDisplayable;
import fi.melranex.R;

public final class LabelPairBindingImpl extends LabelPairBinding {

    // dirty bits: 1 = view state changed, 2 = everything invalidated
    public long dirtyFlags = -1;

    public LabelPairBindingImpl(View root) {
        // Three slots with no id map: 0 is the LinearLayout, 1 is the title and 2 is the subtitle.
        this(root, Y.n_2.q(root, 3, null, null));
    }

    private LabelPairBindingImpl(View root, Object[] bindings) {
        super(
            null,
            root,
            (TextView) bindings[1],
            (TextView) bindings[2]
        );

        ((LinearLayout) bindings[0]).setTag(null);
        titleText.setTag(null);
        this.subtitleText.setTag(null);
        z(root);
        // Runs last, so bit 2 replaces the -1 initial value and the first g() both fills the texts
        // and starts the animation.
        o();
    }

    @Override
    public final boolean B(int variableId, Object object) {
          boolean matchedValueType = true;
          // 77 is the same id that setViewState passes to e(); a value that is not a
          // DateListItemDisplayable throws ClassCastException.
          if (77 == variableId) {
            setViewState((DateListItemDisplayable) object);
          } else {
              matchedValueType = false;
          }
          return matchedValueType;
    }

    @Override public final boolean s(int localFieldId, int fieldId, Object object) { return false; }

    @Override public final boolean m() { synchronized (this) {if (dirtyFlags != 0) return true;} return false; }

    @Override public final void o() { synchronized (this) { dirtyFlags = 2; } this.u(); }

    @Override
    public final void g() {
        long dirtyFlags = 0;

        synchronized (this) {
            // Copying and clearing under the lock keeps a setViewState call that arrives during
            // this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        DateListItemDisplayable localViewState = this.viewState;
        long dirty1 = dirtyFlags & 3;

        boolean loadingInverse = false;
        boolean loading = false;
        String dateText = null;

        if (dirty1 != 0) {
            // With a null state, loading stays false and the date stays null, so the title is
            // shown with null text and the subtitle is gone.
            if (localViewState != null) {
                loading = localViewState.isLoading();
                dateText = localViewState.getDateFormatted();
            }
            // Example: isLoading() true gives loadingInverse false, which hides the title and
            // shows the subtitle.
            loadingInverse = loading ^ true;
        }

        if ((dirty1 & 3) != 0) {
            ViewExtensions.setVisibleOrGone(
                    titleText,
                    loadingInverse
            );
            TextBinding.setText(titleText, dateText);
            ViewExtensions.setVisibleOrGone(
                    subtitleText,
                    loading
            );
        }
        // Only bit 2 starts the animation, so later view state changes do not restart it.
        if ((dirtyFlags & 2) != 0) {
            ViewExtensions.startAnimationSafe(
                subtitleText,
                AnimationUtils.loadAnimation(
                    e.getContext(),
                    R.anim.rotator
                )
            );
        }
    }

    @Override
    public final void setViewState(@Nullable DateListItemDisplayable viewState) {
        this.viewState = viewState;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        e(77);

        super.u();
    }
}
