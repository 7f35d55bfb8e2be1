/*
 * Lists the four kinds of action an AcademyAction can carry.
 */
package co.selnenia.blisskeyboard.ui.academy.model

enum class ActionType {
    ANALYTICS,
    PROGRESS,
    URL_CLICK,
    SHARE_CLICK,
}
