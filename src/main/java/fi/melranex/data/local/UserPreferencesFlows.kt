/*
 * Exposes persisted user preferences as flows and writes them back through one key-value store.
 * Each readable property observes a single string key on the store, usually turning an absent
 * value into a default, and the suspend setters put values under those same keys, so a matching
 * flow reflects what a setter writes. The only shared state is the injected store. Readers and
 * writers are linked only by equal key strings, so renaming a key on one side breaks the pairing.
 * The last known location is the one value split over two keys and joined back into a LatLng.
 */
package fi.melranex.data.local

import app.flow.core.Flow
import app.map.MapState
import com.bumptech.glide.d_2
import com.google.android.gms.maps.model.LatLng
import fi.melranex.core.util.mapFlow
import fi.melranex.data.store.disk.SharedPreferencesStore
import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.payments.Card
import kotlinx.coroutines.flow.first
import model.RateAppStatusesList
import model.UserSettings
import storage.KeyValueStore as ApiService
import ixretra.GetHomeChargersResponse
import app.flow.core.FlowUtils
import kotlin.reflect.typeOf

/**
 * Every member casts store to SharedPreferencesStore. The flow properties are initialised in the
 * constructor, so passing any other store implementation fails with a ClassCastException as soon
 * as the object is built.
 */
class UserPreferencesFlows(
    val store: ApiService
) {
    /**
     * Writes the key that the userDismissedIsAboutToExpireCard flow further down observes.
     */
    suspend fun setUserDismissedIsAboutToExpireCard(value: Boolean) {
        (store as SharedPreferencesStore).putValue("UserDismissedIsAboutToExpireCard", value)
    }

    // Each stored value falls back to its default while nothing has been saved yet.
    val ongoingChargeEvent: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("ONGOING_CHARGE_EVENT", typeOf<Boolean>())
    )

    val serviceDescription: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("readServiceDescription", typeOf<Boolean>())
    )

    /**
     * An absent card list reads as an empty list, so collectors need no null check.
     */
    val userCards: Flow<List<Card>> = mapFlow(
        { value: List<Card>? -> value ?: emptyList() },
        (store as SharedPreferencesStore).observe<List<Card>>("USER_CARDS", typeOf<List<Card>>())
    )

    /**
     * Unlike most flows here it has no default: the flow type is nullable and passes the stored
     * value through as is. setBrandedConfigName writes this key.
     */
    val brandedConfigName: Flow<String?> =
        (store as SharedPreferencesStore).observe<String>("brandedConfigName", typeOf<String>())

    /** The ids of the users who were once asked for the notification permission. */
    val permissionShownUserIds: Flow<List<String>> = mapFlow(
        { value: List<String>? -> value ?: emptyList() },
        (store as SharedPreferencesStore).observe<List<String>>("UsersIsNotificationsPermissionShown", typeOf<List<String>>())
    )

    /**
     * Defaults to 0 while no receipt id has been stored.
     */
    val receiptLastShownId: Flow<Int> = mapFlow(
        { value: Int? -> value ?: 0 },
        (store as SharedPreferencesStore).observe<Int>("ReceiptLastShownId", typeOf<Int>())
    )

    val odometerEnabled: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("odometerEnabled", typeOf<Boolean>())
    )

    /**
     * This setter shares its name with the property above and writes the same key, so calling
     * odometerEnabled(true) makes the odometerEnabled flow read true.
     */
    suspend fun odometerEnabled(enabled: Boolean) = (store as SharedPreferencesStore).putValue("odometerEnabled", enabled)

    /**
     * A missing address reads as the empty string rather than null.
     */
    val emailAddress: Flow<String> = mapFlow(
        { value: String? -> value ?: "" },
        (store as SharedPreferencesStore).observe<String>("emailAddress", typeOf<String>())
    )

    /**
     * The default is a new RateAppStatusesList with an empty ArrayList assigned to list. It is
     * built each time the stored value is null, so collectors never receive a null object.
     */
    val rateAppStatus: Flow<RateAppStatusesList> = mapFlow(
        { value: RateAppStatusesList? -> value ?: RateAppStatusesList().apply { list = ArrayList() } },
        (store as SharedPreferencesStore).observe<RateAppStatusesList>("RateAppStatus", typeOf<RateAppStatusesList>())
    )

    val userRejectedFineLocation: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("userRejectedFineLocation", typeOf<Boolean>())
    )

    val isV2gInfoShowed: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("isV2gInfoShowed", typeOf<Boolean>())
    )

    val isNoCardUiShowed: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("isNoCardUiShowed", typeOf<Boolean>())
    )

    val isExpireCardUiShowed: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("isExpireCardUiShowed", typeOf<Boolean>())
    )

    /**
     * Written only by setAboutToExpireCardUiShown in this class, which stores true and never
     * false.
     */
    val isAboutToExpireCardUiShowed: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("isAboutToExpireCardUiShowed", typeOf<Boolean>())
    )

    /** Set when a receipt was asked for without a login or a device id to look it up by. */
    suspend fun setReceiptError(value: Boolean) {
        (store as SharedPreferencesStore).putValue("ReceiptError", value)
    }

    /** The flag setReceiptError writes: once set, the start opens no receipt page. */
    val receiptHandled: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("ReceiptError", typeOf<Boolean>())
    )

    /**
     * Writes the key observed by brandedConfigName, after which that flow stops reading null.
     */
    suspend fun setBrandedConfigName(name: String) {
        (store as SharedPreferencesStore).putValue("brandedConfigName", name)
    }

    /**
     * Writes the key that isNoCardUiShowed observes.
     */
    suspend fun setNoCardUiShown(isShown: Boolean) {
        (store as SharedPreferencesStore).putValue("isNoCardUiShowed", isShown)
    }


    /**
     * Reads the flag written by setUserDismissedIsAboutToExpireCard.
     */
    val userDismissedIsAboutToExpireCard: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("UserDismissedIsAboutToExpireCard", typeOf<Boolean>())
    )

    /**
     * Defaults to 7 until setV2gReadyBy stores a value.
     */
    val v2gReadyBy: Flow<Int> = mapFlow(
        { value: Int? -> value ?: 7 },
        (store as SharedPreferencesStore).observe<Int>("V2gReadyBy", typeOf<Int>())
    )

    /**
     * Defaults to 90 until setV2gDesiredCharge stores a value.
     */
    val v2gDesiredCharge: Flow<Int> = mapFlow(
        { value: Int? -> value ?: 90 },
        (store as SharedPreferencesStore).observe<Int>("V2gDesiredCharge", typeOf<Int>())
    )

    @JvmField
    val analyticsDialogShown: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("analyticsDialogShown", typeOf<Boolean>())
    )

    // Latitude and longitude are stored as separate strings; an empty value means no location.
    val lastKnownLocation: Flow<LatLng?> = FlowUtils.distinctValues(
        d_2.f(
            (store as SharedPreferencesStore).observe<String>("LastKnownLocationLat", typeOf<String>()),
            (store as SharedPreferencesStore).observe<String>("LastKnownLocationLng", typeOf<String>())
        ) { lat: String?, lng: String? ->
            if (lat.isNullOrEmpty() || lng.isNullOrEmpty()) null
            else LatLng(lat.toDouble(), lng.toDouble())
        }
    )

    /**
     * With no saved state the flow yields MapState(true, null, null, null).
     */
    val lastMapState: Flow<MapState> = mapFlow(
        { value: MapState? -> value ?: MapState(true, null, null, null) },
        (store as SharedPreferencesStore).observe<MapState>("LastMapState", typeOf<MapState>())
    )

    /**
     * Falls back to a default-constructed UserSettings, and updateUserSettings reads its starting
     * value through this flow.
     */
    val userSettings: Flow<UserSettings> = mapFlow(
        { value: UserSettings? ->
            value ?: UserSettings()
        },
        (store as SharedPreferencesStore).observe<UserSettings>("UserSettings", typeOf<UserSettings>())
    )

    /**
     * Nullable with no default, so collectors receive null until a GetHomeChargersResponse has
     * been stored under this key.
     */
    val privateChargers: Flow<GetHomeChargersResponse?> =
        (store as SharedPreferencesStore).observe<GetHomeChargersResponse>(
            "PrivateChargers",
            typeOf<GetHomeChargersResponse>()
        )

    /**
     * The only boolean in this class whose default is true instead of false.
     */
    val isDefaultViewPublicOrPrivate: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: true },
        (store as SharedPreferencesStore).observe<Boolean>("IsDefaultViewPublicOrPrivate", typeOf<Boolean>())
    )

    suspend fun saveLastKnownLocation(location: LatLng?) {
        (store as SharedPreferencesStore).putValue("LastKnownLocationLat", location?.latitude?.toString() ?: "")
        (store as SharedPreferencesStore).putValue("LastKnownLocationLng", location?.longitude?.toString() ?: "")
    }

    /**
     * Overwrites the whole stored MapState that lastMapState observes.
     */
    suspend fun setLastMapState(mapState: MapState) {
        (store as SharedPreferencesStore).putValue("LastMapState", mapState)
    }

    /**
     * Sets the key read by ongoingChargeEvent.
     */
    suspend fun setOngoingChargeEvent(isOngoing: Boolean) {
        (store as SharedPreferencesStore).putValue("ONGOING_CHARGE_EVENT", isOngoing)
    }

    /**
     * Always stores true, and no method here clears the flag.
     */
    suspend fun setAboutToExpireCardUiShown() {
        (store as SharedPreferencesStore).putValue("isAboutToExpireCardUiShowed", true)
    }

    /**
     * Replaces the entire settings object. To derive new settings from the current ones, use
     * updateUserSettings.
     */
    suspend fun setUserSettings(userSettings: UserSettings) {
        (store as SharedPreferencesStore).putValue("UserSettings", userSettings)
    }

    /**
     * Read-modify-write: takes the current settings, passes them to block and stores whatever
     * block returns.
     */
    suspend fun updateUserSettings(block: suspend (UserSettings) -> UserSettings) {
        // first() suspends until the flow emits and then takes that single value. When nothing is
        // saved, this is the default UserSettings, so block gets an object rather than null.
        setUserSettings(block(userSettings.first()))
    }

    /**
     * Defaults to 0L while no timestamp has been saved.
     */
    val lastTimestampHomeChargerNotifications: Flow<Long> = mapFlow(
        { value: Long? -> value ?: 0L },
        (store as SharedPreferencesStore).observe<Long>("LAST_TIMESTAMP_HOME_CHARGER_NOTIFICATIONS", typeOf<Long>())
    )

    /**
     * A list of strings that reads as empty when absent.
     */
    val hasViewedImpactInfo: Flow<List<String>> = mapFlow(
        { value: List<String>? -> value ?: emptyList() },
        (store as SharedPreferencesStore).observe<List<String>>("hasViewedMelranexImpactInfo", typeOf<List<String>>())
    )

    /**
     * Has the same list-of-strings shape and empty default as hasViewedImpactInfo, under its own
     * key.
     */
    val hasViewedCo2CashbackInfo: Flow<List<String>> = mapFlow(
        { value: List<String>? -> value ?: emptyList() },
        (store as SharedPreferencesStore).observe<List<String>>("hasViewedVirtaCo2CashbackInfo", typeOf<List<String>>())
    )

    /**
     * Stores the percentage exactly as given, and v2gDesiredCharge reads it back.
     */
    suspend fun setV2gDesiredCharge(percentage: Int) {
        (store as SharedPreferencesStore).putValue("V2gDesiredCharge", percentage)
    }

    /**
     * Stores the value exactly as given, replacing the default of 7 that v2gReadyBy reports.
     */
    suspend fun setV2gReadyBy(time: Int) {
        (store as SharedPreferencesStore).putValue("V2gReadyBy", time)
    }

    /**
     * An absent value reads as an empty list.
     */
    val doNotShowChargingTagAlert: Flow<List<String>> = mapFlow(
        { value: List<String>? -> value ?: emptyList() },
        (store as SharedPreferencesStore).observe<List<String>>(
            "doNotShowChargingTagAlert",
            typeOf<List<String>>()
        )
    )

    /**
     * Set-typed, unlike the list-typed id flows, so an absent value becomes emptySet().
     */
    val chargeTagBannerUserIds: Flow<Set<String>> = mapFlow(
        { value: Set<String>? -> value ?: emptySet() },
        (store as SharedPreferencesStore).observe<Set<String>>(
            "chargeTagBannerUserIds",
            typeOf<Set<String>>()
        )
    )

    /**
     * Same set-of-strings shape and empty default as chargeTagBannerUserIds.
     */
    val reenterCardBannerUserIds: Flow<Set<String>> = mapFlow(
        { value: Set<String>? -> value ?: emptySet() },
        (store as SharedPreferencesStore).observe<Set<String>>(
            "reenterCardBannerUserIds",
            typeOf<Set<String>>()
        )
    )

    /** Whether the card re-entry prompt is kept on; false while nothing has been saved. */
    val cardReentryDismissed: Flow<Boolean> = mapFlow(
        { value: Boolean? -> value ?: false },
        (store as SharedPreferencesStore).observe<Boolean>("cardReentryDismissed", typeOf<Boolean>())
    )

    /**
     * A missing deadline reads as 0L.
     */
    val reenterCardDeadLine: Flow<Long> = mapFlow(
        { value: Long? -> value ?: 0L },
        (store as SharedPreferencesStore).observe<Long>(
            "reenterCardDeadLine",
            typeOf<Long>()
        )
    )

    /**
     * Another set-of-strings key, read as an empty set when absent.
     */
    val postpaidBannerUserIds: Flow<Set<String>> = mapFlow(
        { value: Set<String>? -> value ?: emptySet() },
        (store as SharedPreferencesStore).observe<Set<String>>(
            "postpaidBannerUserIds",
            typeOf<Set<String>>()
        )
    )

    /**
     * Observes the same key as permissionShownUserIds, so both flows carry the same list.
     */
    val usersIsNotificationsPermissionShown: Flow<List<String>> = mapFlow(
        { value: List<String>? -> value ?: emptyList() },
        (store as SharedPreferencesStore).observe<List<String>>(
            "UsersIsNotificationsPermissionShown",
            typeOf<List<String>>()
        )
    )
}
