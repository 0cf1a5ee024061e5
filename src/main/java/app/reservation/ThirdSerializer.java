/*
 * Returns the singleton INSTANCE of ReservationExpiredResponseSerializer as a KSerializer.
 */
package app.reservation;

import kotlinx.serialization.KSerializer;

public final class ThirdSerializer {
    public final KSerializer serializer() {
        return ReservationExpiredResponseSerializer.INSTANCE;
    }
}
