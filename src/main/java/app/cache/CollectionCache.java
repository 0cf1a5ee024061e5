/*
 * A subclass implements five abstract members, and every AbstractAlgorithm override routes to
 * them, with single-item and update operations built from the bulk ones.
 */
package app.cache;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.algo.AbstractAlgorithm;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;

/**
 * maps-utils' AbstractAlgorithm under the member names that MapBlockCache writes: view = getItems,
 * snapshot = getClusters, addAll = addItems, getCapacity = getMaxDistanceBetweenClusteredItems,
 * clear = clearItems.
 */
public abstract class CollectionCache<T extends ClusterItem> extends AbstractAlgorithm<T> {

    public abstract Collection<T> view();

    public abstract Set<? extends Cluster<T>> snapshot(float zoom);

    public abstract boolean addAll(Collection<T> items);

    public abstract int getCapacity();

    public abstract void clear();

    @Override
    public Collection<T> getItems() {
        return view();
    }

    @Override
    public Set<? extends Cluster<T>> getClusters(float zoom) {
        return snapshot(zoom);
    }

    @Override
    public boolean addItems(Collection<T> items) {
        return addAll(items);
    }

    @Override
    public boolean addItem(T item) {
        // One item goes through addAll as a one-element list, so subclasses handle only bulk adds.
        return addAll(Collections.singletonList(item));
    }

    @Override
    public boolean removeItem(T item) {
        // Removal acts on whatever collection view() returns, so it reaches storage only when that
        // is the backing collection.
        return view().remove(item);
    }

    @Override
    public boolean removeItems(Collection<T> items) {
        return view().removeAll(items);
    }

    @Override
    public boolean updateItem(T item) {
        // Re-adds only when removal reported a change; an absent item is not added and false is
        // returned.
        return removeItem(item) && addItem(item);
    }

    @Override
    public void clearItems() {
        clear();
    }

    @Override
    public int getMaxDistanceBetweenClusteredItems() {
        return getCapacity();
    }

    /**
     * Does nothing, so the reported distance always comes from getCapacity().
     */
    @Override
    public void setMaxDistanceBetweenClusteredItems(int maxDistance) {
    }
}
