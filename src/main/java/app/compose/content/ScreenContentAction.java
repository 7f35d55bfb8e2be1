/*
 * Captures every input the ContentScreen composable needs, including the UI state, click,
 * selection and page callbacks, a key listener, a content filter and an action handler, and
 * replays them when Compose invokes it with a composer. Construction only stores the arguments;
 * invoke casts the composer, computes change flags and makes exactly one ContentScreen call.
 * Because every field is final, each invocation renders the same state with the same callbacks, so
 * showing new values needs a new instance.
 */
package app.compose.content;

import app.actions.ActionHandler;
import app.garrinor.KeyClickListener;
import app.emoji2.ContentTypeFilter;

import board.editor.CalvoRiaUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import recompose.ChangedFlagsUtil;

/**
 * Invokes ContentScreen composable with all parameters.
 */
public final class ScreenContentAction implements Function2 {
    /**
     * Each field holds one constructor argument and is read only in invoke, where all of them are
     * forwarded unchanged.
     */
    public final Function0 onAddClick;
    /**
     * Typed as a listener interface rather than a Kotlin function, unlike the other click
     * handlers, so ContentScreen receives it with that interface type.
     */
    public final KeyClickListener onNewKeyClick;
    public final ActionHandler actionHandler;
    /**
     * The state is captured once; because the field is final, later invocations of this object
     * keep passing this same snapshot.
     */
    public final CalvoRiaUiState uiState;
    /**
     * Passed through untouched; this class never reads or filters with it itself.
     */
    public final ContentTypeFilter contentTypeFilter;
    public final Function0 onCopyClick;
    public final Function0 onDeleteClick;
    public final Function0 onMoveClick;
    public final Function0 onPreviewClick;
    public final Function0 onSelectAllClick;
    public final Function1 onFolderClick;
    public final Function0 onEditClick;
    public final Function0 onShareClick;
    /**
     * Two-argument callbacks; their argument types are not fixed here, so any mismatch shows up
     * only inside ContentScreen.
     */
    public final Function2 onReorder;
    public final Function2 onMove;
    public final Function1 onTitleChange;
    public final Function1 onEmojiSelect;
    public final Function1 onItemClick;
    public final Function0 onBannerDismiss;
    public final Function0 onUploadClick;
    public final Function0 onVideoClick;
    public final Function0 onImageClick;
    public final Function0 onCloseClick;
    public final Function0 onAddLinkClick;
    public final Function1 onSelectionChange;
    public final Function0 onRefresh;
    public final Function0 onDismissSheet;
    public final Function1 onPageSelected;
    public final Function0 onFabClick;
    public final Function0 onKeyMenuDismiss;
    public final Function0 onDownloadClick;
    public final Function0 onCopyToClipboard;
    public final Function0 onSaveClick;
    public final Function0 onLinkClick;

    /**
     * The argument order here differs from the field declaration order, and invoke passes values
     * to ContentScreen in this constructor order, so reordering parameters must be mirrored in
     * both places.
     */
    public ScreenContentAction(CalvoRiaUiState uiState, Function0 onAddClick,
                               Function0 onCopyClick, Function0 onDeleteClick,
                               Function0 onMoveClick, Function0 onPreviewClick,
                               Function0 onSelectAllClick, Function1 onFolderClick,
                               Function0 onEditClick, Function0 onShareClick,
                               Function2 onReorder, Function2 onMove,
                               Function1 onTitleChange, Function1 onEmojiSelect,
                               Function1 onItemClick, Function0 onBannerDismiss,
                               KeyClickListener onNewKeyClick, Function0 onUploadClick,
                               Function0 onVideoClick, Function0 onImageClick,
                               Function0 onCloseClick, ContentTypeFilter contentTypeFilter,
                               Function0 onAddLinkClick, Function1 onSelectionChange,
                               Function0 onRefresh, Function0 onDismissSheet,
                               Function1 onPageSelected, Function0 onFabClick,
                               Function0 onKeyMenuDismiss, Function0 onDownloadClick,
                               Function0 onCopyToClipboard, Function0 onSaveClick,
                               Function0 onLinkClick, ActionHandler actionHandler,
                               int changed) {
        this.uiState = uiState;
        this.onAddClick = onAddClick;
        this.onCopyClick = onCopyClick;
        this.onDeleteClick = onDeleteClick;
        this.onMoveClick = onMoveClick;
        this.onPreviewClick = onPreviewClick;
        this.onSelectAllClick = onSelectAllClick;
        this.onFolderClick = onFolderClick;
        this.onEditClick = onEditClick;
        this.onShareClick = onShareClick;
        this.onReorder = onReorder;
        this.onMove = onMove;
        this.onTitleChange = onTitleChange;
        this.onEmojiSelect = onEmojiSelect;
        this.onItemClick = onItemClick;
        this.onBannerDismiss = onBannerDismiss;
        this.onNewKeyClick = onNewKeyClick;
        this.onUploadClick = onUploadClick;
        this.onVideoClick = onVideoClick;
        this.onImageClick = onImageClick;
        this.onCloseClick = onCloseClick;
        this.contentTypeFilter = contentTypeFilter;
        this.onAddLinkClick = onAddLinkClick;
        this.onSelectionChange = onSelectionChange;
        this.onRefresh = onRefresh;
        this.onDismissSheet = onDismissSheet;
        this.onPageSelected = onPageSelected;
        this.onFabClick = onFabClick;
        this.onKeyMenuDismiss = onKeyMenuDismiss;
        this.onDownloadClick = onDownloadClick;
        this.onCopyToClipboard = onCopyToClipboard;
        this.onSaveClick = onSaveClick;
        this.onLinkClick = onLinkClick;
        this.actionHandler = actionHandler;
    }

    /**
     * Called with the composer and an Integer flag. The flag's value is not used, and the flags
     * passed on are always ChangedFlagsUtil.updateChangedFlags(1).
     */
    @Override
    public final Object invoke(Object composer, Object flag) {
        // The flags are computed fresh on each call and do not depend on either argument, so every
        // invocation gives ContentScreen identical change flags.
        int flags = ChangedFlagsUtil.updateChangedFlags(1);
        // The composer must be a Composer and the flag a non-null Integer. Otherwise the casts throw
        // ClassCastException, or NullPointerException for a null flag.
        Composer c = (Composer) composer;
        ((Integer) flag).getClass();

        // The Composer and flags go last, after all screen arguments; swapping any two same-typed
        // Function0 arguments would compile but wire the wrong callback.
        ContentScreenKt.ContentScreen(uiState, onAddClick, onCopyClick, onDeleteClick,
                onMoveClick, onPreviewClick, onSelectAllClick, onFolderClick, onEditClick,
                onShareClick, onReorder, onMove, onTitleChange, onEmojiSelect, onItemClick,
                onBannerDismiss, onNewKeyClick, onUploadClick, onVideoClick, onImageClick,
                onCloseClick, contentTypeFilter, onAddLinkClick, onSelectionChange, onRefresh,
                onDismissSheet, onPageSelected, onFabClick, onKeyMenuDismiss, onDownloadClick,
                onCopyToClipboard, onSaveClick, onLinkClick, actionHandler, c, flags);

        // Returning Unit matches the shape of a composable content lambda, so this object can be
        // passed wherever such a Function2 is expected.
        return Unit.INSTANCE;
    }
}
