/*
 * Headline save handler that either creates or updates a HEADLINE item, then writes
 * EditorAction.MainPager into the shared result state so anything observing that state sees the
 * change.
 */
package app.pages;

import androidx.compose.runtime.MutableState;

import app.menu.BoardItemKind;
import app.paywall.editor.EditorAction;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HeadlineUpdater implements Function0 {

    public final String text;

    public final PagesViewModel editor;

    public final String headline;

    public final MutableState result;

    public HeadlineUpdater(String text, PagesViewModel editor, String headline,
                       MutableState result) {
        this.text = text;
        this.editor = editor;
        this.headline = headline;
        this.result = result;
    }

    @Override
        public final Object invoke() {
        // A null text means there is no existing item, so a new TEXT-typed item is created with
        // the headline as the fifth argument. Otherwise the existing item is updated, with text
        // third, headline fourth and false last.
        if (text == null) {
        editor.createItem(BoardItemKind.HEADLINE, null, null, null, headline, null, null, null, null, null, null, null, ContentType.TEXT);
        } else {
        editor.updateFolderItem(BoardItemKind.HEADLINE, null, text, headline, null, null, null, null, false);
    }

        EditorAction result2 = EditorAction.MainPager.INSTANCE;
        result.setValue(result2);

        return Unit.INSTANCE;
    }
}
