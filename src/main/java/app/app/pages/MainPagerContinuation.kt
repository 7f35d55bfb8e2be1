package app.pages



import androidx.compose.material3.DrawerState

// Coroutine body launched from the main pager that runs the state's suspending action
suspend fun runMainPagerStateAction(state: DrawerState) {
    // Suspends until the action finishes. Its exceptions reach the launching coroutine.
    state.c()
}
