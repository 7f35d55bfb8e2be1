package app.form.ui

import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.form.model.FormField
import app.form.model.FormMode
import unnamed.AppColors
import unnamed.AppTypography
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import kotlin.jvm.functions.Function3
import remember.RememberContentHolder
import androidx.compose.foundation.clickable

/**
 * Header for the form list; whether mode is FormMode.Create picks the close icon, the title and
 * when Done appears.
 */
class StickyHeaderContent(
    val mode: FormMode,
    val options: List<FormField>,
    val onDone: () -> Unit,
    val onClose: () -> Unit,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last pass: skip this group.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val plainClose = FormMode.Create
            val current = mode
            val isPlainClose = current == plainClose
            val modifier = Modifier
            val close = onClose
            // Create mode uses a different close icon and click wrapper than other modes, but both
            // end in onClose.
            if (isPlainClose) {
                composer.J(1471230145)
                val icon = PainterResources_androidKt.a(2131231356, composer, 0)
                val content = CloseClickLambda(close)
                ImageKt.a(icon, "Close", ComposedModifierKt.a(modifier, NoInspectorInfo, content), null, null, 0.0f, null, composer, 48, 120)
                composer.D()
            } else {
                composer.J(1471542284)
                val icon = PainterResources_androidKt.a(2131231297, composer, 0)
                val content = DismissClickLambda(close)
                ImageKt.a(icon, "Close", ComposedModifierKt.a(modifier, NoInspectorInfo, content), null, null, 0.0f, null, composer, 48, 120)
                composer.D()
            }

            // The same Create check picks the title resource, so the icon and the title always
            // switch together.
            val titleId = if (current == plainClose) 2131952358 else 2131951941
            TextKt.b(
                StringResources_androidKt.b(composer, titleId),
                PaddingKt.k(modifier, 0.0f, 2f, 0.0f, 0.0f, 13),
                0L,
                0L,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                AppTypography.headerTitle,
                composer,
                48,
                0,
                65532,
            )

            // In Create mode Done stays hidden until at least one field exists; in any other mode
            // it shows even with an empty list.
            if (current != plainClose || !options.isEmpty()) {
                val doneIcon = PainterResources_androidKt.a(2131231460, composer, 0)
                composer.J(186049011)
                val remembered = composer.v()
                val empty = Composer.Empty
                val interactionSource = (if (remembered === empty) RememberContentHolder.remember(composer) else remembered) as MutableInteractionSource
                composer.D()
                val padding = T.C0_2.b(4, 20)
                composer.J(186054043)
                val done = onDone
                val doneChanged = composer.I(done)
                var action = composer.v()
                // A new handler is stored only when onDone changed or the slot is empty; otherwise
                // the stored instance is reused.
                if (doneChanged || action === empty) {
                    action = DoneClickLambda(done)
                    composer.o(action)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = action as Function0<Unit>
                composer.D()
                val doneModifier = modifier.clickable(interactionSource = interactionSource, indication = padding, onClick = onClick)
                val tintColor = AppColors.accent
                ImageKt.a(
                    doneIcon,
                    "Done",
                    doneModifier,
                    null,
                    null,
                    0.0f,
                    p0.v0_2(
                        tintColor,
                        5,
                        if (Build.VERSION.SDK_INT >= 29) p0.x0_2.a.a(tintColor, 5)
                        else PorterDuffColorFilter(ColorKt.k(tintColor), p0.g0_2.b(5)),
                    ),
                    composer,
                    48,
                    56,
                )
            }
        }
        return Unit
    }
}
