/*
 * View model for the notification settings screen. It keeps two state flows: stateFlow holds the
 * latest NotificationsSettingsState, starting with null and false, and eventFlow holds a
 * ViewEvent, starting at Idle. updateState writes both, wrapping the new state in a StateEventData
 * event. The screen reads events through getStatefulFlow, which wraps eventFlow rather than
 * stateFlow. navigateBack and notificationsSwitched launch coroutines in this view model's scope,
 * and notificationsEnabled reads the status from the GetUserNotificationsStatus use case.
 */
package fi.melranex.features.profile.fragment.settings.notifications.settings;

import datasource.NotificationsStatusDataSource;
import notificationsettings.NotificationsSettingsState;
import notificationsettings.ViewEvent;

import coroutines.CoroutineBuildersKt;

import app.coroutines.BaseViewModel;

import kotlinx.coroutines.Dispatchers;

import fi.melranex.features.firebase.token.FirebaseTokenViewModel;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;
import fi.melranex.refactor.ui.attachable.PushPermissionViewModel;
import fi.melranex.sharedlogic.feature.firebase.domain.GetUserNotificationsStatus;

import app.flow.core.ErrorFlow;
import app.flow.core.FlowUtils;

import storage.PreferencesStore;

import app.ui.helpers.DebugLog;

public final class NotificationsSettingsViewModel extends BaseViewModel {

    public static final DebugLog logger = new DebugLog("FirebaseNotifications");

    public final NotificationsStatusDataSource settingsRepository;
    public final FirebaseTokenViewModel firebaseTokenRepository;
    public final NavigationViewModel attachableA;
    public final PushPermissionViewModel attachableB;
    public final GetUserNotificationsStatus firebaseDomain;
    public final PreferencesStore preferences;
    public final kotlinx.coroutines.flow.MutableStateFlow<NotificationsSettingsState> stateFlow;
    public final kotlinx.coroutines.flow.MutableStateFlow<ViewEvent> eventFlow;
    /**
     * Despite its name, this wraps eventFlow, so readers get ViewEvents and not the bare settings
     * state.
     */
    public final ErrorFlow<ViewEvent> stateFlowView;

    public NotificationsSettingsViewModel(
            NotificationsStatusDataSource settingsRepository,
            FirebaseTokenViewModel firebaseTokenRepository,
            NavigationViewModel attachableA,
            PushPermissionViewModel attachableB,
            GetUserNotificationsStatus firebaseDomain,
            PreferencesStore preferences
    ) {
        super(0);
        this.settingsRepository = settingsRepository;
        this.firebaseTokenRepository = firebaseTokenRepository;
        this.attachableA = attachableA;
        this.attachableB = attachableB;
        this.firebaseDomain = firebaseDomain;
        this.preferences = preferences;
        this.stateFlow = FlowUtils.mutableStateFlow(new NotificationsSettingsState(null, false));
        this.eventFlow = FlowUtils.mutableStateFlow(ViewEvent.Idle.INSTANCE);
        this.stateFlowView = new ErrorFlow(eventFlow);
    }

    /** The names the screen and the actions read these by. */
    public final ErrorFlow<ViewEvent> getStatefulFlow() { return stateFlowView; }
    /**
     * Each call invokes the use case again and returns the flow it produces; nothing is cached
     * here.
     */
    public final kotlinx.coroutines.flow.Flow<Boolean> notificationsEnabled() { return firebaseDomain.invoke(); }
    public static void logDebug(String message) { logger.log(message); }
    /**
     * Errors go to the logger's warning level, not to a separate error level.
     */
    public static void logError(String message) { logger.logWarning(message); }

    public final void navigateBack() {
        CoroutineBuildersKt.launch(this, null, new NotificationsSettingsViewModel$navigateBack$1(this, null), 3);
    }

    public final void notificationsSwitched(final boolean isEnabled) {
        // The switch coroutine runs on Dispatchers.Default, off the Android main thread, and
        // receives the new switch value as captured at tap time.
        CoroutineBuildersKt.launch(this, Dispatchers.getDefault(),
                new NotificationsSettingsViewModel$notificationsSwitched$1(this, isEnabled, null), 2);
    }

    /**
     * stateFlow is set first and eventFlow second, so a reader that gets the StateEventData event
     * finds stateFlow already holding the same state.
     */
    public final void updateState(final NotificationsSettingsState state) {
        stateFlow.setValue(state);
        final ViewEvent event = new ViewEvent.StateEventData(state);
        eventFlow.setValue(event);
    }
}
