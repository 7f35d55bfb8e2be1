/*
 * Suspend block that seeds the add-text editor from an existing FolderItem. It fills valueState
 * with either the item's title or its text, depending on isTitle, and then copies the resulting
 * text into textState so both states start out equal. A null item leaves both states untouched.
 * The block never suspends, so it finishes within its first invokeSuspend run.
 */
package app.addtext;


import androidx.compose.runtime.MutableState;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.ResultKt;
import app.textfield.TextFieldValues;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.addtext.AddTextKt$AddText$1$1", f = "AddText.kt", l = {}, m = "invokeSuspend")
public final class AddTextInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FolderItem folderItem;
    // Chooses which FolderItem property to read: true reads getTitle, false reads getText.
    public final boolean isTitle;
    public final MutableState<TextFieldValue> valueState;
    public final MutableState<String> textState;

    public AddTextInitCoroutine(FolderItem folderItem, boolean isTitle, MutableState<TextFieldValue> valueState, MutableState<String> textState, Continuation<? super AddTextInitCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.folderItem = folderItem;
        this.isTitle = isTitle;
        this.valueState = valueState;
        this.textState = textState;
    }

    // Builds a fresh instance that carries the same captured item, flag and states, so each launch
    // runs with its own continuation.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AddTextInitCoroutine(this.folderItem, this.isTitle, this.valueState, this.textState, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke makes a new instance through create and runs it immediately, with Unit as the
        // resumed result.
        return ((AddTextInitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the block was resumed with a failure result, before any state is touched.
        ResultKt.throwOnFailure(obj);
        FolderItem folderItem = this.folderItem;
        if (folderItem != null) {
            MutableState<TextFieldValue> mutableState = this.valueState;
            String title = "";
            // Prefill the field with the trimmed title or text, cursor placed at the end
            if (this.isTitle) {
                String title2 = folderItem.getTitle();
                // A null title gives the empty string; otherwise whitespace is removed from both
                // ends, so "  Notes " becomes "Notes".
                if (title2 == null || (title2 = kotlin.text.StringsKt.trim((CharSequence) title2).toString()) == null) {
                    title2 = "";
                }
                // The title is read again without trimming. Its length, or zero when it is null,
                // sets both ends of the collapsed selection.
                String title3 = folderItem.getTitle();
                if (title3 != null) {
                    title = title3;
                }
                long selection = androidx.compose.ui.text.TextRangeKt.TextRange(title.length(), title.length());
                mutableState.setValue(TextFieldValues.of(title2, selection));
            } else {
                String text = folderItem.getText();
                // Same rule as the title branch: null becomes the empty string, otherwise
                // whitespace at both ends is dropped.
                if (text == null || (text = kotlin.text.StringsKt.trim((CharSequence) text).toString()) == null) {
                    text = "";
                }
                String text2 = folderItem.getText();
                if (text2 != null) {
                    title = text2;
                }
                long selection2 = androidx.compose.ui.text.TextRangeKt.TextRange(title.length(), title.length());
                mutableState.setValue(TextFieldValues.of(text, selection2));
            }
            // textState receives the text just written to valueState, so both start from the same
            // string.
            this.textState.setValue(mutableState.getValue().getText());
        }
        return Unit.INSTANCE;
    }
}
