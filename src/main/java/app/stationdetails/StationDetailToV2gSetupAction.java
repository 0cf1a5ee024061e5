/*
 * Navigation action toward the V2gSetup destination that carries one argument, fromStation, in its
 * bundle.
 */
package app.stationdetails;

import android.os.Bundle;

import fi.melranex.R;

public final class StationDetailToV2gSetupAction implements r0.t_2 {
    /**
     * This field is always true because nothing reassigns it, so every instance equals every other
     * and all share one hash code.
     */
    public final boolean fromStation = true;

    @Override
    public final int b() {
        return R.id.actionStationDetailFragmentToV2gSetupFragment;
    }

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        // a() returns a new Bundle on each call that holds only the fromStation flag under this
        // key.
        bundle.putBoolean("fromStation", this.fromStation);
        return bundle;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof StationDetailToV2gSetupAction) && this.fromStation == ((StationDetailToV2gSetupAction) obj).fromStation);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Boolean.hashCode(this.fromStation);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "ActionStationDetailFragmentToV2gSetupFragment(fromStation=" + this.fromStation + ")";
    }
}
