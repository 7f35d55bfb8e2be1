/*
 * Fills the dependency fields of fragments, plus one view model, from the providers held by the
 * application component, with one override per target type. Each method reads instances through
 * the component's provider getters and writes them into fields of the instance passed in. A few
 * fields instead receive objects built on the spot, such as GallerySaver, BoardsTracker and
 * BoardInfoUiModelMapper. The only shared state is the two component references set at
 * construction, so the methods do not depend on one another and may be called in any order. A
 * target's fields hold their values only after its method has run.
 */
package app.di2

import app.garrinor.FolderFragment
import app.boardinfo2.BoardInfoUiModelMapper
import boards.BoardsTracker
import app.board.sharing.ShareBoardFragment
import app.boards.desktop.BoardsDesktopFragment
import app.boards.main.MainFragment
import app.boards.ui2.BoardNavigationFragment
import app.auth.SignUpFragment
import androidx.fragment.app.Fragment
import app.config2.AuthModule
import app.contenteditor.VideoPreviewFragment as ContentEditorScreen
import app.education.BottomEducationFragment
import app.folder.actions.FolderEditFragment
import app.folder.actions.PdfPreviewFragment
import app.hilt.base.ProfilingFragment
import app.hilt2.PaywallErrorDialog
import app.solnoro.SolnoRoFragment
import app.media.bundle.NumberFormatter
import app.messages.MessagesFragment
import app.notifications.AppNotificationsFragment
import app.onboarding.OnboardingVideoFragment
import app.onboarding2.KeyboardInstalledFragment
import app.pages.PageFragment
import app.pagetemplates.PageTemplateFragment
import app.paywall.PaywallFragment
import app.postmessage.PostMessageFragment
import app.ui.uploadvideo.VideoPreviewFragment
import addlink.AddLinkFragment
import addtext.AddTextFragment
import addvoice.AddVoiceFragment
import co.selnenia.blisskeyboard.ui.boards.contenteditor.adduploadvideo.AddUploadVideoViewModel
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardFragment_MembersInjector
import dorvotro.InsertContentFragment
import emojidialog.EmojiDialogFragment
import gallery.GallerySaver
import imagepreview.AddImageFragment
import imagepreview.ImagePreviewFragment
import messages.preview.MessagePreviewFragment
import review.ReviewFragment
import ui.account.SettingsFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class AppInjector constructor(
    @JvmField val component: AppComponentImpl,
    @JvmField val parentComponent: ActivityComponentImpl,
    cardViewComponent: Fragment,
) :  FragmentComponentBase() {

    /**
     * Hands back the activity component's factory rather than building one here.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
        return parentComponent.getHiltInternalFactoryFactory()
    }

    override fun injectFragment(fragment: EmojiDialogFragment) {
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    /**
     * BoardsDesktopFragment and BottomEducationFragment, like EmojiDialogFragment, SignUpFragment
     * and AppNotificationsFragment, receive just the prefs repository.
     */
    override fun injectPrefsIntoMedia(fragment: BoardsDesktopFragment) {
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun injectPrefsIntoSettings(fragment: BottomEducationFragment) {
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun injectFragment(fragment: ShareBoardFragment) {
        // The tracker field is filled from configRepositoryProvider, so the declared type of
        // tracker must accept whatever that provider yields; several later assignments pair field
        // and getter names just as loosely.
        fragment.tracker = component.configRepositoryProvider.get()
    }

    /**
     * Most editor-screen injections below start with the same four fields: navigator,
     * userRepository, calvoRiaRepository and actionResolverUseCase. Keep them in step when one of those getters
     * changes.
     */
    override fun injectServicesIntoReport(fragment: OnboardingVideoFragment) {
        // Each get() is a separate provider lookup: whether two calls, here or in different
        // methods, hand back the same object depends on how the provider is scoped in the
        // component, not on this class.
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
    }

    override fun injectFolderEditFragment(fragment: FolderEditFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        // Here contentRepository comes from the media repository, while other editors take their file
        // helpers from the offer cache. The getter, not the field name, decides which instance is
        // assigned.
        fragment.contentRepository = component.mediaRepositoryProvider.get()
        // shareUtils comes from the board URL builder provider in every target that receives it.
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
    }

    override fun inject(fragment: AddLinkFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        // For AddLinkFragment the offer cache fills monetizationRepository; AddImageFragment and
        // PageFragment take the same getter into the same field name.
        fragment.monetizationRepository = component.offerCacheProvider.get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
    }

    override fun onRequest(fragment: FolderFragment) {
        fragment.settings = component.prefsRepositoryProvider.get()
        // prefsRepositoryProvider is read twice, once for settings and once for the new
        // GallerySaver. With an unscoped provider the two may be distinct objects; with a scoped
        // one both refer to the same repository.
        fragment.gallerySave = GallerySaver(component.prefsRepositoryProvider.get())
    }

    override fun inject(fragment: app.intro.WelcomeFragment) {
    }

    override fun injectPhoneVerificationFragment(fragment: app.auth.ui.PhoneVerificationFragment) {
    }

    override fun inject(fragment: MessagesFragment) {
        // Field names here do not match their sources: eventLogger is filled from
        // contentSourceProvider, routerProvider from the offer cache and boardAccess from the
        // prefs repository.
        fragment.eventLogger = component.contentSourceProvider.get()
        fragment.routerProvider = component.offerCacheProvider.get()
        fragment.boardAccess = component.prefsRepositoryProvider.get()
    }

    override fun inject(fragment: SettingsFragment) {
        // SettingsFragment receives neither the prefs repository nor the shared editor fields,
        // only the offer cache and the analytics instance.
        fragment.offerCache = component.offerCacheProvider.get()
        fragment.analyticsTracker = component.analyticsProvider.get()
    }

    override fun injectFragment(fragment: SignUpFragment) {
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun inject(fragment: AddTextFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
    }

    override fun inject(fragment: PdfPreviewFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        // PdfPreviewFragment takes two file-related sources: appPrefs from the media repository
        // and fileManager from the offer cache, so both getters must stay available for this
        // screen.
        fragment.appPrefs = component.mediaRepositoryProvider.get()
        fragment.fileManager = component.offerCacheProvider.get()
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
    }

    override fun inject(fragment: KeyboardInstalledFragment) {
        // KeyboardInstalledFragment, BoardNavigationFragment, SolnoRoFragment and ReviewFragment
        // receive the identical pair, the config repository and then the prefs repository.
        fragment.configRepository = component.configRepositoryProvider.get()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun inject(fragment: BoardNavigationFragment) {
        fragment.configRepository = component.configRepositoryProvider.get()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun inject(fragment: PostMessageFragment) {
        fragment.eventTracker = component.configRepositoryProvider.get()
        fragment.messageRepository = component.userRepositoryProvider.get()
    }

    /**
     * This overload takes app.ui.uploadvideo.VideoPreviewFragment; the content-editor class of the
     * same simple name is imported under the alias ContentEditorScreen and handled by its own
     * overload further down.
     */
    override fun inject(fragment: VideoPreviewFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        // permissionManager and the GallerySaver both draw on prefsRepositoryProvider, each
        // through its own get() call.
        fragment.permissionManager = component.prefsRepositoryProvider.get()
        fragment.gallerySave = GallerySaver(component.prefsRepositoryProvider.get())
    }

    override fun injectNewBoardFragment(fragment: NewBoardFragment) {
        // The write goes through the generated members-injector helper instead of a direct field
        // assignment; Dagger names that helper after the injected field, so renaming
        // prefsRepository on NewBoardFragment renames the helper too.
        NewBoardFragment_MembersInjector.injectPrefsRepository(
            fragment, component.prefsRepositoryProvider.get()
        )
    }

    /**
     * This is a different type from app.folder.actions.FolderEditFragment, which injectFolderEditFragment handles.
     * The fully qualified type selects this overload, and it receives only shareUtils.
     */
    override fun inject(fragment: app.contenteditor.FolderEditFragment) {
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
    }

    override fun inject(fragment: PaywallErrorDialog) {
        fragment.analyticsController = component.analyticsProvider.get()
        // connectionManager is the only field in this class filled from
        // subscriptionSourceProvider.
        fragment.connectionManager = component.subscriptionSourceProvider.get()
    }

    override fun injectFragment(fragment: MainFragment) {
        fragment.configRepository = component.configRepositoryProvider.get()
        // accountRepository is filled from contentRepositoryProvider and featureRepository from
        // the user repository; MainFragment is the only target given contentRepositoryProvider.
        fragment.accountRepository = component.contentRepositoryProvider.get()
        component.analyticsProvider.get()

        fragment.featureRepository = component.userRepositoryProvider.get()
        component.boardUrlBuilderProvider.get()
        // BoardsTracker and the BoardInfoUiModelMapper below are created here rather than taken
        // from the component, so each MainFragment gets its own instances.
        fragment.boardsTracker = BoardsTracker()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
        fragment.boardsManager = BoardInfoUiModelMapper(NumberFormatter())
        // environmentRepository is shared with MessagePreviewFragment and ProfilingFragment, which
        // read the same getter.
        fragment.environmentRepository = component.environmentRepositoryProvider.get()
        fragment.configFlagRepository = component.remoteSettingsSourceProvider.get()
    }

    override fun attachHost(fragment: InsertContentFragment) {
        // InsertContentFragment builds its own BoardInfoUiModelMapper with a fresh
        // NumberFormatter, so it never shares a mapper with MainFragment.
        fragment.utilityHelper = BoardInfoUiModelMapper(NumberFormatter())
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun inject(fragment: AppNotificationsFragment) {
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    /**
     * PageTemplateFragment receives only the remote settings source, stored as
     * configFlagRepository, the same getter that fills navigator in the editor screens.
     */
    override fun inject(fragment: PageTemplateFragment) {
        fragment.configFlagRepository = component.remoteSettingsSourceProvider.get()
    }

    override fun onVideoRequested(viewModel: AddUploadVideoViewModel) {
        // The only non-fragment target: an AddUploadVideoViewModel receives the same four leading
        // fields as the editor fragments, plus reviewManager, prefs and the locale repository's
        // instance as videoFileAnalyser.
        viewModel.navigator = component.remoteSettingsSourceProvider.get()
        viewModel.userRepository = component.userRepositoryProvider.get()
        viewModel.calvoRiaRepository = component.voiceRepositoryProvider.get()
        viewModel.actionResolverUseCase = component.syncQueueProvider.get()
        viewModel.reviewManager = component.reviewManagerProvider.get()
        viewModel.prefsRepository = component.prefsRepositoryProvider.get()
        viewModel.videoFileAnalyser = component.localeRepositoryProvider.get()
        component.boardUrlBuilderProvider.get()
    }

    override fun inject(fragment: MessagePreviewFragment) {
        fragment.featureFlags = component.userRepositoryProvider.get()
        fragment.preferences = component.contentSourceProvider.get()
        fragment.connectivityMonitor = component.environmentRepositoryProvider.get()
    }

    override fun inject4(fragment: PaywallFragment) {
        component.analyticsProvider.get()
    }

    override fun inject(fragment: ProfilingFragment) {
        fragment.environmentRepository = component.environmentRepositoryProvider.get()
    }

    override fun inject(fragment: AddVoiceFragment) {
        // AddVoiceFragment stores the offer cache instance as audioRepository, the same getter
        // other editors store as monetizationRepository or fileManager.
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        fragment.audioRepository = component.offerCacheProvider.get()
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun onEvent(fragment: PageFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        fragment.monetizationRepository = component.offerCacheProvider.get()
        // videoFileUtils comes from localeRepositoryProvider, the same getter
        // AddUploadVideoViewModel uses for videoFileAnalyser.
        fragment.videoFileUtils = component.localeRepositoryProvider.get()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun inject2(fragment: SolnoRoFragment) {
        fragment.configRepository = component.configRepositoryProvider.get()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun injectServicesIntoReview(fragment: ReviewFragment) {
        fragment.configRepository = component.configRepositoryProvider.get()
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
    }

    override fun injectFragment(fragment: ImagePreviewFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        fragment.prefsRepository = component.prefsRepositoryProvider.get()
        // ImagePreviewFragment, like FolderFragment and VideoPreviewFragment, receives a newly
        // built GallerySaver per injection, so injecting again replaces it with a new object.
        fragment.gallerySave = GallerySaver(component.prefsRepositoryProvider.get())
    }

    /**
     * ContentEditorScreen is the alias for app.contenteditor.VideoPreviewFragment; without the
     * alias its simple name would clash with the uploadvideo VideoPreviewFragment imported above.
     */
    override fun inject(fragment: ContentEditorScreen) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        fragment.mediaRepository = component.mediaRepositoryProvider.get()
        // Here the offer cache fills contentTracker and the media repository fills
        // mediaRepository, matching the split described for FolderEditFragment.
        fragment.contentTracker = component.offerCacheProvider.get()
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
    }

    override fun injectFragment(fragment: AddImageFragment) {
        fragment.navigator = component.remoteSettingsSourceProvider.get()
        fragment.userRepository = component.userRepositoryProvider.get()
        fragment.calvoRiaRepository = component.voiceRepositoryProvider.get()
        fragment.actionResolverUseCase = component.syncQueueProvider.get()
        fragment.monetizationRepository = component.offerCacheProvider.get()
        // AddImageFragment gets no prefs repository or GallerySaver, unlike ImagePreviewFragment
        // in the same package.
        fragment.shareUtils = component.boardUrlBuilderProvider.get()
    }
}
