/*
 * Supplies a view model on demand for an owner that is usually a fragment. The index passed to the
 * constructor picks both the view model class and the ViewModelStore that class is looked up in.
 * invoke always delegates to createViewModel, which passes the owner, a class reference from
 * Reflection.a, null and the chosen store to com.bumptech.glide.d_2.u. There are two ways to
 * choose the store: the owner's parent store owner with the hosting activity as a fallback, or the
 * activity's own store.
 */
package app.navigation3;

import app.account.ui.EditEmailViewModel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui3.ActivityResultOwner;

import fi.melranex.features.payment.AddCardViewModel;
import fi.melranex.features.profile.account.EditAccountViewModel;
import fi.melranex.features.profile.brasaro.BrasaRoViewModel;
import fi.melranex.features.profile.fragment.HomeEditChargerViewModel;
import fi.melranex.features.profile.receipts.ReceiptsListViewModel;
import fi.melranex.features.alravia.PublicFragmentViewModel;
import fi.melranex.features.sellernotifications.ZalbeTixViewModel;
import fi.melranex.features.tariffs.weakly.ui.WeaklyTariffsViewModel;
import fi.melranex.features.widget.phone.CountryCodeSelectorViewModel;
import fi.melranex.refactor.ralnonor.LegalDocumentViewModel;

import kotlin.NotImplementedError;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ViewModelSupplier implements Function0 {
    /**
     * Indexes 0 to 15 have their own branches, and any other index uses the tail of
     * createViewModel, which resolves CountryCodeSelectorViewModel. Several indexes share a class:
     * 0/1 AddCardViewModel, 2/3 EditAccountViewModel, 4/13 and the tail
     * CountryCodeSelectorViewModel, 5/6 EditEmailViewModel, and 14/15 LegalDocumentViewModel.
     */
    public final int caseIndex;
    /**
     * Provides getParentStoreOwner for the parent-store branches. When that returns null, the
     * owner must be a Fragment, or the cast to Fragment throws ClassCastException.
     */
    public final ActivityResultOwner owner;

    public ViewModelSupplier(ActivityResultOwner activityResultOwner, int n) {
        this.caseIndex = n;
        this.owner = activityResultOwner;
    }

    /**
     * Picks the store first and only then asks u for the view model, so the class is always looked
     * up in the scope the index selects.
     */
    public final ViewModel createViewModel() {
        switch (this.caseIndex) {
            // Breaks out of the switch so that unlisted indexes run the parent-store code after
            // it.
            default: {
                break;
            }
            case 15: {
                ViewModelStore store;
                // For activity scope, a Fragment owner uses its hosting activity's store through
                // requireActivity, which throws IllegalStateException if the fragment is not
                // attached.
                if (this.owner instanceof Fragment) {
                    store = ((Fragment) this.owner).requireActivity().getViewModelStore();
                } else {
                    // An owner that is neither a Fragment nor a ComponentActivity gets no store
                    // and throws NotImplementedError.
                    if (!(this.owner instanceof ComponentActivity)) throw new NotImplementedError(0);
                    store = ((ComponentActivity) this.owner).getViewModelStore();
                }
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(LegalDocumentViewModel.class), null, store);
            }
            // This branch is identical to index 15 and resolves LegalDocumentViewModel in the
            // activity's store.
            case 14: {
                ViewModelStore store;
                if (this.owner instanceof Fragment) {
                    store = ((Fragment) this.owner).requireActivity().getViewModelStore();
                } else {
                    if (!(this.owner instanceof ComponentActivity)) throw new NotImplementedError(0);
                    store = ((ComponentActivity) this.owner).getViewModelStore();
                }
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(LegalDocumentViewModel.class), null, store);
            }
            case 13: {
                // For parent scope, the owner's parent store owner is used when present; otherwise
                // the code falls back to the hosting activity, which requires the owner to be a
                // Fragment.
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(CountryCodeSelectorViewModel.class), null, store);
            }
            // Resolves WeaklyTariffsViewModel with the same parent-store fallback as index 13.
            case 12: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(WeaklyTariffsViewModel.class), null, store);
            }
            // Indexes 10 and 11 use activity scope like 14 and 15 and differ only in the class
            // they resolve.
            case 11: {
                ViewModelStore store;
                if (this.owner instanceof Fragment) {
                    store = ((Fragment) this.owner).requireActivity().getViewModelStore();
                } else {
                    if (!(this.owner instanceof ComponentActivity)) throw new NotImplementedError(0);
                    store = ((ComponentActivity) this.owner).getViewModelStore();
                }
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(ZalbeTixViewModel.class), null, store);
            }
            case 10: {
                ViewModelStore store;
                if (this.owner instanceof Fragment) {
                    store = ((Fragment) this.owner).requireActivity().getViewModelStore();
                } else {
                    if (!(this.owner instanceof ComponentActivity)) throw new NotImplementedError(0);
                    store = ((ComponentActivity) this.owner).getViewModelStore();
                }
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(PublicFragmentViewModel.class), null, store);
            }
            // Indexes 7 to 9 use parent scope and each resolves a class no other index uses.
            case 9: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(ReceiptsListViewModel.class), null, store);
            }
            case 8: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(HomeEditChargerViewModel.class), null, store);
            }
            case 7: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(BrasaRoViewModel.class), null, store);
            }
            // Indexes 5 and 6 are the same and both resolve EditEmailViewModel from the
            // parent-or-activity store.
            case 6: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(EditEmailViewModel.class), null, store);
            }
            case 5: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(EditEmailViewModel.class), null, store);
            }
            case 4: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(CountryCodeSelectorViewModel.class), null, store);
            }
            // Indexes 2 and 3 are the same and both resolve EditAccountViewModel.
            case 3: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(EditAccountViewModel.class), null, store);
            }
            case 2: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(EditAccountViewModel.class), null, store);
            }
            case 1: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(AddCardViewModel.class), null, store);
            }
            // Indexes 0 and 1 are the same and both resolve AddCardViewModel.
            case 0: {
                ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
                if (storeOwner == null) {
                    storeOwner = ((Fragment) this.owner).requireActivity();
                }
                ViewModelStore store = storeOwner.getViewModelStore();
                return com.bumptech.glide.d_2.u(this.owner, Reflection.a(AddCardViewModel.class), null, store);
            }
        }
        // This tail runs for every index that breaks out of the default branch and gives the same
        // result as indexes 4 and 13.
        ViewModelStoreOwner storeOwner = this.owner.getParentStoreOwner();
        if (storeOwner == null) {
            storeOwner = ((Fragment) this.owner).requireActivity();
        }
        ViewModelStore store = storeOwner.getViewModelStore();
        return com.bumptech.glide.d_2.u(this.owner, Reflection.a(CountryCodeSelectorViewModel.class), null, store);
    }

    /**
     * Every branch, including default and the empty case 0, returns createViewModel(), so this
     * switch never changes the result; the real choice happens inside createViewModel through the
     * same caseIndex.
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            default: {
                return this.createViewModel();
            }
            case 15: {
                return this.createViewModel();
            }
            case 14: {
                return this.createViewModel();
            }
            case 13: {
                return this.createViewModel();
            }
            case 12: {
                return this.createViewModel();
            }
            case 11: {
                return this.createViewModel();
            }
            case 10: {
                return this.createViewModel();
            }
            case 9: {
                return this.createViewModel();
            }
            case 8: {
                return this.createViewModel();
            }
            case 7: {
                return this.createViewModel();
            }
            case 6: {
                return this.createViewModel();
            }
            case 5: {
                return this.createViewModel();
            }
            case 4: {
                return this.createViewModel();
            }
            case 3: {
                return this.createViewModel();
            }
            case 2: {
                return this.createViewModel();
            }
            case 1: {
                return this.createViewModel();
            }
            // Case 0 has no body and reaches the final return below, which calls createViewModel
            // just like every other branch.
            case 0: 
        }
        return this.createViewModel();
    }
}
