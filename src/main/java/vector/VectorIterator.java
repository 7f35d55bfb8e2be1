package vector;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

/**
 * Read-only list iterator over a vector stored as a trie of 32-slot leaves plus a tail array.
 * Positions below the trie's size are read through a TrieIterator over the root, and the rest come
 * from tail.
 */
public final class VectorIterator<T> extends VectorIteratorBase<T> {
    @NotNull
    public final T[] tail;
    @NotNull
    public final TrieIterator<T> trieIterator;

    public VectorIterator(@NotNull Object[] objArr, int i, @NotNull Object[] objArr2, int i2, int i3) {
        super(i, i2);
        this.tail = (T[]) objArr2;
        // Rounding the last index down to a multiple of 32 gives the number of elements in the
        // trie: size 70 gives 69 & -32 = 64, so 64 elements are in the trie and 6 are in tail.
        int i4 = (i2 - 1) & -32;
        // The trie iterator's start is capped at the trie size, so a cursor starting in the tail
        // leaves the trie iterator at its end.
        int i5 = i > i4 ? i4 : i;
        this.trieIterator = new TrieIterator<>(objArr, i5, i4, i3);
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        TrieIterator<T> trieIterator = this.trieIterator;
        if (trieIterator.hasNext()) {
            this.index++;
            return trieIterator.next();
        }
        int i = this.index;
        this.index = i + 1;
        // Once the trie is used up, the cursor maps into tail by subtracting the trie size; index
        // 66 with a trie size of 64 reads tail[2].
        return this.tail[i - trieIterator.size];
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        TrieIterator<T> trieIterator = this.trieIterator;
        int i2 = trieIterator.size;
        // A cursor above the trie size means the previous element is in tail. A cursor exactly at
        // the trie size means it is the trie's last element.
        if (i > i2) {
            int i3 = i - 1;
            this.index = i3;
            return this.tail[i3 - i2];
        }
        this.index = i - 1;
        return trieIterator.previous();
    }
}
