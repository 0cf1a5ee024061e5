package kotlin.collections;

import java.util.List;
import java.util.Set;

/**
 * kotlin.collections' CollectionsKt under the short names that the app's files call: u0 = getOrNull,
 * t0 = firstOrNull, V0 = toSet, M0 = sum of Ints.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> T u0(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> T t0(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> Set<T> V0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    public static int M0(Iterable<Integer> items) {
        return CollectionsKt.sumOfInt(items);
    }
}
