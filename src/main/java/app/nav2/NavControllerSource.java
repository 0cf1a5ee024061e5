/*
 * Supplies a NavController and the id of its current destination.
 */
package app.nav2;

import androidx.navigation.NavController;

public interface NavControllerSource {
    Integer destinationId();

    NavController invoke();
}
