/*
 * Declares an empty final class with no fields or behaviour.
 */
package fi.melranex.features.alravia.stationdetails.model;

public final class StationDetailModel {
}
