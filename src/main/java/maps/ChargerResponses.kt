/*
 * Copies a charger from the ixretra model into app.charger.model's Charger, field by field. The
 * function is an extension on ixretra.Charger, so it reads the received value's fields without
 * qualification. Each nested part is rebuilt in its app type: prices, meta with its sockets,
 * location with its coordinates, features and fleet. The top-level values pass through unchanged.
 */
package maps

import app.charger.model.Charger
import app.charger.model.Coordinates
import app.charger.model.Feature
import app.charger.model.Fleet
import app.charger.model.Location2
import app.charger.model.Meta
import app.charger.model.Price
import app.charger.model.Socket as SocketInfo

    /**
     * Null is kept at every level: a missing list or object becomes null in the result through
     * ?.map or ?.let. An empty list maps to an empty list, so callers must still tell absent from
     * empty.
     */
    fun ixretra.Charger.convertResponse():Charger {
        return Charger(
            stationId = stationId,
            latitude = latitude,
            longitude = longitude,
            name = name,
            city = city,
            address = address,
            pricing = pricing?.map {
                Price(
                    priceCents = it.priceCents,
                    name = it.name,
                    currency = it.currency
                )
            },
            meta = meta?.let {
                // SocketInfo is app.charger.model.Socket under its import alias. A null sockets
                // list stays null inside an otherwise filled Meta.
                Meta(
                    active = it.active,
                    availability = it.availability,
                    status = it.status,
                    sockets = it.sockets?.map { socket ->
                        SocketInfo(
                            socket = socket.socket,
                            type = socket.type
                        )
                    }
                )
            },
            location = location?.let {
                Location2(
                    id = it.id,
                    place = it.place,
                    address = it.address,
                    city = it.city,
                    accessibility = it.accessibility,
                    openHours = it.openHours,
                    contact = it.contact,
                    coordinates = it.coordinates?.let { coordinates ->
                        Coordinates(
                            lat = coordinates.lat,
                            lng = coordinates.lng
                        )
                    }
                )
            },
            currentPowerLimit = currentPowerLimit,
            maxCurrent = maxCurrent,
            type = type,
            vendor = vendor,
            totalCharge = totalCharge,
            ownedSince = ownedSince,
            features = features?.map {
                Feature(
                    name = it.name
                )
            },
            isPlugAndChargeEnabled = isPlugAndChargeEnabled,
            fleet = fleet?.let {
                // This is the only renamed field: the source's electricityPriceCentsPerKwh becomes
                // priceCentsPerKwh, so a search for one name won't find the other.
                Fleet(
                    iban = it.iban,
                    bic = it.bic,
                    priceCentsPerKwh = it.electricityPriceCentsPerKwh
                )
            }
        )
    }
