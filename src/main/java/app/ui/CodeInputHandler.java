/*
 * View model that seeds codeFlow from the fragment view model's current zoom value. It exposes
 * inputState, a shared state that starts as an empty string and is fed from codeFlow through
 * FlowCollectorAdapter mode 1, with this handler as the extra.
 */
package app.ui;

import android.content.Context;

import app.coroutines.BaseViewModel;

import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;

import fi.melranex.features.profile.fragment.HomeChargerLocationEditable;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class CodeInputHandler extends BaseViewModel {
    public final Context context;
    public final HomeChargerLocationEditable fragmentViewModel;
    public final NavigationViewModel attachable;
    public final MutableStateFlow codeFlow;
    public final StateFlow inputState;

    public CodeInputHandler(Context context, HomeChargerLocationEditable fragmentViewModel, NavigationViewModel attachable) {
        super(0);
        this.context = context;
        this.fragmentViewModel = fragmentViewModel;
        this.attachable = attachable;

        // The zoom value is read only once and must be a Number. For example, a zoom of 15 seeds
        // the flow with 9, and later zoom changes do not reach it.
        codeFlow = FlowUtils.mutableStateFlow(((Number) fragmentViewModel.getZoomFlow().getValue()).intValue() - 6);

        FlowCollectorAdapter source = new FlowCollectorAdapter(codeFlow, this, 1);
        SharingStarted scope1 = getStarted();
        inputState = sharedState("", getScope(), source, scope1);
    }
}
