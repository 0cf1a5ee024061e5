/*
 * Holds one shared, eagerly built object of this StationSingletonBase subclass in the static
 * instance field.
 */
package app.stationdetails;

public final class StationSingletonTwo extends StationSingletonBase {
    public static final StationSingletonTwo instance = new StationSingletonTwo();
}
