/*
 * Looks up the entry at a position and returns mapper's result, which can only be null.
 */
package app.mail.ui

class IndexedKeyMapper(val messagesList: List<String>,
                       val mapper: (String) -> Nothing?) : (Int) -> Any? {

    override fun invoke(position: Int): Any? {
        return mapper(messagesList[position])
    }

}
