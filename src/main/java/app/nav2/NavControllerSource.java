package app.nav2;

import androidx.navigation.d_2;

/**
 * Supplies a navigation controller and the id of its current destination.
 */
public interface NavControllerSource {
    Integer destinationId();

    d_2 invoke();
}
