/*
 * Exposes a BrasaRoViewModel's charging-tags UI state next to a navigation view model. stateFlow
 * holds the same object as the view model's uiState, so updates made there are seen here.
 */
package app.brasaro;

import app.coroutines.BaseViewModel;

import fi.melranex.features.profile.brasaro.BrasaRoViewModel;

import fi.melranex.refactor.ui.attachable.NavigationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

import state.ChargingTagsUiState;

public final class BrasaRoState extends BaseViewModel {
    public final NavigationViewModel attachable;
    public final MutableStateFlow<ChargingTagsUiState> stateFlow;
    public final BrasaRoViewModel viewModel;

    public BrasaRoState(BrasaRoViewModel brasaRoViewModel, NavigationViewModel navigationViewModel) {
        super(0);
        this.viewModel = brasaRoViewModel;
        this.attachable = navigationViewModel;
        this.stateFlow = brasaRoViewModel.uiState;
    }
}
