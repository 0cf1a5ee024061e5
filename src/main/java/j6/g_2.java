package j6;

import com.google.zxing.ResultPoint;

/** zxing's ResultPoint under the short names that the scanner's finder classes use: a is x, b is y. */
public class g_2 extends ResultPoint {
    public final float a;
    public final float b;

    public g_2(float x, float y) {
        super(x, y);
        this.a = x;
        this.b = y;
    }
}
