package app.pages

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

/**
 * Material's Scaffold for the lowered PagesScreenContent, which can't call it by its JVM name:
 * [bottomBar] at the bottom, [content] given the scaffold's inner padding.
 */
@Composable
fun PagesScaffold(bottomBar: @Composable () -> Unit, content: PagesScaffoldContent) {
    Scaffold(bottomBar = bottomBar) { padding -> content(padding) }
}
