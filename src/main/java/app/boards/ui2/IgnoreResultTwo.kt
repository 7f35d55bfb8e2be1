package app.boards.ui2

import g.a_2

class IgnoreResultTwo : (a_2) -> Unit {
    /**
     * Same empty body as IgnoreResult, so the result is dropped.
     */
    override fun invoke(it: a_2) {}
}
