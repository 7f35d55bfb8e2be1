/*
 * Reads the first item of the system clipboard as text and hands it to a one-argument callback.
 * The callback runs in every case, receiving null when there is no clipboard service, no primary
 * clip, a clip whose description lists neither plain-text nor HTML, or an item without text.
 */
package app.chat.messages;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

import co.selnenia.blisskeyboard.BoardsApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClipboardPasteAction implements Function0 {
    public final Function1 onPaste;

    public ClipboardPasteAction(Function1 function1) {
        this.onPaste = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Context context = co.selnenia.blisskeyboard.BoardsApp.appContext;
        ClipboardManager clipboardManager = (ClipboardManager) BoardsApp.getAppContext().getSystemService("clipboard");
        CharSequence charSequence = null;
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData primaryClip = clipboardManager.getPrimaryClip();
            ClipDescription description = primaryClip != null ? primaryClip.getDescription() : null;
            // Only clips declaring text/plain or text/html are read; any other MIME type leaves
            // the result null.
            if ((description != null && description.hasMimeType("text/plain")) || (description != null && description.hasMimeType("text/html"))) {
                // The primary clip is fetched again here and null-checked independently of the
                // first fetch.
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    // Only item 0 is read, so any further items in a multi-item clip are ignored.
                    ClipData.Item itemAt = clipData.getItemAt(0);
                    if (itemAt != null) {
                        charSequence = itemAt.getText();
                    }
                }
                // If the item or its text is null, charSequence stays a null reference.
                charSequence = charSequence != null ? charSequence.toString() : null;
            }
        }
        // Reached on every path, so the callback must accept a null argument.
        this.onPaste.invoke(charSequence);
        return Unit.INSTANCE;
    }
}
