package fi.melranex.refactor;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingClicks;

import kotlin.jvm.functions.Function1;
import kotlin.time.Duration;

/**
 * Runs show, dismiss and completion work as coroutines in its own scope, so callers return
 * immediately.
 */
public final class MelranexFragmentViewModel extends BaseViewModel {

    public final NavigationViewModel attachable;
    public final SolidLoadingClicks dialog;

    public MelranexFragmentViewModel(NavigationViewModel navigationViewModel, SolidLoadingClicks solidLoadingClicks) {
        super(0);
        this.attachable = navigationViewModel;
        this.dialog = solidLoadingClicks;
    }

    // Bit 0 of the mask drops the given duration in favour of the default.
    public static void dismissWithDefaults(MelranexFragmentViewModel melranexFragmentViewModel, Duration duration, int mask) {
        // Only bit 0 is read, so other bits are ignored. The callback is always null here.
        melranexFragmentViewModel.dismiss((mask & 1) != 0 ? null : duration, (Function1) null);
    }

    public final void completeWithAnimation(Function1 function1) {
        CoroutineBuildersKt.launch(this, null, new MelranexFragmentViewModel$completeWithAnimation$2(this, function1, null), 3);
    }

    public final void completeWithImageTop(String str, String str2, Function1 function1) {
        // Passes a fixed resource id along with the two strings. Only the launched work differs
        // from completeWithAnimation.
        CoroutineBuildersKt.launch(this, null, new MelranexFragmentViewModel$completeWithImageTop$1(function1, this, str, str2, 2131232141, null), 3);
    }

    /**
     * dismissWithDefaults passes a null duration here when bit 0 of its mask is set.
     */
    public final void dismiss(Duration duration, Function1 function1) {
        CoroutineBuildersKt.launch(this, null, new MelranexFragmentViewModel$dismiss$1(duration, this, function1, null), 3);
    }

    /** The no-argument form that the voucher screen calls: hides the overlay at once. */
    public final void dismiss() {
        dismiss(null, null);
    }

    public final void show() {
        CoroutineBuildersKt.launch(this, null, new MelranexFragmentViewModel$show$1(this, null), 3);
    }

    /** The name the screens' event handlers call [show] by. */
    public final void showLoading() {
        show();
    }

    /** The name the screens' event handlers call [dismiss] by: hides the overlay after the delay. */
    public final void hideLoading(Duration delay) {
        dismiss(delay, null);
    }
}
