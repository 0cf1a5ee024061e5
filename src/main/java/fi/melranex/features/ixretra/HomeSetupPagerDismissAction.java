/*
 * Callback for the personalize charger screen's confirm dialog: code 0 launches openCurrentLimit
 * on the pager state and then dismisses the dialog, and any other code only dismisses it. Both
 * paths return Unit and leave the dialog alone when getConfirmDialog gives null.
 */
package fi.melranex.features.ixretra;

import app.ui.AuthorisationDialog;
import app.ui.CurrentLimitState;
import app.ui.PersonalizeChargerFragment;

import coroutines.CoroutineBuildersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeSetupPagerDismissAction implements Function0<Unit> {

    public final int action;

    public final PersonalizeChargerFragment fragment;

    public HomeSetupPagerDismissAction(PersonalizeChargerFragment personalizeChargerFragment, int i) {
        this.action = i;
        this.fragment = personalizeChargerFragment;
    }

    @Override
    public final Unit invoke() {
        int i = this.action;
        PersonalizeChargerFragment personalizeChargerFragment = this.fragment;
        switch (i) {
            case 0: {
                CurrentLimitState pagerViewModel = personalizeChargerFragment.getArgs().getValue();
                CoroutineBuildersKt.launch(pagerViewModel, null, new HomeSetupPagerViewModel$openCurrentLimit$1(pagerViewModel, null), 3);
                // launch returns at once, so the dialog is dismissed while openCurrentLimit may
                // still be running.
                AuthorisationDialog dialog = personalizeChargerFragment.getConfirmDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Dismissal alone; the pager stays where it is.
                AuthorisationDialog dialog = personalizeChargerFragment.getConfirmDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
