/*
 * Runs one of two no-argument actions through invoke, chosen by the kind fixed at construction.
 * Kind 0 sets isCpoSupportedFlow on the station detail model to true and returns null. Kind 1
 * returns the owner's creation extras.
 */
package app.databinding;

import fi.melranex.features.alravia.stationdetails.fragment.StationDetailViewModel;

import app.ui3.ActivityResultOwner;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    // Selects which kind of target this callback acts on.
    public final int kind;
    public Object target;

    /**
     * Target stays null here, so a StationDetailViewModel must be assigned to it before invoke.
     */
    public ActionCallback() {
        this.kind = 0;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((StationDetailViewModel) this.target).isCpoSupportedFlow.setValue(Boolean.TRUE);
                return null;
            default:
                return ((ActivityResultOwner) this.target).getCreationExtras();
        }
    }

    public ActionCallback(ActivityResultOwner activityResultOwner) {
        this.kind = 1;
        this.target = activityResultOwner;
    }
}
