/*
 * Decides whether night mode applies, using one of two sources fixed by the constructor: the
 * power-save state from PowerManager, or a sunrise/sunset calculation from the last known
 * location. isNight returns 2 for night and 1 for day. createIntentFilter picks the broadcasts
 * that match the mode, and onTimeChanged asks the owner to reapply day/night. In twilight mode the
 * computed answer is stored in the manager's TwilightState together with the time it should next
 * be recomputed.
 */
package app.executor2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;
import android.util.Log;

import java.util.Calendar;

import app.navigation.NavAnimations;

import support.IncludedLayouts;

public final class AutoNightModeReceiver extends NightModeReceiver {
    /// 0: power-save mode, 1: twilight
    public final int mode;

    public final ActivityDelegate owner;
    /**
     * Holds the PowerManager when mode is 0 and the IncludedLayouts twilight manager when mode is
     * 1; isNight and the other overrides cast it according to mode.
     */
    public final Object source;

    public AutoNightModeReceiver(ActivityDelegate owner, IncludedLayouts twilightManager) {
        super(owner);
        this.mode = 1;
        this.owner = owner;
        this.source = twilightManager;
    }

    public AutoNightModeReceiver(ActivityDelegate owner, Context context) {
        super(owner);
        this.mode = 0;
        this.owner = owner;
        this.source = (PowerManager) context.getApplicationContext().getSystemService("power");
    }

    @Override
    public final int isNight() {
        switch (mode) {
            case 0:
                // Power-save mode counts as night (2); otherwise day (1).
                return PowerSaveHelper.isPowerSaveMode((PowerManager) source) ? 2 : 1;
            default:
                IncludedLayouts twilightManager = (IncludedLayouts) source;
                TwilightState twilightState = (TwilightState) twilightManager.state;
                boolean result;
                // The stored answer is reused while its nextUpdate time is still in the future;
                // only after that is it recomputed from a location.
                if (twilightState.nextUpdate > System.currentTimeMillis()) {
                    result = twilightState.isNight;
                } else {
                    Location location;
                    Location location2;
                    // Each provider is asked only when its permission is granted, so either
                    // location may be null.
                    if (NavAnimations.checkSelfPermission((Context) twilightManager.context, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        location = twilightManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                    } else {
                        location = null;
                    }
                    if (NavAnimations.checkSelfPermission((Context) twilightManager.context, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
                        location2 = twilightManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                    } else {
                        location2 = null;
                    }
                    // Keeps the newer fix: if both exist, GPS wins when its time is later; if only
                    // one exists, that one is used; if neither exists, location stays null.
                    if (location2 == null || location == null ? location2 != null : location2.getTime() > location.getTime()) {
                        location = location2;
                    }
                    if (location == null) {
                        Log.i("TwilightManager", "Could not get last known location. This is probably because the app does not have any location permissions. Falling back to hardcoded sunrise/sunset values.");
                        // Field 11 is Calendar.HOUR_OF_DAY, the local hour from 0 to 23.
                        int hourOfDay = Calendar.getInstance().get(11);
                        // Fallback window: hours 22 through 5 count as night, so hour 23 gives 2
                        // and hour 12 gives 1.
                        if (hourOfDay < 6 || hourOfDay >= 22) {
                            return 2;
                        }
                        return 1;
                    } else {
                        TwilightState twilightState2 = (TwilightState) twilightManager.state;
                        long addToSunsetCheckThreshold = System.currentTimeMillis();
                        // The shared calculator is created lazily on first use and reused
                        // afterwards.
                        if (SwitchView.instance == null) {
                            SwitchView.instance = new SwitchView();
                        }
                        SwitchView switchView = SwitchView.instance;
                        // Runs the calculation 24 hours (86,400,000 ms) before now, then at now,
                        // then 24 hours after. The night flag, sunrise and sunset are read right
                        // after the middle run, and only the sunrise is read after the last run,
                        // so this order must stay.
                        switchView.calculate(location.getLatitude(), location.getLongitude(), addToSunsetCheckThreshold - 86400000);
                        switchView.calculate(location.getLatitude(), location.getLongitude(), addToSunsetCheckThreshold);
                        boolean night = switchView.state == 1;
                        long sunrise = switchView.sunrise;
                        long sunset = switchView.sunset;
                        switchView.calculate(location.getLatitude(), location.getLongitude(), addToSunsetCheckThreshold + 86400000);
                        long nextSunrise = switchView.sunrise;
                        // A value of -1 for either event means there is no usable sunrise or
                        // sunset, so the check is repeated in 12 hours (43,200,000 ms).
                        if (sunrise == -1 || sunset == -1) {
                            addToSunsetCheckThreshold += 43200000;
                        } else {
                            // The next update is the next event plus one minute. Example: sunrise
                            // 06:00, sunset 20:00, now 14:00 gives 20:01; now 21:00 gives
                            // tomorrow's sunrise plus one minute.
                            if (addToSunsetCheckThreshold > sunset) {
                                addToSunsetCheckThreshold = nextSunrise + 0;
                            } else if (addToSunsetCheckThreshold > sunrise) {
                                addToSunsetCheckThreshold = sunset + 0;
                            } else {
                                addToSunsetCheckThreshold = sunrise + 0;
                            }
                            addToSunsetCheckThreshold += 60000;
                        }
                        twilightState2.isNight = night;
                        twilightState2.nextUpdate = addToSunsetCheckThreshold;
                        // twilightState and twilightState2 both come from twilightManager.state,
                        // so this reads back the night flag just stored.
                        result = twilightState.isNight;
                    }
                }
                if (result) {
                    return 2;
                }
                return 1;
        }
    }

    @Override
    public final IntentFilter createIntentFilter() {
        // Mode 0 listens for power-save changes. Mode 1 listens for time set, time-zone changes
        // and the per-minute tick, so the twilight check runs again when the clock moves.
        switch (mode) {
            case 0: {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");
                return filter;
            }
            default: {
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.intent.action.TIME_SET");
                filter.addAction("android.intent.action.TIMEZONE_CHANGED");
                filter.addAction("android.intent.action.TIME_TICK");
                return filter;
            }
        }
    }

    @Override
    public final void onTimeChanged() {
        // Both modes react the same way.
        switch (mode) {
            case 0:
                owner.applyDayNight(true, true);
                break;
            default:
                owner.applyDayNight(true, true);
                break;
        }
    }
}
