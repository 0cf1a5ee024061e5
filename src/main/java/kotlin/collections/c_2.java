package kotlin.collections;

import java.util.List;

/** kotlin.collections' ArraysKt under the short names that the app's files call: h0 = getOrNull, i0 = indexOf, g0 = filterNotNull, a0 = min. */
public final class c_2 {
    private c_2() {
    }

    public static <T> T h0(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static <T> int i0(T element, T[] array) {
        return ArraysKt.indexOf(array, element);
    }

    public static <T> List<T> g0(T[] array) {
        return ArraysKt.filterNotNull(array);
    }

    public static float a0(Float[] array) {
        return ArraysKt.minOrThrow(array);
    }
}
