package app.phone;

import app.metadata.MetadataCache;
import app.resources.MetadataReader;
import app.resources.ResourceStreamLoader;

import com.google.i18n.phonenumbers.Phonemetadata$PhoneMetadata;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class KeyedMetadataStore implements MetadataStore, MetadataConsumer {
    // Holds the metadata map, or the key prefixer when built with a metadata cache.
    public final Object map;
    // Holds the key extractor, or the metadata cache when built with a key prefixer.
    public final Object keyExtractor;

    public KeyedMetadataStore(PrefixedKey prefixedKey, MetadataCache metadataCache) {
        this.map = prefixedKey;
        this.keyExtractor = metadataCache;
    }

    @Override // app.phone.MetadataConsumer
    public final void add(Phonemetadata$PhoneMetadata metadata) {
        // This works only for stores built with a KeyExtractor; the other constructor makes both
        // casts fail. A later entry with an equal key replaces the earlier one, and null keys or
        // values throw.
        Object key = ((KeyExtractor) this.keyExtractor).extractKey(metadata);
        ((ConcurrentMap) this.map).put(key, metadata);
    }

    /**
     * Builds its own cache, whose loaded entries are routed by a new PhoneMetadataRouter.
     */
    public KeyedMetadataStore(PrefixedKey prefixedKey, MetadataReader metadataReader, ResourceStreamLoader resourceStreamLoader) {
        this(prefixedKey, new MetadataCache(metadataReader, resourceStreamLoader, new PhoneMetadataRouter()));
    }

    public KeyedMetadataStore(KeyExtractor keyExtractor) {
        this.map = new ConcurrentHashMap();
        this.keyExtractor = keyExtractor;
    }
}
