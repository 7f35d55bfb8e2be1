/*
 * Composable lambda that redraws WebPagesUi.WebPageActionSheet with the four quota statuses, the
 * page items and visibility states, the info state, the canShowPages flag and eight callbacks it
 * captured, using the Composer passed in.
 */
package app.pages;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.quota.ParcelableQuotaStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;

public final class PagesScreenRecomposer implements Function2 {
    public final ParcelableQuotaStatus $boardQuota;
    public final boolean $canShowPages;
    public final ParcelableQuotaStatus $contentQuota;
    public final ParcelableQuotaStatus $formQuota;
    public final InfoState $infoState;
    public final Function0 $onAddItem;
    public final Function0 $onDismiss;
    public final Function0 $onDone;
    public final Function0 $onExpand;
    public final Function0 $onOpenUrl;
    public final Function0 $onRetry;
    public final Function0 $onSave;
    public final Function0 $onUpload;
    public final MutableState $pageItems;
    public final ParcelableQuotaStatus $pagesQuota;
    public final MutableState $visibleState;

    /**
     * Seventeen parameters, many sharing a type, are bound by position: the four
     * ParcelableQuotaStatus values, the two MutableState values and the eight Function0 values can
     * be swapped at the call site without a compile error.
     */
    public PagesScreenRecomposer(ParcelableQuotaStatus quota, ParcelableQuotaStatus parcelableQuotaStatus, ParcelableQuotaStatus parcelableQuotaStatus2, ParcelableQuotaStatus parcelableQuotaStatus3, MutableState mutableState, InfoState infoState, boolean z, Function0 function0, Function0 function02, Function0 function03, MutableState mutableState2, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, int i2) {
        this.$pagesQuota = quota;
        this.$boardQuota = parcelableQuotaStatus;
        this.$contentQuota = parcelableQuotaStatus2;
        this.$formQuota = parcelableQuotaStatus3;
        // The state objects themselves are kept and passed on, so the sheet can read or set their
        // current values rather than copies fixed at creation.
        this.$pageItems = mutableState;
        this.$infoState = infoState;
        this.$canShowPages = z;
        this.$onUpload = function0;
        this.$onSave = function02;
        this.$onExpand = function03;
        this.$visibleState = mutableState2;
        this.$onAddItem = function04;
        this.$onOpenUrl = function05;
        this.$onDismiss = function06;
        this.$onRetry = function07;
        this.$onDone = function08;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        // The flag value is a fixed constant, so each redraw passes the same flags whatever the
        // second argument holds.
        int iWUpdateChangedFlags = ChangedFlagsUtil.updateChangedFlags(24577);
        ParcelableQuotaStatus quota = this.$pagesQuota;
        ParcelableQuotaStatus parcelableQuotaStatus = this.$boardQuota;
        ParcelableQuotaStatus parcelableQuotaStatus2 = this.$contentQuota;
        ParcelableQuotaStatus parcelableQuotaStatus3 = this.$formQuota;
        MutableState mutableState = this.$pageItems;
        InfoState infoState = this.$infoState;
        boolean z = this.$canShowPages;
        Function0 function0 = this.$onUpload;
        Function0 function02 = this.$onSave;
        // Arguments go out in the field order set by the constructor, ending with the Composer,
        // the flags and a literal 0.
        WebPagesUi.WebPageActionSheet(quota, parcelableQuotaStatus, parcelableQuotaStatus2, parcelableQuotaStatus3, mutableState, infoState, z, function0, function02, this.$onExpand, this.$visibleState, this.$onAddItem, this.$onOpenUrl, this.$onDismiss, this.$onRetry, this.$onDone, composer, iWUpdateChangedFlags, 0);
        return Unit.INSTANCE;
    }
}
