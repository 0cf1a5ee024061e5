/*
 * Turns a click on one of the account management screen's rows into a coroutine on the fragment's
 * view model, picked by the id given at construction. onClick only launches the work and returns
 * at once. Each click builds and launches a fresh coroutine, so two quick taps start the action
 * twice.
 */
package fi.melranex.features.profile.account;

import android.view.View;

import coroutines.CoroutineBuildersKt;

import kotlin.reflect.KProperty;

public final class AccountManagementClickListener implements View.OnClickListener {
    /**
     * 0 edits the account, 1 changes the password, 2 checks whether the contract can be cancelled,
     * and every other value logs out.
     */
    public final int $itemId;
    public final AccountManagementFragment $fragment;

    public AccountManagementClickListener(AccountManagementFragment this_, int earlier) {
        this.$itemId = earlier;
        this.$fragment = this_;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$itemId;
        AccountManagementFragment accountManagementFragment = this.$fragment;
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = AccountManagementFragment.bindingProperties;
                AccountManagementViewModel viewModel = accountManagementFragment.getViewModel();
                // getClass() on a null reference throws, so a missing view model fails here rather
                // than inside the launched work.
                viewModel.getClass();
                CoroutineBuildersKt.launch$default(viewModel, null, new AccountManagementViewModel$edit$1(viewModel, null), 3);
                return;
            case 1:
                KProperty[] kPropertyArr2 = AccountManagementFragment.bindingProperties;
                AccountManagementViewModel viewModel2 = accountManagementFragment.getViewModel();
                viewModel2.getClass();
                CoroutineBuildersKt.launch$default(viewModel2, null, new AccountManagementViewModel$changePassword$1(viewModel2, null), 3);
                return;
            case 2:
                KProperty[] kPropertyArr3 = AccountManagementFragment.bindingProperties;
                AccountManagementViewModel viewModel3 = accountManagementFragment.getViewModel();
                viewModel3.getClass();
                CoroutineBuildersKt.launch$default(viewModel3, null, new AccountManagementViewModel$checkCancelContract$1(viewModel3, null), 3);
                return;
            default:
                KProperty[] kPropertyArr4 = AccountManagementFragment.bindingProperties;
                AccountManagementViewModel viewModel4 = accountManagementFragment.getViewModel();
                viewModel4.getClass();
                CoroutineBuildersKt.launch$default(viewModel4, null, new AccountManagementViewModel$logoutClicked$1(viewModel4, null), 3);
                return;
        }
    }
}
