/*
 * Captures every argument of FormFieldsScreen, including the changed and defaults flags, so the
 * screen can be composed again from a later Composer. The Integer argument is cast only for its
 * type. On invoke the stored changed value is combined with 1, and the defaults are passed through
 * unchanged.
 */
package app.form.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.form.presentation.FormNavigation;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import recompose.ChangedFlagsUtil;

public final class ScreenContent implements Function2 {
    public final FormNavigation navigation;
    public final String text;
    public final List items;
    public final Function1 firstCallback;
    public final Function2 secondCallback;
    public final Function2 thirdCallback;
    public final Function2 fourthCallback;
    public final Function1 fifthCallback;
    public final Function2 sixthCallback;
    public final Function1 seventhCallback;
    public final Function3 content;
    public final Function2 eighthCallback;
    public final Function0 firstAction;
    public final Function2 ninthCallback;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    /**
     * The caller's changed flags. They are ORed with 1 before use rather than replaced.
     */
    public final int changed;
    /**
     * The default-argument mask. It is handed back to FormFieldsScreen as its last argument,
     * unchanged.
     */
    public final int defaults;

    /**
     * Arguments are stored in the same order they are later passed to FormFieldsScreen. Many of
     * them share the types Function1, Function2 or Function0, so a reordered call would still
     * compile.
     */
    public ScreenContent(FormNavigation formNavigation, String str, List list, Function1 function1, Function2 function2, Function2 function22, Function2 function23, Function1 function12, Function2 function24, Function1 function13, Function3 content, Function2 function25, Function0 function0, Function2 function26, Function0 function02, Function0 function03, Function0 function04, int changed, int defaults) {
        this.navigation = formNavigation;
        this.text = str;
        this.items = list;
        this.firstCallback = function1;
        this.secondCallback = function2;
        this.thirdCallback = function22;
        this.fourthCallback = function23;
        this.fifthCallback = function12;
        this.sixthCallback = function24;
        this.seventhCallback = function13;
        this.content = content;
        this.eighthCallback = function25;
        this.firstAction = function0;
        this.ninthCallback = function26;
        this.secondAction = function02;
        this.thirdAction = function03;
        this.fourthAction = function04;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 1 keeps the other caller bits. For example, a changed value of 6 becomes 7
        // before updateChangedFlags.
        int iUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(this.changed | 1);
        // Fields go in declaration order, then the Composer, the rebuilt flags, a fixed 0 for the
        // second flags word, and the stored defaults mask.
        FormFieldsScreenKt.FormFieldsScreen(this.navigation, this.text, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.seventhCallback, this.content, this.eighthCallback, this.firstAction, this.ninthCallback, this.secondAction, this.thirdAction, this.fourthAction, composer, iUpdateChangedFlags, 0, this.defaults);
        return Unit.INSTANCE;
    }
}
