package app.ui.uploadvideo

import R.U1_2

class AlwaysTrueFunction : (U1_2) -> Boolean {
    /**
     * Accepts every argument, and the U1_2 value is never inspected.
     */
    override fun invoke(args: U1_2) = true
}
