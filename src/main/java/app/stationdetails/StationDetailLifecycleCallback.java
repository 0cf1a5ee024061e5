package app.stationdetails;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailFragment;

public final class StationDetailLifecycleCallback implements k4.h_2 {
    public final StationDetailFragment fragment;

    public StationDetailLifecycleCallback(StationDetailFragment stationDetailFragment) {
        this.fragment = stationDetailFragment;
    }

    @Override
    public final void i(k4.f_2 googleMapHandle) {
        StationDetailFragment stationDetailFragment = this.fragment;

        googleMapHandle.c();
        // Sends false to the settings delegate with transaction codes 4 and 1
        T6.c_2 settings = googleMapHandle.h();
        try {
            d4.a_2 proxy = (l4.i_2) settings.n;
            Parcel parcel = proxy.e();
            parcel.writeInt(0);
            proxy.g(parcel, 4);
        } catch (RemoteException e) {
            // Rethrown unchecked; if either write fails, the handle is never published.
            throw new RuntimeRemoteException(e);
        }
        T6.c_2 settings2 = googleMapHandle.h();
        try {
            d4.a_2 proxy = (l4.i_2) settings2.n;
            Parcel parcel = proxy.e();
            parcel.writeInt(0);
            proxy.g(parcel, 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        stationDetailFragment.stateFlow.j(googleMapHandle);
    }
}
