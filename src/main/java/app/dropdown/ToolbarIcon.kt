package app.dropdown

import androidx.annotation.DrawableRes
import co.selnenia.blisskeyboard.R

/**
 * The icon drawn at one side of a toolbar (see TitledCloseDoneBar and DataHeaderBar). An entry
 * with a null iconRes draws nothing on that side.
 */
enum class ToolbarIcon(@DrawableRes val iconRes: Int?) {
    Close(R.drawable.ic_close),
    BackBlack(R.drawable.arrow_back),
    None(null)
}
