/*
 * Function0 that returns a view model from d_2.u using the owner's own ViewModelStore, whereas
 * ViewModelFactory prefers the parent's store. Variant 0 requests HomeChargerSetupMapHelper, 1
 * AttachableHolder, 2 CurrentLimitState, 3 HomeSetupInnerViewModel and 4
 * HomeSetupScanCodeViewModel; any other value requests CodeInputHandler. invoke only delegates to
 * createViewModel.
 */
package app.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.ui3.ActivityResultOwner;

import fi.melranex.features.ixretra.HomeChargerSetupMapHelper;
import fi.melranex.features.ixretra.HomeSetupInnerViewModel;
import fi.melranex.features.ixretra.HomeSetupScanCodeViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelProviderFactory implements Function0 {
    public final int variant;
    public final ActivityResultOwner owner;

    public ViewModelProviderFactory(ActivityResultOwner activityResultOwner, int i) {
        this.variant = i;
        this.owner = activityResultOwner;
    }

    public final ViewModel createViewModel() {
        switch (this.variant) {
            case 0: {
                // No parent or activity lookup and no Fragment cast happen here, so any
                // ActivityResultOwner works and only its own store is used.
                ViewModelStore viewModelStore = this.owner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeChargerSetupMapHelper.class), null, viewModelStore);
            }
            case 1: {
                ViewModelStore viewModelStore = this.owner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(AttachableHolder.class), null, viewModelStore);
            }
            case 2: {
                ViewModelStore viewModelStore = this.owner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(CurrentLimitState.class), null, viewModelStore);
            }
            case 3: {
                ViewModelStore viewModelStore = this.owner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeSetupInnerViewModel.class), null, viewModelStore);
            }
            case 4: {
                ViewModelStore viewModelStore = this.owner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeSetupScanCodeViewModel.class), null, viewModelStore);
            }
            // Variant 5, every higher value and every negative value reach this branch and request
            // CodeInputHandler.
            default: {
                ViewModelStore viewModelStore = this.owner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(CodeInputHandler.class), null, viewModelStore);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The switch in invoke mirrors the one in createViewModel, and every case returns the same
        // call.
        switch (this.variant) {
            case 0:
                return createViewModel();
            case 1:
                return createViewModel();
            case 2:
                return createViewModel();
            case 3:
                return createViewModel();
            case 4:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
