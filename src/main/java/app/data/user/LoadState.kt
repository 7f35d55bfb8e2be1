package app.data.user

/** Whether the user's first load has happened, and whether it found a user. */
data class LoadState(val isLoading: Boolean, val isLoaded: Boolean)
