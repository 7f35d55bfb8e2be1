/*
 * Paragraph save handler that either creates or updates a PARAGRAPH item, then writes
 * EditorAction.MainPager into the shared result state so anything observing it sees the change.
 */
package app.pages;

import androidx.compose.runtime.MutableState;

import app.menu.BoardItemKind;
import app.paywall.editor.EditorAction;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ParagraphUpdater implements Function0 {

    public final String text;

    public final PagesViewModel editor;

    public final String paragraph;

    public final MutableState result;

    public ParagraphUpdater(String text, PagesViewModel editor, String paragraph,
                       MutableState result) {
        this.text = text;
        this.editor = editor;
        this.paragraph = paragraph;
        this.result = result;
    }

    @Override
        public final Object invoke() {
        // A null text creates a new TEXT-typed item with the paragraph as the sixth argument.
        // Otherwise the existing item is updated with text third, paragraph fifth and false last.
        if (text == null) {
        editor.createItem(BoardItemKind.PARAGRAPH, null, null, null, null, paragraph, null, null, null, null, null, null, ContentType.TEXT);
        } else {
        editor.updateFolderItem(BoardItemKind.PARAGRAPH, null, text, null, paragraph, null, null, null, false);
    }

        EditorAction result2 = EditorAction.MainPager.INSTANCE;
        result.setValue(result2);

        return Unit.INSTANCE;
    }
}
