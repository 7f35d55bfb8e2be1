/*
 * Represents a load as Loading, Success with a non-null value, or Error with a message and
 * optional cause.
 */
package co.selnenia.blisskeyboard.data.models

sealed class LoadingState<out T> {
  data class Success<T : Any>(val value: T) : LoadingState<T>()
  /**
   * With covariant T, a Nothing-typed Error or Loading fits any LoadingState<T>.
   */
  data class Error(val message: String, val cause: Exception? = null) : LoadingState<Nothing>()
  object Loading : LoadingState<Nothing>()
}
