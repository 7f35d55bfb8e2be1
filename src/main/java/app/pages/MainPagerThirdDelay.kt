package app.pages



import androidx.compose.material3.DrawerState

/**
 * Private to this file; suspends for as long as pagerState.c() does.
 */
private suspend fun MainPagerThirdDelay(pagerState: DrawerState) {
    pagerState.c()
}
