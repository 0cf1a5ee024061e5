/*
 * Derives the map key under which a phone metadata entry is stored.
 */
package app.phone;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

public interface KeyExtractor {
    Object extractKey(Phonemetadata$PhoneMetadata metadata);
}
