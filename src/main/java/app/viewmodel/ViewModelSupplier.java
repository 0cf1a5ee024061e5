/*
 * Supplies a view model lazily as a Function0. invoke calls resolve, which reads the owner's
 * ViewModelStore and uses the type code given at construction to pick a view model class. It then
 * passes that class, null and the store, along with the owner, to com.bumptech.glide.d_2.u and
 * returns the result. Codes 0 to 8 each pick one class, with 1 and 6 both picking
 * NavigationViewModel. Any other code, negative or above 8, falls to LauncherViewModel.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import app.shared.SharedViewModel;
import app.ui3.ActivityResultOwner;

import fi.melranex.features.firebase.notifications.FirebaseNotificationsViewModel;
import fi.melranex.features.sellernotifications.ZalbeTixViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.ui.common.dialog.SolidLoadingViewModel;
import fi.melranex.ui.main.MainActivityDialogViewModel;
import fi.melranex.ui.main.MainActivityViewModel;
import fi.melranex.ui.splash.LauncherViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelSupplier implements Function0 {
    /**
     * Fixed at construction, so a given supplier resolves the same class on every call.
     */
    public final int type;
    public final ActivityResultOwner owner;

    public ViewModelSupplier(ActivityResultOwner owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    /**
     * Resolves the view model selected by {@link #type} from the owner's view model store.
     */
    public final ViewModel resolve() {
        // The store is read on each call rather than cached, so the owner must be able to provide
        // it whenever invoke runs.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        switch (type) {
            case 0:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(AuthViewModel.class), null,
                        viewModelStore);
            case 1:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(NavigationViewModel.class),
                        null, viewModelStore);
            case 2:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(SharedViewModel.class), null,
                        viewModelStore);
            case 3:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(SolidLoadingViewModel.class),
                        null, viewModelStore);
            case 4:
                return com.bumptech.glide.d_2.u(owner,
                        Reflection.getOrCreateKotlinClass(ZalbeTixViewModel.class), null, viewModelStore);
            case 5:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                        null, viewModelStore);
            case 6:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(NavigationViewModel.class),
                        null, viewModelStore);
            case 7:
                return com.bumptech.glide.d_2.u(owner,
                        Reflection.getOrCreateKotlinClass(FirebaseNotificationsViewModel.class), null, viewModelStore);
            case 8:
                return com.bumptech.glide.d_2.u(owner,
                        Reflection.getOrCreateKotlinClass(MainActivityDialogViewModel.class), null, viewModelStore);
            // For example, type 9 or type -1 both reach this branch and yield LauncherViewModel.
            default:
                return com.bumptech.glide.d_2.u(owner, Reflection.getOrCreateKotlinClass(LauncherViewModel.class),
                        null, viewModelStore);
        }
    }

    /**
     * Returns resolve's result unchanged, so this object can be used wherever a Kotlin Function0
     * is expected.
     */
    @Override
    public final Object invoke() {
        return resolve();
    }

}
