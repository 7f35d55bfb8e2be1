/*
 * Pairs an optional action type with its optional payload; either may be null.
 */
package co.selnenia.blisskeyboard.ui.academy.model

data class AcademyAction(val actionType: ActionType?, val actionData: ActionData?)
