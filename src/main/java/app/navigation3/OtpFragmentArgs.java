/*
 * A view model that reads its navigation arguments from a SavedStateHandle, fills in defaults for
 * missing keys and bundles the result into a GetStartedFragmentArgs. It also works out
 * otpPreferred from two boolean resources. All fields are set once in the constructor.
 */
package app.navigation3;

import androidx.lifecycle.SavedStateHandle;

import java.util.Map;

import app.coroutines.BaseViewModel;
import app.ui.helpers.BrandResources;
import fi.melranex.logic.DefaultLocationLogic;
import fi.melranex.refactor.ui.attachable.NavigationViewModel;

public final class OtpFragmentArgs extends BaseViewModel {

    public final GetStartedFragmentArgs arguments;
    public final NavigationViewModel attachable;
    public final DefaultLocationLogic logic;
    public final boolean otpPreferred;
    public final BrandResources resources;


    public OtpFragmentArgs(SavedStateHandle navigationArguments, DefaultLocationLogic logic, BrandResources resources, NavigationViewModel attachable) {
        super(0);
        this.logic = logic;
        this.resources = resources;
        this.attachable = attachable;
        // The keys are checked before each get, so a missing key gets a default value while a key
        // that is present but holds null throws.
        java.util.Set<String> navigationArgumentsMap = navigationArguments.keys();
        Boolean queryOtpEnabled;
        if (navigationArgumentsMap.contains("otpEnabled")) {
            queryOtpEnabled = (Boolean) navigationArguments.get("otpEnabled");
            if (queryOtpEnabled == null) {
                throw new IllegalArgumentException("Argument \"otpEnabled\" of type boolean does not support null values");
            }
        } else {
            // A missing otpEnabled defaults to false, but a missing otpInAppEnabled below defaults
            // to true.
            queryOtpEnabled = Boolean.FALSE;
        }
        Boolean queryOtpInAppEnabled;
        if (navigationArgumentsMap.contains("otpInAppEnabled")) {
            queryOtpInAppEnabled = (Boolean) navigationArguments.get("otpInAppEnabled");
            if (queryOtpInAppEnabled == null) {
                throw new IllegalArgumentException("Argument \"otpInAppEnabled\" of type boolean does not support null values");
            }
        } else {
            queryOtpInAppEnabled = Boolean.TRUE;
        }
        // There is no null check here, so a missing key and a stored null both leave chargerId
        // null.
        String chargerId = navigationArgumentsMap.contains("stationIdFromStationDetailFragment") ? (String) navigationArguments.get("stationIdFromStationDetailFragment") : null;
        this.arguments = new GetStartedFragmentArgs(queryOtpEnabled, queryOtpInAppEnabled, chargerId);
        // This is true only when the first resource is false and the second is true; for example,
        // false/true gives true and true/true gives false. Because && short-circuits, the second
        // resource is read only when the first one is false.
        this.otpPreferred = !resources.getBooleanResource(2131034156) && resources.getBooleanResource(2131034140);
    }
}
