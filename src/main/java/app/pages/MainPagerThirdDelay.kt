package app.pages

import R.T1_2

/**
 * Private to this file; suspends for as long as pagerState.c() does.
 */
private suspend fun MainPagerThirdDelay(pagerState: T1_2) {
    pagerState.c()
}
