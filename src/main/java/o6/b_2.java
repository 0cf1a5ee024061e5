package o6;

import com.google.zxing.common.BitMatrix;

/** zxing's BitMatrix under its short names: b is get, n the width and o the height. */
public final class b_2 {
    public final BitMatrix matrix;
    public final int n;
    public final int o;

    public b_2(BitMatrix matrix) {
        this.matrix = matrix;
        this.n = matrix.getWidth();
        this.o = matrix.getHeight();
    }

    public boolean b(int x, int y) {
        return matrix.get(x, y);
    }
}
