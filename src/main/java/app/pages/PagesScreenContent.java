/*
 * Composable lambda for the pages screen: on each call it either skips when nothing changed, or
 * reads the current tab's text from the view model and builds the scaffold, passing a remembered
 * ThemeBannerLambda slot and a new PagesScaffoldContent that carries that text plus every captured
 * state and callback.
 */
package app.pages;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.menu.BoardItemKind;
import app.paywall.editor.EditorAction;

import co.selnenia.blisskeyboard.data.models.content.FolderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlinx.coroutines.CoroutineScope;


/**
 * Composable body of the pages screen. It hands the preview button and the scaffold content to
 * PagesScaffold; the scaffold content is built from the current tab's text and every captured callback.
 */
public final class PagesScreenContent implements Function2 {
    public final CoroutineScope $scope;
    public final MutableState<PageItemType> itemsState;
    public final Function0<Unit> onBack;
    public final Function2<EditorAction, FolderItem, Unit> onFolderItemClick;
    public final Function2<String, BoardItemKind, Unit> onItemClick;
    public final Function1<String, Unit> onPdfUrlChange;
    public final Function1<String, Unit> onPdfUrlShare;
    public final Function1<String, Unit> onPdfUrlSubmit;
    public final Function0<Unit> onPublish;
    public final Function0<Unit> onSave;
    public final ModalBottomSheetState scaffoldState;
    public final boolean screenMode;
    public final Function0<Boolean> showActionButtons;
    public final PagesViewModel viewModel;

    /**
     * Fourteen values are bound by position, and several share a type (four Function0, two
     * Function2, three Function1), so a swapped argument at the call site compiles silently.
     */
    public PagesScreenContent(PagesViewModel pagesViewModel, boolean z, Function0 function0, CoroutineScope coroutineScope, ModalBottomSheetState drawerState, Function2 function2, Function2 function22, Function0 function02, Function0 function03, Function0 function04, Function1 function1, Function1 function12, Function1 function13, MutableState mutableState) {
        this.viewModel = pagesViewModel;
        this.screenMode = z;
        this.showActionButtons = function0;
        this.$scope = coroutineScope;
        this.scaffoldState = drawerState;
        this.onFolderItemClick = function2;
        this.onItemClick = function22;
        this.onBack = function02;
        this.onSave = function03;
        this.onPublish = function04;
        this.onPdfUrlChange = function1;
        this.onPdfUrlSubmit = function12;
        this.onPdfUrlShare = function13;
        this.itemsState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String entireText;
        Composer composer = (Composer) obj;
        // The low two bits of the change flags decide skipping: 6 gives 6 & 3 = 2 and skips if the
        // composer allows it, while 3 gives 3 and always redraws.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Read inside the redraw branch, so each redraw passes the text of whichever tab is
            // current at that moment.
            entireText = this.viewModel.currentTab.getValue().text;
            // PagesScaffoldContent is built anew on each redraw, while the banner lambda is kept
            // across redraws by rememberComposableLambda.
            PagesScaffoldKt.PagesScaffold((Function2) ComposableLambdaKt.rememberComposableLambda(1565255134, true, new ThemeBannerLambda(this.viewModel), composer, 54), new PagesScaffoldContent(entireText, this.screenMode, this.showActionButtons, this.$scope, this.scaffoldState, this.viewModel, this.onFolderItemClick, this.onItemClick, this.onBack, this.onSave, this.onPublish, this.onPdfUrlChange, this.onPdfUrlSubmit, this.onPdfUrlShare, this.itemsState), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
