/*
 * Maps a grid position to mapper applied to the list entry at that position.
 */
package app.mail.ui

class IndexedItemMapper(val mapper: (String) -> String,
                        val messagesList: List<String>) : (Int) -> Any {

    override fun invoke(position: Int): Any {

        return mapper(messagesList[position])

    }

}
