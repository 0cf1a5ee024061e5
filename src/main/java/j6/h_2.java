package j6;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

/** zxing's ResultPointCallback; a is foundPossibleResultPoint under its short name. */
public interface h_2 extends ResultPointCallback {
    default void a(ResultPoint point) {
        foundPossibleResultPoint(point);
    }
}
