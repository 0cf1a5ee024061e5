/*
 * Wraps a single StationResponse, exposed as station.
 */
package app.map

import fi.melranex.sharedlogic.refactored.data.remote.networking.apimodels.stationsaround.StationResponse

class StationHolder(target:StationResponse){
     val station = target
}
