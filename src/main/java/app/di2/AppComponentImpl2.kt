package app.di2

import A7.J_2
import C6.W0_2
import I7.w_2
import Ic.S_2
import Ic.i_2
import Ic.z_2
import L6.i2_2
import O5.I_2
import Q5.x_2
import R5.H_2
import Z5.A_2
import account.AccountSettings
import app.config2.AuthModule
import app.cardview.CardViewHelper
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel
import co.selnenia.blisskeyboard.ui.boards.contenteditor.newboard.NewBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import app.paywall.c0_2
import app.boards.destination.F_2
import app.media.bundle.DateTimeFormatter2
import app.media.bundle.NumberFormatter
import forms.FormMapper
import app.chatbot.a0_2
import ih.b0_2
import dorvotro.H0_2
import app.teltabex.U_2
import mapping.ContentMapper
import messages.MessagePresentationMapper
import messages.ReactionPresentationModelBuilder
import ui.account.V_2
import prefs.PrefsSource
import profile.ProfileMapper
import se.b_2
import se.c_2
import se.d_2
import app.auth.data.CreateUserUseCaseImpl
import analytics2.PrefsWrapper
import app.garrinor.m0_2
import app.boards.main.p0_2
import app.data.user.ValidateEmailUseCase
import app.pages.x1_2
import androidx.lifecycle.MutableLiveData

/**
 * Builds view models on request for one view model scope. It keeps one SwitchingProvider per view
 * model, publishes them in a map keyed by class name, and reads shared dependencies through
 * singletonC's providers.
 */
public class AppComponentImpl2(
  val singletonC: AppComponentImpl,
  activityRetainedComponent: ActivityRetainedComponentImpl,
  val appModule: CardViewHelper,
) : ViewModelComponentBase() {
  /**
   * The third argument selects the branch in SwitchingProvider.get() that builds the instance. The
   * field name is only a label, so the id alone decides what comes back. Ids run 0 to 43 with no
   * gaps or repeats.
   */
  val calvoRiaRepositoryProvider = SwitchingProvider<Any>(singletonC, this, 0)
  val userRepositoryProvider = SwitchingProvider<Any>(singletonC, this, 1)
  val geminiProvider = SwitchingProvider<Any>(singletonC, this, 2)
  val userActionsProvider = SwitchingProvider<Any>(singletonC, this, 3)
  val calvoRiaViewModelProvider = SwitchingProvider<Any>(singletonC, this, 4)
  val actionResolverProvider = SwitchingProvider<Any>(singletonC, this, 5)
  val pagesProvider = SwitchingProvider<Any>(singletonC, this, 6)
  val boardActionsProvider = SwitchingProvider<Any>(singletonC, this, 7)
  val boardHandlerProvider = SwitchingProvider<Any>(singletonC, this, 8)
  val boardCacheProvider = SwitchingProvider<Any>(singletonC, this, 9)
  val boardProvider = SwitchingProvider<Any>(singletonC, this, 10)
  val analyticsProvider = SwitchingProvider<Any>(singletonC, this, 11)
  val mainBoardRepositoryProvider = SwitchingProvider<Any>(singletonC, this, 12)
  val fileProvider = SwitchingProvider<Any>(singletonC, this, 13)
  val authProvider = SwitchingProvider<Any>(singletonC, this, 14)
  val keyboardProvider = SwitchingProvider<Any>(singletonC, this, 15)
  val pageRepositoryProvider = SwitchingProvider<Any>(singletonC, this, 16)
  val settingsProvider = SwitchingProvider<Any>(singletonC, this, 17)
  val boardSyncProvider = SwitchingProvider<Any>(singletonC, this, 18)
  val prefsProvider = SwitchingProvider<Any>(singletonC, this, 19)
  val telephonyProvider = SwitchingProvider<Any>(singletonC, this, 20)
  val contentProvider = SwitchingProvider<Any>(singletonC, this, 21)
  val storageProvider = SwitchingProvider<Any>(singletonC, this, 22)
  val profileProvider = SwitchingProvider<Any>(singletonC, this, 23)
  val loginProvider = SwitchingProvider<Any>(singletonC, this, 24)
  val newBoardViewModelProvider = SwitchingProvider<Any>(singletonC, this, 25)
  val sessionProvider = SwitchingProvider<Any>(singletonC, this, 26)
  val webPagesProvider = SwitchingProvider<Any>(singletonC, this, 27)
  val pageEditorProvider = SwitchingProvider<Any>(singletonC, this, 28)
  val cardProvider = SwitchingProvider<Any>(singletonC, this, 29)
  val notificationProvider = SwitchingProvider<Any>(singletonC, this, 30)
  val workerProvider = SwitchingProvider<Any>(singletonC, this, 31)
  val dictionaryProvider = SwitchingProvider<Any>(singletonC, this, 32)
  val featureFlagsProvider = SwitchingProvider<Any>(singletonC, this, 33)
  val wordListProvider = SwitchingProvider<Any>(singletonC, this, 34)
  val keyboardServiceProvider = SwitchingProvider<Any>(singletonC, this, 35)
  val tagProvider = SwitchingProvider<Any>(singletonC, this, 36)
  val imageProvider = SwitchingProvider<Any>(singletonC, this, 37)
  val themeProvider = SwitchingProvider<Any>(singletonC, this, 38)
  val phoneProvider = SwitchingProvider<Any>(singletonC, this, 39)
  val suggestionProvider = SwitchingProvider<Any>(singletonC, this, 40)
  val wordProvider = SwitchingProvider<Any>(singletonC, this, 41)
  val linkProvider = SwitchingProvider<Any>(singletonC, this, 42)
  val purchaseProvider = SwitchingProvider<Any>(singletonC, this, 43)

  // View model providers keyed by class name
  public override fun getHiltViewModelMap(): b_2<Any> {
    // 44 is the exact number of entries added below, one for each provider id from 0 to 43. Adding
    // or removing a view model means changing this count, the builder size on the next line, the
    // provider fields and the branches in get() together.
    i_2.b(44, "expectedSize")
    val builder = z_2.a_2<String, Any>(44)
    // Each key must pair with the provider whose branch builds that class. For example, "C6.W0"
    // goes to keyboardProvider (id 15), whose branch returns C6.W0_2. Pairing a key with the wrong
    // provider would hand a requester of one class an instance of another.
    builder.b("m5.k", calvoRiaRepositoryProvider)
    builder.b("n5.V", userRepositoryProvider)
    builder.b("G6.f", geminiProvider)
    builder.b("N5.s", userActionsProvider)
    builder.b("O5.I", calvoRiaViewModelProvider)
    builder.b("Z5.A", actionResolverProvider)
    builder.b("P5.u", pagesProvider)
    builder.b("Q5.x", boardActionsProvider)
    builder.b("R5.H", boardHandlerProvider)
    builder.b("S5.r", boardCacheProvider)
    builder.b("T5.V", boardProvider)
    builder.b("q5.b", analyticsProvider)
    builder.b("t5.m0", mainBoardRepositoryProvider)
    builder.b("p5.l", fileProvider)
    builder.b("i7.a0", authProvider)
    builder.b("C6.W0", keyboardProvider)
    builder.b("L5.q", pageRepositoryProvider)
    builder.b("m6.U", settingsProvider)
    builder.b("L6.i2", boardSyncProvider)
    builder.b("j6.H0", prefsProvider)
    builder.b("p7.U", telephonyProvider)
    builder.b("t6.p0", contentProvider)
    builder.b("E7.I", storageProvider)
    builder.b("A7.J", profileProvider)
    builder.b("k7.l", loginProvider)
    // This key is read from a constant rather than written inline, so it follows the
    // NewBoardViewModel class name if that changes. Every other key is a literal string that must
    // be edited by hand.
    builder.b(NewBoardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, newBoardViewModelProvider)
    builder.b("J4.q", sessionProvider)
    builder.b("a7.o", webPagesProvider)
    builder.b("x6.x1", pageEditorProvider)
    builder.b("d5.c0", cardProvider)
    builder.b("c7.z", notificationProvider)
    builder.b("c6.C", workerProvider)
    builder.b("T6.H", dictionaryProvider)
    builder.b("H7.m", featureFlagsProvider)
    builder.b("I7.w", wordListProvider)
    builder.b("co.selnenia.blisskeyboard.ui.b", keyboardServiceProvider)
    builder.b("d7.o", tagProvider)
    builder.b("f6.q", imageProvider)
    builder.b("e6.k", themeProvider)
    builder.b("e7.F", phoneProvider)
    builder.b("h6.z", suggestionProvider)
    builder.b("g6.m", wordProvider)
    builder.b("h7.E", linkProvider)
    builder.b("t7.q", purchaseProvider)
    // The map is rebuilt on every call to getHiltViewModelMap. The provider objects in it are the
    // same fields each time, so only the map wrapper is new.
    val map = builder.a()
    return b_2(map)
  }

  /**
   * No view model here takes assisted arguments, so this always returns the shared S_2.m value.
   */
  public override fun getHiltViewModelAssistedMap(): S_2<*, *> = S_2.m

  /**
   * Every call makes a new PrefsWrapper around whatever prefsRepositoryProvider returns. Each view
   * model that takes one therefore gets its own wrapper, never one shared with another instance.
   */
  fun analyticsPrefsHelper(): PrefsWrapper = PrefsWrapper(singletonC.prefsRepositoryProvider.get())

  // Creates a new instance of the view model with the given index on each call
  class SwitchingProvider<T>(
    val singletonC: AppComponentImpl,
    val appComponent: AppComponentImpl2,
    val id: Int,
  ) : d_2<T> {
    // The cast is unchecked because one get() returns many unrelated classes. Every provider in
    // this component is declared SwitchingProvider<Any>, so under erasure the cast to T never
    // fails inside this method.
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
      // Dispatch is by the id fixed when the provider was built. The branches are not in numeric
      // order, but each id from 0 to 43 has exactly one branch. An id with no branch reaches the
      // else and throws AssertionError carrying that id. So a new provider field without a
      // matching branch fails on its first get(), not when it is created. Each call builds a new
      // view model, and only what the singletonC providers return can be shared between calls.
      when (id) {
        0 -> {
          return m5.k_2(
            singletonC.adsRepositoryProvider.get(),
            singletonC.serverRepositoryProvider.get(),
            singletonC.billingRepositoryProvider.get(),
            singletonC.userRepositoryProvider.get(),
            singletonC.gsonProvider.get()
          ) as T
        }

        1 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val monetizationRepository = singletonC.offerCacheProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val configRepository = singletonC.adsRepositoryProvider.get()
          // The auth object comes from a direct AuthModule call on every build, not through a
          // cached provider. Every branch that needs auth does the same.
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val appModule = appComponent.appModule
          // AccountSettings is created new per view model, so no state in it is shared between
          // instances.
          val accountSettings = AccountSettings()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          // Instantiate and return the ViewModel
          return V_2(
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
          // G6.f_2 takes no dependencies, so this branch only constructs a new instance on each
          // call.
          return G6.f_2() as T
        }

        3 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          // appComponent.singletonC is the same object as singletonC, because every provider field
          // above is created with this component's own singletonC. Reading through either path
          // reaches the same prefs provider.
          val prefsRepository = appComponent.singletonC.prefsRepositoryProvider.get()
          val prefsSource = PrefsSource(prefsRepository)
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val actionResolver = singletonC.syncQueueProvider.get()

          return N5.s_2(
            mediaRepository,
            prefsSource,
            analyticsPrefsHelper,
            voiceRepository,
            userRepository,
            actionResolver
          ) as T
        }

        4 -> {
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = I_2(
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          // liveData is assigned only after the constructor returns, so I_2's constructor and init
          // code cannot rely on it. Each instance gets its own new MutableLiveData.
          viewModelInstance.liveData = MutableLiveData()

          return viewModelInstance as T
        }

        11 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          return q5.b_2(mediaRepository) as T
        }

        12 -> {
          // 1. Instantiate Dependencies (fetching from the SingletonC component)
          val actionResolver = singletonC.syncQueueProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val configStateSource = singletonC.configRepositoryProvider.get()

          val contentRepository = singletonC.contentRepositoryProvider.get()

          val documentStore = singletonC.docStoreProvider.get()
          val messagesRepository = singletonC.contentSourceProvider.get()

          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val videoFileUtils = singletonC.localeRepositoryProvider.get()
          val urlBuilder = singletonC.boardUrlBuilderProvider.get()
          // prefsRepository above is passed as it is, while this second fetch from the same
          // provider is wrapped in PrefsSource. m0_2 receives both forms, in that order.
          val prefsRepository2 = appComponent.singletonC.prefsRepositoryProvider.get()
          val prefsSource = PrefsSource(prefsRepository2)

          return m0_2(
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

        21 -> {
          val actionResolver = singletonC.syncQueueProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val monetizationRepository = singletonC.offerCacheProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val configStateSource = singletonC.adsRepositoryProvider.get()
          val serverRepository = singletonC.serverRepositoryProvider.get()
          val analyticsController = singletonC.analyticsProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val appModule = appComponent.appModule
          // ContentMapper and NumberFormatter are plain new objects for each p0_2, while the other
          // twenty arguments come from singletonC.
          val contentMapper = ContentMapper()
          val emojiRepository = singletonC.emojiRepositoryProvider.get()
          val emojiLocalSource = singletonC.emojiLocalSourceProvider.get()
          val boardUrlBuilder = singletonC.boardUrlBuilderProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val contentSync = singletonC.contentSyncProvider.get()
          val numberFormatter = NumberFormatter()

          return p0_2(
            actionResolver,
            voiceRepository,
            contentRepository,
            userRepository,
            configRepository,
            monetizationRepository,
            mediaRepository,
            documentStore,
            configStateSource,
            serverRepository,
            analyticsController,
            garveTix,
            firebaseAuth,
            contentMapper,
            emojiRepository,
            emojiLocalSource,
            boardUrlBuilder,
            prefsRepository,
            contentSync,
            numberFormatter
          ) as T
        }

        7 -> {
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = x_2(
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          return viewModelInstance as T
        }

        6 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = P5.u_2(
            mediaRepository,
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          return viewModelInstance as T
        }

        5 -> {
          val appComponentImpl: AppComponentImpl = appComponent.singletonC
          val userRepository = appComponentImpl.userRepositoryProvider.get()

          val mainDispatcher = b0_2.b
          // The dispatcher is b0_2.b, read at build time and passed through c_2.a before the use
          // case gets it. The id 42 branch repeats the same two steps, so keep both in step.
          c_2.a(mainDispatcher)

          // A new ValidateEmailUseCase is built for each A_2 instance and is not shared with the
          // one made in the id 42 branch.
          val availableVoicesUseCase = ValidateEmailUseCase(
            userRepository,
            mainDispatcher
          )

          return A_2(availableVoicesUseCase) as T
        }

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

          val viewModelInstance = H_2(
            mediaRepository,
            contentRepository,
            userRepository,
            authProvider,
            urlBuilder,
            boardUrlBuilder,
            voiceRepository,
            analyticsPrefsHelper,
            garveTix,
            actionResolver
          )

          return viewModelInstance as T
        }

        13 -> {
          val boardUrlBuilder = singletonC.boardUrlBuilderProvider.get()
          return p5.l_2(boardUrlBuilder) as T
        }

        30 -> {
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val userRepository = singletonC.userRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          return c7.z_2(
            firebaseAuth,
            userRepository,
            configRepository,
            prefsRepository
          ) as T
        }

        29 -> {
          val monetizationRepository = singletonC.offerCacheProvider.get()
          val configStateSource = singletonC.adsRepositoryProvider.get()
          val analyticsController = singletonC.analyticsProvider.get()
          val deeplinkRouter = singletonC.deeplinkRouterProvider.get()
          val firebaseAuth = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          val viewModelInstance = c0_2(
            monetizationRepository,
            configStateSource,
            analyticsController,
            deeplinkRouter,
            firebaseAuth
          )

          val appComponentImpl: AppComponentImpl = appComponent.singletonC

          val subscriptionSource = appComponentImpl.subscriptionSourceProvider.get()

          // subscriptionSource is set after construction, so c0_2's constructor and init code run
          // before it is available. The source is read from the same singleton component as the
          // constructor arguments.
          viewModelInstance.subscriptionSource = subscriptionSource

          return viewModelInstance as T
        }

        27 -> {
          val actionResolver = singletonC.syncQueueProvider.get()
          val webPagesRepository = singletonC.webPagesRepositoryProvider.get()
          val garveTixProvider = singletonC.garveTixProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          return a7.o_2(
            actionResolver,
            webPagesRepository,
            garveTixProvider,
            contentRepository,
            userRepository,
            authProvider,
          ) as T
        }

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
          // FormMapper and ProfileMapper are created fresh for each x1_2 instance and are not
          // shared with other view models.
          val formMapper = FormMapper()
          val profileMapper = ProfileMapper()
          val webPagesRepository = singletonC.webPagesRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()

          return x1_2(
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

        22 -> {
          val messagesRepository = singletonC.contentSourceProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val serverRepository = singletonC.serverRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val folderItemMapper = appComponent.singletonC.folderItemMapperProvider.get()
          val numberFormatter = NumberFormatter()
          // Two separate formatter and reaction builder pairs are made here. The first pair is
          // used only inside messagePresentationMapper, and the second is passed straight to the
          // view model, so the two never share an instance.
          val reactionPresentationModelBuilder = ReactionPresentationModelBuilder(numberFormatter)
          val dateTimeFormatter = DateTimeFormatter2()
          val messagePresentationMapper = MessagePresentationMapper(folderItemMapper, reactionPresentationModelBuilder, dateTimeFormatter)
          val numberFormatter2 = NumberFormatter()
          val reactionPresentationModelBuilder2 = ReactionPresentationModelBuilder(numberFormatter2)
          val actionResolver = singletonC.syncQueueProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return E7.I_2(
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

        23 -> {
          val messagesRepository = singletonC.contentSourceProvider.get()
          val serverRepository = singletonC.serverRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val folderItemMapper = appComponent.singletonC.folderItemMapperProvider.get()
          val numberFormatter = NumberFormatter()
          // This uses the same split as the id 22 branch. One reaction builder lives inside the
          // message mapper and a separate one is passed directly.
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

          return J_2(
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

        9 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val voiceRepository = singletonC.voiceRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val analyticsPrefsHelper = appComponent.analyticsPrefsHelper()
          val actionResolver = singletonC.syncQueueProvider.get()

          val viewModelInstance = S5.r_2(
            mediaRepository,
            voiceRepository,
            userRepository,
            analyticsPrefsHelper,
            actionResolver
          )

          return viewModelInstance as T
        }

        24 -> {
          val networkMonitor = singletonC.emojiRepositoryProvider.get()
          return k7.l_2(networkMonitor) as T
        }

        14 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return a0_2(
            contentRepository,
            configRepository,
            prefsRepository
          ) as T
        }

        35 -> {
          // 1. Dependency Retrieval
          val garveTixProvider = singletonC.garveTixProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()
          val messagesRepository = singletonC.contentSourceProvider.get()
          val userRepositoryProvider = singletonC.userRepositoryProvider.get()
          val voiceRepositoryProvider = singletonC.voiceRepositoryProvider.get()
          val serverRepositoryProvider = singletonC.serverRepositoryProvider.get()
          val trialActionsProvider = singletonC.trialActionsProvider.get()
          val prefsRepositoryProvider = singletonC.prefsRepositoryProvider.get()
          val adsRepositoryProvider = singletonC.adsRepositoryProvider.get()

          // 2. Instantiate the ViewModel
          return co.selnenia.blisskeyboard.ui.b_2(
            garveTixProvider,
            contentRepository,
            configRepository,
            messagesRepository,
            userRepositoryProvider,
            voiceRepositoryProvider,
            serverRepositoryProvider,
            trialActionsProvider,
            prefsRepositoryProvider,
            adsRepositoryProvider
          ) as T
        }

        34 -> {
          val garveTixProvider = singletonC.garveTixProvider.get()

          return w_2(
            garveTixProvider,
          ) as T
        }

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

        37 -> {
          val contentSource = singletonC.syncQueueProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val configRepository = singletonC.configRepositoryProvider.get()

          return f6.q_2(
            contentSource,
            userRepository,
            contentRepository,
            garveTix,
            configRepository
          ) as T
        }

        33 -> {
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val serverRepository = singletonC.serverRepositoryProvider.get()

          return H7.m_2(authProvider, serverRepository) as T
        }

        15 -> {
          val contentSource = singletonC.syncQueueProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)

          // Arguments follow the constructor's parameter order, not the fetch order above;
          // documentStore is second here. Only the order inside the call matters, and swapping two
          // arguments of compatible types would compile silently.
          return W0_2(
            contentSource,
            documentStore,
            prefsRepository,
            contentRepository,
            authProvider,
            userRepository
          ) as T
        }

        16 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          return L5.q_2(contentRepository) as T
        }

        36 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          return d7.o_2(userRepository, authProvider) as T
        }

        31 -> {
          val messagesRepository = singletonC.contentSourceProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          return app.postmessage.C_2(messagesRepository, userRepository) as T
        }

        17 -> {
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val emoji = singletonC.emojiRepositoryProvider.get()
          val localSource = singletonC.emojiLocalSourceProvider.get()
          val prefsRepository = singletonC.prefsRepositoryProvider.get()

          return U_2(
            contentRepository,
            mediaRepository,
            garveTix,
            authProvider,
            emoji,
            localSource,
            prefsRepository
          ) as T
        }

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
          val mainDispatcher = b0_2.b
          c_2.a(mainDispatcher)
          // The validation and create-user use cases are built new for each h7.E_2 instance. Only
          // the repository and remote data source underneath come from singleton providers.
          val validateEmail = ValidateEmailUseCase(userRepository, mainDispatcher)
          val remoteDataSource = singletonC.authRemoteDataSourceProvider.get()
          val createUserUseCase = CreateUserUseCaseImpl(remoteDataSource)
          val prefsRepositoryProvider = singletonC.prefsRepositoryProvider.get()

          return h7.E_2(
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

        41 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()

          return g6.m_2(userRepository, garveTix) as T
        }

        40 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          return h6.z_2(mediaRepository) as T
        }

        39 -> {
          val mediaRepository = singletonC.mediaRepositoryProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          val folderStore = singletonC.folderStoreProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val webPagesRepository = singletonC.webPagesRepositoryProvider.get()
          return F_2(mediaRepository, userRepository, garveTix, folderStore, authProvider, webPagesRepository) as T
        }

        38 -> {
          val userRepository = singletonC.userRepositoryProvider.get()
          val garveTix = singletonC.garveTixProvider.get()
          return e6.k_2(userRepository, garveTix) as T
        }

        20 -> {
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          return app.panels.U_2(
            mediaRepositoryProvider
          ) as T
        }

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
          return T5.V_2(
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

        32 -> {
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          val boardUrlBuilderProvider = singletonC.boardUrlBuilderProvider.get()
          val appContext = singletonC.appContextProvider.get()

          return T6.H_2(
            mediaRepositoryProvider,
            boardUrlBuilderProvider,
            appContext
          ) as T
        }

        26 -> {
          val mediaRepositoryProvider = singletonC.mediaRepositoryProvider.get()
          return J4.q_2(mediaRepositoryProvider) as T
        }

        18 -> {
          // Dependencies fetching happens on demand when this provider is called
          val actionResolver = singletonC.syncQueueProvider.get()
          val documentStore = singletonC.docStoreProvider.get()
          val userRepository = singletonC.userRepositoryProvider.get()
          val contentRepository = singletonC.contentRepositoryProvider.get()
          val authProvider = AuthModule.provideFirebaseAuth(singletonC.firebaseModule)
          val prefsRepository = singletonC.prefsRepositoryProvider.get()
          // The argument order matches the id 15 branch rather than the fetch order:
          // prefsRepository goes third and userRepository last.
          return i2_2(
            actionResolver,
            documentStore,
            prefsRepository,
            contentRepository,
            authProvider,
            userRepository
          ) as T
        }

        43 -> {
          val userRespository = singletonC.userRepositoryProvider.get()

          return t7.q_2(userRespository) as T
        }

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
          return H0_2(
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
