/*
 * Keeps cached cluster items in one ArrayList, with each method that touches it synchronized on
 * that list; snapshot copies the items as WrappedClusterItem objects into a set.
 */
package app.map;

import app.cache.CollectionCache;

import app.util.collections.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public final class MapBlockCache extends CollectionCache {

    public final int capacity = 100;

    public final ArrayList items = new ArrayList();

    @Override
    public final Collection view() {
        synchronized (items) {
            // Hands back the backing list itself, not a copy, so later addAll or clear calls show
            // through it.
            return items;
        }
    }

    @Override
    public final Set snapshot(float cacheMultiplier) {
        synchronized (items) {
            ArrayList list = new ArrayList(CollectionUtils.sizeOrDefault(items, 10));
            // Each element must be a StationClusterItem, or this cast fails with
            // ClassCastException.
            for (StationClusterItem item : (ArrayList<StationClusterItem>) items) {
                list.add(new WrappedClusterItem(item));
            }
            // Items whose wrappers are equal collapse to one entry in the set.
            return new HashSet(list);
        }
    }

    @Override
    public final boolean addAll(Collection stations) {
        synchronized (items) {
            // A null collection adds nothing and returns false; otherwise the result is
            // ArrayList.addAll's, so an empty collection also returns false.
            return stations != null && items.addAll(stations);
        }
    }

    @Override
    public final int getCapacity() {
        return capacity;
    }

    @Override
    public final void clear() {
        synchronized (items) {
            items.clear();
        }
    }

}
