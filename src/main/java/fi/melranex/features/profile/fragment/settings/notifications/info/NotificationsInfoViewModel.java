/*
 * View model for a notifications info screen. It keeps a state flow that starts at Initial and
 * exposes it wrapped in an ErrorFlow. Its two actions, close and enableAppNotifications, each
 * launch a coroutine in this view model's scope and return at once. The constructor stores the
 * account, notification status, token, navigation, push-permission and preference collaborators as
 * public fields.
 */
package fi.melranex.features.profile.fragment.settings.notifications.info;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import fi.melranex.data.local.UserPreferencesFlows;
import fi.melranex.features.firebase.token.FirebaseTokenViewModel;
import fi.melranex.features.profile.logic.AccountInfoLogic;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.attachable.PushPermissionViewModel;

import app.flow.core.ErrorFlow;
import app.flow.core.FlowUtils;

import notificationsinfo.Initial;
import datasource.NotificationsStatusDataSource;

import storage.PreferencesStore;

import app.ui.helpers.DebugLog;

public final class NotificationsInfoViewModel extends BaseViewModel {

    /**
     * Shared by all instances. It uses the same "FirebaseNotifications" tag as
     * NotificationsSettingsViewModel, so messages from both screens appear under one name.
     */
    public static final DebugLog logger = new DebugLog("FirebaseNotifications");

    public final AccountInfoLogic profileLogic;
    public final NotificationsStatusDataSource notificationsStore;
    public final FirebaseTokenViewModel firebaseTokenRepository;
    public final NavigationViewModel attachableA;
    public final PushPermissionViewModel attachableB;
    public final PreferencesStore preferences;
    /**
     * Raw-typed. It starts at Initial.INSTANCE, and infoStateFlow wraps this same flow object.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow infoState;
    public final ErrorFlow infoStateFlow;

    public NotificationsInfoViewModel(
            final UserPreferencesFlows crashAnalytics,
            final AccountInfoLogic profileLogic,
            final NotificationsStatusDataSource notificationsStore,
            final FirebaseTokenViewModel firebaseTokenRepository,
            final NavigationViewModel attachableA,
            final PushPermissionViewModel attachableB,
            final PreferencesStore preferences
    ) {
        super(0);
        this.profileLogic = profileLogic;
        this.notificationsStore = notificationsStore;
        this.firebaseTokenRepository = firebaseTokenRepository;
        this.attachableA = attachableA;
        this.attachableB = attachableB;
        this.preferences = preferences;
        this.infoState = FlowUtils.mutableStateFlow(Initial.INSTANCE);
        this.infoStateFlow = new ErrorFlow(infoState);
    }

    /**
     * Only starts the close coroutine and returns; the work happens later in this view model's
     * scope.
     */
    public final void close() {
        CoroutineBuildersKt.launch(this, null, new NotificationsInfoViewModel$close$1(this, null), 3);
    }

    /**
     * Like close, this only launches its coroutine, so a caller cannot wait here for notifications
     * to be enabled.
     */
    public final void enableAppNotifications() {
        CoroutineBuildersKt.launch(this, null, new NotificationsInfoViewModel$enableAppNotifications$1(this, null), 3);
    }
}
