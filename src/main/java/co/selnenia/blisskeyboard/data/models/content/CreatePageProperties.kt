/*
 * Carries a page's shortcut string; @Keep protects it from shrinking.
 */
package co.selnenia.blisskeyboard.data.models.content

import androidx.annotation.Keep

@Keep
data class CreatePageProperties(val shortcut: String)
