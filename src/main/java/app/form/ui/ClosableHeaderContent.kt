package app.form.ui

import R.U4_2
import app.form.editor.FormFieldsEditor
import app.form.model.FormSettings
import unnamed.AppTypography

/**
 * Header row with a close icon, a title, and either a progress indicator while isLoading is true
 * or a Done icon.
 */
class ClosableHeaderContent(
    val isLoading: W.w0_2<Boolean>,
    val canSubmit: () -> Boolean,
    val formInfo: FormSettings,
    val validator: (String) -> Boolean,
    val fields: FormFieldsEditor,
    val onSubmit: () -> Unit,
    val listState: n0.l_2,
    val onAddField: () -> Unit,
    val onCancel: () -> Unit,
    val showSaving: W.w0_2<Boolean>,
    val showError: W.w0_2<Boolean>,
    val showHint: W.w0_2<Boolean>,
    val showDivider: W.w0_2<Boolean>,
) : Pf.n_2<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as W.n_2
        val changed = (p3 as Number).toInt()
        // Nothing changed since the last pass: skip this group.
        if ((changed and 0x11) == 16 && composer.i()) {
            composer.C()
        } else {
            val icon = M0.d_2.a(2131231297, composer, 0)
            val iconContent = CancelClickLambda(onCancel)
            val role = I0.b1_2.a_5
            val modifier = androidx.compose.ui.d_2.a_2.a
            y.d0_2.a(icon, "Close", androidx.compose.ui.c_2.a(modifier, role, iconContent), null, null, 0.0f, null, composer, 48, 120)
            val text = M0.i_2.b(composer, 2131952383)
            val spacing = 2f
            U4_2.b(
                text,
                androidx.compose.foundation.layout.f_2.k(modifier, 0.0f, spacing, 0.0f, 0.0f, 13),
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
            // isLoading is read on every pass that is not skipped, so a change to it swaps the
            // progress indicator and the Done icon.
            if (isLoading.value) {
                composer.J(1416026577)
                R.f2_2.a(
                    androidx.compose.foundation.layout.f_2.g(androidx.compose.foundation.layout.g_2.p(modifier, 24f), 4f),
                    M0.b_2.a(composer, 2131100520),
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
                val doneIcon = M0.d_2.a(2131231373, composer, 0)
                composer.J(461340638)
                val remembered = composer.v()
                val empty = W.n_2.a_2.a
                // A new interaction source is made only while the stored slot is still empty;
                // later passes reuse the stored one.
                val interactionSource = (if (remembered === empty) y.x_2.a(composer) else remembered) as C.k_2
                composer.D()
                val doneSpacing = T.C0_2.b(4, 20)
                composer.J(461345670)
                // Uses or, not ||, so every one of these calls runs on each pass, even after an
                // earlier one reports a change.
                val inputsChanged = composer.I(canSubmit) or composer.x(formInfo) or composer.I(validator) or
                    composer.x(fields) or composer.I(onSubmit) or composer.x(listState) or composer.I(onAddField)
                var actionContent = composer.v()
                // isLoading and the four show holders are not in the check above, so new holders
                // for those alone keep the stored handler.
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
                val doneModifier = androidx.compose.foundation.b_2.b(modifier, interactionSource, doneSpacing, false, null, onClick, 28)
                y.d0_2.a(doneIcon, "Done", doneModifier, null, null, 0.0f, null, composer, 48, 120)
                composer.D()
            }
        }
        return Unit
    }
}
