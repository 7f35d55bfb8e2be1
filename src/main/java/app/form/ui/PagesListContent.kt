/*
 * Fills a lazy list with three sections built from one large set of captured state and callbacks.
 * The first section is a sticky header and the other two are single items. Invoke wraps each
 * section builder in a ComposableLambdaImpl and registers the three on the scope in a fixed order.
 * Several captured values, such as folders, scrollState, loading and errorState, are shared by
 * more than one section.
 */
package app.form.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import app.form.presentation.FormNavigation
import app.form.presentation.FormSettingsPresentationModel
import app.lazylist.LazyListScope
import app.lazylist.PagerLayoutInfo
import app.ui.state.PaymentSettingsPresentationModel
import ui.compose.DialogState

/**
 * Each constructor value is passed through unchanged to one or more section builders, so a new
 * field must also be added to the matching constructor call in invoke.
 */
class PagesListContent(
    val listState: PagerLayoutInfo,
    val selection: MutableState<Any?>,
    val onAction: () -> Unit,
    val folders: FormSettingsPresentationModel,
    val onFolderSelected: (Any?) -> Unit,
    val pageSource: PaymentSettingsPresentationModel,
    val onBack: () -> Unit,
    val scrollState: DialogState,
    val onRefresh: () -> Unit,
    val onLoadMore: () -> Unit,
    val loading: MutableState<Boolean>,
    val errorState: MutableState<Any?>,
    val queryState: MutableState<Any?>,
    val sortState: MutableState<Any?>,
    val pageItems: FormNavigation,
    val showHeader: Boolean,
    val onPageClick: (Any?) -> Unit,
    val onPageLongClick: (Any?, Any?) -> Unit,
    val onLinkClick: (Any?) -> Unit,
    val onDrag: (Any?, Any?) -> Unit,
    val onMove: (Any?) -> Unit,
    val onClose: () -> Unit,
    val onOpen: (Any?) -> Unit,
    val isEditing: Boolean,
    val onDelete: (Any?) -> Unit,
    val menuState: MutableState<Any?>,
    val isPdf: Boolean,
    val isSelectable: Boolean,
    val onSelect: (Any?) -> Unit,
    val onRename: () -> Unit,
    val onShare: () -> Unit,
    val isEnabled: Boolean,
    val onMenu: (Any?) -> Unit,
    val onHighlight: (Any?) -> Unit,
    val onFinish: (Any?) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val callback = FormSettingsStickyHeaderContent(listState, selection, onAction, folders, onFolderSelected, pageSource, onBack, scrollState, onRefresh, onLoadMore, loading, errorState, queryState, sortState)
        // Registered first and as a sticky header, so it stays pinned while the items after it
        // scroll.
        p1.stickyHeader(ComposableLambdaImpl(-1851616656, true, callback))
        val callback2 = FormSettingsItemContent(pageItems, pageSource, showHeader, onPageClick, onPageLongClick, onLinkClick, onDrag, onMove, scrollState, onClose, onOpen, isEditing, folders, onDelete, queryState, menuState)
        // Each item call adds exactly one entry, so the page content and then the fields section
        // follow the header in this order.
        p1.item(ComposableLambdaImpl(1431542867, true, callback2))
        val callback3 = FormSettingsFieldsContent(isPdf, isSelectable, folders, onSelect, scrollState, onRename, onOpen, onShare, isEnabled, onMenu, onHighlight, onFinish, loading, errorState)
        p1.item(ComposableLambdaImpl(-181035652, true, callback3))
    }
}
