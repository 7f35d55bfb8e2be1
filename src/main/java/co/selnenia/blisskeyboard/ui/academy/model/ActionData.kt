/*
 * Holds an action's optional payload: event name, string properties, numeric progress values and a
 * URL.
 */
package co.selnenia.blisskeyboard.ui.academy.model

data class ActionData(
    val event: String?,
    val properties: Map<String, String?>?,
    val userProgress: Map<String, Double?>?,
    val url: String?,
)
