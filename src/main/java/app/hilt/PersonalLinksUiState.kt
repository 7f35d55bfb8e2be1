/*
 * Immutable screen state: user parameters by key, plus changed and go-back flags.
 */
package app.hilt

data class PersonalLinksUiState(
  val userParams: Map<String, String?>,
  val paramsChanged: Boolean,
  val goBack: Boolean
)
