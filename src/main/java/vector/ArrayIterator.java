/*
 * List iterator over a plain array. VectorIteratorBase keeps the cursor index and the size; next
 * reads the element at the cursor and then advances, while previous steps back first and then
 * reads.
 */
package vector;

import java.util.NoSuchElementException;

import org.jetbrains.annotations.NotNull;

public final class ArrayIterator<T> extends VectorIteratorBase<T> {
    @NotNull
    public final T[] array;

    public ArrayIterator(@NotNull T[] array, int i, int i2) {
        super(i, i2);
        this.array = array;
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return this.array[i];
    }

    @Override
    public final T previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        // The cursor sits between elements, so from index 2 next returns array[2] and leaves the
        // cursor at 3, and previous then returns array[2] again.
        int i = this.index - 1;
        this.index = i;
        return this.array[i];
    }
}
