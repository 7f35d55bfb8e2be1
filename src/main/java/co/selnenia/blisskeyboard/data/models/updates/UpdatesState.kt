/*
 * Closed set of update states: loading, a loaded list, an error with an optional cause, or idle.
 */
package co.selnenia.blisskeyboard.data.models.updates

sealed class UpdatesState {
    object Loading : UpdatesState()

    data class UpdatesList(
        val updates: ArrayList<UpdateMessage>
    ) : UpdatesState()

    data class Error(
        val message: String,
        val cause: Exception? = null
    ) : UpdatesState()

    object Idle : UpdatesState()
}
