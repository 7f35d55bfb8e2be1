/*
 * Pairs a list with a modification time; items returns the stored list.
 */
package app.boards

data class TimestampedList<T>(
    private val itemsList: List<T>,
    val modificationTime: Long
) {
    val items: List<T>
        get() = itemsList
}
