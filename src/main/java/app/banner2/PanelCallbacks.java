/*
 * Interface through which the board panel reports user actions: showing or hiding the panel,
 * selection changes, dismissing the overlay or popup, blocker updates and loading.
 */
package app.banner2;

import org.jetbrains.annotations.NotNull;

import app.boardinfo.BoardFolderInfo;
import app.keyboard.state.KeyboardBanner;
import app.keyboard.state.KeyboardBlocker;

/**
 * Callbacks for user interaction with the board panel.
 */
public interface PanelCallbacks {

    /**
     * Among the reference parameters, only context lacks a NotNull annotation.
     */
    void showPanel(@NotNull BoardFolderInfo entry, @NotNull String source, boolean freshPanel, String context);

    void hidePanel();

    boolean isExpanded();

    void selectItem(KeyboardBanner item);

    void clearSelection();

    void confirmSelection();

    void resetPanel();

    void dismissOverlay();

    void updateState(KeyboardBlocker state);

    void dismissPopup();

    void setLoading(boolean isLoading);
}
