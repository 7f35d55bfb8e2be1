package app.pages

import R.T1_2

// Coroutine body launched from the main pager that runs the state's suspending action
suspend fun runMainPagerStateAction(state: T1_2) {
    // Suspends until the action finishes. Its exceptions reach the launching coroutine.
    state.c()
}
