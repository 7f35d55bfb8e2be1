package app.di2;

import dagger.hilt.android.components.FragmentComponent;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every fragment-level injector interface onto one abstract type. Its body is empty, so a
 * concrete subclass has to implement all of their methods. Adding or dropping an interface here
 * changes what that subclass must provide. GeneratedComponent is shared with the other component bases.
 */
public abstract class FragmentComponentBase implements academy.FragmentComponent,
    addlink.FragmentInjector, addtext.ComponentInjector, addvoice.Injector, app.auth.SignUpInjector,
    app.auth.ui.ComponentInjector, app.board.sharing.FragmentInjector,
    app.boards.destination.FirebaseAuthProvider, app.boards.main.FragmentInjector,
    app.boards.ui2.ComponentInjector, app.chatbot.ChatEvents, app.chatbot.ChatUiState,
    app.contenteditor.FragmentInjector, app.contenteditor.ScreenInjector, app.drarador.FormPanel,
    app.education.FragmentInjector, app.folder.actions.FragmentInjector,
    app.folder.actions.HostInjector, app.form.ui.FormFragmentInjector,
    app.garrinor.CalvoRiaListener, app.hilt.SetupUserParamsInjector, app.hilt.base.FragmentInjector,
    app.hilt2.ComponentInjector, app.intro.IntroFragmentInjector, app.messages.FragmentInjector,
    app.notifications.OnboardingHost, app.onboarding2.FragmentInjector, app.pages.PageEventListener,
    app.pagetemplates.FragmentInjector, app.paywall.FragmentInjector,
    app.postmessage.ComponentInjector, app.selbetro.FolderSnapshotListener,
    app.sharing2.PersonalBoardsProvider, app.solnoro.ComponentInjector,
    app.teltabex.AddItemsContinuation, app.teltabex.BoardAccessEvent, app.teltabex.BoardComponent,
    app.teltabex.DailyShareOverContinuation, app.ui.uploadvideo.AddVideoCallback,
    app.ui.uploadvideo.FragmentInjector, checkout.FormFragmentInjector,
    co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment_GeneratedInjector,
    dorvotro.HostInjector, emojidialog.FragmentInjector, imagepreview.AddImageFragmentInjector,
    imagepreview.ImagePreviewFragmentInjector, messages.preview.PreviewInjector,
    ui.account.AccountFragmentComponent, ui.account.HashMapFactory, app.boards.desktop.FragmentInjector,
    review.ReviewInjector, app.onboarding.FragmentInjector, FragmentComponent,
    DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
}
