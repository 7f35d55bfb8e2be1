/*
 * Mutable list iterator over a PersistentVector. It reads through the vector's trie root and tail
 * in the same way as VectorIterator, and it writes back through add, remove and set. It records
 * the vector's modification count and throws ConcurrentModificationException when the vector has
 * changed by any other route. After each of its own changes it refreshes the count, size and trie
 * position through updateRoot. lastReturnedIndex holds the position of the element last returned
 * by next or previous, which remove and set act on; -1 means there is none.
 */
package vector;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class VectorListIterator<T> extends VectorIteratorBase<T> {
    /**
     * This is null when the vector has no root, in which case every element lives in tail.
     */
    public TrieIterator<? extends T> trieIterator;
    @NotNull
    public final PersistentVector<T> vector;
    public int expectedModCount;
    public int lastReturnedIndex;

    public VectorListIterator(@NotNull PersistentVector<T> persistentVector, int i) {
        // The cursor starts before position i, and the size is the vector's current element count.
        super(i, persistentVector.size);
        this.vector = persistentVector;
        this.expectedModCount = persistentVector.getModCount();
        this.lastReturnedIndex = -1;
        updateRoot();
    }

    @Override
    public final void add(T t) {
        checkForComodification();
        PersistentVector<T> persistentVector = this.vector;
        int i = this.index;
        // The new element goes in at the cursor, and the cursor moves past it, so next then
        // returns the element that used to follow.
        persistentVector.add(i, t);
        this.index = i + 1;
        this.size = persistentVector.getSize();
        this.expectedModCount = persistentVector.getModCount();
        // Resetting lastReturnedIndex makes a remove or set straight after add throw
        // IllegalStateException.
        this.lastReturnedIndex = -1;
        // The insert can change the vector's root, size and height, so the trie position is
        // rebuilt.
        updateRoot();
    }

    public final void checkForComodification() {
        // Any change made other than through this iterator bumps the vector's count away from the
        // one recorded here.
        if (this.expectedModCount != this.vector.getModCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void updateRoot() {
        PersistentVector<T> persistentVector = this.vector;
        Object[] objArr = persistentVector.root;
        // With no root the whole vector fits in tail, and next and previous index it directly.
        if (objArr == null) {
            this.trieIterator = null;
            return;
        }
        // The trie size is the last index rounded down to a multiple of 32, and the trie cursor is
        // capped at that size.
        int i = (persistentVector.size - 1) & -32;
        int i2 = this.index;
        if (i2 > i) {
            i2 = i;
        }
        // rootShift grows by 5 for each trie level, so a shift of 0 gives height 1 and a shift of
        // 5 gives height 2.
        int i3 = (persistentVector.rootShift / 5) + 1;
        TrieIterator<? extends T> trieIterator = this.trieIterator;
        if (trieIterator == null) {
            this.trieIterator = new TrieIterator<>(objArr, i2, i, i3);
            return;
        }
        // An existing trie iterator is reused and reset in place; its path array is replaced only
        // when the trie has grown taller.
        trieIterator.index = i2;
        trieIterator.size = i;
        trieIterator.height = i3;
        if (trieIterator.path.length < i3) {
            trieIterator.path = new Object[i3];
        }
        trieIterator.path[0] = objArr;
        trieIterator.atEnd = i2 == i;
        // At the end of the trie the path is filled for the last element instead
        trieIterator.fillPath(i2 - (i2 == i ? 1 : 0), 1);
    }

    @Override
    public final T next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastReturnedIndex = i;
        TrieIterator<? extends T> trieIterator = this.trieIterator;
        PersistentVector<T> persistentVector = this.vector;
        // With no trie, the cursor is the tail index itself.
        if (trieIterator == null) {
            Object[] objArr = persistentVector.tail;
            this.index = i + 1;
            return (T) objArr[i];
        } else if (trieIterator.hasNext()) {
            this.index++;
            return (T) trieIterator.next();
        } else {
            Object[] objArr2 = persistentVector.tail;
            int i2 = this.index;
            this.index = i2 + 1;
            // Past the trie, the tail index is the cursor minus the trie size.
            return (T) objArr2[i2 - trieIterator.size];
        }
    }

    @Override
    public final T previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i2 = this.index;
        // previous returns the element just before the cursor, so that position becomes the one
        // that remove or set will change.
        this.lastReturnedIndex = i2 - 1;
        TrieIterator<? extends T> trieIterator = this.trieIterator;
        PersistentVector<T> persistentVector = this.vector;
        if (trieIterator == null) {
            Object[] objArr = persistentVector.tail;
            this.index = i2 - 1;
            return (T) objArr[i2 - 1];
        } else if (i2 > trieIterator.size) {
            Object[] objArr2 = persistentVector.tail;
            int i3 = i2 - 1;
            this.index = i3;
            return (T) objArr2[i3 - trieIterator.size];
        } else {
            this.index = i2 - 1;
            return (T) trieIterator.previous();
        }
    }

    @Override
    public final void remove() {
        checkForComodification();
        int i = this.lastReturnedIndex;
        if (i != -1) {
            PersistentVector<T> persistentVector = this.vector;
            persistentVector.removeAt(i);
            int i2 = this.lastReturnedIndex;
            // After next, the removed element was before the cursor, so the cursor steps back by
            // one: next from 3 returns element 3 and leaves the cursor at 4, and remove then sets
            // it to 3. After previous, the cursor already sits at that position and stays there.
            if (i2 < this.index) {
                this.index = i2;
            }
            this.size = persistentVector.getSize();
            this.expectedModCount = persistentVector.getModCount();
            this.lastReturnedIndex = -1;
            updateRoot();
            return;
        }
        // With no element returned since the last next or previous, or after add or remove, there
        // is nothing to remove.
        throw new IllegalStateException();
    }

    @Override
    public final void set(T t) {
        checkForComodification();
        int i = this.lastReturnedIndex;
        if (i != -1) {
            PersistentVector<T> persistentVector = this.vector;
            // set leaves lastReturnedIndex in place, so it can be called again on the same
            // element. The count is refreshed and the root re-read so that later reads follow the
            // vector's current root.
            persistentVector.set(i, t);
            this.expectedModCount = persistentVector.getModCount();
            updateRoot();
            return;
        }
        throw new IllegalStateException();
    }
}
