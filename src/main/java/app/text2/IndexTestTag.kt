/*
 * Builds context tags for indexed items. tagIndexed turns prefix "row" and index 3 into
 * "row_index_3", or "index_3" with no prefix. tagWithContext reads the ancestor's
 * EmptyStringHolder.emptyString value into remembered state and provides PrefixedStringProvider's
 * result to descendants.
 */
package app.text2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.modifier.modifierLocalProvider

@Composable
fun Modifier.tagIndexed(index: Int, prefix: String? = null): Modifier {
    val baseName = if(prefix == null) "index" else "${prefix}_index"

    return this.tagWithContext("${baseName}_$index")
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Modifier.tagWithContext(context: String): Modifier {
    val state = remember { mutableStateOf("") }

    // Reads the value provided by an ancestor modifier
    val tagFinder = remember {
        TextStateUpdater(state)
    }
    // Keyed on context, so a new tag gets a new provider.
    val prefixProvider = remember(context) {
        PrefixedStringProvider(state, context)
    }

    return this.then(
        Modifier
            .modifierLocalConsumer(tagFinder)
            .modifierLocalProvider(EmptyStringHolder.emptyString) { prefixProvider.invoke() as String }
    )
}
