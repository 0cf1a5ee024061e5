/*
 * Receives phone metadata entries one at a time.
 */
package app.phone;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

public interface MetadataConsumer {
    void add(Phonemetadata$PhoneMetadata metadata);
}
