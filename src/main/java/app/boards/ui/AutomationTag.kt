package app.boards.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** Tags the element with [tag] so UI automation can find it. */
fun Modifier.automationTag(tag: String): Modifier = testTag(tag)
