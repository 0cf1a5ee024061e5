/*
 * Dispatches a click on the edit account screen to the inner view model, which is resolved from
 * the fragment's holder on each click. Id 0 starts editing the email; every other id opens the
 * country picker. Both run as coroutines, so onClick returns before the action does.
 */
package fi.melranex.features.profile.account;

import android.view.View;

import coroutines.CoroutineBuildersKt;

public final class EditAccountClickListener implements View.OnClickListener {
    public final int $itemId;
    public final EditAccountFragment $fragment;

    public EditAccountClickListener(EditAccountFragment this_, int earlier) {
        this.$itemId = earlier;
        this.$fragment = this_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$itemId;
        EditAccountFragment editAccountFragment = this.$fragment;
        switch (i) {
            case 0:
                int i2 = EditAccountFragment.DEFAULT_FLAG;
                // The holder's value is cast here, so a value of another type fails with a
                // ClassCastException at click time.
                EditAccountInnerViewModel viewModel = (EditAccountInnerViewModel) editAccountFragment.innerViewModel.getValue();
                viewModel.getClass();
                CoroutineBuildersKt.launch$default(viewModel, null, new EditAccountInnerViewModel$editEmail$1(viewModel, null), 3);
                return;
            default:
                int i3 = EditAccountFragment.DEFAULT_FLAG;
                EditAccountInnerViewModel viewModel2 = (EditAccountInnerViewModel) editAccountFragment.innerViewModel.getValue();
                viewModel2.getClass();
                CoroutineBuildersKt.launch$default(viewModel2, null, new EditAccountInnerViewModel$openCountrySelect$1(viewModel2, null), 3);
                return;
        }
    }
}
