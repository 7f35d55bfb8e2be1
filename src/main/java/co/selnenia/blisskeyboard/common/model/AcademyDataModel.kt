package co.selnenia.blisskeyboard.common.model

/**
 * The academy tab's configuration: NoResult until the client configuration has loaded, then
 * Result, which tells whether the tab shows and which page it opens.
 */
sealed class AcademyDataModel {
    data object NoResult : AcademyDataModel()

    data class Result(val isEnabled: Boolean, val url: String?) : AcademyDataModel()
}
