package app.domain.models;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;


public abstract class LegalLink {
    public final static LegalLinkCompanion Companion = new LegalLinkCompanion();
    /**
     * PUBLICATION mode: racing first calls may each run the factory, but only one result is kept.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> LegalLinkSerializer.INSTANCE);
    public final String path;

    public LegalLink(String path) {
        this.path = path;
    }

}
