/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): the type of a line chart's data set.
 */
package x3;

public interface b_2 {
}
