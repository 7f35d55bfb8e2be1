package app.boards.ui2

import g.a_2

class IgnoreResult : (a_2) -> Unit {
    /**
     * Empty body, so the result is dropped.
     */
    override fun invoke(it: a_2) {}
}
