/*
 * Captures the full argument list of FormSettingsScreen so the screen can be composed later as a
 * two-argument composable body. The constructor takes twenty-nine screen values and four flag
 * ints, and stores the screen values along with changedFlags1 to changedFlags3. invoke then passes
 * the twenty-nine values in the same order, followed by four flag ints. Nothing is computed here,
 * so any change to FormSettingsScreen's parameters must be mirrored in the constructor, the fields
 * and the call, with positions kept aligned.
 */
package app.form.ui;

import app.form.presentation.FormNavigation;
import app.form.presentation.FormSettingsPresentationModel;
import app.ui.state.PaymentSettingsPresentationModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import recompose.ChangedFlagsUtil;
import androidx.compose.runtime.Composer;

public final class ScreenContentComposable implements kotlin.jvm.functions.Function2 {
    public final boolean isLoading;
    public final boolean isSaving;
    public final boolean isRefreshing;
    public final boolean isReadOnly;
    public final FormNavigation uiState;
    public final FormSettingsPresentationModel formConfig;
    public final PaymentSettingsPresentationModel resources;
    public final Function0 onBack;
    public final Function0 onSave;
    public final Function0 onDelete;
    public final boolean showHeader;
    public final Function1 onTitleChange;
    public final Function2 onItemChange;
    public final Function1 onSelect;
    public final Function2 onDrag;
    /**
     * Adjacent parameters share types, such as the Function1 callbacks from onPageAdded to
     * onLinkChange, so swapping two of them still compiles but wires the wrong handler.
     */
    public final Function1 onPageAdded;
    public final Function1 onPageRemoved;
    public final Function1 onNameChange;
    public final Function1 onLinkChange;
    public final boolean showPreview;
    public final Function1 onPreviewChange;
    public final Function0 onRetry;
    public final Function1 onFilterChange;
    public final Function0 onDismiss;
    public final Function1 onConfirm;
    public final Function0 onReset;
    public final Function0 onRefresh;
    public final Function1 onSearch;
    public final Function0 onClose;
    /**
     * changedFlags1 and changedFlags2 go through updateChangedFlags on each invoke; changedFlags3
     * reaches FormSettingsScreen unchanged.
     */
    public final int changedFlags1;
    public final int changedFlags2;
    public final int changedFlags3;

    /**
     * Constructor parameter order is the call order used in invoke, so a new screen parameter
     * needs the same position in both places and a matching field.
     */
    public ScreenContentComposable(boolean isLoading, boolean isSaving, boolean isRefreshing, boolean isReadOnly, FormNavigation uiState, FormSettingsPresentationModel formConfig, PaymentSettingsPresentationModel resources, final Function0 onBack, final Function0 onSave, final Function0 onDelete, boolean showHeader, final Function1 onTitleChange, final Function2 onItemChange, final Function1 onSelect, final Function2 onDrag, final Function1 onPageAdded, final Function1 onPageRemoved, final Function1 onNameChange, final Function1 onLinkChange, boolean showPreview, final Function1 onPreviewChange, final Function0 onRetry, final Function1 onFilterChange, final Function0 onDismiss, final Function1 onConfirm, final Function0 onReset, final Function0 onRefresh, final Function1 onSearch, final Function0 onClose, final int changedFlags0, final int changedFlags1, final int changedFlags2, final int changedFlags3) {
        this.isLoading = isLoading;
        this.isSaving = isSaving;
        this.isRefreshing = isRefreshing;
        this.isReadOnly = isReadOnly;
        this.uiState = uiState;
        this.formConfig = formConfig;
        this.resources = resources;
        this.onBack = onBack;
        this.onSave = onSave;
        this.onDelete = onDelete;
        this.showHeader = showHeader;
        this.onTitleChange = onTitleChange;
        this.onItemChange = onItemChange;
        this.onSelect = onSelect;
        this.onDrag = onDrag;
        this.onPageAdded = onPageAdded;
        this.onPageRemoved = onPageRemoved;
        this.onNameChange = onNameChange;
        this.onLinkChange = onLinkChange;
        this.showPreview = showPreview;
        this.onPreviewChange = onPreviewChange;
        this.onRetry = onRetry;
        this.onFilterChange = onFilterChange;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onReset = onReset;
        this.onRefresh = onRefresh;
        this.onSearch = onSearch;
        this.onClose = onClose;
        this.changedFlags1 = changedFlags1;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only unboxed, so a non-Number throws, but its value does not
        // reach the screen.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Flag arguments in order: updateChangedFlags(1), updateChangedFlags(changedFlags1),
        // updateChangedFlags(changedFlags2) and the raw changedFlags3. The first is derived from 1
        // alone, with no stored flags mixed in.
        FormSettingsScreenKt.FormSettingsScreen(this.isLoading, this.isSaving, this.isRefreshing, this.isReadOnly, this.uiState, this.formConfig, this.resources, this.onBack, this.onSave, this.onDelete, this.showHeader, this.onTitleChange, this.onItemChange, this.onSelect, this.onDrag, this.onPageAdded, this.onPageRemoved, this.onNameChange, this.onLinkChange, this.showPreview, this.onPreviewChange, this.onRetry, this.onFilterChange, this.onDismiss, this.onConfirm, this.onReset, this.onRefresh, this.onSearch, this.onClose, composer, ChangedFlagsUtil.updateChangedFlags(1), ChangedFlagsUtil.updateChangedFlags(this.changedFlags1), ChangedFlagsUtil.updateChangedFlags(this.changedFlags2), this.changedFlags3);
        return Unit.INSTANCE;
    }
}
