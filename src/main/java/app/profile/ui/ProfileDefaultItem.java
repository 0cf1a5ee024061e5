/*
 * Stateless CardsRepository subtype exposing one shared INSTANCE and no fields.
 */
package app.profile.ui;

public final class ProfileDefaultItem extends CardsRepository {
    public static final ProfileDefaultItem INSTANCE = new ProfileDefaultItem();
}
