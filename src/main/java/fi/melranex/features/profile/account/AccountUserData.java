package fi.melranex.features.profile.account;

import app.flow.core.FlowUtils;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class AccountUserData {
    /** The saved value; a confirmed email change sets it anew. */
    public String email;
    public final MutableStateFlow<String> textFlow;
    public final MutableStateFlow<String> errorFlow;

    public AccountUserData(EditAccountViewModel editAccountViewModel, String email) {
        // email keeps the starting address, and textFlow carries the edited text.
        this.email = email;
        this.textFlow = FlowUtils.mutableStateFlow(email);
        // The error starts as an empty string.
        this.errorFlow = FlowUtils.mutableStateFlow("");
        // Reacts to every change of the entered text
        editAccountViewModel.launchIn(new EditAccountViewModel$UserData$1(this, null), this.textFlow);
    }

    /** The names the edit screen's view model reads them by. */
    public MutableStateFlow<String> getText() { return textFlow; }
    public String getInitial() { return email; }
    public MutableStateFlow<String> getError() { return errorFlow; }
}
