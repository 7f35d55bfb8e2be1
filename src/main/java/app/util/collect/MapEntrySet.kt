/*
 * Base for entry sets that routes the typed contains and remove calls to containsEntry and
 * removeEntry, which take a plain Map.Entry, so subclasses override those instead.
 */
package app.util.collect

import basecollections.BaseMutableSet

abstract class MapEntrySet<E : Map.Entry<K, V>, K, V> : BaseMutableSet<E> {

    constructor() : super(0)

    constructor(marker: Int) : super(0)

    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(element: Map.Entry<K, V>): Boolean

    /**
     * By default, removal casts the entry unchecked and falls back to the base set's own remove.
     */
    open fun removeEntry(element: Map.Entry<*, *>): Boolean {
        @Suppress("UNCHECKED_CAST")
        return super.remove(element as E)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }
}
