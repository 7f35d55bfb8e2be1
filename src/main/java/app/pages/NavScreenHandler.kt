/*
 * Sends an editor action and the item it concerns to the screen or step that action needs. Some
 * actions switch the preview tab or update the shared screen and selection states the composable
 * reads. Others open routes through the fragment's router, queue an upsell source on the root
 * router, launch the video picker, or show the insert-content bottom sheet. Many branches set the
 * fragment's flag before navigating. Actions without their own branch first check the view model's
 * blocking message, which shows a snackbar instead of switching screens when present.
 */
package app.pages

import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.fragment.app.Fragment
import app.monetization.UpsellSource
import app.paywall.editor.EditorAction
import app.paywall.editor.PageSource
import app.ui.uploadvideo.UploadMode
import app.boards.ui2.BoardView
import co.selnenia.blisskeyboard.R
import co.selnenia.blisskeyboard.data.models.content.FolderItem
import dorvotro.InsertContentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NavScreenHandler(
    private val viewModel: PagesViewModel,
    private val fragment: PageFragment,
    private val scope: CoroutineScope,
    private val dataSource: SnackbarHostState,
    private val screenState: MutableState<EditorAction>,
    private val selectedItemState: MutableState<FolderItem?>
) : (EditorAction, FolderItem?) -> Unit {
    override fun invoke(navScreen: EditorAction, selectedItem: FolderItem?) {
        when(navScreen) {
            EditorAction.MainPreview.INSTANCE -> {
                // Main preview also switches the tab to preview before storing the action and item
                // in the shared states, so the composable sees both changes together.
                viewModel.currentTab.value = PageSource.Preview.INSTANCE
                screenState.value = navScreen
                selectedItemState.value = selectedItem
            }
            EditorAction.ShowImagePreview.INSTANCE -> {
                fragment.flag = true
                BoardView.DefaultImpls.moveItemWithDefaults(fragment.router, selectedItem, fragment.viewOnly, false, 4)
            }
            EditorAction.ShowVideoPreview.INSTANCE -> {
                BoardView.DefaultImpls.insertItemWithDefaults(fragment.router, selectedItem, true, false, true, true, null, false, false, null, 480)
            }
            EditorAction.ShowVideoUploadPreview.INSTANCE -> {
                fragment.flag = true
                BoardView.DefaultImpls.showTemplateWithDefaults(fragment.router, UploadMode.READY_ITEM_FROM_PAGES,
                    fragment.boardUid, viewModel.pageShortcut, selectedItem, null, false, true, 16)
            }
            EditorAction.ShowAddVideoUpload.INSTANCE -> {
                // Opens the picker limited to the video MIME type; nothing else changes here.
                fragment.pickerLauncher.launch("video/*")
            }
            EditorAction.PaywallPageBannerContent.INSTANCE -> {
                fragment.rootRouter.setPendingMedia(UpsellSource.PageBannerContent)
            }
            EditorAction.PaywallPageBannerPreview.INSTANCE -> {
                fragment.rootRouter.setPendingMedia(UpsellSource.PageBannerPreview)
            }

            is EditorAction.PaywallForm -> {
                // An edit value of false maps to FormCreate and true to FormEdit.
                val upsellSource = if (!navScreen.edit) UpsellSource.FormCreate else UpsellSource.FormEdit
                fragment.rootRouter.setPendingMedia(upsellSource)
            }
            is EditorAction.PaywallCheckout -> fragment.rootRouter.setPendingMedia(UpsellSource.CheckoutCreate)

            EditorAction.InsertContent.INSTANCE -> {
                // The parent fragment manager is checked first; if a sheet with this tag is
                // already visible there, nothing is opened.
                val existingFragment: Fragment? = fragment.parentFragmentManager.findFragmentByTag("InsertContentBottomSheet")

                if(existingFragment == null || !existingFragment.isVisible){
                    // Skip if the sheet was already added to the child fragment manager
                    if (fragment.childFragmentManager.findFragmentByTag("InsertContentBottomSheet") == null) {
                        // The sheet is set up through its arguments bundle with the bottom-sheet
                        // dialog theme, an initial state value and dragging turned off, and the
                        // user can dismiss it.
                        val bottomSheet = InsertContentFragment()
                        val bundle = Bundle()
                        bundle.putInt("STYLE_ARG", R.style.BottomSheetDialogTheme)
                        bundle.putInt("INITIAL_STATE_ARG", 3)
                        bundle.putBoolean("DRAGGABLE_ARG", false)
                        bottomSheet.arguments = bundle
                        bottomSheet.isCancelable = true
                        // This tag is the one both lookups above search for, so changing it in one
                        // place would let duplicate sheets open.
                        bottomSheet.show(fragment.childFragmentManager, "InsertContentBottomSheet")
                    }
                }
            }

            is EditorAction.AddProfile -> {
                fragment.flag = true
                // The current user's uid is null when nobody is signed in, and it is passed on as
                // null.
                fragment.router.renameFolder(selectedItem, fragment.firebaseAuth.currentUser?.uid, fragment.boardUid)
            }
            is EditorAction.Form -> {
                fragment.flag = true
                // Without a board uid the flag is still set, but no form is opened.
                fragment.boardUid?.let { boardUid ->
                    fragment.router.openForm(
                        boardUid,
                        viewModel.pageShortcut,
                        selectedItem,
                        viewModel.isCurrentUserBoard(),
                        navScreen.navigateToSettings
                    )
                }
            }
            is EditorAction.Checkout -> {
                fragment.flag = true
                fragment.boardUid?.let {  boardUid ->
                    fragment.router.openItemEditor(
                        boardUid,
                        viewModel.pageShortcut,
                        selectedItem,
                        viewModel.isCurrentUserBoard(),
                        navScreen.navigateToSettings
                    )
                }
            }
            EditorAction.UpgradeBannerClick.INSTANCE -> {
                fragment.flag = true
                fragment.rootRouter.setPendingMedia(UpsellSource.PageUnsubscribedBanner)
            }
            EditorAction.AddPdf.INSTANCE -> {
                fragment.flag = true
                BoardView.DefaultImpls.updateItemWithDefaults(fragment.router, selectedItem, false, 2)
            }
            EditorAction.PaywallPageActivation.INSTANCE -> {
                // Page activation queues the same upsell source as the banner-content action.
                fragment.rootRouter.setPendingMedia(UpsellSource.PageBannerContent)
            }
            else -> {
                // A non-null message blocks the action. It is shown in a snackbar, launched in the
                // scope because showSnackbar suspends, and the screen and selection states stay
                // unchanged.
                val activeSubscription = viewModel.getBlockingMessage()
                if (activeSubscription != null) {
                    scope.launch {
                        dataSource.showSnackbar(activeSubscription)
                    }
                } else {
                    screenState.value = navScreen
                    selectedItemState.value = selectedItem
                }
            }
        }
    }
}
