/*
 * A one-argument function whose behaviour is fixed by its kind. Kinds 0 to 5 take a
 * RegistrationData and rebuild it through its positional copy call with the stored value in one
 * slot. Any other kind reads the stored value as the basic-details view model and the argument as
 * a Throwable, and returns Unit instead of data. Because copy is positional, each case depends on
 * matching the copy parameter order exactly.
 */
package app.viewstate;

import app.domain.models.RegistrationData;
import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Replaces a single text field of {@link RegistrationData}, or clears the loading state on failure.
 */
public final class FieldSetter implements Function1 {

    /**
     * Maps to a field: 0 city, 1 email, 2 first name, 3 last name, 4 postal, 5 street; every other
     * value takes the failure branch.
     */
    public final int kind;
    /**
     * For kinds 0 to 5 this is the new text, cast to String only when invoked; for other kinds it
     * must be the view model, and a wrong type fails with ClassCastException at invoke time, not
     * at construction.
     */
    public final Object value;

    public FieldSetter(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        int kind = this.kind;
        Object value = this.value;
        // Each copy keeps every field of the data but the one that the kind selects.
        RegistrationData data;
        switch (kind) {
            case 0:
                data = (RegistrationData) arg;
                // Kind 0 puts the value in the ninth slot, after postal, which is the city.
                return data.copy(data.getSellerId(), data.getEmail(), data.getFirstName(), data.getLastName(), data.getCountryOfResidence(), data.getPassword(), data.getStreet(), data.getPostal(), (String) value, data.getSendChargingTag(), data.getVoucher(), data.getVoucherAmount(), data.getMarketingConsent(), data.getBrand(), data.isPaymentCardAdded(), data.getRegistrationToken(), data.getLanguage(), data.getBillingType(), data.isAddressMandatory(), data.getTermsAccepted(), data.getShowPhoneNumber(), data.getMobile(), data.getCountry());
            case 1:
                data = (RegistrationData) arg;
                return data.copy(data.getSellerId(), (String) value, data.getFirstName(), data.getLastName(), data.getCountryOfResidence(), data.getPassword(), data.getStreet(), data.getPostal(), data.getCity(), data.getSendChargingTag(), data.getVoucher(), data.getVoucherAmount(), data.getMarketingConsent(), data.getBrand(), data.isPaymentCardAdded(), data.getRegistrationToken(), data.getLanguage(), data.getBillingType(), data.isAddressMandatory(), data.getTermsAccepted(), data.getShowPhoneNumber(), data.getMobile(), data.getCountry());
            case 2:
                data = (RegistrationData) arg;
                return data.copy(data.getSellerId(), data.getEmail(), (String) value, data.getLastName(), data.getCountryOfResidence(), data.getPassword(), data.getStreet(), data.getPostal(), data.getCity(), data.getSendChargingTag(), data.getVoucher(), data.getVoucherAmount(), data.getMarketingConsent(), data.getBrand(), data.isPaymentCardAdded(), data.getRegistrationToken(), data.getLanguage(), data.getBillingType(), data.isAddressMandatory(), data.getTermsAccepted(), data.getShowPhoneNumber(), data.getMobile(), data.getCountry());
            case 3:
                data = (RegistrationData) arg;
                return data.copy(data.getSellerId(), data.getEmail(), data.getFirstName(), (String) value, data.getCountryOfResidence(), data.getPassword(), data.getStreet(), data.getPostal(), data.getCity(), data.getSendChargingTag(), data.getVoucher(), data.getVoucherAmount(), data.getMarketingConsent(), data.getBrand(), data.isPaymentCardAdded(), data.getRegistrationToken(), data.getLanguage(), data.getBillingType(), data.isAddressMandatory(), data.getTermsAccepted(), data.getShowPhoneNumber(), data.getMobile(), data.getCountry());
            case 4:
                data = (RegistrationData) arg;
                // Kind 4 puts the value in the eighth slot (postal) and kind 5 in the seventh
                // (street); since both slots take Strings, swapping them would compile and
                // silently store the text in the other field.
                return data.copy(data.getSellerId(), data.getEmail(), data.getFirstName(), data.getLastName(), data.getCountryOfResidence(), data.getPassword(), data.getStreet(), (String) value, data.getCity(), data.getSendChargingTag(), data.getVoucher(), data.getVoucherAmount(), data.getMarketingConsent(), data.getBrand(), data.isPaymentCardAdded(), data.getRegistrationToken(), data.getLanguage(), data.getBillingType(), data.isAddressMandatory(), data.getTermsAccepted(), data.getShowPhoneNumber(), data.getMobile(), data.getCountry());
            case 5:
                data = (RegistrationData) arg;
                return data.copy(data.getSellerId(), data.getEmail(), data.getFirstName(), data.getLastName(), data.getCountryOfResidence(), data.getPassword(), (String) value, data.getPostal(), data.getCity(), data.getSendChargingTag(), data.getVoucher(), data.getVoucherAmount(), data.getMarketingConsent(), data.getBrand(), data.isPaymentCardAdded(), data.getRegistrationToken(), data.getLanguage(), data.getBillingType(), data.isAddressMandatory(), data.getTermsAccepted(), data.getShowPhoneNumber(), data.getMobile(), data.getCountry());
            // Reached by any kind outside 0 to 5, including negative ones, so the argument must be
            // a Throwable and the value the view model, or the casts throw.
            default:
                RegistrationBasicDetailsViewModel registrationBasicDetailsViewModel = (RegistrationBasicDetailsViewModel) value;
                Throwable error = (Throwable) arg;
                registrationBasicDetailsViewModel.loading.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
