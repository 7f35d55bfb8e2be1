/*
 * Callback contract for showing, hiding, selecting, retrying and dismissing something.
 */
package app.actions;

public interface ActionHandler {
    void onShow();
    void onHide();

    void onSelect();
    void onRetry();
    void onDismiss();
}
