package analytics2

/**
 * A listener together with its registration; the second kind of PermissionToggleAction removes it
 * through [listenerRegistration], returning what the registration's unregister returns.
 */
class FolderSnapshotListener(@JvmField val listenerRegistration: Registration) {

    fun interface Registration {
        fun unregister(): Any?
    }
}
