/*
 * Splits incoming phone metadata between two keyed stores, each built around its own extractor.
 * Every entry is sent to exactly one of them.
 */
package app.phone;

import app.functions.CountryCodeExtractor;
import app.support.CallingCodeExtractor;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

public final class PhoneMetadataRouter implements MetadataConsumer {

    public final KeyedMetadataStore worldCodeStore =
            new KeyedMetadataStore(new CallingCodeExtractor(24));
    public final KeyedMetadataStore regionStore =
            new KeyedMetadataStore(new CountryCodeExtractor(24));

    @Override
    public final void add(Phonemetadata$PhoneMetadata metadata) {
        KeyedMetadataStore target = regionStore;
        // The region key is computed here only to pick a store; the chosen store's add extracts
        // its key again. The cast requires that extractor to return a String, and a null key would
        // fail in equals below.
        String regionCode = (String) ((KeyExtractor) target.keyExtractor).extractKey(metadata);
        // Entries with the region key "001" go to the separate world-code store.
        if (!regionCode.equals("001")) {
            target.add(metadata);
        } else {
            worldCodeStore.add(metadata);
        }
    }
}
