/*
 * LegalLink whose shared instance carries the path "privacy".
 */
package app.domain.models;

public final class PrivacyLink extends LegalLink {
    public static final PrivacyLink instance = new PrivacyLink("privacy");

    public PrivacyLink(String path) {
        super(path);
    }
}
