package kotlin.collections;

import kotlin.Pair;
import java.util.Map;

/** Collection helpers under their short names: u = mapOf(pairs). */
public final class e_2 {
    private e_2() {
    }

    public static <K, V> Map<K, V> u(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }
}
