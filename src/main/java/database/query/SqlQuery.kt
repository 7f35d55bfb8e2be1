package database.query

/**
 * Fixed SQL text with no parameters; bind leaves the statement untouched.
 */
class SqlQuery(
    override val query: String
) : AddItemsContinuation {

    // The query takes no arguments, so nothing is bound
    override fun bind(statement: SyncBoardContinuation) {
    }

    class QueryHelper
}
