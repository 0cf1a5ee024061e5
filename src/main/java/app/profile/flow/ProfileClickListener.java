/*
 * Click listener whose behaviour is chosen by the clickType fixed at construction. Type 0 reads
 * ProfileFragment's delegated-property array and returns; every other type reads
 * ProfileScreenFragment.DEFAULT_VALUE and then throws.
 */
package app.profile.flow;

import android.view.View;

import fi.melranex.features.profile.main.ProfileFragment;
import fi.melranex.refactor.profile.ProfileScreenFragment;

import kotlin.NotImplementedError;
import kotlin.reflect.KProperty;

public final class ProfileClickListener implements View.OnClickListener {
    public final int clickType;

    public ProfileClickListener(int clickType) {
        this.clickType = clickType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.clickType) {
            case 0:
                // Only touches the fragment's static state; the value is unused.
                KProperty[] properties = ProfileFragment.delegatedProperties;
                return;
            default:
                int itemId = ProfileScreenFragment.DEFAULT_VALUE;
                // Any nonzero clickType ends here, so clicking such a view raises
                // NotImplementedError from onClick.
                throw new NotImplementedError(0);
        }
    }
}
