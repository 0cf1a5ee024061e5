/*
 * Holds one DialogIcon constant, built once when the class loads.
 */
package app.ui;

import app.ui2.DialogIcon;

public abstract class HomeSetupDestinations {
    public static final DialogIcon ANIMATION_OPTIONS = new DialogIcon(13, 0);
}
