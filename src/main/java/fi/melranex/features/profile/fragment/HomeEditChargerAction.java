/*
 * Lets one no-argument callback class serve two fragment actions, chosen by index. Index 0
 * launches the view model's current-limit selection and then dismisses the confirmation dialog.
 * Any other index only dismisses that dialog.
 */
package fi.melranex.features.profile.fragment;

import coroutines.CoroutineBuildersKt;
import app.ui.AuthorisationDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeEditChargerAction implements Function0<Unit> {
    public final int index;
    public final HomeEditChargerFragment fragment;

    public HomeEditChargerAction(HomeEditChargerFragment homeEditChargerFragment, int index) {
        this.index = index;
        this.fragment = homeEditChargerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        int index = this.index;
        HomeEditChargerFragment this$0 = this.fragment;
        // Every index other than 0, not only 1, falls to the dismiss-only branch.
        switch (index) {
            case 0: {
                        HomeEditChargerViewModel viewModel = this$0.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new HomeEditChargerViewModel$openSelectCurrentLimit$1(viewModel, null), 3);
                AuthorisationDialog authorisationDialog = this$0.confirmationDialog;
                // confirmationDialog may be null, and then dismissal is skipped. The coroutine
                // above has already been launched either way.
                if (authorisationDialog != null) {
                    authorisationDialog.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                AuthorisationDialog authorisationDialog2 = this$0.confirmationDialog;
                if (authorisationDialog2 != null) {
                    authorisationDialog2.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
