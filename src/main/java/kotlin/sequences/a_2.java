package kotlin.sequences;

import kotlin.collections.ArraysKt;

/**
 * kotlin.sequences' SequencesKt under the short name that the app's files use (SequenceBase extends
 * it): y0 = sequenceOf(vararg elements).
 */
public class a_2 {
    public static <T> Sequence<T> y0(T[] elements) {
        return ArraysKt.asSequence(elements);
    }
}
