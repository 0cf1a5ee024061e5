/*
 * Function0 that returns a view model from d_2.u for a fragment-based owner and picks the class by
 * variant. Variants 0, 3 and 4 request CurrentLimitState, while 1, 2, 5 and any other value
 * request HomeSetupViewModel. invoke only delegates to createViewModel, and every branch looks up
 * the store the same way before passing owner, class and store to d_2.u.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui3.ActivityResultOwner;

import fi.melranex.features.ixretra.HomeSetupViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelFactory implements Function0 {
    public final int variant;
    public final ActivityResultOwner owner;

    public ViewModelFactory(ActivityResultOwner activityResultOwner, int i) {
        this.variant = i;
        this.owner = activityResultOwner;
    }

    // Shares the view model with the parent owner, or with the activity when there is none.
    public final ViewModel createViewModel() {
        // The variants differ only in the class requested; the store lookup is identical in all
        // seven branches.
        switch (this.variant) {
            case 0: {
                // getParent is read on each call, so the choice between the parent store and the
                // activity store is made when the view model is requested, not when this factory
                // is built.
                ViewModelStoreOwner parent = this.owner.getParent();
                // With no parent, the owner is cast to Fragment, so an owner that is not a
                // Fragment fails here with ClassCastException. requireActivity also throws if the
                // fragment is not attached.
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(CurrentLimitState.class), null, viewModelStore);
            }
            case 1: {
                ViewModelStoreOwner parent = this.owner.getParent();
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeSetupViewModel.class), null, viewModelStore);
            }
            case 2: {
                ViewModelStoreOwner parent = this.owner.getParent();
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeSetupViewModel.class), null, viewModelStore);
            }
            case 3: {
                ViewModelStoreOwner parent = this.owner.getParent();
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(CurrentLimitState.class), null, viewModelStore);
            }
            case 4: {
                ViewModelStoreOwner parent = this.owner.getParent();
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(CurrentLimitState.class), null, viewModelStore);
            }
            case 5: {
                ViewModelStoreOwner parent = this.owner.getParent();
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeSetupViewModel.class), null, viewModelStore);
            }
            // Any variant above 5, or a negative one, falls here and is treated like 1, 2 and 5.
            default: {
                ViewModelStoreOwner parent = this.owner.getParent();
                ViewModelStore viewModelStore = (parent == null ? ((Fragment) this.owner).requireActivity() : parent).getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.getOrCreateKotlinClass(HomeSetupViewModel.class), null, viewModelStore);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every variant, unknown ones included, ends in createViewModel, which does its own switch
        // on the variant.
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
            case 5:
                return createViewModel();
            default:
                return createViewModel();
        }
    }
}
