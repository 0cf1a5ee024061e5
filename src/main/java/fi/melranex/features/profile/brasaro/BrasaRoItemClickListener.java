/*
 * Turns a click on the tag item screen into a coroutine on the fragment's inner view model. That
 * view model is read from the fragment's holder and cast to BrasaRoViewState on every click.
 */
package fi.melranex.features.profile.brasaro;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import app.brasaro.BrasaRoViewState;


public final class BrasaRoItemClickListener implements View.OnClickListener {
    /**
     * Id 0 removes the tag; id 1 and any other value both launch the close coroutine.
     */
    public final int $itemId;
    public final BrasaRoItemFragment $fragment;

    public BrasaRoItemClickListener(BrasaRoItemFragment this_, int earlier) {
        this.$itemId = earlier;
        this.$fragment = this_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$itemId;
        BrasaRoItemFragment brasaRoItemFragment = this.$fragment;
        switch (i) {
            case 0:
                // A holder value of another type throws a ClassCastException here.
                BrasaRoViewState brasaRoInnerViewModel = (BrasaRoViewState) brasaRoItemFragment.innerViewModel.getValue();
                // getClass() throws on a null reference, so a missing view model fails before
                // anything is launched.
                brasaRoInnerViewModel.getClass();
                CoroutineBuildersKt.launch(brasaRoInnerViewModel, null, new ChargingTagsInnerViewModel$removeTag$1(brasaRoInnerViewModel, null), 3);
                return;
            case 1:
                BrasaRoViewState brasaRoInnerViewModel1 = (BrasaRoViewState) brasaRoItemFragment.innerViewModel.getValue();
                brasaRoInnerViewModel1.getClass();
                CoroutineBuildersKt.launch(brasaRoInnerViewModel1, null, new ChargingTagsInnerViewModel$close$1(brasaRoInnerViewModel1, null), 3);
                return;
            default:
                BrasaRoViewState brasaRoInnerViewModel2 = (BrasaRoViewState) brasaRoItemFragment.innerViewModel.getValue();
                brasaRoInnerViewModel2.getClass();
                CoroutineBuildersKt.launch(brasaRoInnerViewModel2, null, new ChargingTagsInnerViewModel$close$1(brasaRoInnerViewModel2, null), 3);
                return;
        }
    }
}
