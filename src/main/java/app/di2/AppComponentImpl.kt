/*
 * Builds the app's object graph: each Provider field is bound by ProviderFactory to an integer id,
 * and SwitchingProvider.get() turns that id into a construction. Each branch pulls its
 * dependencies from the component's other provider fields and from the seven module objects given
 * to the constructor. Dependencies are fetched with get() inside a branch, so the order of the
 * field declarations does not set the order of construction. The chain of get() calls from one id
 * must never lead back to that same id; for example, 7 needs 16, which needs 6. The
 * retained-component and service-component builders receive this component so that they can reach
 * these fields.
 */
package app.di2

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import app.combine.StartupUseCase
import app.combine.StartupUseCaseImpl
import app.actions2.ActionResolverImpl
import app.config.ClientConfigRepository
import app.config.ConfigStateSource
import app.content.sync.ContentSource
import app.monetization2.MonetizationRepository
import app.pelletra.CalvoRiaRepository
import app.pelletra.CalvoRiaRepositoryImpl
import app.video.BoardUrlBuilder
import app.video.VideoFileUtils
import app.config2.AuthModule
import academy.repository.AcademyProgressSender
import academy.repository.AcademyProgressUploader
import billing.AnalyticsController
import co.selnenia.blisskeyboard.ui.boards.pages.pageswebpreview.WebPagesRepository
import app.config2.FirebaseOptionsHolder
import co.selnenia.blisskeyboard.subscription.monetization.monetization.MonetizationRepositoryImpl
import app.config2.RepositoryProvider
import app.content.repository.ContentRepository
import app.content.repository.ContentRepositoryImpl
import app.data.Repository
import app.boards.destination.ClipInfoProvider
import app.boards.destination.SharedFolderStore
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.storage.FirebaseStorage
import app.config.flags.ConfigFlagLocalDataSourceImpl
import app.config.flags.ConfigFlagObserver
import app.config.flags.ConfigFlagRepositoryImpl
import app.config.flags.FirebaseRemoteConfigDataSource
import app.config2.ConnectivityNetworkCallbacks
import app.config2.PrefsResultListener
import app.network.NetworkCallbacks
import app.paywall.ResultListener
import app.deeplink.DeepLinkRepository
import app.deeplink.LinkHandler
import tracking.AddLinkState
import app.install.ExternalAppStateProvider
import app.install.PackageInstallChecker
import app.auth.data.AuthRemoteDataSource
import app.auth.data.AuthRemoteDataSource2
import app.auth.data.AuthRepositoryImpl
import android.content.Context
import android.telephony.TelephonyManager
import app.data.firestore.FeatureFlagRepository
import app.garvetix.GarveTix
import app.garvetix.GarveTixImpl
import app.media.MediaRepository
import app.media.MediaRepositoryImpl
import app.messages3.MessagesRepository
import app.messages3.MessagesRepositoryImpl
import app.urls.UrlBuilder
import environment.EnvironmentRepository
import okhttp3.OkHttpClient
import app.config2.ServiceBundle
import app.data.user.UserRepository
import app.remoteconfig.RemoteConfigManager
import co.selnenia.blisskeyboard.BoardsApp
import co.selnenia.blisskeyboard.utils.LimitedOfferNotificationReceiver
import com.google.gson.Gson
import config.NetworkModule
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope
import prefs.PrefsRepository
import startup.initializers.FirebaseStartupInitializer
import startup.initializers.RemoteConfigInitializer
import startup.initializers.UserInitializer

/**
 * The app-wide (singleton) component that BoardsAppBase builds from its modules and injects
 * BoardsApp with; the activity, fragment, view-model and service components are made from it.
 * Each singleton is made once, on first use, by its SwitchingProvider branch.
 */
class AppComponentImpl(
    @JvmField val applicationContextModule: ApplicationContextModule,
    @JvmField val localDeviceModule: LocalDeviceModule,
    @JvmField val environmentModule: EnvironmentModule,
    @JvmField val preferenceModule: PreferenceModule,
    @JvmField val dataLocalModule: DataLocalModule,
    @JvmField val boardsModule: BoardsModule,
    @JvmField val networkModule: NetworkModule,
) : ViewModelComponentBase() {
    /**
     * Id 0 is Gson from networkModule; ids 1, 3, 7 and 17 ask for it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val gsonProvider = ProviderFactory.createProvider(this, 0) as Provider<Gson>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val prefsRepositoryProvider = ProviderFactory.createProvider(this, 1) as Provider<PrefsRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val configRepositoryProvider = ProviderFactory.createProvider(this, 2) as Provider<RemoteConfigManager>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val userRepositoryProvider = ProviderFactory.createProvider(this, 3) as Provider<UserRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val applicationScopeProvider = ProviderFactory.createProvider(this, 4) as Provider<CoroutineScope>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val startupUseCaseProvider = ProviderFactory.createProvider(this, 5) as Provider<StartupUseCase>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val environmentRepositoryProvider = ProviderFactory.createProvider(this, 6) as Provider<EnvironmentRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val garveTixProvider = ProviderFactory.createProvider(this, 7) as Provider<GarveTix>

    /**
     * Id 8 is a MessagesRepositoryImpl built on the GarveTix from id 7; id 9 takes it as its third
     * constructor argument.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val contentSourceProvider = ProviderFactory.createProvider(this, 8) as Provider<MessagesRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val contentRepositoryProvider = ProviderFactory.createProvider(this, 9) as Provider<ContentRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val mediaRepositoryProvider = ProviderFactory.createProvider(this, 10) as Provider<MediaRepository>

    /**
     * Id 11 is a ClientConfigRepository with no dependencies; id 12 is built from it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val adsRepositoryProvider = ProviderFactory.createProvider(this, 11) as Provider<ConfigStateSource>

    /**
     * Id 12 is an ActionResolverImpl built from ids 11 and 3.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val syncQueueProvider = ProviderFactory.createProvider(this, 12) as Provider<ContentSource>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val offerCacheProvider = ProviderFactory.createProvider(this, 13) as Provider<MonetizationRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val voiceRepositoryProvider = ProviderFactory.createProvider(this, 14) as Provider<CalvoRiaRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val boardUrlBuilderProvider = ProviderFactory.createProvider(this, 15) as Provider<BoardUrlBuilder>

    /**
     * Id 16 is a UrlBuilder over the environment repository (id 6); ids 7, 14 and 15 read it.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val envResolverProvider = ProviderFactory.createProvider(this, 16) as Provider<UrlBuilder>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val webPagesRepositoryProvider = ProviderFactory.createProvider(this, 17) as Provider<WebPagesRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val analyticsProvider = ProviderFactory.createProvider(this, 18) as Provider<AnalyticsController>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val billingRepositoryProvider = ProviderFactory.createProvider(this, 19) as Provider<AcademyProgressSender>

    /**
     * Id 20 returns the VideoFileUtils object itself; nothing is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val localeRepositoryProvider = ProviderFactory.createProvider(this, 20) as Provider<VideoFileUtils>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val docStoreProvider = ProviderFactory.createProvider(this, 21) as Provider<FeatureFlagRepository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val folderItemMapperProvider = ProviderFactory.createProvider(this, 22) as Provider<Repository>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val emojiRepositoryProvider = ProviderFactory.createProvider(this, 23) as Provider<ExternalAppStateProvider>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val telephonyManagerProvider = ProviderFactory.createProvider(this, 24) as Provider<TelephonyManager>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val appContextProvider = ProviderFactory.createProvider(this, 25) as Provider<Context>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val authRemoteDataSourceProvider = ProviderFactory.createProvider(this, 26) as Provider<AuthRemoteDataSource2>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val analyticsTrackerProvider = ProviderFactory.createProvider(this, 27) as Provider<AddLinkState>

    /**
     * Id 28 is a DeepLinkRepository with no dependencies.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val serverRepositoryProvider = ProviderFactory.createProvider(this, 28) as Provider<LinkHandler>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val remoteSettingsSourceProvider = ProviderFactory.createProvider(this, 29) as Provider<ConfigFlagObserver>

    /**
     * Id 30 is a PrefsResultListener over the prefs repository (id 1).
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val deeplinkRouterProvider = ProviderFactory.createProvider(this, 30) as Provider<ResultListener>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val subscriptionSourceProvider = ProviderFactory.createProvider(this, 31) as Provider<NetworkCallbacks>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val storageProvider = ProviderFactory.createProvider(this, 32) as Provider<FirebaseStorage>

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val reviewManagerProvider = ProviderFactory.createProvider(this, 33) as Provider<ReviewManager>

    /**
     * Id 34 is a SharedFolderStore built from ids 7 and 22.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val folderStoreProvider = ProviderFactory.createProvider(this, 34) as Provider<ClipInfoProvider>

    @JvmField
    val firebaseModule = AuthModule()

    /**
     * This is a getter, not a stored value, so each read asks ApplicationContextModule for the
     * context again; every branch that needs a Context reads it here.
     */
    private val context get() = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule)

    /**
     * Only startupUseCase is set on BoardsApp. Reading it builds id 5 and, through that branch,
     * ids 2 and 4. It does not build the user repository, because UserInitializer gets the
     * provider and not an instance.
     */
    override fun inject(boardsApp: BoardsApp) {
        boardsApp.startupUseCase = startupUseCaseProvider.get()
    }

    /**
     * The getter resolves id 1, which first resolves id 0 for Gson.
     */
    override fun prefsRepository(): PrefsRepository = prefsRepositoryProvider.get()

    /**
     * by lazy builds the NudgeHandler on the first nudgeHandler() call, using the application
     * scope from id 4 and the IO dispatcher. Later calls return that same instance.
     */
    private val nudgeHandlerInstance by lazy { unnamed.NudgeHandler(applicationScopeProvider.get(), kotlinx.coroutines.Dispatchers.IO) }

    override fun nudgeHandler(): unnamed.NudgeHandler = nudgeHandlerInstance

    /**
     * A new Repository is made on each call; it is built without going through id 22.
     */
    override fun getRepository(): Repository = Repository()

    /**
     * No value is added to this set.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * The holder receives this component, so the components it builds can reach the provider
     * fields above.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = FragmentComponentHolder(this)

    override fun serviceComponentBuilder(): ServiceComponentBuilder = ServiceComponentHolder(this)

    /**
     * Holds only the component and an id; all the choosing happens in get().
     */
    class SwitchingProvider<T>(
        @JvmField val component: AppComponentImpl,
        @JvmField val id: Int,
    ) : Provider<T> {
        // Each branch returns its own type, and the cast to T at the end is unchecked, so a
        // field's declared Provider type has to match what its id's branch builds.
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            0 -> component.networkModule.provideGson()
            // Id 1 depends on id 0 for the Gson instance that AppPreferences uses.
            1 -> component.preferenceModule.providePrefsRepository(component.context, component.gsonProvider.get())
            2 -> RemoteConfigManager()
            // The TelephonyManager is fetched straight from localDeviceModule here, so this lookup
            // of the system service happens apart from id 24's.
            3 -> component.dataLocalModule.provideUserRepository(
                component.localDeviceModule.provideTelephonyManager(component.context),
                component.gsonProvider.get(),
                component.prefsRepositoryProvider.get(),
            )
            // Id 4's scope has a SupervisorJob on Dispatchers.Default, so one failed child does
            // not cancel the other work in it.
            4 -> component.boardsModule.provideApplicationScope()
            // The Firebase and remote-config initializers are built here with the context, and the
            // scope from id 4 is fetched now. UserInitializer gets userRepositoryProvider itself,
            // which delays id 3 until that initializer calls get().
            5 -> StartupUseCaseImpl(
                FirebaseStartupInitializer(component.context, FirebaseOptionsHolder(component.context)),
                RemoteConfigInitializer(component.context, ServiceBundle(component.configRepositoryProvider.get())),
                UserInitializer(component.userRepositoryProvider),
                component.applicationScopeProvider.get(),
            )
            6 -> component.environmentModule.provideEnvironmentRepository(component.context)
            // A new OkHttpClient is made inside this branch, so each GarveTixImpl built here has
            // its own client. It also needs ids 16 (and so 6) and 0.
            7 -> GarveTixImpl(
                component.envResolverProvider.get(),
                component.gsonProvider.get(),
                OkHttpClient(),
            )
            8 -> MessagesRepositoryImpl(component.garveTixProvider.get())
            // Needs ids 3, 1 and 8; the garveTix property is then set from id 7 by also, after the
            // constructor has finished.
            9 -> ContentRepositoryImpl(
                component.userRepositoryProvider.get(),
                component.prefsRepositoryProvider.get(),
                component.contentSourceProvider.get(),
            ).also { it.garveTix = component.garveTixProvider.get() }
            10 -> MediaRepositoryImpl(component.prefsRepositoryProvider.get(), component.garveTixProvider.get())
            11 -> ClientConfigRepository()
            // The id 12 branch reads id 11 and id 3, so building it also builds the user
            // repository's chain (1, then 0).
            12 -> ActionResolverImpl(component.adsRepositoryProvider.get(), component.userRepositoryProvider.get())
            13 -> MonetizationRepositoryImpl(component.context)
            // This has the deepest chain in the component: for example, id 9 pulls in 3, 1 and 8,
            // and 8 pulls in 7, which pulls in 16 and 6.
            14 -> CalvoRiaRepositoryImpl(
                component.contentRepositoryProvider.get(),
                component.mediaRepositoryProvider.get(),
                component.prefsRepositoryProvider.get(),
                component.offerCacheProvider.get(),
                component.envResolverProvider.get(),
                component.boardUrlBuilderProvider.get(),
            )
            // Id 15 needs id 16 for URLs and id 3 for the user.
            15 -> BoardUrlBuilder(component.envResolverProvider.get(), component.userRepositoryProvider.get())
            16 -> UrlBuilder(component.environmentRepositoryProvider.get())
            17 -> WebPagesRepository(component.environmentRepositoryProvider.get(), component.gsonProvider.get())
            18 -> AnalyticsController()
            19 -> AcademyProgressUploader()
            // Returns the VideoFileUtils object, the same instance every time.
            20 -> VideoFileUtils
            21 -> FeatureFlagRepository(component.context)
            22 -> Repository()
            23 -> PackageInstallChecker(component.context)
            24 -> component.localDeviceModule.provideTelephonyManager(component.context)
            // Id 24 goes through localDeviceModule again, independent of the lookup inside id 3.
            25 -> component.context
            // Id 25 reads the context getter, so it yields whatever ApplicationContextModule
            // returns at that moment.
            26 -> AuthRepositoryImpl(AuthRemoteDataSource())
            // Ids 23, 27 and 21 are each constructed with the application context only.
            27 -> AddLinkState(component.context)
            28 -> DeepLinkRepository()
            29 -> ConfigFlagRepositoryImpl(
                FirebaseRemoteConfigDataSource(component.configRepositoryProvider.get().getRemoteConfig()),
                ConfigFlagLocalDataSourceImpl(component.context),
            )
            30 -> PrefsResultListener(component.prefsRepositoryProvider.get())
            31 -> ConnectivityNetworkCallbacks()
            // The Firebase Storage default instance comes from the library's static getInstance.
            32 -> FirebaseStorage.getInstance()
            // The Play review manager is created from the application context by
            // ReviewManagerFactory.
            33 -> ReviewManagerFactory.create(component.context)
            // Id 34 reads ids 7 and 22; id 22 is a plain Repository.
            34 -> SharedFolderStore(component.garveTixProvider.get(), component.folderItemMapperProvider.get())
            else -> throw AssertionError(id)
        } as T
    }
}
