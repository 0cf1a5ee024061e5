/*
 * Click listener that hides the view in the binding's field e by setting visibility 8, which is
 * View.GONE, so the view is removed from layout and gives up its space.
 */
package app.stationdetails;

import android.view.View;

import app.databinding.ProfileActionBindingBase;

public final class HideViewClickListener implements View.OnClickListener {
    public final int kind;
    public final ProfileActionBindingBase binding;

    public HideViewClickListener(ProfileActionBindingBase dismissibleLayoutBinding, int i) {
        this.kind = i;
        this.binding = dismissibleLayoutBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Y.n_2 baseBinding = this.binding;
        // Every branch does the same thing, so kind 0, 1 or any other value gives the same
        // outcome.
        switch (i) {
            case 0:
                baseBinding.e.setVisibility(8);
                return;
            case 1:
                baseBinding.e.setVisibility(8);
                return;
            default:
                baseBinding.e.setVisibility(8);
                return;
        }
    }
}
