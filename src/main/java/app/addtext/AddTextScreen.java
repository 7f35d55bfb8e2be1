package app.addtext;

import Q0.M_2;

import W0.J_2;

import app.garrinor.MenuActionHandler;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.compose.B_2;

import p0.n1_2;

import unnamed.Typography;

/**
 * Body of the add-text field. primary picks the text style and is also passed to
 * StateHintDecorator.
 */
public final class AddTextScreen implements Function2 {
    public final boolean primary;
    public final B_2 focusRequester;
    public final MutableState<J_2> valueState;

    public AddTextScreen(boolean primary, B_2 focusRequester, MutableState<J_2> valueState) {
        this.primary = primary;
        this.focusRequester = focusRequester;
        this.valueState = valueState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        W.n_2 composer = (W.n_2) obj;
        // The body is skipped only when the low two bits of the mask equal 2 and composer.i()
        // returns true.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.i()) {
            composer.C();
        } else {
            MutableState<J_2> mutableState = this.valueState;
            J_2 value = mutableState.getValue();
            boolean primary = this.primary;
            M_2 textStyle = primary ? Typography.primaryStyle : Typography.secondaryStyle;
            Modifier modifier = androidx.compose.ui.focus.c_2.a(androidx.compose.foundation.layout.f_2.k(androidx.compose.foundation.layout.g_2.e(Modifier.Companion,
                    1.0f), 0.0f, 16, 0.0f, 0.0f, 13), this.focusRequester);
            n1_2 brush = new n1_2(M0.b_2.a(composer, 2131099711));
            composer.J(-2056489507);
            Object remembered = composer.v();
            // The change handler is created only when the value read equals the marker. Otherwise
            // the stored handler is reused, so the field keeps one handler bound to valueState.
            if (remembered == W.n_2.a_2.a) {
                remembered = new MenuActionHandler(mutableState, 1);
                composer.o(remembered);
            }
            // This handler and StateHintDecorator both hold the same valueState.
            Function1 onValueChange = (Function1) remembered;
            composer.D();
            M.q_2.a(value, onValueChange, modifier, false, textStyle, null, null, false, 0, 0, null, null, null, brush,
                    e0.b_2.c(2035670715, new StateHintDecorator(mutableState, primary), composer), composer, 100663344, 196608, 16088);
        }
        return Unit.INSTANCE;
    }
}
