/*
 * LegalLink whose shared instance carries the path "terms".
 */
package app.domain.models;

public final class TermsLink extends LegalLink {
    public static final TermsLink instance = new TermsLink("terms");

    public TermsLink(String path) {
        super(path);
    }
}
