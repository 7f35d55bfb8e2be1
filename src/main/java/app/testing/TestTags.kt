package app.testing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text2.testTag

/** Tags the element for UI tests with [tag] alone, in the resource-id form that app.text2.testTag gives. */
@Composable
fun Modifier.taggedForTests(tag: String): Modifier = this.testTag(null, tag)
