/*
 * Sets test tags of the form "<package>:id/<ancestor value>_<path>". Each helper passes a fixed
 * segment such as "image" or "button" to testTag. testTag places that segment after an optional
 * prefix and reads the ancestor-provided modifier-local value into prefixState through
 * TextStateUpdater. It then adds ResourceIdSemantics ahead of the tag.
 */
package app.text2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.modifierLocalConsumer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics

@Composable
fun Modifier.thumbnailTag(prefix: String? = null): Modifier {
    return this.testTag(prefix, "image")
}

@Composable
fun Modifier.videoTag(prefix: String? = null): Modifier {
    return this.testTag(prefix, "video")
}

@Composable
fun Modifier.buttonTag(prefix: String?): Modifier {
    return this.testTag(prefix, "button");
}

@Composable
fun Modifier.iconTag(prefix: String? = null): Modifier {
    return this.testTag(prefix, "icon");
}

@Composable
fun Modifier.textTag(prefix: String? = null): Modifier {
    return this.testTag(prefix, "text")
}

@Composable
fun Modifier.containerTag(prefix: String? = null): Modifier {
    return this.testTag(prefix, "container");
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun Modifier.testTag(prefix: String?, pathSegment: String): Modifier {
    // This starts as null, so until the consumer writes it the tag reads like
    // "pkg:id/null_button".
    val prefixState = remember { mutableStateOf<String?>(null) }
    val packageName = LocalContext.current.packageName
    val testTagFinder = remember { TextStateUpdater(prefixState) }
    val semanticsProperties = remember { ResourceIdSemantics() }
    // For prefix "save" and segment "button" the path is "save_button".
    val tagPath = if(prefix != null){
        prefix + "_" + pathSegment
    }else {
        pathSegment
    }

    return this.then(
        Modifier
            .modifierLocalConsumer(testTagFinder)
            .semantics(properties = semanticsProperties)
            .testTag("$packageName:id/${prefixState.value}_$tagPath")
    )
}
