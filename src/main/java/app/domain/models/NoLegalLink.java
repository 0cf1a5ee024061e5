/*
 * LegalLink singleton whose instance carries a null path, so callers reading path must handle
 * null.
 */
package app.domain.models;

public final class NoLegalLink extends LegalLink {
    public static final NoLegalLink instance = new NoLegalLink(null);

    public NoLegalLink(String path) {
        super(path);
    }
}
