/*
 * Handles a submit press on a link input using two MutableState values shared with the caller's
 * UI, the query text and an error message. An empty query falls back to the link from
 * LinkDetector.getClipboardLink, and a non-empty query is checked with isLink. Accepted links are
 * passed through withHttps to the submit callback. The error state is cleared whenever a link is
 * submitted and set to the invalid-link string when typed text fails isLink.
 */
package app.chat.messages;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.video.LinkDetector;
import co.selnenia.blisskeyboard.BoardsApp;
import co.selnenia.blisskeyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClearSearchAction implements Function0 {
    public final MutableState error;
    public final Function0 onEmpty;
    public final Function2 onSubmit;
    public final MutableState query;

    public ClearSearchAction(Function2 function2, Function0 function0, MutableState mutableState, MutableState mutableState2) {
        this.onSubmit = function2;
        this.onEmpty = function0;
        this.query = mutableState;
        this.error = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The query state must hold a non-null String, because calling length on null throws a
        // NullPointerException here.
        int length = ((String) this.query.getValue()).length();
        Function2 function2 = this.onSubmit;
        MutableState mutableState = this.error;
        if (length == 0) {
            LinkDetector.INSTANCE.getClass();
            String clipboardLink = LinkDetector.INSTANCE.getClipboardLink();
            if (clipboardLink != null) {
                mutableState.setValue(null);
                // The Boolean argument is TRUE on this clipboard path and FALSE on the typed path
                // below, so the callback can tell the two apart; the query is already empty and is
                // left alone.
                function2.invoke(LinkDetector.INSTANCE.withHttps(clipboardLink), Boolean.TRUE);
            } else {
                // With no clipboard link, the empty-input callback runs and the error state keeps
                // whatever value it had.
                this.onEmpty.invoke();
            }
        } else {
            LinkDetector linkDetector = LinkDetector.INSTANCE;
            MutableState mutableState2 = this.query;
            String str = (String) mutableState2.getValue();
            linkDetector.getClass();
            if (LinkDetector.INSTANCE.isLink(str)) {
                // The query is cleared only after the callback has received the link.
                function2.invoke(LinkDetector.INSTANCE.withHttps((String) mutableState2.getValue()), Boolean.FALSE);
                mutableState2.setValue("");
                mutableState.setValue(null);
            } else {
                Context context = co.selnenia.blisskeyboard.BoardsApp.appContext;
                // Text that fails isLink stays in the query so it can be edited; only the error
                // message changes.
                mutableState.setValue(BoardsApp.getAppContext().getString(R.string.invalid_link));
            }
        }
        return Unit.INSTANCE;
    }
}
