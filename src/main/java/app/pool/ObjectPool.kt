/*
 * A fixed-capacity LIFO pool: release pushes onto an array stack and acquire pops the most recent
 * entry. For example, with maxSize 2, releasing a, b and then c returns true, true, false, and the
 * next acquire yields b.
 */
package app.pool

open class ObjectPool<T : Any>(maxSize: Int) : androidx.core.util.Pools.Pool<T> {
    private val items: Array<Any?>

    private var size: Int = 0

    init {
        require(maxSize > 0) { "The max pool size must be > 0" }

        items = arrayOfNulls(maxSize)
    }

    override fun acquire(): T? {
        return if (size > 0) {
            @Suppress("UNCHECKED_CAST")
            val acquired = items[--size] as T
            // Clears the slot so the pool keeps no reference to objects already handed out.
            items[size] = null
            acquired
        } else {
            null
        }
    }

    override fun release(instance: T): Boolean {
        check(!isInPool(instance)) { "Already in the pool!" }

        return if (size < items.size) {
            items[size++] = instance
            true
        } else {
            false
        }
    }

    private fun isInPool(instance: T): Boolean {
        for (i in 0 until size) {
            if (items[i] === instance) {
                return true
            }
        }
        return false
    }
}
