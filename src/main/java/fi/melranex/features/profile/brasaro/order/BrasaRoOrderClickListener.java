/*
 * Maps a click on the new tag order screen to a navigation coroutine on the fragment's view model,
 * chosen by the id fixed at construction. Each case wraps the view model in its own lambda object
 * and launches it in that view model's scope. onClick therefore returns before the navigation
 * happens.
 */
package fi.melranex.features.profile.brasaro.order;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class BrasaRoOrderClickListener implements View.OnClickListener {
    /**
     * 0 goes up, 1 closes, 2 opens address editing, and 3, as well as any larger or negative
     * value, opens card management.
     */
    public final int $itemId;
    public final BrasaRoOrderNewFragment $fragment;

    public BrasaRoOrderClickListener(BrasaRoOrderNewFragment this_, int earlier) {
        this.$itemId = earlier;
        this.$fragment = this_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$itemId;
        BrasaRoOrderNewFragment brasaRoOrderNewFragment = this.$fragment;
        switch (i) {
            case 0:
                int i2 = BrasaRoOrderNewFragment.ZERO_INDEX;
                // The view model is fetched from the fragment on each click, so the listener keeps
                // only the fragment.
                BrasaRoOrderNewViewModel viewModel = brasaRoOrderNewFragment.getViewModel();
                viewModel.getClass();
                CoroutineBuildersKt.launch(viewModel, null, new UpLambda(viewModel), 3);
                return;
            case 1:
                int i3 = BrasaRoOrderNewFragment.ZERO_INDEX;
                BrasaRoOrderNewViewModel viewModel2 = brasaRoOrderNewFragment.getViewModel();
                viewModel2.getClass();
                CoroutineBuildersKt.launch(viewModel2, null, new CloseLambda(viewModel2), 3);
                return;
            case 2:
                int i4 = BrasaRoOrderNewFragment.ZERO_INDEX;
                BrasaRoOrderNewViewModel viewModel3 = brasaRoOrderNewFragment.getViewModel();
                viewModel3.getClass();
                CoroutineBuildersKt.launch(viewModel3, null, new OpenEditAddressLambda(viewModel3), 3);
                return;
            case 3:
                int i5 = BrasaRoOrderNewFragment.ZERO_INDEX;
                BrasaRoOrderNewViewModel viewModel4 = brasaRoOrderNewFragment.getViewModel();
                viewModel4.getClass();
                CoroutineBuildersKt.launch(viewModel4, null, new OpenManageCardsLambda(viewModel4), 3);
                return;
            default:
                int i6 = BrasaRoOrderNewFragment.ZERO_INDEX;
                BrasaRoOrderNewViewModel viewModel5 = brasaRoOrderNewFragment.getViewModel();
                viewModel5.getClass();
                CoroutineBuildersKt.launch(viewModel5, null, new OpenManageCardsLambda(viewModel5), 3);
                return;
        }
    }
}
