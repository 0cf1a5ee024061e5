package app.color.cam16;

import kotlin.collections.MapsKt;

/** kotlin's map sizing under the name CurrencySymbols uses: the capacity that holds n entries without resizing. */
public final class CollectionSizes {
    private CollectionSizes() {
    }

    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
