/*
 * Shows the boards-limit banner centred in a box, with the count read from the current user's plan
 * and the close and upgrade actions sent to the fragment's dialog openers.
 */
package dorvotro

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.boards2.BoardsLimitBanner
import co.selnenia.blisskeyboard.R

class BoardLimitContent(private val viewModel: InsertContentFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.com_facebook_loginview_padding_top))
        // A null user, plan or limits gives null here, which the banner receives as 0.
        val boardLimit = viewModel.viewModel.userRepository.user?.plan?.limits?.boardLimit
        Box(contentAlignment = Alignment.Center) {
            BoardsLimitBanner(
                modifier = modifier,
                count = boardLimit ?: 0,
                onClose = viewModel::openBoardDialog,
                onUpgrade = viewModel::openUpgradeDialog
            )
        }
    }
}
