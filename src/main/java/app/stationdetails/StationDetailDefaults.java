/*
 * Holds one shared N4.e_2 instance, built with three zero arguments, as a static constant.
 */
package app.stationdetails;

public abstract class StationDetailDefaults {
    public static final N4.e_2 defaults = new N4.e_2(0, 0, 0);
}
