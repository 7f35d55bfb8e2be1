/*
 * Composable content for the add-text field. It reads the current TextFieldValue from valueState
 * and renders a multi-line BasicTextField bound to that value. Edits flow back through a
 * remembered change handler built over the same valueState, and StateHintDecorator wraps the field
 * using that state and the primary flag. The primary flag also picks the text style, and
 * focusRequester lets other code move focus into the field.
 */
package app.addtext;



import app.garrinor.MenuActionHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import co.selnenia.blisskeyboard.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;



import unnamed.Typography;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusRequesterModifierKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.ui.text.input.VisualTransformation;

public final class AddTextScreen implements Function2 {
    public final boolean primary;
    public final FocusRequester focusRequester;
    public final MutableState<TextFieldValue> valueState;

    public AddTextScreen(boolean primary, FocusRequester focusRequester, MutableState<TextFieldValue> valueState) {
        this.primary = primary;
        this.focusRequester = focusRequester;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body is skipped only when the low two bits of the mask equal 2 and composer.getSkipping()
        // returns true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MutableState<TextFieldValue> mutableState = this.valueState;
            TextFieldValue value = mutableState.getValue();
            boolean primary = this.primary;
            // primary selects between two fixed typography styles. The same flag is later handed
            // to the decorator so that both agree.
            TextStyle textStyle = primary ? Typography.primaryStyle : Typography.secondaryStyle;
            // The modifier applies full width, then top padding from AddTextPadding, then the
            // focus requester. The requester must be attached here for focusRequester.requestFocus
            // to reach this field.
            Modifier modifier = FocusRequesterModifierKt.focusRequester(PaddingKt.padding(SizeKt.fillMaxWidth(Modifier.Companion,
                    1.0f), AddTextPadding.TOP_16), this.focusRequester);
            Brush brush = AddTextPadding.cursorBrush(ColorResources_androidKt.colorResource(R.color.accent_primary, composer, 0));
            // The change handler is created only when the remembered slot is empty and is reused
            // afterwards, so recompositions do not allocate a new callback.
            composer.startReplaceGroup(-2056489507);
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new MenuActionHandler(mutableState, 1);
                composer.updateRememberedValue(remembered);
            }
            Function1 onValueChange = (Function1) remembered;
            composer.endReplaceGroup();
            // Arguments in order: enabled, not read-only, not single-line, no line limit, at least
            // one line, no visual transformation, AddTextPadding.NO_LAYOUT as the text-layout
            // callback, no interaction source, and the accent-colored cursor brush.
            BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, true, false, textStyle, KeyboardOptions.Companion.getDefault(), KeyboardActions.Companion.getDefault(), false, Integer.MAX_VALUE, 1, VisualTransformation.Companion.getNone(), AddTextPadding.NO_LAYOUT, null, brush,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(2035670715, true, new StateHintDecorator(mutableState, primary), composer, 54), composer, 0, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
