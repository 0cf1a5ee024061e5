/*
 * Exposes one shared INSTANCE of a subclass of com.bumptech.glide.e_2 that adds no members of its
 * own.
 */
package app.profile.flow;

public final class ProfileGlideOptions extends com.bumptech.glide.e_2 {
    public static final ProfileGlideOptions INSTANCE = new ProfileGlideOptions();
}
