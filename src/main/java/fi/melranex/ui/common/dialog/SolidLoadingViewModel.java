/*
 * Builds the state of a loading dialog from navigation arguments stored under "args" in the
 * SavedStateHandle. The constructor resolves the title and subtitle, derives a margin flow from
 * both, and combines the auth-state manual-close flow with a local cancel flag. It also starts one
 * coroutine straight away. onInit then collects several auth-state flows plus the cancel flag, and
 * starts a further coroutine only when the args give a value for timeoutMillis; close launches its
 * own coroutine.
 */
package fi.melranex.ui.common.dialog;

import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import app.ui.helpers.BrandResources;

import kotlinx.coroutines.Job;

import fi.melranex.core.util.FlowsKt;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;


import kotlinx.coroutines.flow.Flow;
import app.flow.core.FlowUtils;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;

import java.io.Serializable;
import java.util.Arrays;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;


public final class SolidLoadingViewModel extends BaseViewModel {

    public final SolidLoadingArgs args;

    public final BrandResources resources;

    public final SolidLoadingClicks authState;

    public final NavigationViewModel attachable;

    public final SharedFlow progressFlow;

    public final StateFlow titleMargin;

    public final StateFlow subtitleMargin;

    public final MutableStateFlow titleFlow;

    public final MutableStateFlow<CharSequence> subtitleFlow;

    public final Integer timeoutMillis;

    public final int loadingColor;

    public final boolean isCancelable;

    public final Job takesLongerJob;

    public final MutableSharedFlow<kotlin.Unit> loadingFlow;

    public final MutableStateFlow cancelledFlow;

    public SolidLoadingViewModel(
        SavedStateHandle savedStateHandle,
        BrandResources resources,
        SolidLoadingClicks authState,
        NavigationViewModel attachable
    ) {
        super(0);
        this.resources = resources;
        this.authState = authState;
        this.attachable = attachable;

        // Three checks run in order: the key is present, the args class is storable, and the value
        // is non-null. Each failure throws before any field or flow below is set.
        if (!savedStateHandle.contains("args")) {
            throw new IllegalArgumentException("Required argument \"args\" is missing and does not have an android:defaultValue");
        }
        // This checks the class, not the stored value, so it gives the same outcome for every
        // instance.
        if (!Parcelable.class.isAssignableFrom(SolidLoadingArgs.class)
                && !Serializable.class.isAssignableFrom(SolidLoadingArgs.class)) {
            throw new UnsupportedOperationException(SolidLoadingArgs.class.getName()
                    .concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        SolidLoadingArgs parsedArgs = (SolidLoadingArgs) savedStateHandle.get("args");
        if (parsedArgs == null) {
            throw new IllegalArgumentException("Argument \"args\" is marked as non-null but was passed a null value");
        }
        this.args = parsedArgs;

        // An explicit string wins; otherwise the resource id is resolved through resources; with
        // neither, the title is null. Example: a null title with titleRes 5 gives
        // getResourceString(5).
        String title = parsedArgs.getTitle();
        if (title == null) {
            Number titleRes = parsedArgs.getTitleRes();
            if (titleRes != null) {
                title = resources.getResourceString(titleRes.intValue());
            } else {
                title = null;
            }
        }
        // Seeded with the resolved title, which may be null; the subtitle below follows the same
        // rule.
        MutableStateFlow titleFlow = FlowUtils.mutableStateFlow(title);
        this.titleFlow = titleFlow;

        String subtitle = parsedArgs.getSubtitle();
        if (subtitle == null) {
            Number subtitleRes = parsedArgs.getSubtitleRes();
            if (subtitleRes != null) {
                subtitle = resources.getResourceString(subtitleRes.intValue());
            } else {
                subtitle = null;
            }
        }
        MutableStateFlow subtitleFlow = FlowUtils.mutableStateFlow(subtitle);
        this.subtitleFlow = subtitleFlow;

        this.loadingFlow = FlowsKt.createSignal();

        // Combines the title and subtitle flows through the lambda, so the derived value is
        // recomputed whenever either text changes.
        Flow combined = com.bumptech.glide.d_2.f(
            titleFlow,
            subtitleFlow,
            new SolidLoadingViewModel$titleMargin$1(this, null)
        );
        // Read once from resources and passed to sharedState as the starting value for
        // titleMargin.
        Float margin = resources.getContext().getResources().getDimension(2131165396);
        SharingStarted sharing = getStarted();
        this.titleMargin = sharedState(
            margin,
            getScope(),
            combined,
            sharing
        );

        Integer loadingColor = parsedArgs.getBackgroundColorRes();
        // Falls back to a fixed color resource when the args give none.
        this.loadingColor = loadingColor != null ? loadingColor.intValue() : 2131100938;

        Boolean initial = Boolean.FALSE;
        MutableStateFlow cancelledFlow = FlowUtils.mutableStateFlow(initial);
        this.cancelledFlow = cancelledFlow;

        // Despite the name, subtitleMargin is built from the auth state's manual-close flow and
        // the local cancel flag combined by combineAnd, seeded with the args' manualClose value.
        Flow[] manualCloseFlow = new Flow[]{authState.getManualCloseFlow(), cancelledFlow};
        Flow combinedVisibility = FlowUtils.combineAnd(manualCloseFlow);
        Boolean manualClose = parsedArgs.getManualClose();
        SharingStarted closeSharing = getStarted();
        this.subtitleMargin = sharedState(
            manualClose,
            getScope(),
            combinedVisibility,
            closeSharing
        );

        this.progressFlow = authState.getCancelSignalReadOnly();
        // timeoutMillis is taken from getImageRes, and isCancelable is true exactly when that
        // value is null.
        this.timeoutMillis = parsedArgs.getImageRes();
        this.isCancelable = this.timeoutMillis == null;

        // Launched in the constructor, so it starts before onInit runs.
        this.takesLongerJob = CoroutineBuildersKt.launch(this, null, new SolidLoadingViewModel$takesLongerJob$1(this, null), 3);
    }

    @Override
    public final void onInit() {
        // Each flow is collected by its own lambda, which is given this view model.
        launchIn(new SolidLoadingViewModel$onCreate$1(this, null), authState.getPending());
        launchIn(new SolidLoadingViewModel$onCreate$2(this, null), authState.getCompletionReadOnly());
        launchIn(new SolidLoadingViewModel$onCreate$3(this, null), authState.getAnimationEventsReadOnly());
        launchIn(new SolidLoadingViewModel$onCreate$4(this, null), progressFlow);
        launchIn(new SolidLoadingViewModel$onCreate$5(this, null), cancelledFlow);

        // Runs only when isCancelable is false.
        if (timeoutMillis != null) {
            CoroutineBuildersKt.launch(this, null, new SolidLoadingViewModel$onCreate$6(this, null), 3);
        }
    }

    public final void close() {
        // The work happens in a launched coroutine, so close returns before that work finishes.
        CoroutineBuildersKt.launch(this, null, new SolidLoadingViewModel$close$1(this, null), 3);
    }
}
