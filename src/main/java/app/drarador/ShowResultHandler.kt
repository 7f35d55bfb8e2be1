package app.drarador

import co.selnenia.blisskeyboard.R

import co.selnenia.blisskeyboard.ui.ContentActions

class ShowResultHandler(
    val fragment: DraraDorFragment
) : Function1<Boolean, Unit> {
    override fun invoke(boolean: Boolean): Unit {
        // True means failure and shows a non-positive error snackbar; false only hides the
        // keyboard.
        if (boolean) {
            ContentActions.ContentActionsDefaults.showSnackbarWithDefaults(
                fragment.rootRouter,
                fragment.getString(R.string.an_error_occured),
                is_positive = false,
                duration_1 = null,
                i = 12
            )
        } else {
            val fragmentContext = fragment.rootRouter
            fragmentContext.hideKeyboard()
        }
    }
}
