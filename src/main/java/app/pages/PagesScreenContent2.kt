package app.pages

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.config2.PrefsProviders

/**
 * Composable content for PageFragment.
 */
@Composable
fun PagesScreenContent2(fragment: PageFragment) {
    // Both locals are provided here so PagesScreenBody and everything below it can read them.
    CompositionLocalProvider(
        PrefsProviders.prefsRepository provides fragment.rootRouter,
        PrefsProviders.missingPrefsRepository provides fragment.prefsRepository
    ) {
        PagesScreenBody(fragment)
    }
}

/** The page editor's screens, drawn under the locals that PagesScreenContent2 provides. */
@Composable
fun PagesScreenBody(fragment: PageFragment) {
    fragment.ComposeContent()
}
