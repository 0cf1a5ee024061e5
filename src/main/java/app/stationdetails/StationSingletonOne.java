/*
 * Exposes a single shared instance of this StationSingletonBase subclass through the static field
 * instance.
 */
package app.stationdetails;

public final class StationSingletonOne extends StationSingletonBase {
    public static final StationSingletonOne instance = new StationSingletonOne();
}
