/*
 * Loads libphonenumber phone metadata from a serialized stream. readMetadata deserializes a
 * PhoneMetadataCollection with readExternal, rejects an empty result and attempts to close any
 * non-null stream it was given. A null stream yields an empty list, which fits loaders that return
 * null for missing resources.
 */
package app.resources;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadataCollection;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class MetadataReader {
    public static final Logger LOGGER = Logger.getLogger(MetadataReader.class.getName());

    public static List readMetadata(InputStream metadataFile) {
        if (metadataFile == null) {
            return Collections.emptyList(); // just no metadata for you
        }
        ObjectInputStream ois = null;
        try {
            // If this constructor throws, ois stays null and the finally block closes the raw
            // stream instead.
            ois = new ObjectInputStream(metadataFile);
            Phonemetadata$PhoneMetadataCollection sourceData = new Phonemetadata$PhoneMetadataCollection();
            sourceData.readExternal(ois);
            if (sourceData.n.isEmpty()) {
                throw new IllegalStateException("Empty metadata");
            }
            return sourceData.n;
        } catch (IOException e) {
            // Read failures surface as an unchecked IllegalStateException that keeps the
            // IOException as its cause; the empty-data IllegalStateException passes through
            // unwrapped.
            throw new IllegalStateException("Unable to parse metadata file", e);
        } finally {
            if (ois != null) {
                try {
                    // Closing the ObjectInputStream also closes the stream beneath it; close
                    // failures are only logged, never thrown.
                    ois.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            } else {
                try {
                    metadataFile.close();
                } catch (IOException e) {
                    LOGGER.log(Level.WARNING, "Error closing input stream (ignored)", e);
                }
            }
        }
    }
}
