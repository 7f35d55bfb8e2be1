@file:JvmMultifileClass
@file:JvmName("ComposeHelpersKt")

package app.timing

import androidx.compose.foundation.Indication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * Opens the group that a `composed` modifier factory runs in: the factory's changed argument is
 * read as a number and a replace group with [key] is started; the factory closes it before it
 * returns its modifier. [receiverName] names the receiver for the null check.
 */
fun startComposedGroup(changed: Number, modifier: Modifier, receiverName: String, composer: Composer, key: Int) {
    changed.toInt()
    composer.startReplaceGroup(key)
}

/**
 * [modifier] made clickable through [interactionSource] with [indication] (null shows none): always
 * enabled, with no click label and no role.
 */
fun clickableWithSource(
    modifier: Modifier,
    interactionSource: MutableInteractionSource?,
    indication: Indication?,
    onClick: () -> Unit,
): Modifier = modifier.clickable(interactionSource = interactionSource, indication = indication, onClick = onClick)
