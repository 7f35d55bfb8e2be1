/*
 * Confirm handler for a link-button input: it dismisses the soft keyboard and focus, reads the
 * plain text of inputState and passes it to validator. A passing value launches an
 * AddLinkSaveCoroutine in scope with onCreate, item, resultState, text and inputState. A failing
 * value only sets invalidState to true. invalidState is never cleared here, so resetting it is up
 * to other code.
 */
package addbutton;

import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;


import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.BuildersKt;

public final class AddLinkButtonConfirmAction implements Function0 {
    public final SoftwareKeyboardController keyboardController;
    public final FocusManager focusManager;
    public final Function1 validator;
    public final CoroutineScope scope;
    public final MutableState inputState;
    public final Function3 onCreate;
    public final FolderItem item;
    public final MutableState resultState;
    public final String text;
    public final MutableState invalidState;

    public AddLinkButtonConfirmAction(SoftwareKeyboardController keyboardController, FocusManager focusManager, Function1 validator, CoroutineScope scope, MutableState inputState, Function3 onCreate, FolderItem item, MutableState resultState, String text, MutableState invalidState) {
        this.keyboardController = keyboardController;
        this.focusManager = focusManager;
        this.validator = validator;
        this.scope = scope;
        this.inputState = inputState;
        this.onCreate = onCreate;
        this.item = item;
        this.resultState = resultState;
        this.text = text;
        this.invalidState = invalidState;
    }

    /**
     * hiding the keyboard and clearing focus run before validation, so both happen
     * whether or not the input passes.
     */
    @Override
    public final Object invoke() {
        // The controller field may be null; then hiding is skipped, but focus is still cleared.
        SoftwareKeyboardController keyboardController = this.keyboardController;
        if (keyboardController != null) {
            keyboardController.hide();
        }
        focusManager.clearFocus(false);
        MutableState inputState = this.inputState;
        // Only the annotated string's text reaches the validator; the selection and composition of
        // the TextFieldValue are dropped.
        String input = ((TextFieldValue) inputState.getValue()).getAnnotatedString().getText();
        // The validator's return is cast to Boolean and unboxed, so a null or non-Boolean return
        // throws here instead of choosing a branch.
        if ((Boolean) validator.invoke(input)) {
            AddLinkSaveCoroutine job = new AddLinkSaveCoroutine(onCreate, item, resultState, text, inputState);
            // launch does not wait, so invoke returns before the save job has run.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
        } else {
            invalidState.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
