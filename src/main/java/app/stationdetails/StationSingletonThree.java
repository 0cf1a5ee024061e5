/*
 * Provides one eagerly created instance of this StationSingletonBase subclass, shared through the
 * static field instance.
 */
package app.stationdetails;

public final class StationSingletonThree extends StationSingletonBase {
    public static final StationSingletonThree instance = new StationSingletonThree();
}
