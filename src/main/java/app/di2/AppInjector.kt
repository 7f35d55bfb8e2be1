package app.di2

import app.garrinor.FolderFragment
import app.boardinfo2.BoardInfoUiModelMapper
import app.boardinfo2.RootRouterImpl
import app.board.sharing.ShareBoardFragment
import app.boards.desktop.BoardsDesktopFragment
import app.boards.main.MainFragment
import app.boards.ui2.BoardNavigationFragment
import app.auth.SignUpFragment
import app.cardview.CardViewComponent
import app.config2.AuthModule
import app.contenteditor.ContentEditorScreen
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
import addlink.ContentEditorFragment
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

/**
 * Field injector for fragments, and one view model, within an activity. component supplies the
 * app-level providers, and parentComponent supplies the activity's view-model factory. Each method
 * calls get() on a provider at injection time and assigns the result, so it must run before the
 * target reads those fields. Calling it again overwrites them.
 */
class AppInjector constructor(
    @JvmField val component: AppComponentImpl,
    @JvmField val parentComponent: ActivityComponentImpl,
    cardViewComponent: CardViewComponent,
) :  FragmentComponentBase() {

    /**
     * Hands back the activity component's factory rather than building one here. The return type
     * allows null.
     */
    override fun createSubcomponent(): ViewModelFactories.ViewModelComponentBuilder? {
        return parentComponent.viewModelFactory
    }

    /**
     * Several methods share a name and differ only in parameter type, so the static type of the
     * argument picks the overload.
     */
    override fun injectFragment(fragment: EmojiDialogFragment) {
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun injectPrefsIntoMedia(fragment: BoardsDesktopFragment) {
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun injectPrefsIntoSettings(fragment: BottomEducationFragment) {
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun injectFragment(fragment: ShareBoardFragment) {
        fragment.tracker = component.getConfigRepository().get()
    }

    /**
     * Most editor-screen injections below start with the same four fields: remoteSettingsSource,
     * userRepository, voiceRepository and syncQueue. Keep them in step when one of those getters
     * changes.
     */
    override fun injectServicesIntoReport(fragment: OnboardingVideoFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
    }

    override fun inject3(fragment: FolderEditFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        // Here fileManager comes from the media repository, while other editors take their file
        // helpers from the offer cache. The getter, not the field name, decides which instance is
        // assigned.
        fragment.fileManager = component.getMediaRepository().get()
        fragment.shareUtils = component.getShareUtils().get()
    }

    override fun inject(fragment: ContentEditorFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.mediaFileManager2 = component.getOfferCache().get()
        AuthModule.provideFirebaseAuth(component.getFirebaseModule())
        fragment.shareUtils = component.getShareUtils().get()
    }

    override fun onRequest(fragment: FolderFragment) {
        fragment.settings = component.getPrefsRepository().get()
        // Each injection builds a new GallerySaver around the prefs repository, so fragment
        // instances never share a saver.
        fragment.gallerySave = GallerySaver(component.getPrefsRepository().get())
    }

    override fun inject(fragment: MessagesFragment) {
        fragment.eventLogger = component.getContentSource().get()
        fragment.routerProvider = component.getOfferCache().get()
        fragment.boardAccess = component.getPrefsRepository().get()
    }

    override fun inject(fragment: SettingsFragment) {
        fragment.offerCache = component.getOfferCache().get()
        fragment.analyticsTracker = component.getAnalyticsTracker().get()
    }

    override fun injectPrefsIntoPlayer(fragment: SignUpFragment) {
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun inject(fragment: AddTextFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        fragment.shareUtils = component.getShareUtils().get()
    }

    override fun inject(fragment: PdfPreviewFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.appPrefs = component.getMediaRepository().get()
        fragment.fileManager = component.getOfferCache().get()
        fragment.shareUtils = component.getShareUtils().get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
    }

    override fun inject(fragment: KeyboardInstalledFragment) {
        fragment.configRepository = component.getConfigRepository().get()
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun inject(fragment: BoardNavigationFragment) {
        // The field names do not follow the getters: preferences gets the config repository and
        // subscriptionManager gets the prefs repository.
        fragment.preferences = component.getConfigRepository().get()
        fragment.subscriptionManager = component.getPrefsRepository().get()
    }

    override fun inject(fragment: PostMessageFragment) {
        fragment.eventTracker = component.getConfigRepository().get()
        fragment.messageRepository = component.getUserRepository().get()
    }

    override fun inject(fragment: VideoPreviewFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.shareUtils = component.getShareUtils().get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        fragment.permissionManager = component.getPrefsRepository().get()
        fragment.gallerySave = GallerySaver(component.getPrefsRepository().get())
    }

    override fun injectNewBoardFragment(fragment: NewBoardFragment) {
        // This goes through the members-injector class instead of a direct assignment, so the
        // field is set exactly as that class defines it.
        NewBoardFragment_MembersInjector.injectPrefsRepository(
            fragment, component.getPrefsRepository().get()
        )
    }

    /**
     * This is a different type from app.folder.actions.FolderEditFragment, which inject3 handles.
     * The fully qualified type selects this overload, and it receives only shareUtils.
     */
    override fun inject(fragment: app.contenteditor.FolderEditFragment) {
        fragment.shareUtils = component.getShareUtils().get()
    }

    override fun inject(fragment: PaywallErrorDialog) {
        fragment.analyticsController = component.getAnalyticsTracker().get()
        fragment.connectionManager = component.getSubscriptionSource().get()
    }

    override fun injectFragment(fragment: MainFragment) {
        fragment.configRepository = component.getConfigRepository().get()
        fragment.accountRepository = component.getContentRepository().get()
        component.getAnalyticsTracker().get()

        fragment.featureRepository = component.getUserRepository().get()
        component.getShareUtils().get()
        // RootRouterImpl and the BoardInfoUiModelMapper below are created here rather than taken
        // from the component, so each MainFragment gets its own instances.
        fragment.rootRouter = RootRouterImpl()
        fragment.prefsRepository = component.getPrefsRepository().get()
        fragment.childRouter = BoardInfoUiModelMapper(NumberFormatter())
        fragment.environmentRepository = component.getEnvironmentRepository().get()
        fragment.configFlagRepository = component.getRemoteSettingsSource().get()
    }

    override fun injectServicesIntoKeyboard(fragment: InsertContentFragment) {
        // Also a fresh mapper with its own NumberFormatter, separate from the one MainFragment
        // receives.
        fragment.utilityHelper = BoardInfoUiModelMapper(NumberFormatter())
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun inject(fragment: AppNotificationsFragment) {
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun inject(fragment: PageTemplateFragment) {
        fragment.configFlagRepository = component.getRemoteSettingsSource().get()
    }

    /**
     * Fills a view model rather than a fragment: the same four shared fields as the editor
     * screens, plus reviewManager and prefsRepository.
     */
    override fun onVideoRequested(viewModel: AddUploadVideoViewModel) {
        viewModel.remoteSettingsSource = component.getRemoteSettingsSource().get()
        viewModel.userRepository = component.getUserRepository().get()
        viewModel.voiceRepository = component.getVoiceRepository().get()
        viewModel.syncQueue = component.getSyncQueue().get()
        viewModel.reviewManager = component.getReviewManager().get()
        viewModel.prefsRepository = component.getPrefsRepository().get()
        component.getShareUtils().get()
    }

    override fun inject(fragment: MessagePreviewFragment) {
        fragment.featureFlags = component.getUserRepository().get()
        fragment.preferences = component.getContentSource().get()
        fragment.connectivityMonitor = component.getEnvironmentRepository().get()
    }

    override fun inject4(fragment: PaywallFragment) {
        component.getAnalyticsTracker().get()
    }

    override fun inject(fragment: ProfilingFragment) {
        fragment.environmentRepository = component.getEnvironmentRepository().get()
    }

    override fun inject(fragment: AddVoiceFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.audioRepository = component.getOfferCache().get()
        fragment.shareUtils = component.getShareUtils().get()
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun injectServicesIntoHistory(fragment: PageFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.pagesService = component.getOfferCache().get()
        // boardRepository2 comes from the review manager provider and pageUrlProvider from the
        // prefs repository. To change a source, change the getter, not the field name.
        fragment.boardRepository2 = component.getReviewManager().get()
        fragment.pageUrlProvider = component.getPrefsRepository().get()
    }

    override fun inject2(fragment: SolnoRoFragment) {
        fragment.configRepository = component.getConfigRepository().get()
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun injectServicesIntoReview(fragment: ReviewFragment) {
        fragment.configRepository = component.getConfigRepository().get()
        fragment.prefsRepository = component.getPrefsRepository().get()
    }

    override fun injectFragment(fragment: ImagePreviewFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.shareUtils = component.getShareUtils().get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
        fragment.prefsRepository = component.getPrefsRepository().get()
        fragment.gallerySave = GallerySaver(component.getPrefsRepository().get())
    }

    override fun inject(fragment: ContentEditorScreen) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        // ContentEditorScreen takes both the media repository and the offer cache, unlike the
        // editors above that take only one of them.
        fragment.mediaRepository = component.getMediaRepository().get()
        fragment.offerCache = component.getOfferCache().get()
        fragment.shareUtils = component.getShareUtils().get()
        AuthModule.provideFirebaseAuth(component.firebaseModule)
    }

    override fun injectFragment(fragment: AddImageFragment) {
        fragment.remoteSettingsSource = component.getRemoteSettingsSource().get()
        fragment.userRepository = component.getUserRepository().get()
        fragment.voiceRepository = component.getVoiceRepository().get()
        fragment.syncQueue = component.getSyncQueue().get()
        fragment.helper = component.getOfferCache().get()
        fragment.shareUtils = component.getShareUtils().get()
    }
}
