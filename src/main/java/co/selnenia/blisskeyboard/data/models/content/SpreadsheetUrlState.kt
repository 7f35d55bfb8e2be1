/*
 * Closed set of three parcelable outcomes for a spreadsheet URL.
 */
package co.selnenia.blisskeyboard.data.models.content

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over these three states needs no else branch.
 */
sealed interface SpreadsheetUrlState: Parcelable {
    /**
     * Each state is a singleton, so compare states with == or is.
     */
    @Keep
    @Parcelize
    data object Found : SpreadsheetUrlState

    @Keep
    @Parcelize
    data object NotFound : SpreadsheetUrlState

    @Keep
    @Parcelize
    data object Invalid : SpreadsheetUrlState
}
