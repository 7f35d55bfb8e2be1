package loadstate

/**
 * Progress of resolving a value a key shows (an image key's Uri): Loading, then Loaded with the
 * value or Failed with the reason.
 */
sealed class ClipInfoState<out T> {
    object Loading : ClipInfoState<Nothing>()

    data class Loaded<T>(val value: T) : ClipInfoState<T>()

    data class Failed(val message: String) : ClipInfoState<Nothing>()
}
