package app.viewstate;

import app.domain.models.RegistrationData;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber$PhoneNumber;

import fi.melranex.refactor.registration.basicdetail.RegistrationBasicDetailsViewModel;

import kotlin.Result;
import kotlin.ResultKt;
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
        Object formatted = null;
        try {
            int resultMarker = Result.o;
            // With usePhone false, formatted stays null and the field is set to null, not kept.
            if (registrationData.usePhone) {
                PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                Phonenumber$PhoneNumber phoneNumber = phoneNumberUtil.p(rawNumber, registrationData.regionCode);
                formatted = "+" + phoneNumber.n + phoneNumber.o;
            }
        } catch (Throwable error) {
            int resultMarker = Result.o;
            formatted = ResultKt.createFailure(error);
        }
        String currentNumber = registrationData.phoneNumber;
        if (formatted instanceof Result.Failure) {
            formatted = currentNumber;
        }
        // The mask 2097151 sets bits 0 to 20, so only the 22nd field is replaced, here with
        // formatted.
        return RegistrationData.copy$default(registrationData, null, null, null, null, null, null, null, null, null, null, 0.0d, false, null, false, null, null, 0, false, false, false, (String) formatted, 2097151);
    }
}
