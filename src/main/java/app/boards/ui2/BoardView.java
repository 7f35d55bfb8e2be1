/*
 * Declares what a board screen must offer its caller: opening, creating, editing, moving and
 * removing folder items and boards, navigation, dialogs, messages and loading states. Through
 * IntegerListener it also takes on the Router contract. DefaultImpls holds static helpers that
 * take a view plus arguments and call the matching interface method on that view. Every helper but
 * addContentWithDefaults reads the bits of its last int and, for each bit it checks, either
 * substitutes a fixed default or passes the caller's value. Several helpers also reorder arguments
 * or fix one outright, so a helper's parameter order is not always the interface's.
 */
package app.boards.ui2;

import android.net.Uri;

import androidx.activity.result.ActivityResult;

import app.auth.ui.AnalyticsSource;
import app.galvonex.BoardMessage;
import app.pages.CreatingMode;
import app.pages.PageType;
import app.postmessage.PostMessageBoardInfo;
import app.ui.uploadvideo.UploadMode;
import app.video.VideoFileInfo;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;
import co.selnenia.blisskeyboard.data.models.newinfra.NIBoardOptions;
import co.selnenia.blisskeyboard.ui.boards.main.model.BranoZoPresentationModel;

import dorvotro.DorvoTroBehaviour;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers also take IntegerListener's onValueChanged and, through it, the Router contract.
 */
public interface BoardView extends IntegerListener {
    void openFolderItem(FolderItem item, boolean scrollToBottom, boolean updateSelection, String subValue, boolean animate, boolean keyboardOpen, @NotNull BoardMessage board_id);

    void showPostMessage(@NotNull PostMessageBoardInfo info);

    /**
     * The callback receives an ActivityResult; createFolderWithDefaults can substitute isPremium,
     * the message and this callback.
     */
    void createFolder(String selectedIds, String matchResultsContainer, String onAppOpenCall, FolderItem isShared, boolean createHeader, boolean isPremium, boolean folderItemType, boolean fromSettingsScreen, @NotNull BoardMessage getText, @NotNull Function1<? super ActivityResult, Unit> board_id);

    void showTemplate(@NotNull UploadMode folderName, String _folderName, String folderId, FolderItem go, VideoFileInfo folderItemType, boolean insertAtTop, boolean clearBackStack, boolean folderLevel);

    void closeBoard();

    /**
     * Pops popCount screens (one when null); at the root screen the activity finishes instead.
     */
    void navigateBack(Integer popCount);

    /**
     * Opens sign-up (signUpMode 1) or log-in (2), with the email and share-folder shortcut to carry
     * on with.
     */
    void openSignUp(int signUpMode, String email, Boolean comingFromWelcome, String shareFolderShortcut);

    void renameFolder(FolderItem item, String name, String folderId);

    void editFolder(FolderItem item, boolean animate, String subValue, boolean updateSelection, boolean keyboardOpen, @NotNull BoardMessage message);

    void observeState(@NotNull Function1<? super ActivityResult, Unit> key, boolean mediaId);

    void openBoard(@NotNull String boardId, @NotNull String boardName, String folderId, boolean isShared, @NotNull String source, NIBoardOptions options, String subValue);

    void addItem(@NotNull BoardMessage board_id, FolderItem item, String subValue, boolean animate, boolean value, boolean updateSelection, boolean insertAtTop, boolean changeTitle, boolean insertToEnd);

    void openItemEditor(@NotNull String id, String url, FolderItem remoteClient, boolean v4, boolean event);

    void moveItem(FolderItem item, boolean scrollToBottom, boolean updateSelection, boolean animate);

    void updateItem(FolderItem item, boolean animated, boolean commit);

    void setSelectedIds(HashSet<String> selectedIds);

    boolean isEditing();

    void showMessage(@NotNull String moreWaysId, @NotNull String wordId, String eventName, boolean v4, boolean dismiss);

    void openUrl(@NotNull String url);

    void openContentPicker(FolderItem item, boolean scrollToBottom, boolean updateSelection, String subValue, boolean value, boolean animate, @NotNull BoardMessage target);

    void showEmptyState();

    void hideKeyboard();

    /**
     * position is a String, not an index; scrollToItemWithDefaults fills smooth and text from mask
     * bits.
     */
    void scrollToItem(@NotNull String position, boolean smooth, Integer text);

    void showOnboarding(@NotNull AnalyticsSource step, @NotNull Function1<? super Boolean, Unit> onResult);

    void refreshBoard();

    void selectItem(FolderItem key, boolean updateInProgress);

    void showResult(int folderId, @NotNull String methodName, @NotNull ArrayList<FolderItem> text);

    /** The post screen's attach control: up to remaining board items picked to attach to the message. */
    void openFileSelector(int remaining, @NotNull String boardKey, @NotNull ArrayList<FolderItem> attached);

    void openFolder(String id, boolean isTtsFinished);

    void setEditId(String id);

    void insertItem(@NotNull BoardMessage message, FolderItem item, String subValue, boolean scrollToBottom, boolean updateSelection, boolean animate, boolean insertAtTop, boolean keyboardOpen, boolean insertToEnd);

    void navigateTo(@NotNull String cb_open_board, @NotNull String nextIntent, boolean from_sku_sheet, boolean from_floating_btn);

    void showSnackbar(@NotNull String sku, @NotNull String line, String label, boolean ctaCtx);

    void dismissTrial();

    void openMain(String shareFolderShortcut, boolean clearBackStack);

    void removeItem(String id);

    void showDialog(int title, String message, Boolean lessons, String action);

    void addContent(String text, String imageUri, @NotNull String title, @NotNull String content, boolean goBackOnBoard, boolean dismissScheduledMessage, String clipboardSource, boolean dismissReviewSheet, String storageUrl);

    /**
     * attachImageWithDefaults always passes false for confirmEntered.
     */
    void attachImage(@NotNull Uri text, FolderItem updateDateOnAppStart, boolean sessionStart, boolean eventSender, String showToast, boolean confirmEntered, String subValue, boolean showScreen, boolean innerHtml, boolean innerHtml1, @NotNull BoardMessage board_id);

    void showError(@NotNull String error);

    void createBoard(String subValue, String value, String card_data, boolean createHeader, boolean isShared, @NotNull PageType boardOptions, @NotNull CreatingMode onCodeEntered, boolean navigateBack, boolean isPremium, boolean editMode, String folderItemType, String fromSettingsScreen, @NotNull BoardMessage board_id);

    void clearSelection();

    void showPrompt(String url);

    void finishEditing();

    void showToast(String url);

    void openBoardMessage(@NotNull PostMessageBoardInfo info);

    void shareBoard(@NotNull String id, @NotNull String fromSuspended);

    void showLoading();

    void navigateToBoard(String boardId, String source, boolean fromSheet, boolean fromButton);

    /** After the sign-in or the profiling form: the next step (notifications, video, keyboard set-up, simulator or home). */
    void updateFolder(String folderShortcut, String message, boolean shouldShowUnshare, boolean showOnboardingVideo);

    /** The allow-notifications screen, in the onboarding (true) or for an existing user (false). */
    void openOnboarding(boolean cameFromOnboarding);

    /** The onboarding's step after the allow-notifications screen: the keyboard set-up. */
    void navigateNext(String shareFolderShortcut);

    void showTrialOffer(@NotNull BranoZoPresentationModel model, boolean showKeyboard);

    void hideLoading();

    /** Opens the form editor for the item (null: a new form) of folderId on board boardUid. */
    void openForm(@NotNull String boardUid, String folderId, FolderItem item, boolean isOwner, boolean openSettings);

    void setEditMode(boolean editMode);

    void collapseAll();

    void expandAll();

    void moveItems(@NotNull List<FolderItem> items, @NotNull DorvoTroBehaviour.FolderAction action, String folderId, String targetFolderId, String boardId, String source);

    // Default-argument helpers: each set bit in i selects the default for that parameter.
    final class DefaultImpls {
        /**
         * str always passes through. smooth is simply whether bit 2 is set, and text is null when
         * bit 4 is set, else 2. For i = 6 the call is scrollToItem(str, true, null); for i = 0 it
         * is scrollToItem(str, false, 2).
         */
        public static void scrollToItemWithDefaults(BoardView boardView, String str, int i) {
            Integer num = 2;
            boardView.scrollToItem(str, (i & 2) != 0, (i & 4) != 0 ? null : num);
        }

        /**
         * Bit 1 nulls the item, bits 2 and 4 force scrollToBottom and updateSelection to false,
         * and bit 8 turns animate off. animate has no parameter of its own, so it is true unless
         * bit 8 is set. For i = 8 the call is moveItem(folderItem, z, z2, false).
         */
        public static void moveItemWithDefaults(BoardView boardView, FolderItem folderItem, boolean z, boolean z2, int i) {
            if ((i & 1) != 0) {
                folderItem = null;
            }
            boolean z3 = true;
            if ((i & 2) != 0) {
                z = false;
            }
            if ((i & 4) != 0) {
                z2 = false;
            }
            if ((i & 8) != 0) {
                z3 = false;
            }
            boardView.moveItem(folderItem, z, z2, z3);
        }

        /**
         * Bits 1 to 64 pick defaults for the seven arguments in order: null, false, true, null,
         * true, false and Board.INSTANCE. For i = 6 only z and z2 change, to false and true.
         */
        public static void openContentPickerWithDefaults(BoardView boardView, FolderItem folderItem, boolean z, boolean z2, String str, boolean z3, boolean z4, BoardMessage boardMessage, int i) {
            // The arguments map in order to item, scrollToBottom, updateSelection, subValue,
            // value, animate and target; with i = 0 every caller value passes unchanged.
            boardView.openContentPicker((i & 1) != 0 ? null : folderItem, (i & 2) != 0 ? false : z, (i & 4) != 0 ? true : z2,
                    (i & 8) != 0 ? null : str, (i & 16) != 0 ? true : z3, (i & 32) != 0 ? false : z4,
                    (i & 64) != 0 ? BoardMessage.Board.INSTANCE : boardMessage);
        }

        /**
         * Bit 1 nulls the item and bit 2 forces animated to false. commit has no parameter: it is
         * true only while bit 4 is clear, so i = 4 gives updateItem(folderItem, z, false) and i =
         * 0 gives updateItem(folderItem, z, true).
         */
        public static void updateItemWithDefaults(BoardView boardView, FolderItem folderItem, boolean z, int i) {
            boardView.updateItem((i & 1) != 0 ? null : folderItem, (i & 2) != 0 ? false : z, (i & 4) == 0);
        }

        /**
         * Bits 1 to 32 cover the six arguments in order, defaulting to null, false, null, true,
         * false and Board.INSTANCE.
         */
        public static void editFolderWithDefaults(BoardView boardView, FolderItem folderItem, boolean z, String str, boolean z2, boolean z3, BoardMessage boardMessage, int i) {
            // Against editFolder's order, z is animate, str is subValue, z2 is updateSelection and
            // z3 is keyboardOpen.
            boardView.editFolder((i & 1) != 0 ? null : folderItem, (i & 2) != 0 ? false : z, (i & 4) != 0 ? null : str,
                    (i & 8) != 0 ? true : z2, (i & 16) != 0 ? false : z3, (i & 32) != 0 ? BoardMessage.Board.INSTANCE : boardMessage);
        }

        public static void showTemplateWithDefaults(BoardView boardView, UploadMode resendButtonState, String str, String str2, FolderItem folderItem, VideoFileInfo videoFileInfo, boolean z, boolean z2, int i) {
            // The mode and both strings always pass through, and bits 1, 2 and 4 are not read.
            // Bits 8 and 16 null the item and the video info, bit 32 forces insertAtTop to false
            // and bit 64 forces clearBackStack to true. folderLevel has no parameter: it is true
            // only while bit 128 is clear. For i = 192 the last three arguments are z, true and
            // false.
            boardView.showTemplate(resendButtonState, str, str2, (i & 8) != 0 ? null : folderItem, (i & 16) != 0 ? null : videoFileInfo,
                    (i & 32) != 0 ? false : z, (i & 64) != 0 ? true : z2, (i & 128) == 0);
        }

        public static void openFolderItemWithDefaults(BoardView boardView, FolderItem folderItem, boolean z, boolean z2, String str, boolean z3, boolean z4, BoardMessage boardMessage, int i) {
            // Same mask layout as openContentPickerWithDefaults: bits 1 to 64 default the seven
            // arguments to null, false, true, null, true, false and Board.INSTANCE. For i = 66 (2
            // + 64) scrollToBottom becomes false and the message Board.INSTANCE, while the rest
            // pass through.
            boardView.openFolderItem((i & 1) != 0 ? null : folderItem, (i & 2) != 0 ? false : z, (i & 4) != 0 ? true : z2,
                    (i & 8) != 0 ? null : str, (i & 16) != 0 ? true : z3, (i & 32) != 0 ? false : z4,
                    (i & 64) != 0 ? BoardMessage.Board.INSTANCE : boardMessage);
        }

        public static void attachImageWithDefaults(
                BoardView boardView,
                Uri uri,
                FolderItem folderItem,
                boolean z,
                boolean z2,
                String str,
                String str2,
                boolean z3,
                boolean z4,
                boolean z5,
                BoardMessage boardMessage,
                int i) {
            // uri, folderItem, z, str, z3 and z4 always pass through, and confirmEntered is always
            // false, so str2 lands on subValue, the seventh argument. Bit 8 defaults eventSender
            // to true, bit 64 nulls subValue, bit 512 forces innerHtml1 to false and bit 1024
            // supplies Board.INSTANCE. Other bits are not read.
            boardView.attachImage(uri, folderItem, z, (i & 8) != 0 ? true : z2, str, false, (i & 64) != 0 ? null : str2, z3, z4,
                    (i & 512) != 0 ? false : z5, (i & 1024) != 0 ? BoardMessage.Board.INSTANCE : boardMessage);
        }

        /**
         * Bit 1 nulls the shortcut. clearBackStack is true only while bit 2 is clear.
         */
        public static void openMainWithDefaults(BoardView boardView, String str, int i) {
            // For i = 0 the call is openMain(str, true); for i = 3 it is openMain(null, false).
            boardView.openMain((i & 1) != 0 ? null : str, (i & 2) == 0);
        }

        public static void createBoardWithDefaults(
                BoardView boardView,
                String str,
                String str2,
                String str3,
                boolean z,
                boolean z2,
                PageType pageType,
                CreatingMode creatingMode,
                boolean z3,
                boolean z4,
                boolean z5,
                String str4,
                String str5,
                BoardMessage boardMessage,
                int i) {
            // The first five arguments, plus isPremium (z4) and editMode (z5), always pass
            // through. Bit 32 supplies PageType.UNDEFINED, 64 supplies CreatingMode.NONE, 128
            // forces navigateBack to false, 1024 and 2048 null folderItemType and
            // fromSettingsScreen, and 4096 supplies Board.INSTANCE. Bits below 32 and bits 256 and
            // 512 are not read.
            boardView.createBoard(str, str2, str3, z, z2, (i & 32) != 0 ? PageType.UNDEFINED : pageType,
                    (i & 64) != 0 ? CreatingMode.NONE : creatingMode, (i & 128) != 0 ? false : z3, z4, z5,
                    (i & 1024) != 0 ? null : str4, (i & 2048) != 0 ? null : str5,
                    (i & 4096) != 0 ? BoardMessage.Board.INSTANCE : boardMessage);
        }

        public static void addContentWithDefaults(BoardView boardView, String str, String str2, boolean z, boolean z2, String str3, boolean z3, String str4) {
            // Takes no mask: title and content are always empty strings, and the other seven
            // arguments pass through in order, so str3 is clipboardSource and str4 is storageUrl.
            boardView.addContent(str, str2, "", "", z, z2, str3, z3, str4);
        }

        public static void addItemWithDefaults(
                BoardView boardView,
                FolderItem folderItem,
                boolean z,
                boolean z2,
                String str,
                boolean z3,
                boolean z4,
                boolean z5,
                BoardMessage boardMessage,
                int i) {
            // Against addItem's order, z is animate, z2 value, str subValue, z3 updateSelection,
            // z4 changeTitle and z5 insertToEnd, and the message moves to the front.
            boolean z6 = (i & 4) != 0 ? true : z2;
            String str2 = (i & 8) != 0 ? null : str;
            boolean z7 = (i & 16) != 0 ? true : z3;
            // insertAtTop has no parameter: it is true only when bit 32 is set. For i = 36 (4 +
            // 32) value and insertAtTop are both true and the rest come from the caller.
            boolean z8 = (i & 32) != 0;
            boolean z9 = (i & 64) != 0 ? false : z4;
            boolean z10 = (i & 128) != 0 ? false : z5;
            boardView.addItem((i & 256) != 0 ? BoardMessage.Board.INSTANCE : boardMessage, folderItem, str2, z, z6, z7, z8, z9, z10);
        }

        /**
         * Bits 4 to 256 set defaults in this order: z2 true, z3 false, z4 false, str null, z5
         * true, z6 true, and the message Board.INSTANCE. folderItem and z always pass through.
         * The message goes first in the call and str third.
         */
        public static void insertItemWithDefaults(
                BoardView boardView,
                FolderItem folderItem,
                boolean z,
                boolean z2,
                boolean z3,
                boolean z4,
                String str,
                boolean z5,
                boolean z6,
                BoardMessage boardMessage,
                int i) {
            // Against insertItem's order, z is scrollToBottom, z2 updateSelection, z3 animate, z4
            // insertAtTop, z5 keyboardOpen and z6 insertToEnd.
            boolean z7 = (i & 4) != 0 ? true : z2;
            boolean z8 = (i & 8) != 0 ? false : z3;
            boolean z9 = (i & 16) != 0 ? false : z4;
            String str2 = (i & 32) != 0 ? null : str;
            boolean z10 = (i & 64) != 0 ? true : z5;
            boolean z11 = (i & 128) != 0 ? true : z6;
            boardView.insertItem((i & 256) != 0 ? BoardMessage.Board.INSTANCE : boardMessage, folderItem, str2, z, z7, z8, z9, z10, z11);
        }

        /**
         * Only three bits are read: 32 (isPremium, default true), 1024 (message, default
         * Board.INSTANCE) and 2048 (callback, default a new IgnoreResult). All other arguments
         * pass through.
         */
        public static void createFolderWithDefaults(
                BoardView boardView,
                String str,
                String str2,
                String str3,
                FolderItem folderItem,
                boolean z,
                boolean z2,
                boolean z3,
                boolean z4,
                BoardMessage boardMessage,
                Function1 function1,
                int i) {
            // A fresh IgnoreResult is built on each call that sets bit 2048. Against
            // createFolder's order, folderItem is isShared, z is createHeader, z3 is
            // folderItemType and z4 is fromSettingsScreen.
            boardView.createFolder(str, str2, str3, folderItem, z, (i & 32) != 0 ? true : z2, z3, z4,
                    (i & 1024) != 0 ? BoardMessage.Board.INSTANCE : boardMessage,
                    (i & 2048) != 0 ? new IgnoreResult() : function1);
        }
    }
}
