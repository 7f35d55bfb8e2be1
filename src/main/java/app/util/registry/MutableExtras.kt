package app.util.registry

/**
 * Entries of initialExtras are copied into this registry once, at construction.
 */
class MutableExtras(
        initialExtras: MapRegistry = MapRegistry.DefaultRegistry.INSTANCE
) : MapRegistry() {
  init {
    @Suppress("LeakingThis") entries.putAll(initialExtras.entries)
  }

  // As long as clients stick to the contract of set this is safe
  operator fun <T> get(key: MapRegistry.TypeMarker<T>) = entries[key] as T

  /**
   * The value must match the key's type T, or the unchecked cast in get fails at the caller.
   */
  operator fun <T> set(key: MapRegistry.TypeMarker<T>, value: T) {
    entries[key] = value
  }
}
