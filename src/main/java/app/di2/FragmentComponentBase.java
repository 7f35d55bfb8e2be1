package app.di2;

import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment_GeneratedInjector;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every fragment-level injector interface onto one abstract type. Its body is empty, so a
 * concrete subclass has to implement all of their methods. Adding or dropping an interface here
 * changes what that subclass must provide. GeneratedComponent is shared with the other component bases.
 */
public abstract class FragmentComponentBase implements J4.FragmentInjector,
    app.paywall.FragmentInjector, screen.ComponentInjector, academy.FragmentInjector, ui.account.FragmentInjector, ui.account.AccountFragmentComponent,
    app.boards.ui2.ComponentInjector, app.notifications.OnboardingHost,
    app.garrinor.CalvoRiaListener, panel.FragmentInjector, dialog.FragmentInjector, N5.FragmentInjector,
    N5.AddImageFragmentInjector, O5.ImagePreviewFragmentInjector, P5.FragmentInjector,
    P5.HostInjector, Q5.FragmentInjector, R5.ComponentInjector,
    R5.AddVideoCallback, S5.FragmentInjector, S5.ScreenInjector, T5.FragmentInjector,
    NewBoardFragment_GeneratedInjector, app.postmessage.ComponentInjector,
    app.board.sharing.FragmentInjector, app.selbetro.FragmentInjector, app.sharing2.FragmentInjector, dorvotro.HostInjector,
    emojidialog.FragmentInjector, app.teltabex.FragmentInjector, app.teltabex.ChildFragmentInjector, app.teltabex.DialogFragmentInjector,
    app.teltabex.BottomSheetInjector, app.onboarding2.FragmentInjector, app.solnoro.ComponentInjector,
    app.boards.main.FragmentInjector, app.hilt.base.FragmentInjector, app.pages.PageEventListener,
    C6.FragmentInjector, L6.FragmentInjector, T6.FragmentInjector, app.education.FragmentInjector, app.pagetemplates.FragmentInjector,
    app.auth.ui.FragmentInjector, app.hilt.FragmentComponent, app.boards.destination.FragmentInjector, app.auth.SignUpInjector,
    app.chatbot.ChatEvents, app.chatbot.ChatUiState, app.settings.notifications.FragmentInjector, page.FragmentInjector, widget.FragmentInjector,
    A7.FragmentInjector, E7.PreviewInjector, H7.FragmentInjector, I7.FragmentInjector,
    I7.DialogFragmentInjector, DefaultViewModelFactories.b_2, GeneratedComponent {
}
