/*
 * Builds a form header from three parts: a painter passed to ImageKt.a with the content
 * description "Close" and a modifier wrapping CancelClickLambda(onCancel), a title string passed
 * to TextKt.b in AppTypography.headerTitle, and a trailing part chosen by isLoading. While
 * isLoading is true, R.f2_2.a is called with a color resource. Otherwise a "Done" painter goes to
 * ImageKt.a with a clickable modifier. That modifier's onClick is a cached SaveClickLambda holding
 * most constructor values. isLoading.value is read on each pass that is not skipped, so the
 * trailing part follows its current value.
 */
package app.form.ui

import app.form.editor.FormFieldsEditor
import app.form.model.FormSettings
import unnamed.AppTypography
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import kotlin.jvm.functions.Function3
import remember.RememberContentHolder
import androidx.compose.foundation.clickable

/**
 * The MutableState fields are handed to SaveClickLambda as the same state objects, not as copies
 * of their current values.
 */
class ClosableHeaderContent(
    val isLoading: MutableState<Boolean>,
    val canSubmit: () -> Boolean,
    val formInfo: FormSettings,
    val validator: (String) -> Boolean,
    val fields: FormFieldsEditor,
    val onSubmit: () -> Unit,
    val listState: FocusManager,
    val onAddField: () -> Unit,
    val onCancel: () -> Unit,
    val showSaving: MutableState<Boolean>,
    val showError: MutableState<Boolean>,
    val showHint: MutableState<Boolean>,
    val showDivider: MutableState<Boolean>,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be a Composer and p3 a Number, or the casts throw ClassCastException. p1 is never
     * read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last pass: skip this group.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val icon = PainterResources_androidKt.a(2131231297, composer, 0)
            val iconContent = CancelClickLambda(onCancel)
            val role = NoInspectorInfo
            val modifier = Modifier
            ImageKt.a(icon, "Close", ComposedModifierKt.a(modifier, role, iconContent), null, null, 0.0f, null, composer, 48, 120)
            val text = StringResources_androidKt.b(composer, 2131952383)
            val spacing = 2f
            TextKt.b(
                text,
                PaddingKt.k(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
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
            // J and D calls come in matched pairs inside each branch. A return placed between a
            // pair would leave it unmatched.
            if (isLoading.value) {
                composer.J(1416026577)
                R.f2_2.a(
                    PaddingKt.g(SizeKt.p(modifier, 24f), 4f),
                    ColorResources_androidKt.a(composer, 2131100520),
                    spacing,
                    0L,
                    0,
                    composer,
                    390,
                    24,
                )
                composer.D()
            } else {
                composer.J(1416382674)
                val doneIcon = PainterResources_androidKt.a(2131231373, composer, 0)
                composer.J(461340638)
                // When v() returns Composer.Empty, RememberContentHolder.remember supplies the
                // interaction source. Any other value from v() is reused as it is.
                val remembered = composer.v()
                val empty = Composer.Empty
                val interactionSource = (if (remembered === empty) RememberContentHolder.remember(composer) else remembered) as MutableInteractionSource
                composer.D()
                val doneSpacing = T.C0_2.b(4, 20)
                composer.J(461345670)
                // Only these seven values take part in the check. The five MutableState fields
                // passed to SaveClickLambda are not checked.
                val inputsChanged = composer.I(canSubmit) or composer.x(formInfo) or composer.I(validator) or
                    composer.x(fields) or composer.I(onSubmit) or composer.x(listState) or composer.I(onAddField)
                var actionContent = composer.v()
                // Example: on the first pass v() yields Composer.Empty, so a SaveClickLambda is
                // built and passed to o. On a later pass where all seven I/x calls return false
                // and v() returns that lambda, it is reused without a rebuild.
                if (inputsChanged || actionContent === empty) {
                    actionContent = SaveClickLambda(
                        fields,
                        formInfo,
                        isLoading,
                        showSaving,
                        showError,
                        showHint,
                        showDivider,
                        onSubmit,
                        onAddField,
                        canSubmit,
                        validator,
                        listState,
                    )
                    composer.o(actionContent)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = actionContent as Function0<Unit>
                composer.D()
                val doneModifier = modifier.clickable(interactionSource = interactionSource, indication = doneSpacing, onClick = onClick)
                ImageKt.a(doneIcon, "Done", doneModifier, null, null, 0.0f, null, composer, 48, 120)
                composer.D()
            }
        }
        return Unit
    }
}
