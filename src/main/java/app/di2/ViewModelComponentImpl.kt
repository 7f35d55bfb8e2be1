/*
 * Builds view models on demand for a Hilt view-model component. getHiltViewModelMap files each
 * fully qualified view-model class name under a SwitchingProvider. When asked, that provider runs
 * get(), which switches on its fixed integer id and constructs a fresh instance. Dependencies come
 * mostly from the AppComponentImpl held as singletonC, while small helpers such as PrefsWrapper,
 * mappers, formatters and use cases are built anew inside the branch for each view model. A map
 * key, a provider id and a when-branch must stay paired, because only that pairing decides which
 * class a lookup returns. Assisted creation is not used, and its map is always empty.
 */
package app.di2

import com.google.common.collect.ImmutableMap
import app.ui.uploadvideo.UploadVideoViewModel
import app.mapping.ActivationPlanToStringResourceMapper
import app.config2.AuthModule
import app.board.sharing.MembersViewModel
import app.selbetro.ShareBoardMethodViewModel
import app.sharing2.SharedMembersViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.internal.GeneratedComponent
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import app.boards.destination.ShareFolderNativeViewModel
import app.media.bundle.DateTimeFormatter2
import app.media.bundle.NumberFormatter
import forms.FormMapper
import kotlinx.coroutines.Dispatchers
import dorvotro.InsertContentViewModel
import app.teltabex.FirstBoardViewModel
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder
import prefs.PrefsSource
import profile.ProfileMapper
import dagger.internal.LazyClassKeyMap
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.auth.data.CreateUserUseCaseImpl
import analytics2.PrefsWrapper
import app.data.user.ValidateEmailUseCase
import androidx.lifecycle.MutableLiveData
import academy.AcademyViewModel
import addlink.AddLinkViewModel
import addtext.ContentEditorViewModel
import addvoice.AddVoiceViewModel
import app.alrolin.AlroLinViewModel
import app.auth.AuthViewModel
import app.auth.ui.PhoneVerificationViewModel
import app.boards.handlers.ShareVideoViewModel
import app.boards.main.MainViewModel
import app.boards.ui2.ShareViewModel
import app.chatbot.ChatBotViewModel
import app.contenteditor.MediaEditorViewModel
import app.form.ui.FormViewModel
import app.garrinor.CalvoRiaViewModel
import app.hilt.SetupUserParamsViewModel
import app.intro.WelcomeViewModel
import app.messages.MessagesViewModel
import app.notifications.AllowNotificationViewModel
import app.onboarding.OnboardingVideoViewModel
import app.pages.PagesViewModel
import app.pagetemplates.PageTemplateViewModel
import app.panels.KeyGridViewModel
import app.paywall.PaywallViewModel
import app.postmessage.PostMessageViewModel
import app.profile.ProfileViewModel
import app.resetpassword.ResetPasswordViewModel
import app.settings.notifications.SelbeTroViewModel
import app.telrilix.ui.BoardAccessViewModel
import checkout.CheckoutViewModel
import co.selnenia.blisskeyboard.ui.BoardsViewModel
import emojigrid.ExternalAppViewModel
import imagepreview.AddImageViewModel
import messages.preview.MessagePreviewViewModel
import ui.account.AccountViewModel

/**
 * Each provider field below is constructed with this instance, so every branch can reach
 * analyticsPrefsHelper() and the nullable SavedStateHandle kept as appModule. Every
 * SwitchingProvider receives this component's own singletonC, so inside get()
 * appComponent.singletonC and singletonC are one object. Building this class only creates the
 * provider objects; no view model exists until a provider's get() runs.
 */
public class ViewModelComponentImpl(
  val singletonC: AppComponentImpl,
  activityRetainedComponent: ActivityRetainedComponentImpl,
  val appModule: SavedStateHandle?,
) : ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /**
   * Id 0: get() builds AcademyViewModel, and the map files it under academy.AcademyViewModel.
   */
  val calvoRiaRepositoryProvider = SwitchingProvider<ViewModel>(singletonC, this, 0)
  /**
   * Id 1: builds AccountViewModel. This field is separate from singletonC.userRepositoryProvider,
   * which the branches always reach by writing singletonC explicitly.
   */
  val userRepositoryProvider = SwitchingProvider<ViewModel>(singletonC, this, 1)
  /**
   * Id 2: builds WelcomeViewModel.
   */
  val geminiProvider = SwitchingProvider<ViewModel>(singletonC, this, 2)
  /**
   * Id 3: builds AddImageViewModel.
   */
  val userActionsProvider = SwitchingProvider<ViewModel>(singletonC, this, 3)
  /**
   * Id 4: builds addtext.ContentEditorViewModel and then sets its liveData.
   */
  val calvoRiaViewModelProvider = SwitchingProvider<ViewModel>(singletonC, this, 4)
  /**
   * Id 5: builds BoardAccessViewModel.
   */
  val actionResolverProvider = SwitchingProvider<ViewModel>(singletonC, this, 5)
  /**
   * Id 6: builds app.folder.actions.MediaEditorViewModel, one of two classes with that simple
   * name.
   */
  val pagesProvider = SwitchingProvider<ViewModel>(singletonC, this, 6)
  /**
   * Id 7: builds AddLinkViewModel.
   */
  val boardActionsProvider = SwitchingProvider<ViewModel>(singletonC, this, 7)
  /**
   * Id 8: builds UploadVideoViewModel.
   */
  val boardHandlerProvider = SwitchingProvider<ViewModel>(singletonC, this, 8)
  /**
   * Id 9: builds app.contenteditor.MediaEditorViewModel, the class the import refers to.
   */
  val boardCacheProvider = SwitchingProvider<ViewModel>(singletonC, this, 9)
  /**
   * Id 10: builds AddVoiceViewModel.
   */
  val boardProvider = SwitchingProvider<ViewModel>(singletonC, this, 10)
  /**
   * Id 11: builds AllowNotificationViewModel. The id 29 branch reads singletonC.analyticsProvider,
   * a different provider from this field.
   */
  val analyticsProvider = SwitchingProvider<ViewModel>(singletonC, this, 11)
  /**
   * Id 12: builds CalvoRiaViewModel.
   */
  val mainBoardRepositoryProvider = SwitchingProvider<ViewModel>(singletonC, this, 12)
  /**
   * Id 13: builds ShareViewModel.
   */
  val fileProvider = SwitchingProvider<ViewModel>(singletonC, this, 13)
  /**
   * Id 14: builds ChatBotViewModel.
   */
  val authProvider = SwitchingProvider<ViewModel>(singletonC, this, 14)
  /**
   * Id 15: builds FormViewModel.
   */
  val keyboardProvider = SwitchingProvider<ViewModel>(singletonC, this, 15)
  /**
   * Id 17: builds FirstBoardViewModel.
   */
  val settingsProvider = SwitchingProvider<ViewModel>(singletonC, this, 17)
  /**
   * Id 18: builds CheckoutViewModel.
   */
  val boardSyncProvider = SwitchingProvider<ViewModel>(singletonC, this, 18)
  /**
   * Id 19: builds InsertContentViewModel.
   */
  val prefsProvider = SwitchingProvider<ViewModel>(singletonC, this, 19)
  /**
   * Id 20: builds KeyGridViewModel.
   */
  val telephonyProvider = SwitchingProvider<ViewModel>(singletonC, this, 20)
  /**
   * Id 21: builds MainViewModel.
   */
  val contentProvider = SwitchingProvider<ViewModel>(singletonC, this, 21)
  /**
   * Id 22: builds MessagePreviewViewModel. The id 19 branch reads singletonC.storageProvider,
   * which is not this field.
   */
  val storageProvider = SwitchingProvider<ViewModel>(singletonC, this, 22)
  /**
   * Id 23: builds MessagesViewModel.
   */
  val profileProvider = SwitchingProvider<ViewModel>(singletonC, this, 23)
  /**
   * Id 24: builds ExternalAppViewModel.
   */
  val loginProvider = SwitchingProvider<ViewModel>(singletonC, this, 24)
  /**
   * Id 25: builds NewBoardViewModel, whose map key is read from a constant rather than written as
   * a literal.
   */
  val newBoardViewModelProvider = SwitchingProvider<ViewModel>(singletonC, this, 25)
  /**
   * Id 26: builds ShareVideoViewModel.
   */
  val sessionProvider = SwitchingProvider<ViewModel>(singletonC, this, 26)
  /**
   * Id 27: builds PageTemplateViewModel.
   */
  val webPagesProvider = SwitchingProvider<ViewModel>(singletonC, this, 27)
  /**
   * Id 28: builds PagesViewModel.
   */
  val pageEditorProvider = SwitchingProvider<ViewModel>(singletonC, this, 28)
  /**
   * Id 29: builds PaywallViewModel and then sets its subscriptionSource.
   */
  val cardProvider = SwitchingProvider<ViewModel>(singletonC, this, 29)
  /**
   * Id 30: builds PhoneVerificationViewModel.
   */
  val notificationProvider = SwitchingProvider<ViewModel>(singletonC, this, 30)
  /**
   * Id 31: builds PostMessageViewModel.
   */
  val workerProvider = SwitchingProvider<ViewModel>(singletonC, this, 31)
  /**
   * Id 32: builds ProfileViewModel.
   */
  val dictionaryProvider = SwitchingProvider<ViewModel>(singletonC, this, 32)
  /**
   * Id 33: builds ResetPasswordViewModel.
   */
  val featureFlagsProvider = SwitchingProvider<ViewModel>(singletonC, this, 33)
  /**
   * Id 34: builds AlroLinViewModel.
   */
  val wordListProvider = SwitchingProvider<ViewModel>(singletonC, this, 34)
  /**
   * Id 35: builds co.selnenia.blisskeyboard.ui.BoardsViewModel.
   */
  val keyboardServiceProvider = SwitchingProvider<ViewModel>(singletonC, this, 35)
  /**
   * Id 36: builds SetupUserParamsViewModel.
   */
  val tagProvider = SwitchingProvider<ViewModel>(singletonC, this, 36)
  /**
   * Id 37: builds ShareBoardMethodViewModel.
   */
  val imageProvider = SwitchingProvider<ViewModel>(singletonC, this, 37)
  /**
   * Id 38: builds MembersViewModel.
   */
  val themeProvider = SwitchingProvider<ViewModel>(singletonC, this, 38)
  /**
   * Id 39: builds ShareFolderNativeViewModel.
   */
  val phoneProvider = SwitchingProvider<ViewModel>(singletonC, this, 39)
  /**
   * Id 40: builds OnboardingVideoViewModel.
   */
  val suggestionProvider = SwitchingProvider<ViewModel>(singletonC, this, 40)
  /**
   * Id 42: builds AuthViewModel.
   */
  val linkProvider = SwitchingProvider<ViewModel>(singletonC, this, 42)
  /**
   * Id 43: builds SelbeTroViewModel.
   */
  val purchaseProvider = SwitchingProvider<ViewModel>(singletonC, this, 43)
  // The board's members list (app.sharing2.SharedMembersFragment).
  val sharedMembersProvider = SwitchingProvider<ViewModel>(singletonC, this, 44)

  // View model providers keyed by class name
  public override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> {
    // 43 is the exact number of entries added below, one for each provider id from 0 to 44 but 16 and 41. Adding
    // or removing a view model means changing this count, the builder size on the line below, the
    // provider fields and the branches in get() together.
    val builder = ImmutableMap.builderWithExpectedSize<String, javax.inject.Provider<ViewModel>>(43)
    // Each key must pair with the provider whose branch builds that class. For example,
    // "app.form.ui.FormViewModel" goes to keyboardProvider (id 15), whose branch returns FormViewModel. Pairing a key with the wrong
    // provider would hand a requester of one class an instance of another.
    builder.put("academy.AcademyViewModel", calvoRiaRepositoryProvider)
    builder.put("ui.account.AccountViewModel", userRepositoryProvider)
    builder.put("app.intro.WelcomeViewModel", geminiProvider)
    builder.put("imagepreview.AddImageViewModel", userActionsProvider)
    builder.put("addtext.ContentEditorViewModel", calvoRiaViewModelProvider)
    builder.put("app.telrilix.ui.BoardAccessViewModel", actionResolverProvider)
    // This key and the one for id 9 share the simple name MediaEditorViewModel, and only the
    // package part tells them apart. Each key must therefore carry the full name of the class its
    // provider's branch builds.
    builder.put("app.folder.actions.MediaEditorViewModel", pagesProvider)
    builder.put("addlink.AddLinkViewModel", boardActionsProvider)
    builder.put("app.ui.uploadvideo.UploadVideoViewModel", boardHandlerProvider)
    builder.put("app.contenteditor.MediaEditorViewModel", boardCacheProvider)
    builder.put("addvoice.AddVoiceViewModel", boardProvider)
    builder.put("app.notifications.AllowNotificationViewModel", analyticsProvider)
    builder.put("app.garrinor.CalvoRiaViewModel", mainBoardRepositoryProvider)
    builder.put("app.boards.ui2.ShareViewModel", fileProvider)
    builder.put("app.chatbot.ChatBotViewModel", authProvider)
    builder.put("app.form.ui.FormViewModel", keyboardProvider)
    builder.put("app.teltabex.FirstBoardViewModel", settingsProvider)
    builder.put("checkout.CheckoutViewModel", boardSyncProvider)
    builder.put("dorvotro.InsertContentViewModel", prefsProvider)
    builder.put("app.panels.KeyGridViewModel", telephonyProvider)
    builder.put("app.boards.main.MainViewModel", contentProvider)
    builder.put("messages.preview.MessagePreviewViewModel", storageProvider)
    builder.put("app.messages.MessagesViewModel", profileProvider)
    builder.put("emojigrid.ExternalAppViewModel", loginProvider)
    // Unlike the other entries, this key is read from lazyClassKeyName on the generated key class
    // rather than written as a literal. Its provider is id 25, whose branch builds
    // NewBoardViewModel.
    builder.put(NewBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newBoardViewModelProvider)
    builder.put("app.boards.handlers.ShareVideoViewModel", sessionProvider)
    builder.put("app.pagetemplates.PageTemplateViewModel", webPagesProvider)
    builder.put("app.pages.PagesViewModel", pageEditorProvider)
    builder.put("app.paywall.PaywallViewModel", cardProvider)
    builder.put("app.auth.ui.PhoneVerificationViewModel", notificationProvider)
    builder.put("app.postmessage.PostMessageViewModel", workerProvider)
    builder.put("app.profile.ProfileViewModel", dictionaryProvider)
    builder.put("app.resetpassword.ResetPasswordViewModel", featureFlagsProvider)
    builder.put("app.alrolin.AlroLinViewModel", wordListProvider)
    builder.put("co.selnenia.blisskeyboard.ui.BoardsViewModel", keyboardServiceProvider)
    builder.put("app.hilt.SetupUserParamsViewModel", tagProvider)
    builder.put("app.selbetro.ShareBoardMethodViewModel", imageProvider)
    builder.put("app.board.sharing.MembersViewModel", themeProvider)
    builder.put("app.boards.destination.ShareFolderNativeViewModel", phoneProvider)
    builder.put("app.onboarding.OnboardingVideoViewModel", suggestionProvider)
    builder.put("app.auth.AuthViewModel", linkProvider)
    builder.put("app.settings.notifications.SelbeTroViewModel", purchaseProvider)
    builder.put("app.sharing2.SharedMembersViewModel", sharedMembersProvider)
    // buildOrThrow rejects duplicate keys with IllegalArgumentException. Two entries under one
    // class name therefore fail here rather than one silently replacing the other. The map is
    // rebuilt on every call to this method, since nothing here caches it.
    val map = builder.buildOrThrow()
    // The string-keyed map is wrapped so that callers read it with Class keys, as the return type
    // requires. A class with no entry above is simply not found.
    return LazyClassKeyMap.of(map)
  }

  /**
   * No view model here takes assisted arguments, so this always returns the shared empty map.
   */
  public override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()

  /**
   * Returns a new PrefsWrapper on every call, wrapping the current result of
   * singletonC.prefsRepositoryProvider. Ten branches call it (ids 3, 4, 6, 7, 8, 9, 10, 19, 25 and
   * 28), so each of those view models gets a wrapper of its own.
   */
  fun analyticsPrefsHelper(): PrefsWrapper = PrefsWrapper(singletonC.prefsRepositoryProvider.get())

  // Creates a new instance of the view model with the given index on each call
  class SwitchingProvider<T>(
    val singletonC: AppComponentImpl,
    val appComponent: ViewModelComponentImpl,
    val id: Int,
  ) : Provider<T> {
    // The cast is unchecked because one get() returns many unrelated classes. Every provider in
    // this component is declared SwitchingProvider<ViewModel>, so under erasure the cast to T never
    // fails inside this method.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Dispatch is by the id fixed when the provider was built. The branches are not in numeric
      // order, but each id from 0 to 44 but 16 and 41 has exactly one branch. An id with no branch reaches the
      // else and throws AssertionError carrying that id. So a new provider field without a
      // matching branch fails on its first get(), not when it is created. Each call builds a new
      // view model, and only what the singletonC providers return can be shared between calls.
      when (id) {
        // Id 0: the five singleton dependencies are fetched inline in argument order, left to
        // right. A provider that throws stops construction before the later ones are read.
        0 -> {
          return AcademyViewModel(
            singletonC.adsRepositoryProvider.get(),
            singletonC.serverRepositoryProvider.get(),
            singletonC.billingRepositoryProvider.get(),
            singletonC.userRepositoryProvider.get(),
            singletonC.gsonProvider.get()
          ) as T
        }

        // Id 1: AccountViewModel takes seven arguments. The second is read from offerCacheProvider
        // and the fourth from adsRepositoryProvider.
        1 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val monetizationRepository = singletonC.offerCacheProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val configRepository = singletonC.adsRepositoryProvider.get()
          // provideFirebaseAuth is called directly with singletonC.firebaseModule on each build,
          // not through a provider field. Many branches below repeat the same call.
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val appModule = appComponent.appModule
          // ActivationPlanToStringResourceMapper is created new per view model, so no state in it is shared between
          // instances.
          val accountSettings = ActivationPlanToStringResourceMapper()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          // Instantiate and return the ViewModel
          return AccountViewModel(
            userRepository,
            monetizationRepository,
            mediaRepository,
            configRepository,
            firebaseAuth,
            accountSettings,
            prefsRepository
          ) as T
        }

        2 -> {
          // WelcomeViewModel takes no dependencies, so this branch only constructs a new instance on each
          // call.
          return WelcomeViewModel() as T
        }

        // Id 3: AddImageViewModel gets the prefs repository twice in wrapped form: a PrefsSource
        // around one read and, through analyticsPrefsHelper(), a PrefsWrapper around another. Both
        // reads go to the same provider, because appComponent.singletonC is singletonC.
        3 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val prefsRepository = appComponent.singletonC.prefsRepositoryProvider.get()
          val prefsSource = PrefsSource(prefsRepository)
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val actionResolver = singletonC.syncQueueProvider.get()

          return AddImageViewModel(
            mediaRepository,
            prefsSource,
            analyticsPrefsHelper,
            voiceRepository,
            userRepository,
            actionResolver
          ) as T
        }

        // Id 4: this branch takes the same four dependencies, in the same order, as the
        // AddLinkViewModel branch (id 7). Only this one also assigns a property after
        // construction.
        4 -> {
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = ContentEditorViewModel(
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          // liveData is assigned only after the constructor returns, so ContentEditorViewModel's constructor and init
          // code cannot rely on it. Each instance gets its own new MutableLiveData.
          viewModelInstance.liveData = MutableLiveData()

          return viewModelInstance as T
        }

        // Id 11: a single dependency, the media repository.
        11 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          return AllowNotificationViewModel(mediaRepository) as T
        }

        // Id 12: CalvoRiaViewModel takes thirteen positional arguments. The constructor call lists
        // them in exactly the order the locals are fetched, with prefsSource last.
        12 -> {
          // 1. Instantiate Dependencies (fetching from the SingletonC component)
          val actionResolver = singletonC.syncQueueProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val configStateSource = singletonC.configRepositoryProvider.get()

          val contentRepository = singletonC.contentRepositoryProvider.get()

          val documentStore = singletonC.docStoreProvider.get()
          // messagesRepository is read from contentSourceProvider, and videoFileUtils below comes
          // from localeRepositoryProvider.
          val messagesRepository = singletonC.contentSourceProvider.get()

          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val videoFileUtils = singletonC.localeRepositoryProvider.get()
          // Here urlBuilder holds the boardUrlBuilderProvider result. In ids 8 and 28, a local
          // named urlBuilder holds the envResolverProvider result instead.
          val urlBuilder = singletonC.boardUrlBuilderProvider.get()
          // prefsRepository above is passed as it is, while this second fetch from the same
          // provider is wrapped in PrefsSource. CalvoRiaViewModel receives both forms, in that order.
          val prefsRepository2 = appComponent.singletonC.prefsRepositoryProvider.get()
          val prefsSource = PrefsSource(prefsRepository2)

          return CalvoRiaViewModel(
            actionResolver,
            voiceRepository,
            userRepository,
            mediaRepository,
            configStateSource,
            contentRepository,
            documentStore,
            messagesRepository,
            prefsRepository,
            authProvider,
            videoFileUtils,
            urlBuilder,
            prefsSource
          ) as T
        }

        // Id 21: MainViewModel's arguments are passed in a different order from the fetches.
        // firebaseAuth goes first, and the sync queue goes last; it is read inline, so it is
        // fetched after all the locals.
        21 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val serverRepository = singletonC.serverRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return MainViewModel(
            firebaseAuth,
            contentRepository,
            prefsRepository,
            configRepository,
            userRepository,
            garveTix,
            documentStore,
            serverRepository,
            singletonC.syncQueueProvider.get()
          ) as T
        }

        // Id 7: AddLinkViewModel is returned as built, with no property set afterwards, unlike
        // ContentEditorViewModel in id 4.
        7 -> {
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = AddLinkViewModel(
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          return viewModelInstance as T
        }

        // Id 6: the class is written with its full package because the plain name
        // MediaEditorViewModel in this file refers to the imported app.contenteditor class, which
        // id 9 builds. Both branches pass the same five dependencies in the same order.
        6 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = app.folder.actions.MediaEditorViewModel(
            mediaRepository,
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          return viewModelInstance as T
        }

        // Id 5: BoardAccessViewModel receives only a ValidateEmailUseCase. The user repository
        // goes into the use case, not into the view model.
        5 -> {
          val appComponentImpl: AppComponentImpl = appComponent.singletonC
          val userRepository = appComponentImpl.userRepositoryProvider.get()

          val mainDispatcher = Dispatchers.Main
          // The dispatcher is Dispatchers.Main, read at build time and passed through checkNotNullFromProvides before the use
          // case gets it. The id 42 branch repeats the same two steps, so keep both in step.
          Preconditions.checkNotNullFromProvides(mainDispatcher)

          // A new ValidateEmailUseCase is built for each BoardAccessViewModel instance and is not shared with the
          // one made in the id 42 branch.
          val availableVoicesUseCase = ValidateEmailUseCase(
            userRepository,
            mainDispatcher
          )

          return BoardAccessViewModel(availableVoicesUseCase) as T
        }

        // Id 8: UploadVideoViewModel takes eleven arguments. urlBuilder is the envResolverProvider
        // result and boardUrlBuilder the boardUrlBuilderProvider one. The last argument, read
        // inline, is the result of applicationScopeProvider.
        8 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val urlBuilder = singletonC.envResolverProvider.get()
          val boardUrlBuilder = singletonC.boardUrlBuilderProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val garveTix = singletonC.garveTixProvider.get()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = UploadVideoViewModel(
            mediaRepository,
            contentRepository,
            userRepository,
            authProvider,
            urlBuilder,
            boardUrlBuilder,
            voiceRepository,
            analyticsPrefsHelper,
            garveTix,
            actionResolver,
            singletonC.applicationScopeProvider.get()
          )

          return viewModelInstance as T
        }

        // Id 13: ShareViewModel depends only on the board URL builder.
        13 -> {
          val boardUrlBuilder = singletonC.boardUrlBuilderProvider.get()
          return ShareViewModel(boardUrlBuilder) as T
        }

        // Id 30: four dependencies, passed in the order they are fetched.
        30 -> {
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val userRepository = singletonC.userRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          return PhoneVerificationViewModel(
            firebaseAuth,
            userRepository,
            configRepository,
            prefsRepository
          ) as T
        }

        // Id 29: analyticsController is read from singletonC.analyticsProvider, the singleton
        // component's provider, not this component's field of the same name (id 11).
        29 -> {
          val monetizationRepository = singletonC.offerCacheProvider.get()
          val configStateSource = singletonC.adsRepositoryProvider.get()
          val analyticsController = singletonC.analyticsProvider.get()
          val deeplinkRouter = singletonC.deeplinkRouterProvider.get()
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          val viewModelInstance = PaywallViewModel(
            monetizationRepository,
            configStateSource,
            analyticsController,
            deeplinkRouter,
            firebaseAuth
          )

          val appComponentImpl: AppComponentImpl = appComponent.singletonC

          val subscriptionSource = appComponentImpl.subscriptionSourceProvider.get()

          // subscriptionSource is set after construction, so PaywallViewModel's constructor and init code run
          // before it is available. The source is read from the same singleton component as the
          // constructor arguments.
          viewModelInstance.subscriptionSource = subscriptionSource

          return viewModelInstance as T
        }

        // Id 27: PageTemplateViewModel takes six dependencies in fetch order. The local
        // garveTixProvider holds the get() result, not a provider.
        27 -> {
          val actionResolver = singletonC.syncQueueProvider.get()
          val webPagesRepository = singletonC.webPagesRepositoryProvider.get()
          val garveTixProvider = singletonC.garveTixProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          return PageTemplateViewModel(
            actionResolver,
            webPagesRepository,
            garveTixProvider,
            contentRepository,
            userRepository,
            authProvider,
          ) as T
        }

        // Id 28: PagesViewModel takes sixteen arguments, passed in the order the locals are
        // declared. urlBuilder comes from envResolverProvider and boardUrlBuilder from
        // boardUrlBuilderProvider, so the two URL-related arguments come from different providers.
        28 -> {
          val actionResolver = singletonC.syncQueueProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val boardUrlBuilder = singletonC.boardUrlBuilderProvider.get()
          val urlBuilder = singletonC.envResolverProvider.get()
          val garveTixRepository = singletonC.garveTixProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val appModule = appComponent.appModule
          // FormMapper and ProfileMapper are created fresh for each PagesViewModel instance and are not
          // shared with other view models.
          val formMapper = FormMapper()
          val profileMapper = ProfileMapper()
          val webPagesRepository = singletonC.webPagesRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()

          return PagesViewModel(
            actionResolver,
            contentRepository,
            mediaRepository,
            userRepository,
            configRepository,
            documentStore,
            boardUrlBuilder,
            urlBuilder,
            garveTixRepository,
            authProvider,
            formMapper,
            profileMapper,
            webPagesRepository,
            prefsRepository,
            voiceRepository,
            analyticsPrefsHelper
          ) as T
        }

        // Id 22: two ReactionPresentationModelBuilder instances are built, each over its own
        // NumberFormatter. The first goes into MessagePresentationMapper together with a new
        // DateTimeFormatter2. The second is handed to the view model directly, so the view model
        // and its mapper never share a builder or a formatter.
        22 -> {
          val messagesRepository = singletonC.contentSourceProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val serverRepository = singletonC.serverRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          // folderItemMapper is read through appComponent.singletonC, which is the same component
          // as singletonC.
          val folderItemMapper = appComponent.singletonC.folderItemMapperProvider.get()
          val numberFormatter = NumberFormatter()
          val reactionPresentationModelBuilder = ReactionPresentationModelBuilder(numberFormatter)
          val dateTimeFormatter = DateTimeFormatter2()
          val messagePresentationMapper = MessagePresentationMapper(folderItemMapper, reactionPresentationModelBuilder, dateTimeFormatter)
          val numberFormatter2 = NumberFormatter()
          val reactionPresentationModelBuilder2 = ReactionPresentationModelBuilder(numberFormatter2)
          val actionResolver = singletonC.syncQueueProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return MessagePreviewViewModel(
            messagesRepository,
            contentRepository,
            serverRepository,
            userRepository,
            messagePresentationMapper,
            reactionPresentationModelBuilder2,
            actionResolver,
            voiceRepository,
            mediaRepository,
            prefsRepository
          ) as T
        }

        // Id 23: this branch repeats the id 22 mapper construction step for step, then passes
        // twelve arguments to MessagesViewModel. A change to how the presentation mapper is
        // assembled has to be made in both branches.
        23 -> {
          val messagesRepository = singletonC.contentSourceProvider.get()
          val serverRepository = singletonC.serverRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val folderItemMapper = appComponent.singletonC.folderItemMapperProvider.get()
          val numberFormatter = NumberFormatter()
          val reactionPresentationModelBuilder = ReactionPresentationModelBuilder(numberFormatter)
          val dateTimeFormatter = DateTimeFormatter2()
          val messagePresentationMapper = MessagePresentationMapper(folderItemMapper, reactionPresentationModelBuilder, dateTimeFormatter)
          val numberFormatter2 = NumberFormatter()
          val reactionPresentationModelBuilder2 = ReactionPresentationModelBuilder(numberFormatter2)
          val configRepository = singletonC.configRepositoryProvider.get()
          val actionResolverProvider = singletonC.syncQueueProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return MessagesViewModel(
            messagesRepository,
            serverRepository,
            userRepository,
            messagePresentationMapper,
            reactionPresentationModelBuilder2,
            configRepository,
            actionResolverProvider,
            contentRepository,
            authProvider,
            voiceRepository,
            mediaRepository,
            prefsRepository
          ) as T
        }

        // Id 9: builds app.contenteditor.MediaEditorViewModel through the import, with the same
        // five dependencies that id 6 passes to its namesake.
        9 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = MediaEditorViewModel(
            mediaRepository,
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          return viewModelInstance as T
        }

        // Id 24: ExternalAppViewModel's only argument is read from emojiRepositoryProvider.
        24 -> {
          val networkMonitor = singletonC.emojiRepositoryProvider.get()
          return ExternalAppViewModel(networkMonitor) as T
        }

        // Id 14: three dependencies, passed in fetch order.
        14 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return ChatBotViewModel(
            contentRepository,
            configRepository,
            prefsRepository
          ) as T
        }

        // Id 35: BoardsViewModel takes nine arguments in fetch order. Despite the Provider suffix,
        // each local holds the object get() returned, so the view model receives instances, not
        // providers.
        35 -> {
          // 1. Dependency Retrieval
          val garveTixProvider = singletonC.garveTixProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val messagesRepository = singletonC.contentSourceProvider.get()
          val userRepositoryProvider = singletonC.userRepositoryProvider.get()
          val voiceRepositoryProvider = singletonC.voiceRepositoryProvider.get()
          val serverRepositoryProvider = singletonC.serverRepositoryProvider.get()
          val prefsRepositoryProvider = singletonC.prefsRepositoryProvider.get()
          val adsRepositoryProvider = singletonC.adsRepositoryProvider.get()

          // 2. Instantiate the ViewModel
          return BoardsViewModel(
            garveTixProvider,
            contentRepository,
            configRepository,
            messagesRepository,
            userRepositoryProvider,
            voiceRepositoryProvider,
            serverRepositoryProvider,
            prefsRepositoryProvider,
            adsRepositoryProvider
          ) as T
        }

        // Id 34: AlroLinViewModel takes only the garveTix result.
        34 -> {
          val garveTixProvider = singletonC.garveTixProvider.get()

          return AlroLinViewModel(
            garveTixProvider,
          ) as T
        }

        // Id 25: NewBoardViewModel gets a new PrefsWrapper from analyticsPrefsHelper() alongside
        // the raw prefs repository, so it receives both forms.
        25 -> {
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val garveTixProvider = singletonC.garveTixProvider.get()
          val prefsRepositoryProvider = singletonC.prefsRepositoryProvider.get()
          val analyticsPrefsHelperProvider = appComponent.analyticsPrefsHelper()

          return NewBoardViewModel(
            firebaseAuth,
            contentRepository,
            garveTixProvider,
            prefsRepositoryProvider,
            analyticsPrefsHelperProvider
          ) as T
        }


        // Id 33: only the Firebase auth instance and the server repository.
        33 -> {
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val serverRepository = singletonC.serverRepositoryProvider.get()

          return ResetPasswordViewModel(authProvider, serverRepository) as T
        }

        // Id 15: the locals are fetched in one order and passed in another. The first argument is
        // the syncQueueProvider result, followed by the document store and then prefs.
        15 -> {
          val contentSource = singletonC.syncQueueProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          return FormViewModel(
            contentSource,
            documentStore,
            prefsRepository,
            contentRepository,
            authProvider,
            userRepository
          ) as T
        }


        // Id 36: the user repository plus Firebase auth.
        36 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          return SetupUserParamsViewModel(userRepository, authProvider) as T
        }

        // Id 31: PostMessageViewModel's first argument is read from contentSourceProvider.
        31 -> {
          val messagesRepository = singletonC.contentSourceProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          return PostMessageViewModel(messagesRepository, userRepository) as T
        }

        // Id 17: localSource and prefsRepository come from two separate get() calls on
        // prefsRepositoryProvider and are passed as the sixth and seventh arguments. The emoji
        // argument comes from emojiRepositoryProvider.
        17 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val emoji = singletonC.emojiRepositoryProvider.get()
          val localSource = singletonC.prefsRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return FirstBoardViewModel(
            contentRepository,
            mediaRepository,
            garveTix,
            authProvider,
            emoji,
            localSource,
            prefsRepository
          ) as T
        }

        // Id 42: AuthViewModel takes eleven arguments. The user repository is read twice: once to
        // be passed as the third argument, and once through appComponent.singletonC for
        // ValidateEmailUseCase. linkHandlerProvider holds the serverRepositoryProvider result.
        42 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val linkHandlerProvider = singletonC.serverRepositoryProvider.get()
          val userRepositoryProvider = singletonC.userRepositoryProvider.get()
          val configRepositoryProvider = singletonC.configRepositoryProvider.get()
          val authProviderProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          val boardUrlBuilderProvider = singletonC.boardUrlBuilderProvider.get()
          val telephonyManager = singletonC.telephonyManagerProvider.get()
          val userRepository = appComponent.singletonC.userRepositoryProvider.get()
          val mainDispatcher = Dispatchers.Main
          Preconditions.checkNotNullFromProvides(mainDispatcher)
          // The validation and create-user use cases are built new for each AuthViewModel instance. Only
          // the repository and remote data source underneath come from singleton providers.
          val validateEmail = ValidateEmailUseCase(userRepository, mainDispatcher)
          val remoteDataSource = singletonC.authRemoteDataSourceProvider.get()
          // CreateUserUseCaseImpl wraps only the remote data source read on the line above.
          val createUserUseCase = CreateUserUseCaseImpl(remoteDataSource)
          val prefsRepositoryProvider = singletonC.prefsRepositoryProvider.get()

          return AuthViewModel(
            contentRepository,
            linkHandlerProvider,
            userRepositoryProvider,
            configRepositoryProvider,
            authProviderProvider,
            mediaRepositoryProvider,
            boardUrlBuilderProvider,
            telephonyManager,
            validateEmail,
            createUserUseCase,
            prefsRepositoryProvider
          ) as T
        }


        // Id 40: one dependency, the media repository, as in ids 11, 20 and 26.
        40 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          return OnboardingVideoViewModel(mediaRepository) as T
        }

        // Id 39: six dependencies, passed in fetch order. folderStoreProvider is read only in this
        // branch.
        39 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val folderStore = singletonC.folderStoreProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val webPagesRepository = singletonC.webPagesRepositoryProvider.get()
          return ShareFolderNativeViewModel(mediaRepository, userRepository, garveTix, folderStore, authProvider, webPagesRepository) as T
        }

        // Id 37: the syncQueueProvider result is fetched first but passed as the last constructor
        // argument.
        37 -> {
          val contentSource = singletonC.syncQueueProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          return ShareBoardMethodViewModel(userRepository, contentRepository, garveTix, authProvider, contentSource) as T
        }

        // Id 38: MembersViewModel's only argument is the garveTix result.
        38 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          return MembersViewModel(garveTix) as T
        }

        // Id 20: one dependency. The Provider-suffixed local holds the repository itself.
        20 -> {
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          return KeyGridViewModel(
            mediaRepositoryProvider
          ) as T
        }

        // Id 10: AddVoiceViewModel takes eight arguments in fetch order. The second is the
        // envResolverProvider result and the seventh the boardUrlBuilderProvider one.
        10 -> {
          // 1. Dependency Retrieval
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          val universalApiServiceProvider = singletonC.envResolverProvider.get()
          val firebaseAuthProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val voiceRepositoryProvider = singletonC.voiceRepositoryProvider.get()
          val userRepositoryProvider = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelperProvider = appComponent.analyticsPrefsHelper()
          val boardUrlBuilderProvider = singletonC.boardUrlBuilderProvider.get()
          val actionResolverProvider = singletonC.syncQueueProvider.get()

          // 2. Instantiate and return the ViewModel
          return AddVoiceViewModel(
            mediaRepositoryProvider,
            universalApiServiceProvider,
            firebaseAuthProvider,
            voiceRepositoryProvider,
            userRepositoryProvider,
            analyticsPrefsHelperProvider,
            boardUrlBuilderProvider,
            actionResolverProvider
          ) as T
        }

        // Id 32: ProfileViewModel is the only view model here that is given the application
        // context from appContextProvider.
        32 -> {
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          val boardUrlBuilderProvider = singletonC.boardUrlBuilderProvider.get()
          val appContext = singletonC.appContextProvider.get()

          return ProfileViewModel(
            mediaRepositoryProvider,
            boardUrlBuilderProvider,
            appContext
          ) as T
        }

        // Id 26: one dependency, the media repository.
        26 -> {
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          return ShareVideoViewModel(mediaRepositoryProvider) as T
        }

        // Id 18: the same six dependencies, in the same argument order, as FormViewModel in id 15.
        18 -> {
          // Dependencies fetching happens on demand when this provider is called
          val actionResolver = singletonC.syncQueueProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          return CheckoutViewModel(
            actionResolver,
            documentStore,
            prefsRepository,
            contentRepository,
            authProvider,
            userRepository
          ) as T
        }

        // Id 43: only the user repository.
        43 -> {
          val userRepository = singletonC.userRepositoryProvider.get()

          return SelbeTroViewModel(userRepository) as T
        }

        // Id 44: Firebase auth is fetched inline as the third argument, after the user repository
        // and garveTix.
        44 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          return SharedMembersViewModel(userRepository, garveTix, AuthModule.provideFirebaseAuth(singletonC.firebaseModule)) as T
        }

        // Id 19: InsertContentViewModel takes ten arguments in fetch order. textStore is read from
        // singletonC.storageProvider, which is not this component's storageProvider field (id 22).
        19 -> {
          // 1. Resolve Dependencies from the Component Graph
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val boardUrlBuilder = singletonC.boardUrlBuilderProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val textStore = singletonC.storageProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val configRepository = singletonC.configRepositoryProvider.get()

          // 2. Instantiate the ViewModel
          return InsertContentViewModel(
            contentRepository,
            userRepository,
            mediaRepository,
            authProvider,
            boardUrlBuilder,
            garveTix,
            textStore,
            prefsRepository,
            analyticsPrefsHelper,
            configRepository
          ) as T
        }

        else -> throw AssertionError(id)
      }
    }
  }
}
