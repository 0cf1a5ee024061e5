/*
 * A Function1 whose behavior is picked by tag. Tag 0 tests whether a MapBlock's key lies inside
 * captured bounds and returns a Boolean. Any other tag turns a Set into a list and stores it in
 * the helper's searchState flow.
 */
package app.map;

import app.mapblocks.MapBlock;
import app.mapblocks.MapBlockBounds;
import app.mapblocks.MapBlockKey;

import fi.melranex.features.alravia.clustor.PublicFragmentGoogleMapHelper;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class MapBlockUpdater implements Function1 {

    /**
     * Holds a MapBlockBounds when tag is 0 and a PublicFragmentGoogleMapHelper otherwise; a
     * mismatched pairing fails with ClassCastException in invoke.
     */
    public final Object collect;
    public final int tag;

    public MapBlockUpdater(Object collect, int tag) {
        this.tag = tag;
        this.collect = collect;
    }

    @Override
    public final Object invoke(Object p) {
        switch (tag) {
            case 0: {
                MapBlockBounds bounds = (MapBlockBounds) collect;
                MapBlockKey key = ((MapBlock) p).blockKey;
                final Long minLat = key != null ? key.minLat : null;
                final Long minLng = key != null ? key.minLng : null;
                // Only the key's minimum corner is tested, inclusively. With bounds lat 10..20 and
                // lng 5..15, key (20, 4) gives false because 4 < 5, while (20, 5) gives true. A
                // missing key or coordinate gives false.
                return minLat != null && minLng != null &&
                        bounds.minLat <= minLat && minLat <= bounds.maxLat &&
                        bounds.minLng <= minLng && minLng <= bounds.maxLng;
            }
            default: {
                PublicFragmentGoogleMapHelper helper = (PublicFragmentGoogleMapHelper) collect;
                Set it = (Set) p;
                MutableStateFlow stateFlow = helper.searchState;
                List list;
                // A null set leaves searchState unchanged, as does a null chain result; either way
                // the call returns Unit.
                if (it != null) {
                    list = kotlin.sequences.b_2.K0(kotlin.sequences.b_2.H0(kotlin.sequences.b_2.A0(kotlin.collections.d_2.l0(it),
                            new EditAccountViewModel(1)), new EditAccountViewModel(2)));
                    if (list != null) {
                        stateFlow.setValue(list);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
