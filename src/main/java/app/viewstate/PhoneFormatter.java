package app.viewstate;

import app.domain.models.RegistrationData;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel;

import kotlin.jvm.functions.Function1;

/**
 * Stores the entered number as "+" country code and national number; keeps the previous value if parsing fails.
 */
public final class PhoneFormatter implements Function1 {

    public final String rawNumber;

    public PhoneFormatter(RegistrationBasicDetailsViewModel registrationBasicDetailsViewModel, String rawNumber) {
        this.rawNumber = rawNumber;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        String rawNumber = this.rawNumber;
        RegistrationData registrationData = (RegistrationData) arg;
        String formatted = null;
        try {
            // With showPhoneNumber false, formatted stays null and the field is set to null, not kept.
            if (registrationData.getShowPhoneNumber()) {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneNumber = phoneNumberUtil.parse(rawNumber, registrationData.getCountry());
                formatted = "+" + phoneNumber.getCountryCode() + phoneNumber.getNationalNumber();
            }
        } catch (Throwable error) {
            formatted = registrationData.getMobile();
        }
        // Only the mobile field is replaced, here with formatted.
        return registrationData.withMobile(formatted);
    }
}
