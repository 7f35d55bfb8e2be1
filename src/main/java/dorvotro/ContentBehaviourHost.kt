package dorvotro

import co.selnenia.blisskeyboard.data.models.content.ContentType

/**
 * The parent fragment or activity of the insert-content sheet: the content types it offers and
 * what the sheet is opened for.
 */
interface ContentBehaviourHost {
    fun contentTypes(): List<ContentType>

    fun extraContentTypes(): List<ContentType>

    fun currentContentBehaviour(): DorvoTroBehaviour?
}
