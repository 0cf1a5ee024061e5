package app.stationdetails;

/** The station page's one-instance signals (StationSingletonOne, Two, Three) share this type. */
public abstract class StationSingletonBase {
}
