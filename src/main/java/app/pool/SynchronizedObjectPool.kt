/*
 * An ObjectPool whose acquire and release run under one private lock, making each call atomic.
 */
package app.pool

class SynchronizedObjectPool<T : Any>(maxSize: Int) : ObjectPool<T>(maxSize) {

    private val lock = Any()

    override fun acquire(): T? = synchronized(lock) { super.acquire() }

    override fun release(instance: T) = synchronized(lock) { super.release(instance) }
}
