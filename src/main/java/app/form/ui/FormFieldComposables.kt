/*
 * Holds two composable lambdas as object properties, so every caller reuses the same instances.
 * iconContent can only run inside an AnimatedVisibility scope and passes a drawable and the
 * field_drag_handle string to showErrorMessage. labelContent shows the field_label string in the
 * Label style.
 */
package app.form.ui

import co.selnenia.blisskeyboard.R

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.error.showErrorMessage
import unnamed.Typography

object FormFieldComposables {
        val iconContent: @Composable AnimatedVisibilityScope.() -> Unit = {
            showErrorMessage(
                R.drawable.instance_bliss_style_zero,
                stringResource(R.string.field_drag_handle),
                Typography.Message,
                2131100523
            )
        }

        val labelContent: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.field_label),
                style = Typography.Label
            )
        }
    }
