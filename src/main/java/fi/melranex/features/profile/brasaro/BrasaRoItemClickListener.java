package fi.melranex.features.profile.brasaro;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import tags.ChargingTagsInnerViewModel;

import kotlin.reflect.KProperty;

/**
 * $itemId 0 removes the tag. Id 1 and any other id both close.
 */
public final class BrasaRoItemClickListener implements View.OnClickListener {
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
                KProperty[] kPropertyArr = BrasaRoItemFragment.delegatedProperties;
                // The inner view model is fetched on every click, not held by the listener.
                ChargingTagsInnerViewModel brasaRoInnerViewModel = (ChargingTagsInnerViewModel) brasaRoItemFragment.innerViewModel.getValue();
                brasaRoInnerViewModel.getClass();
                // Removal is launched asynchronously. This listener neither waits for it nor
                // closes anything itself.
                CoroutineBuildersKt.launch$default(brasaRoInnerViewModel, null, new ChargingTagsInnerViewModel$removeTag$1(brasaRoInnerViewModel, null), 3);
                return;
            case 1:
                KProperty[] kPropertyArr2 = BrasaRoItemFragment.delegatedProperties;
                ChargingTagsInnerViewModel brasaRoInnerViewModel1 = (ChargingTagsInnerViewModel) brasaRoItemFragment.innerViewModel.getValue();
                brasaRoInnerViewModel1.getClass();
                CoroutineBuildersKt.launch$default(brasaRoInnerViewModel1, null, new ChargingTagsInnerViewModel$close$1(brasaRoInnerViewModel1, null), 3);
                return;
            default:
                KProperty[] kPropertyArr3 = BrasaRoItemFragment.delegatedProperties;
                ChargingTagsInnerViewModel brasaRoInnerViewModel2 = (ChargingTagsInnerViewModel) brasaRoItemFragment.innerViewModel.getValue();
                brasaRoInnerViewModel2.getClass();
                CoroutineBuildersKt.launch$default(brasaRoInnerViewModel2, null, new ChargingTagsInnerViewModel$close$1(brasaRoInnerViewModel2, null), 3);
                return;
        }
    }
}
