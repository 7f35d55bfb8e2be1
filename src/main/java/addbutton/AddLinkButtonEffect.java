/*
 * Coroutine body that prefills the link-button form once when started. With an existing item it
 * loads the saved text from data and the title from the item into their TextFieldValue states,
 * each with the cursor at the end and null read as empty. It then copies both plain texts into the
 * String states. With no item it fills only the title, from defaultLabel, and only when
 * data.getPasteDefaultLabel() is true; otherwise it changes nothing. create builds a fresh copy
 * bound to the receiver, and invoke runs that copy at once.
 */
package addbutton;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.ui.boards.main.model.LinkButtonCreationData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.textfield.TextFieldValues;

@DebugMetadata(c = "co.selnenia.blisskeyboard.ui.boards.pages.addbutton.AddLinkButtonKt$AddLinkButton$1$1", f = "AddLinkButton.kt", l = {}, m = "invokeSuspend")
public final class AddLinkButtonEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final FolderItem item;
    public final LinkButtonCreationData data;
    public final MutableState<TextFieldValue> savedTextState;
    public final MutableState<TextFieldValue> titleState;
    public final MutableState<String> titleValueState;
    public final MutableState<String> savedTextValueState;
    public final String defaultLabel;

    public AddLinkButtonEffect(FolderItem item, LinkButtonCreationData data, MutableState<TextFieldValue> savedTextState, MutableState<TextFieldValue> titleState, MutableState<String> titleValueState, MutableState<String> savedTextValueState, String defaultLabel, Continuation<? super AddLinkButtonEffect> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.data = data;
        this.savedTextState = savedTextState;
        this.titleState = titleState;
        this.titleValueState = titleValueState;
        this.savedTextValueState = savedTextValueState;
        this.defaultLabel = defaultLabel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance holding the same captured states; the receiver is
        // stored in scope on the copy, not on this instance.
        AddLinkButtonEffect effect = new AddLinkButtonEffect(item, data, savedTextState, titleState,
                titleValueState, savedTextValueState, defaultLabel, (Continuation) continuation);
        effect.scope = obj;
        return (Continuation<Unit>) (Continuation) effect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddLinkButtonEffect) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the coroutine was resumed with a failed Result; invoke passes Unit, so the
        // first and only step goes on.
        ResultKt.throwOnFailure(object);
        MutableState<String> titleValueState = this.titleValueState;
        MutableState<TextFieldValue> titleState = this.titleState;
        LinkButtonCreationData properties = data;
        FolderItem item = this.item;
        if (item != null) {
            String str = properties.getSavedText();
            String savedText = properties.getSavedText();
            // The cursor goes after the last character: saved text "abc" gives TextRange(3, 3),
            // and a null saved text gives an empty field with TextRange(0, 0).
            int length = (savedText == null ? "" : savedText).length();
            TextFieldValue savedValue = TextFieldValues.of(str == null ? "" : str, TextRangeKt.TextRange(length, length));
            MutableState<TextFieldValue> savedTextState = this.savedTextState;
            savedTextState.setValue(savedValue);
            String titleText = item.getTitle();
            String title = item.getTitle();
            int titleLength = (title != null ? title : "").length();
            titleState.setValue(TextFieldValues.of(titleText == null ? "" : titleText, TextRangeKt.TextRange(titleLength, titleLength)));
            // The String states are read back from the TextFieldValue states just written, so they
            // match the null-coerced texts.
            titleValueState.setValue(titleState.getValue().getAnnotatedString().getText());
            String savedInput = savedTextState.getValue().getAnnotatedString().getText();
            savedTextValueState.setValue(savedInput);
        } else if (properties.getPasteDefaultLabel()) {
            // defaultLabel must be non-null here, since its length is taken directly.
            String name = defaultLabel;
            int nameLength = name.length();
            titleState.setValue(TextFieldValues.of(name, TextRangeKt.TextRange(nameLength, nameLength)));
            titleValueState.setValue(titleState.getValue().getAnnotatedString().getText());
        }
        // There is no suspension point, so the body completes in a single call.
        return Unit.INSTANCE;
    }


}
