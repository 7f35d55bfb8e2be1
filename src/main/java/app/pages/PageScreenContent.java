/*
 * Composable lambda that draws the web page editing screen. It captures a page id and title, four
 * quota statuses and thirteen callbacks. On invoke it casts the first argument to the Composer and
 * forwards everything, in constructor order, to WebPagesUi.WebPageContent, with flags from the
 * constant 1 and a fixed trailing 0.
 */
package app.pages;

import androidx.compose.runtime.Composer;

import recompose.ChangedFlagsUtil;
import app.quota.ParcelableQuotaStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PageScreenContent implements Function2 {

    public final String pageId;

    public final String pageTitle;

    /**
     * The four quota statuses go in title, body, link, image order; arguments of the same type are
     * matched by position, so swapping two of them still compiles but routes them to the wrong
     * slot.
     */
    public final ParcelableQuotaStatus titleState;

    public final ParcelableQuotaStatus bodyState;

    public final ParcelableQuotaStatus linkState;

    public final ParcelableQuotaStatus imageState;

    public final Function0 onSave;

    public final Function0 onDelete;

    public final Function0 onCancel;

    public final Function0 onPreview;

    public final Function0 onShare;

    public final Function0 onCopy;

    public final Function0 onRename;

    public final Function0 onMove;

    public final Function0 onHide;

    /**
     * onSelect, onDrag and onDrop take one argument each; every other callback takes none.
     */
    public final Function1 onSelect;

    public final Function1 onDrag;

    public final Function1 onDrop;

    public final Function0 onDismiss;

    public PageScreenContent(String pageId, String pageTitle, ParcelableQuotaStatus titleState,
                               ParcelableQuotaStatus bodyState, ParcelableQuotaStatus linkState,
                               ParcelableQuotaStatus imageState, Function0 onSave,
                               Function0 onDelete, Function0 onCancel,
                               Function0 onPreview, Function0 onShare, Function0 onCopy,
                               Function0 onRename, Function0 onMove, Function0 onHide,
                               Function1 onSelect, Function1 onDrag, Function1 onDrop,
                               Function0 onDismiss, int i) {
        this.pageId = pageId;
        this.pageTitle = pageTitle;
        this.titleState = titleState;
        this.bodyState = bodyState;
        this.linkState = linkState;
        this.imageState = imageState;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.onCancel = onCancel;
        this.onPreview = onPreview;
        this.onShare = onShare;
        this.onCopy = onCopy;
        this.onRename = onRename;
        this.onMove = onMove;
        this.onHide = onHide;
        this.onSelect = onSelect;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onDismiss = onDismiss;
    }

    @Override
        public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        // Flags come from the constant 1, not from the second invoke argument.
        int changed = ChangedFlagsUtil.updateChangedFlags(1);
        // The argument order mirrors the constructor exactly; a reordering among the many
        // same-typed callbacks would compile but wire the wrong handler.
        WebPagesUi.WebPageContent(this.pageId, this.pageTitle, this.titleState, this.bodyState, this.linkState, this.imageState, this.onSave, this.onDelete, this.onCancel, this.onPreview, this.onShare, this.onCopy, this.onRename, this.onMove, this.onHide, this.onSelect, this.onDrag, this.onDrop, this.onDismiss, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
