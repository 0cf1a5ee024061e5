/*
 * Names a list of home charger monthly stat responses.
 */
package app.flow3

import ixretra.GetHomeChargerMonthlyStatResponse

typealias StatsList = List<GetHomeChargerMonthlyStatResponse>
