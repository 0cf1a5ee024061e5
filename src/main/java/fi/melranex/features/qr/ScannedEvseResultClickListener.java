/*
 * Routes clicks on the scanned EVSE result screen to its view model, choosing one of five branches
 * by kind. Kind 0 calls the view model's close directly, kind 1 launches card selection, kinds 2
 * and 3 both launch the same up coroutine, and any other kind launches the close coroutine in the
 * view model's scope.
 */
package fi.melranex.features.qr;

import coroutines.CoroutineBuildersKt;

import android.view.View;

public final class ScannedEvseResultClickListener implements View.OnClickListener {
    public final int kind;
    public final ScannedEvseResultFragment fragment;

    public ScannedEvseResultClickListener(ScannedEvseResultFragment scannedEvseResultFragment, int kind) {
        this.kind = kind;
        this.fragment = scannedEvseResultFragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        ScannedEvseResultFragment scannedEvseResultFragment = this.fragment;
        switch (kind) {
            case 0:
                ScannedEvseResultFragment fragment = scannedEvseResultFragment;
                // Unlike the default branch, this close is a plain call and starts no coroutine
                // from this listener.
                fragment.getViewModel().close();
                return;
            case 1:
                ScannedEvseResultFragment fragment2 = scannedEvseResultFragment;
                ScannedEvseResultViewModel viewModel = fragment2.getViewModel();
                CoroutineBuildersKt.launch(viewModel, null, new ScannedEvseResultViewModel$selectCard$1(viewModel, null), 3);
                return;
            case 2:
                ScannedEvseResultFragment fragment3 = scannedEvseResultFragment;
                ScannedEvseResultViewModel viewModel2 = fragment3.getViewModel();
                // Kinds 2 and 3 run the same up action, letting two different views be wired to
                // it.
                CoroutineBuildersKt.launch(viewModel2, null, new ScannedEvseResultViewModel$up$1(viewModel2, null), 3);
                return;
            case 3:
                ScannedEvseResultFragment fragment4 = scannedEvseResultFragment;
                ScannedEvseResultViewModel viewModel3 = fragment4.getViewModel();
                CoroutineBuildersKt.launch(viewModel3, null, new ScannedEvseResultViewModel$up$1(viewModel3, null), 3);
                return;
            default:
                ScannedEvseResultFragment fragment5 = scannedEvseResultFragment;
                ScannedEvseResultViewModel viewModel4 = fragment5.getViewModel();
                CoroutineBuildersKt.launch(viewModel4, null, new ScannedEvseResultViewModel$close$1(viewModel4, null), 3);
                return;
        }
    }
}
