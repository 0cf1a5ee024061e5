package kotlin.collections;

import kotlin.Pair;
import java.util.Map;

/** kotlin.collections' MapsKt under its short names: u = mapOf(pairs), x = putAll(map, pairs), s = emptyMap(). */
public final class e_2 {
    private e_2() {
    }

    public static <K, V> Map<K, V> u(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static <K, V> void x(Map<? super K, ? super V> map, Pair<? extends K, ? extends V>[] pairs) {
        MapsKt.putAll(map, pairs);
    }

    public static <K, V> Map<K, V> s() {
        return MapsKt.emptyMap();
    }
}
