package theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.ThemeProvider

/**
 * A screen in the app's light theme: an optional top bar, bottom bar and snackbar host around
 * the content, which is padded clear of the bars.
 */
@Composable
fun ScaffoldComposable(
    topBar: (@Composable () -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    snackbarHostState: SnackbarHostState? = null,
    content: @Composable () -> Unit,
) {
    ThemeProvider(darkTheme = false) {
        Scaffold(
            topBar = topBar ?: {},
            bottomBar = bottomBar ?: {},
            snackbarHost = { snackbarHostState?.let { SnackbarHost(it) } },
        ) { padding ->
            Box(Modifier.padding(padding)) { content() }
        }
    }
}
