/*
 * STAND-IN, not the real thing (MPAndroidChart is not served): a point of two doubles, o and p,
 * that the chart's transformer fills. b() hands out a new one; c() takes one back (nothing is pooled).
 */
package B3;

public class b_2 {
    public double o;
    public double p;

    public static b_2 b(double x, double y) {
        b_2 point = new b_2();
        point.o = x;
        point.p = y;
        return point;
    }

    public static void c(b_2 point) {
    }
}
