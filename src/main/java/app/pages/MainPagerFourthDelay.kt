package app.pages



import androidx.compose.material.ModalBottomSheetState

/**
 * Private to this file; suspends for as long as pagerState.hide() does.
 */
private suspend fun MainPagerFourthDelay(pagerState: ModalBottomSheetState) {
    pagerState.hide()
}
