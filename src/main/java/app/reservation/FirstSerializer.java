/*
 * Returns the singleton INSTANCE of ReservationCanceledResponseSerializer as a KSerializer.
 */
package app.reservation;

import kotlinx.serialization.KSerializer;

public final class FirstSerializer {
    public final KSerializer serializer() {
        return ReservationCanceledResponseSerializer.INSTANCE;
    }
}
