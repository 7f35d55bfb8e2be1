package app.telrilix.ui

import co.selnenia.blisskeyboard.R

/**
 * An action offered on a member's row of the members list; stored by name in a parcel.
 */
enum class MemberAction(val labelResId: Int) {
    REMOVE(R.string.remove_member),
}
