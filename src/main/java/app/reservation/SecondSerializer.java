/*
 * Returns the singleton INSTANCE of ReservationCreatedResponseSerializer as a KSerializer.
 */
package app.reservation;

import kotlinx.serialization.KSerializer;

public final class SecondSerializer {
    public final KSerializer serializer() {
        return ReservationCreatedResponseSerializer.INSTANCE;
    }
}
