package com.torradex.actioncards.obfuscated

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.torradex.actioncards.feed.data.db.AACDatabase
import com.torradex.actioncards.feed.data.db.AACStreamContainerDatabase
import com.torradex.actioncards.feed.data.db.UserMetricsDatabase
import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.CardFeedContext
import com.torradex.actioncards.feed.data.model.ThemePayload
import com.torradex.actioncards.feed.data.preferences.ActionCardsPreferences
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragmentSettings
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKViewModel
import com.torradex.actioncards.feed.feature.camera.CameraViewModel
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedAnalyticsViewModel
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory

object AppModules {
    private val dataModule = module {
        DataModule.instance(this)
    }
    private val aacSdkModule = module {
        AacSdkModule.defineModule(this)
    }
    private val cardFeedModule = module {
        CardFeedModule.defineModule(this)
    }
    private val serviceModule = module {
        CardSubviewModule.defineModule(this)
    }
    private val providerModule = module {
        LoadThemeModule.define(this)
    }
    private val repositoryModule = module {
        SnoozeModule.define(this)
    }
    private val utilityModule = module {
        FeedbackViewModelModule.define(this)
    }
    private val analyticsModule = module {
        ModalCardActionModule.define(this)
    }
    private val navigationModule = module {
        VideoPlayerModule.define(this)
    }
    private val cameraModule = module {
        CameraModule.defineModule(this)
    }

    /**
     * Koin resolves definitions on lookup, so this list order does not have to follow dependency
     * order.
     */
    @JvmStatic
    fun getModules(): List<Module> = listOf(
        dataModule,
        cardFeedModule,
        serviceModule,
        repositoryModule,
        providerModule,
        aacSdkModule,
        utilityModule,
        analyticsModule,
        navigationModule,
        cameraModule,
    )

    object CardSubviewModule {
        fun defineModule(module: Module) {
            // Built once and shared by every CardSubviewCreator from this module, not one per
            // creator.
            val modelProviderFactory = ViewModelProviderFactory(emptyMap())
            // A null subview creator falls back to a CardFeedViewModel resolved from the
            // container.
            module.factory { (modelProvider: ISubviewCreator?) ->
                MultiRendererRecycleAdapter(
                    modelProvider ?: get<CardFeedViewModel>(),
                )
            }

            module.single {
                AACUserGestureConfigurationFactory.createDefaultConfig()
            }

            // UIStateFactory lookups are delegated to DefaultUIStateFactory, so its own definition
            // decides whether instances are shared.
            module.factory<com.torradex.actioncards.renderer.UIStateFactory> {
                get<com.torradex.actioncards.renderer.DefaultUIStateFactory>()
            }

            // Koin hands over parametersOf values by position, so callers must pass these six in
            // exactly this order.
            module.factory { (
                rootView: View,
                context: Activity,
                lifecycleOwner: LifecycleOwner,
                containerMediaSubviewConfig: ContainerMediaSubviewConfig,
                userGestureConfig: AACUserGestureConfiguration,
                uiStateFactory: com.torradex.actioncards.renderer.UIStateFactory) ->
                AACPlayer(
                    rootView,
                    context,
                    lifecycleOwner,
                    containerMediaSubviewConfig,
                    null,
                    userGestureConfig,
                    get(),
                    uiStateFactory,
                )
            }


            module.factory<CardSubviewCreator> { (context: CardFeedContext) ->
                CardSubviewCreator(
                    context,
                    get<CardFeedViewModel>(),
                    modelProviderFactory,
                    get<ActionCardsPreferences>(),
                    get(),
                    get(),
                )
            }

            // Positional parameters again: the media subview context first and the feed last.
            module.factory { (
                context: com.torradex.actioncards.renderer.messaging.MediaContainerSubviewContext,
                containerMediaSubviewConfig: ContainerMediaSubviewConfig,
                cardRendererViewModel: CardFeedViewModel,
                userGestureConfig: AACUserGestureConfiguration,
                streamContainer: AACStreamContainer?,
                feed: AACMediaFeed) ->

                AACPlayer(
                    context,
                    containerMediaSubviewConfig,
                    cardRendererViewModel,
                    userGestureConfig,
                    streamContainer,
                    null,
                    get(),
                    get(),
                )
            }
        }
    }

    object VideoPlayerModule {
        fun define(module: Module) {
            module.factory<IVideoPlayerViewModel> {
                VideoPlayerViewModel()
            }
        }
    }

    object FeedbackViewModelModule {
        fun define(module: Module) {
            module.factory<UserFeedbackViewModel> { (viewModelOwner: IViewModelOwner?) ->
                UserFeedbackViewModel()
            }
        }
    }

    object LoadThemeModule {
        fun define(module: Module) {
            module.single {
                // The cast makes ISharedPreferences the type this single is registered under.
                ActionCardsPreferences.getInstance(get()) as ISharedPreferences
            }
        }
    }

    object SnoozeModule {
        fun define(module: Module) {
            module.single {
                // The same single instance answers lookups for both StorageActionRepository and
                // ActionRepository.
                StorageActionRepository(
                    get(),
                )
            }.bind<ActionRepository>()
        }
    }

    object ModalCardActionModule {
        fun define(module: Module) {
            // A single instance, so the AACStreamContainer resolved on first use stays bound to
            // this repository for the container's lifetime.
            module.single<ICardAnalyticRepository> { CardAnalyticsRepository(get<AACStreamContainer>()) }
        }
    }

    object CameraModule {
        fun defineModule(module: Module) {
            module.factory<CameraViewModel> { (context: CardFeedContext) ->
                val aacStreamContainerRepository = get<AACStreamContainerRepository>()
                CameraViewModel(
                    context,
                    aacStreamContainerRepository.get(context.containerInstanceId!!),
                )
            }
        }
    }

    object DataModule {
        fun instance(module: Module) {
            module.apply {
                factory<ITypeTokenWrapper> { TypeTokenWrapper() }
                single<Converter.Factory> { GsonConverterFactory.create(get()) }
                single<ApiServiceProvider> {
                    ApiServiceProvider(
                        get(),
                        get(),
                    )
                }
                single { Request.Builder() }
                single { DataComponent() }
                single<ProcessKiller> { ProcessKillerProvider.APP_PROCESS }
                // A factory definition, but the object it returns is always the same, so every
                // lookup gets LifecycleUtils itself.
                factory<ILifecycleOwner> { LifecycleUtils }
                factory<IEventQueue> { EventQueue.instance }
                factory<IDatabaseTransaction> { DatabaseTransactionWrapper() }
                factory<ITransactionExecutor> { TransactionExecutorWrapper() }
                factory<IAbstractCarouselItem> {
                    AbstractCarouselItemWrapper()
                }
                // The DAO singletons need androidContext() to be set when Koin starts; each one is
                // taken from its database's shared instance.
                single { UserMetricsDatabase.getInstance(androidContext()).userMetricsDao() }
                single { AACDatabase.getInstance(androidContext()).themeDao() }
                single { AACStreamContainerDatabase.getInstance(androidContext()).cardFeedDao() }

                single {
                    AACStreamContainerRepository(
                        get(),
                    )
                }

                // Binding exposes this one instance as CardFeedCache too, so the CardFeedData
                // factory below shares it rather than creating its own.
                single { CardFeedDataSource(get(), get()) } bind CardFeedCache::class
                // As above, ConnectivityStatus lookups return this same NetworkStatus.
                single { NetworkStatus(get()) } bind ConnectivityStatus::class
                // A new CardFeedData is made on every lookup. The stream container type is read
                // from the container's config at that moment.
                factory { (streamContainer: AACStreamContainer) ->
                    val connectionStatus = get<ConnectivityStatus>()

                    val apiServiceProvider = get<ApiServiceProvider>()

                    val cardFeedDataSource = get<CardFeedCache>()

                    CardFeedData(
                        streamContainer,
                        connectionStatus,
                        apiServiceProvider,
                        cardFeedDataSource,
                        streamContainer.getConfig().getStreamContainer().getStreamContainerType(),
                    )
                }



            }
        }
    }

    object AacSdkModule {
        fun defineModule(module: Module) {
            // Created once when the module is defined, so every AACSDKViewModel this factory
            // builds shares the same closed-event LiveData, whichever stream container it serves.
            val closedEvent = MutableLiveData<Any>()
            module.factory { (fragment: AACSDKFragmentSettings) ->
                AACSDKViewModel(
                    get<AACStreamContainerRepository>().get(fragment.streamContainerInstanceId),
                    closedEvent,
                )
            }
        }
    }

    object CardFeedModule {
        fun defineModule(module: Module) {
            // A null theme manager is replaced by a new ThemeManager with a default ThemePayload,
            // one per view model.
            module.factory { (
                streamContainer: AACStreamContainer,
                themeManager: ThemeManager?) ->
                CardFeedViewModel(
                    streamContainer,
                    themeManager ?: ThemeManager(
                        ThemePayload(),
                    ),
                    get<ActionCardsPreferences>(),
                    get(),
                    get<CoroutineDispatcher>(),
                    get()
                )
            }
            // Each analytics view model gets its own CardAnalyticsHelper, tied to the same stream
            // container it was given.
            module.factory { (streamContainer: AACStreamContainer) ->
                val cardAnalyticsHelper =
                    CardAnalyticsHelper(
                        streamContainer,
                        get(),
                        get(),
                        get(),
                        get<CoroutineDispatcher>(),
                    )

                CardFeedAnalyticsViewModel(streamContainer, cardAnalyticsHelper)
            }
        }
    }
}
