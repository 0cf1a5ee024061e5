/*
 * Builds the screen state from one observed user stream. The constructor subscribes to
 * RetrieveUser once and feeds that stream through two SwitchingFlow modes, one for tags and one
 * for input. Each result is shared as a StateFlow in the view model's scope. Loading, error and
 * validity are plain mutable flags that callers set directly.
 */
package app.brasaro;

import app.coroutines.BaseViewModel;

import kotlinx.coroutines.flow.Flow;

import app.flow.core.FlowUtils;

import kotlinx.coroutines.flow.StateFlow;

import kotlinx.coroutines.flow.SharingStarted;

import app.profile.ui.ProfileItemPair;

import app.taginput.TagInput;

import app.ui.helpers.BrandResources;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import fi.melranex.refactor.ui.support.SupportViewModel;

import fi.melranex.sharedlogic.feature.account.domain.RetrieveUser;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class BrasaRoAddState extends BaseViewModel {
    public final RetrieveUser accountDomain;
    public final NavigationViewModel attachableViewModel;
    public final ProfileItemPair cache;
    public final MutableStateFlow<Boolean> errorFlow;
    public final kotlinx.coroutines.flow.Flow accountFlow;
    public final MutableStateFlow<Boolean> loadingFlow;
    public final StateFlow inputFlow;
    public final StateFlow tagsFlow;
    public final BrandResources scope;
    public final SupportViewModel support;
    public final MutableStateFlow<Boolean> validFlow;

    public BrasaRoAddState(RetrieveUser retrieveUser, ProfileItemPair profileItemPair, BrandResources brandResources, NavigationViewModel navigationViewModel, SupportViewModel supportViewModel) {
        super(0);
        this.accountDomain = retrieveUser;
        this.cache = profileItemPair;
        this.scope = brandResources;
        this.attachableViewModel = navigationViewModel;
        this.support = supportViewModel;
        // observeUser is called once, and the same stream backs accountFlow and both derived
        // flows, so all of them follow one source.
        kotlinx.coroutines.flow.Flow observeUser = retrieveUser.observeUser();
        this.accountFlow = observeUser;
        // Mode 0 routes each user value through PlanStateCollector mode 0; the input flow below
        // uses mode 1.
        Flow tagsSource = new SwitchingFlow(observeUser, this, 0);
        SharingStarted tagsStarted = getStarted();
        // Until the source emits, tagsFlow reads FALSE.
        this.tagsFlow = sharedState(Boolean.FALSE, getScope(), tagsSource, tagsStarted);
        Flow switchingFlow = new SwitchingFlow(observeUser, this, 1);
        // Input shown before the first user value arrives: two empty strings and false.
        TagInput initialInput = new TagInput("", "", false);
        SharingStarted started = getStarted();
        this.inputFlow = sharedState(initialInput, getScope(), switchingFlow, started);
        this.loadingFlow = FlowUtils.mutableStateFlow(Boolean.FALSE);
        this.errorFlow = FlowUtils.mutableStateFlow(Boolean.FALSE);
        // Validity starts true while loading and error start false, so a fresh screen shows no
        // error.
        this.validFlow = FlowUtils.mutableStateFlow(Boolean.TRUE);
    }
}
