/*
 * Builds the Koin dependency graph for the action cards SDK. Private modules each pass their new
 * Module to a nested object or to definition functions that register bindings on it. getModules
 * returns these modules together with CardSubviewModule for Koin to load. Data, network and
 * service bindings are resolved by type with get(), so all modules in the list must be loaded
 * together for those lookups to succeed. View models are registered as factories that take runtime
 * parameters, so each request builds a fresh view model around the stream container it is given.
 */
package com.torradex.actioncards.obfuscated

import androidx.lifecycle.MutableLiveData
import com.torradex.actioncards.feed.data.db.AACDatabase
import com.torradex.actioncards.feed.data.db.AACStreamContainerDatabase
import com.torradex.actioncards.feed.data.db.UserMetricsDatabase
import com.torradex.actioncards.feed.data.memory.AACStreamContainerRepository
import com.torradex.actioncards.feed.data.model.ThemePayload
import com.torradex.actioncards.feed.data.preferences.ActionCardsPreferences
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKFragmentSettings
import com.torradex.actioncards.feed.feature.aacsdk_fragment.AACSDKViewModel
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedAnalyticsViewModel
import com.torradex.actioncards.feed.feature.cardfeed.CardFeedViewModel
import com.torradex.actioncards.renderer.theme.ThemeManager
import com.torradex.actioncards.sdk.AACStreamContainer
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Request
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

object AppModules {
    /**
     * Koin runs this block as soon as the module is created, so DataModule registers its
     * definitions on this Module at object initialisation.
     */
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
        ServiceModule.defineModule(this)
    }
    /**
     * Each call receives this Module and adds its own definitions to it.
     */
    private val providerModule = module {
        LoadThemeModule(this)
        SnoozeModule(this)
        FeedbackViewModelModule(this)
        ModalCardActionModule(this)
        VideoPlayerModule(this)
    }

    /**
     * JvmStatic lets Java callers use AppModules.getModules() without going through INSTANCE.
     */
    @JvmStatic
    fun getModules(): List<Module> = listOf(
        dataModule,
        cardFeedModule,
        serviceModule,
        providerModule,
        aacSdkModule,
        CardSubviewModule,
    )

    /** The SDK's services, each built by its factory object in this package. */
    object ServiceModule {
        // Every binding here is a single, so Koin keeps one instance per container and creates it
        // on first request.
        fun defineModule(module: Module) {
            module.apply {
                single(definition = AnalyticsSchedulerDefinition)
                single(definition = AnalyticsRepoDefinition)
                single(definition = StreamRegistrationRepositoryDefinition)
                single(definition = SdkApiDefinition)
                single(definition = TokenManagerDefinition)
                single(definition = TwoWayClientDefinition)
                single(definition = SdkAnalyticsTrackerDefinition)
                single(definition = CardEventTrackerFactoryDefinition)
                single(definition = CardFeedInteractorFactory)
                single(definition = FeedApiDefinition)
                single(definition = ActionCardsServiceDefinition)
                single(definition = NotificationRegistrationServiceDefinition)
            }
        }
    }

    object DataModule {
        fun instance(module: Module) {
            module.apply {
                single(definition = MoshiFactory)
                single(definition = MoshiConverterFactoryDefinition)
                single(definition = IoDispatcherDefinition)
                single(definition = HttpServiceDefinition)
                single(definition = OkHttpClientDefinition)
                single(definition = PicassoFactory)
                // Both constructor arguments are resolved by type from bindings in the loaded
                // modules.
                single<ApiServiceProvider> {
                    ApiServiceProvider(
                        get(),
                        get(),
                    )
                }
                single { Request.Builder() }
                single { KoinWebSocketModule() }
                // These three are factories, so every get() builds a new instance instead of
                // sharing one.
                factory(definition = JwtDecoderDefinition)
                factory(definition = TokenSubmitterDefinition)
                factory(definition = TimeProviderDefinition)
                single(definition = ActionCardsPreferencesFactory)
                single(definition = AnalyticsDatabaseDaoFactory)
                // androidContext() only works if the Android context was supplied when Koin was
                // started; otherwise this resolution fails.
                single { UserMetricsDatabase.getInstance(androidContext()).userMetricsDao() }
                single { AACDatabase.getInstance(androidContext()).themeDao() }
                single { AACStreamContainerDatabase.getInstance(androidContext()).cardFeedDao() }
                single(definition = StreamContainerRepositoryFactory)
            }
        }
    }

    object AacSdkModule {
        fun defineModule(module: Module) {
            // Created once when the module is defined, so every AACSDKViewModel built by the
            // factory below shares this same LiveData.
            val closedEvent = MutableLiveData<ThemeManager>()
            // The caller must pass AACSDKFragmentSettings as the first parameter; its
            // streamContainerInstanceId selects the container from the repository.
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
            // Callers pass a stream container and an optional theme manager. When themeManager is
            // null, the view model gets a ThemeManager built from a default ThemePayload.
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
            // Each resolution builds its own CardEventTracker for the given stream container, with
            // its remaining arguments taken from the graph.
            module.factory { (streamContainer: AACStreamContainer) ->
                val cardAnalyticsHelper =
                    CardEventTracker(
                        streamContainer,
                        get(),
                        get(),
                        get(),
                        get<CoroutineDispatcher>(),
                    )

                // The view model and its tracker both receive the dispatcher resolved from the
                // CoroutineDispatcher binding.
                CardFeedAnalyticsViewModel(streamContainer, cardAnalyticsHelper, get<CoroutineDispatcher>())
            }
        }
    }
}
