/*
 * Academy screen state: loading flag, page URL, progress script, deep-link path.
 */
package academy

data class AcademyUiState(
    val isLoading: Boolean,
    val academyUrl: String,
    val progressJson: String,
    val path: String
)
