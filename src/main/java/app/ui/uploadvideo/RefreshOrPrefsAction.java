/*
 * Chooses by kind. Kind 0 closes a VideoPreviewFragment's preview and returns Unit. Any other kind
 * returns, from an AppPreferences' context, a SharedPreferences file whose name is fixed in the
 * code, opened in mode 0 (MODE_PRIVATE).
 */
package app.ui.uploadvideo;

import app.preferences.AppPreferences;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RefreshOrPrefsAction implements Function0 {
    public final int kind;
    public final Object target;

    public RefreshOrPrefsAction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((VideoPreviewFragment) this.target).closePreview();
                return Unit.INSTANCE;
            default:
                return ((AppPreferences) this.target).context.getSharedPreferences("BlissPrefs", 0);
        }
    }
}
