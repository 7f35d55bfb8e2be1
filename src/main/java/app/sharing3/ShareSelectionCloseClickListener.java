/*
 * Click listener that runs the widget's close callback, if one is set.
 */
package app.sharing3;

import android.view.View;

import co.selnenia.blisskeyboard.ims.shareselection.KeyboardShareSelectionWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareSelectionCloseClickListener implements View.OnClickListener {
    public final KeyboardShareSelectionWidget widget;

    public ShareSelectionCloseClickListener(KeyboardShareSelectionWidget keyboardShareSelectionWidget) {
        this.widget = keyboardShareSelectionWidget;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so a callback set after this listener was built still runs; when it
        // is null, the click does nothing.
        Function0<Unit> onCloseClick = widget.onCloseClick;
        if (onCloseClick != null) {
            onCloseClick.invoke();
        }
    }
}
