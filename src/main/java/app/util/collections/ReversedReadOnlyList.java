/*
 * Read-only view that presents a wrapped list in reverse order without copying it; reads, size and
 * iterators all go to the stored list, so later changes to it show through. Only get, size and
 * iterator creation are defined here; other List behaviour comes from the Kotlin AbstractList
 * base.
 */
package app.util.collections;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import app.text.HashUtils;

import kotlin.collections.AbstractList;
import kotlin.collections.ReversedListReadOnly$listIterator$1;
import kotlin.ranges.IntRange;

public final class ReversedReadOnlyList extends AbstractList {
    public final List list;

    @Override // java.util.List
    public final Object get(int index) {
        List list;
        int reversedIndex;
        // Accepted indices run from 0 to e_2.u(this) inclusive, and the element is read at
        // e_2.u(this) − index; with that bound at 4, index 0 reads element 4 and index 4 reads
        // element 0. Any other index throws IndexOutOfBoundsException naming the range.
        if (index >= 0 && index <= com.bumptech.glide.e_2.u(this)) {
            list = this.list;
            reversedIndex = com.bumptech.glide.e_2.u(this) - index;
        } else {
            StringBuilder message = HashUtils.builderOf("Element index ", index, " must be in range [");
            message.append(new IntRange(0, com.bumptech.glide.e_2.u(this), 1));
            message.append("].");
            throw new IndexOutOfBoundsException(message.toString());
        }
        return list.get(reversedIndex);
    }

    @Override
    public final int getSize() {
        // Size is read from the backing list on every call rather than cached.
        return this.list.size();
    }

    @Override // java.util.List
    public final Iterator iterator() {
        // All three iterator methods return the same Kotlin iterator class, starting at position 0
        // unless an index is passed.
        return new ReversedListReadOnly$listIterator$1(this, 0);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return new ReversedListReadOnly$listIterator$1(this, 0);
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        return new ReversedListReadOnly$listIterator$1(this, index);
    }

    public ReversedReadOnlyList(List list) {
        this.list = list;
    }
}
