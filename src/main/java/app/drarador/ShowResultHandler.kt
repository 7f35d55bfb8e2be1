package app.drarador

import co.selnenia.blisskeyboard.R


class ShowResultHandler(
    val fragment: DraraDorFragment
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean): Unit {
        // False (the pack was not taken) shows a non-positive error snackbar; true only hides the
        // keyboard.
        if (!boolean) {
            fragment.rootRouter.showSnackbar(fragment.getString(R.string.an_error_occured), false)
        } else {
            val fragmentContext = fragment.rootRouter
            fragmentContext.hideKeyboard()
        }
    }
}
