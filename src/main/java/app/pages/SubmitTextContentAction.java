/*
 * Saves a text item from the editor: a null text creates a new TEXT item with the title and
 * description, any other text updates a folder item with it, and the page state then returns to
 * MainPager.
 */
package app.pages;

import androidx.compose.runtime.MutableState;

import app.menu.BoardItemKind;
import app.paywall.editor.EditorAction;

import co.selnenia.blisskeyboard.data.models.content.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SubmitTextContentAction implements Function0 {
    public final String $description;
    public final MutableState $pageState;
    public final String $text;
    public final String $title;
    public final PagesViewModel viewModel;

    public SubmitTextContentAction(String str, PagesViewModel pagesViewModel, String str2, String str3, MutableState mutableState) {
        this.$text = str;
        this.viewModel = pagesViewModel;
        this.$title = str2;
        this.$description = str3;
        this.$pageState = mutableState;
    }

    @Override
    public final Object invoke() {
        String str = this.$text;
        PagesViewModel pagesViewModel = this.viewModel;
        String str2 = this.$title;
        String str3 = this.$description;
        // Only null picks the create path; an empty string still goes to updateFolderItem.
        if (str == null) {
            pagesViewModel.createItem(BoardItemKind.TEXT, null, null, null, str2, str3, null, null, null, null, null, null, ContentType.TEXT);
        } else {
            pagesViewModel.updateFolderItem(BoardItemKind.TEXT, null, str, str2, str3, null, null, null, false);
        }
        // Runs after either branch returns, so both paths end on MainPager.
        this.$pageState.setValue(EditorAction.MainPager.INSTANCE);
        return Unit.INSTANCE;
    }
}
