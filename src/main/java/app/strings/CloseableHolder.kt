package app.strings

import kotlinx.coroutines.CoroutineScope

class CloseableHolder {
    @Volatile
    private var isClosed = false
    private val lock = Any()

    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()

    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    constructor()

    constructor(viewModelScope: CoroutineScope) {
        // Stored under a fixed key, so a later putCloseable with this key closes and replaces the
        // scope's closeable.
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloseable(viewModelScope.coroutineContext),
        )
    }

    constructor(vararg closeables: AutoCloseable) {
        // A set keeps each closeable once, even if the same instance is passed twice.
        this.closeables.addAll(closeables)
    }

    constructor(viewModelScope: CoroutineScope, vararg closeables: AutoCloseable) {
        putCloseable(
            "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY",
            CoroutineScopeCloseable(viewModelScope.coroutineContext),
        )
        this.closeables.addAll(closeables)
    }

    /**
     * Adds a closeable. If this holder is already closed, the closeable is closed immediately.
     */
    fun addCloseable(closeable: AutoCloseable) {
        // Once closed, new closeables are closed at once rather than stored, so none are left
        // open.
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) {
            closeables.add(closeable)
        }
    }

    /**
     * Adds a closeable under a key.
     *
     * If a previous closeable with the same key already exists, that one will be closed and
     * replaced by this new one. If this holder is already closed, the new closeable will be
     * immediately closed.
     */
    fun putCloseable(key: String, closeable: AutoCloseable) {
        if (isClosed) {
            closeQuietly(closeable)
            return
        }
        val oldCloseable: AutoCloseable?
        synchronized(lock) {
            // put returns the previous closeable for the key, or null when the key is new.
            oldCloseable = keyedCloseables.put(key, closeable)
        }
        // Closed outside the lock so a slow or failing close never holds it; null is skipped.
        closeQuietly(oldCloseable)
    }

    /**
     * Closes every stored closeable, the keyed ones first, and marks this holder closed, so
     * closeables added later are closed at once.
     */
    fun close() {
        if (isClosed) return
        isClosed = true
        synchronized(lock) {
            for (closeable in keyedCloseables.values) closeQuietly(closeable)
            for (closeable in closeables) closeQuietly(closeable)
            closeables.clear()
        }
    }

    companion object {
        private fun closeQuietly(closeable: AutoCloseable?) {
            if (closeable is AutoCloseable) {
                try {
                    closeable.close()
                } catch (e: Exception) {
                    // A failing close is not swallowed: it surfaces as a RuntimeException to the
                    // caller, after the new closeable is already stored.
                    throw RuntimeException(e)
                }
            }
        }
    }
}
