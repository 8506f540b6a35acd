/*
 * Assembles the application's object graph. An ApiModule and a ServiceModule feed a chain of
 * providers that turns one app-state service into HTTP interceptors, Retrofit instances, API
 * interfaces, services and repositories, and finally into the view-model factories that the
 * ApplicationGraph accessors return. A Builder collects the modules. The constructor then wires
 * every provider field in two passes, initialize followed by initialize2, and that order is
 * required because the second pass reads providers set by the first. Providers wrapped in
 * DoubleCheck hand out one shared instance per graph, created on first get(); the rest call their
 * module method or constructor again on every get().
 */
package com.jalreria.android.app.dagger;

import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.jalreria.android.app.network.AuthorizationHeaderInterceptor;
import com.jalreria.android.app.network.AuthorizationHeaderInterceptor_Factory;
import com.jalreria.android.app.network.GetstreamAuthorizationHeaderInterceptor;
import com.jalreria.android.app.network.GetstreamAuthorizationHeaderInterceptor_Factory;
import com.jalreria.android.app.network.SessionValidationInterceptor;
import com.jalreria.android.app.network.SessionValidationInterceptorStream;
import com.jalreria.android.app.network.SessionValidationInterceptorStream_Factory;
import com.jalreria.android.app.network.SessionValidationInterceptor_Factory;
import com.jalreria.android.app.network.api.AuthenticationApi;
import com.jalreria.android.app.network.api.ConfigurationApi;
import com.jalreria.android.app.network.api.DonationApi;
import com.jalreria.android.app.network.api.EventApi;
import com.jalreria.android.app.network.api.GetServiceTokenApi;
import com.jalreria.android.app.network.api.GetstreamApi;
import com.jalreria.android.app.network.api.LocalisationApi;
import com.jalreria.android.app.network.api.MemberApi;
import com.jalreria.android.app.network.api.MobileAssetApi;
import com.jalreria.android.app.network.api.NewsFeedApi;
import com.jalreria.android.app.network.api.PasswordApi;
import com.jalreria.android.app.network.api.ProfileRedirectApi;
import com.jalreria.android.app.network.api.TeamApi;
import com.jalreria.android.app.repository.AnalyticsRepository;
import com.jalreria.android.app.repository.AnalyticsRepository_Factory;
import com.jalreria.android.app.repository.AuthRepository;
import com.jalreria.android.app.repository.AuthRepository_Factory;
import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.ConfigurationRepository_Factory;
import com.jalreria.android.app.repository.GetstreamFeedsRepository;
import com.jalreria.android.app.repository.GetstreamFeedsRepository_Factory;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.LocalisationRepository_Factory;
import com.jalreria.android.app.repository.MemberRepository;
import com.jalreria.android.app.repository.MemberRepository_Factory;
import com.jalreria.android.app.repository.PasswordRepository;
import com.jalreria.android.app.repository.PasswordRepository_Factory;
import com.jalreria.android.app.repository.ProfileRepository;
import com.jalreria.android.app.repository.ProfileRepository_Factory;
import com.jalreria.android.app.repository.ServiceTokenRepository;
import com.jalreria.android.app.repository.ServiceTokenRepository_Factory;
import com.jalreria.android.app.service.AppStateService;
import com.jalreria.android.app.service.ConfigurationService;
import com.jalreria.android.app.service.DonationService;
import com.jalreria.android.app.service.LocalisationService;
import com.jalreria.android.app.service.MediaFileService;
import com.jalreria.android.app.service.RegionService;
import com.jalreria.android.app.service.SharedPreferencesStorage;
import com.jalreria.android.app.service.analytics.AnalyticsService;
import com.jalreria.android.app.service.auth.AuthenticationService;
import com.jalreria.android.app.service.event.EventService;
import com.jalreria.android.app.service.feed.NewsFeedService;
import com.jalreria.android.app.service.feed.getstream.GetstreamFeedService;
import com.jalreria.android.app.service.feed.getstream.GetstreamFeedService_Factory;
import com.jalreria.android.app.service.member.MemberService;
import com.jalreria.android.app.service.member.MemberService_Factory;
import com.jalreria.android.app.service.member.ProfileRedirectServices;
import com.jalreria.android.app.service.password.PasswordService;
import com.jalreria.android.app.service.serviceToken.GetServiceTokenService;
import com.jalreria.android.app.service.serviceToken.GetServiceTokenService_Factory;
import com.jalreria.android.app.service.team.TeamService;
import com.jalreria.android.app.ui.activity.AppLinkViewModel;
import com.jalreria.android.app.ui.activity.JalreriaViewModel;
import com.jalreria.android.app.ui.activity.RegistrationViewModel;
import com.jalreria.android.app.ui.afterSignup.FindTeamViewModel;
import com.jalreria.android.app.ui.afterSignup.JoinTeamViewModel;
import com.jalreria.android.app.ui.chat.AddChannelViewModel;
import com.jalreria.android.app.ui.chat.ChatHomeViewModel;
import com.jalreria.android.app.ui.chat.channelList.ChatListViewModel;
import com.jalreria.android.app.ui.dialog.DialogViewModel;
import com.jalreria.android.app.ui.donations.DonationViewModel;
import com.jalreria.android.app.ui.donations.MoGalleryViewModel;
import com.jalreria.android.app.ui.donations.PostToYourMoViewModel;
import com.jalreria.android.app.ui.donations.StickerEditViewModel;
import com.jalreria.android.app.ui.donations.StickerViewModel;
import com.jalreria.android.app.ui.leaderboard.TeamDistanceLeaderboardViewModel;
import com.jalreria.android.app.ui.leaderboard.TeamFundraisingLeaderboardViewModel;
import com.jalreria.android.app.ui.minimospace.MiniMoSpaceViewModel;
import com.jalreria.android.app.ui.minimospace.badges.MiniBadgesViewModel;
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel;
import com.jalreria.android.app.ui.mospace.AllBestStepsViewModel;
import com.jalreria.android.app.ui.mospace.AllEventsViewModel;
import com.jalreria.android.app.ui.mospace.AllPhysicalChallengeViewModel;
import com.jalreria.android.app.ui.mospace.DareGiveUpViewModel;
import com.jalreria.android.app.ui.mospace.DonationListViewModel;
import com.jalreria.android.app.ui.mospace.EditProfileViewModel;
import com.jalreria.android.app.ui.mospace.HostEventViewModel;
import com.jalreria.android.app.ui.mospace.MoSpaceViewModel;
import com.jalreria.android.app.ui.mospace.SetActivityViewModel;
import com.jalreria.android.app.ui.mospace.SetFundTargetViewModel;
import com.jalreria.android.app.ui.mospace.SetPhysicalTargetViewModel;
import com.jalreria.android.app.ui.mospace.fitnesstracker.FitnessTrackerConnectionViewModel;
import com.jalreria.android.app.ui.newsfeed.GetStreamViewModel;
import com.jalreria.android.app.ui.newsfeed.NewsFeedViewModel;
import com.jalreria.android.app.ui.newsfeed.textpost.TextPostCreateViewModel;
import com.jalreria.android.app.ui.notification.NotificationViewModel;
import com.jalreria.android.app.ui.notification.atomic.AtomicNotificationViewModel;
import com.jalreria.android.app.ui.onboard.GoodiesViewModel;
import com.jalreria.android.app.ui.onboard.OnboardHomeViewModel;
import com.jalreria.android.app.ui.onboard.OnboardViewModel;
import com.jalreria.android.app.ui.profileImage.ProfileImagePreviewViewModel;
import com.jalreria.android.app.ui.registration.CheckYourInfoViewModel;
import com.jalreria.android.app.ui.registration.EditTargetViewModel;
import com.jalreria.android.app.ui.registration.GroupSelectionViewModel;
import com.jalreria.android.app.ui.registration.LocParticipationViewModel;
import com.jalreria.android.app.ui.registration.LoginSignUpSetViewModel;
import com.jalreria.android.app.ui.registration.LoginTargetViewModel;
import com.jalreria.android.app.ui.registration.ParticipationViewModel;
import com.jalreria.android.app.ui.registration.PasswordViewModel;
import com.jalreria.android.app.ui.registration.ProductSelectionViewModel;
import com.jalreria.android.app.ui.registration.ProfilePhotoViewModel;
import com.jalreria.android.app.ui.registration.createOrganization.CreateOrganizationViewModel;
import com.jalreria.android.app.ui.registration.createOrganization.OrganizationRoleSelectionViewModel;
import com.jalreria.android.app.ui.registration.createOrganization.OrganizationTypeSelectionViewModel;
import com.jalreria.android.app.ui.registration.group.FundraisingGroupSelectionViewModel;
import com.jalreria.android.app.ui.searchWorkplace.SearchWorkplaceViewModel;
import com.jalreria.android.app.ui.settings.AppDataPermissionViewModel;
import com.jalreria.android.app.ui.settings.SettingsViewModel;
import com.jalreria.android.app.ui.teams.AddMemberViewModel;
import com.jalreria.android.app.ui.teams.CreateTeamViewModel;
import com.jalreria.android.app.ui.teams.NoTeamViewModel;
import com.jalreria.android.app.ui.teams.SetTeamFundTargetViewModel;
import com.jalreria.android.app.ui.teams.SetTeamPhysicalTargetViewModel;
import com.jalreria.android.app.ui.teams.TeamActivityViewModel;
import com.jalreria.android.app.ui.teams.TeamFundraiserViewModel;
import com.jalreria.android.app.ui.teams.TeamMotivateViewModel;
import com.jalreria.android.app.ui.teams.TeamPhysicalActivityViewModel;
import com.jalreria.android.app.ui.teams.TeamsContentViewModel;
import com.jalreria.android.app.ui.teams.category.TeamFundraisingCategorySelectViewModel;
import com.jalreria.android.app.ui.teams.createCompany.CreateCompanyViewModel;
import com.jalreria.android.app.ui.teams.manage.CaptainViewModel;
import com.jalreria.android.app.ui.teams.manage.TeamManageViewModel;
import com.jalreria.android.app.ui.teams.removeCaptainRole.RemoveCaptainRoleViewModel;
import com.jalreria.android.app.ui.teams.removeMembers.RemoveTeamMembersViewModel;
import com.jalreria.android.app.ui.teams.replaceCoCaptain.ReplaceCaptainViewModel;
import com.jalreria.android.app.ui.teams.request.PrivateTeamRequestViewModel;
import com.jalreria.android.app.ui.teams.search.TeamSearchViewModel;
import com.jalreria.android.app.ui.teams.searchCompany.SearchCompanyViewModel;
import com.jalreria.android.app.ui.teams.settings.TeamSettingsViewModel;
import com.jalreria.android.app.viewModel.LaunchViewModel;
import com.jalreria.android.app.viewModel.LoginViewModel;
import com.jalreria.android.app.viewModel.SignUpViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * Callers reach the graph only through builder(), because the single constructor is private and
 * the class holds no state of its own.
 */
@DaggerGenerated
public final class DaggerApplicationGraph {
  private DaggerApplicationGraph() {
  }

  /**
   * Each call returns a fresh Builder with no modules set, so separate builders share nothing.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the two modules for build(). The setters return this so calls can be chained, for
   * example builder().serviceModule(m).build().
   */
  public static final class Builder {
    /**
     * Optional. If it is still null at build(), a default ApiModule is created and stored here.
     */
    private ApiModule apiModule;

    /**
     * Required. No default exists for it, so build() fails while it is null.
     */
    private ServiceModule serviceModule;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws at once on null, so the mistake surfaces at this call
     * rather than in build(). A second call replaces the module set by the first.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Also rejects null immediately, and the last value set wins.
     */
    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    /**
     * The default ApiModule is written back into the builder, so a second build() reuses that
     * module. Each build() still constructs a separate graph, so two builds give two independent
     * sets of cached repositories and interceptors.
     */
    public ApplicationGraph build() {
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // Throws IllegalStateException naming ServiceModule when serviceModule() was never called;
      // unlike apiModule, nothing can stand in for it.
      Preconditions.checkBuilderRequirement(serviceModule, ServiceModule.class);
      return new ApplicationGraphImpl(apiModule, serviceModule);
    }
  }

  /**
   * Implements the ApplicationGraph accessors by reading provider fields that are assigned only in
   * initialize and initialize2. Its other state is the two modules, which the direct module calls
   * in the accessors need.
   */
  private static final class ApplicationGraphImpl implements ApplicationGraph {
    private final ApplicationGraphImpl applicationGraphImpl = this;

    /**
     * Cached by DoubleCheck, so the main and profile Retrofit providers and the accessor all
     * receive one interceptor, built from the shared AppStateService.
     */
    Provider<AuthorizationHeaderInterceptor> authorizationHeaderInterceptorProvider;

    /**
     * Cached. Both the main and the profile Retrofit providers receive it, paired with the
     * authorization interceptor.
     */
    Provider<SessionValidationInterceptor> sessionValidationInterceptorProvider;

    /**
     * Cached. Only the stream Retrofit uses it, in place of the session interceptor that the main
     * Retrofit gets.
     */
    Provider<SessionValidationInterceptorStream> sessionValidationInterceptorStreamProvider;

    /**
     * Cached. Its input comes from serviceTokenRepositoryProvider on the first get(), and the
     * cached interceptor keeps that one ServiceTokenRepository for the life of the graph.
     */
    Provider<GetstreamAuthorizationHeaderInterceptor> getstreamAuthorizationHeaderInterceptorProvider;

    /**
     * Cached AuthRepository. Its four inputs are resolved only when the first get() runs, not at
     * construction.
     */
    Provider<AuthRepository> authRepositoryProvider;

    /**
     * Cached. Built from the localisation service and the unscoped storage provider.
     */
    Provider<LocalisationRepository> localisationRepositoryProvider;

    /**
     * Cached, and passed to many of the factories below, so they all share one analytics
     * repository.
     */
    Provider<AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * Cached. This is the widest repository, with eight inputs: app state, analytics, member,
     * donation, event, news feed, team and storage.
     */
    Provider<MemberRepository> memberRepositoryProvider;

    /**
     * Cached. Built from the configuration, media file, region and storage providers.
     */
    Provider<ConfigurationRepository> configurationRepositoryProvider;

    /**
     * Cached. This is the only binding that sits on the stream Retrofit chain.
     */
    Provider<GetstreamFeedsRepository> getstreamFeedsRepositoryProvider;

    /**
     * Cached. It reaches the network through profileRetrofitProvider rather than the main
     * Retrofit.
     */
    Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Cached. It wraps the password service, which is built on the main Retrofit.
     */
    Provider<PasswordRepository> passwordRepositoryProvider;

    /**
     * Unscoped, so each get() calls the ApiModule Retrofit method again with the two cached
     * interceptors. Every API provider except the profile and stream ones is built on it.
     */
    Provider<Retrofit> provideRetrofitProvider;

    Provider<AuthenticationApi> provideAuthenticationApiProvider;

    Provider<ConfigurationApi> provideConfigurationApiProvider;

    Provider<MobileAssetApi> provideMobileAssetApiProvider;

    Provider<DonationApi> provideDonationApiProvider;

    /**
     * Despite its name, this holds the GetstreamApi, which is built on streamRetrofitProvider.
     */
    Provider<GetstreamApi> provideStreamProvider;

    Provider<EventApi> provideEventApiProvider;

    /**
     * Holds the ProfileRedirectApi, built on profileRetrofitProvider.
     */
    Provider<ProfileRedirectApi> provideProfileProvider;

    Provider<NewsFeedApi> provideNewsFeedApiProvider;

    Provider<TeamApi> provideTeamApiProvider;

    /**
     * Unscoped. The analytics service is built from it, but the Jalreria factory calls the module
     * method directly instead.
     */
    Provider<MixpanelAPI> provideMixpanelAPIProvider;

    /**
     * Built on the main Retrofit, so service-token requests carry the main session and
     * authorization interceptors, not the stream ones.
     */
    Provider<GetServiceTokenApi> provideGetServiceTokenApiProvider;

    /**
     * Holds the PasswordApi. providePasswordProvider2 holds the PasswordService built from it; the
     * suffix only keeps the two names apart.
     */
    Provider<PasswordApi> providePasswordProvider;

    /**
     * Cached AppStateService at the root of the graph. The three session and authorization
     * interceptors and the auth and member repositories read it, and caching keeps them all on one
     * instance.
     */
    Provider<AppStateService> provideStateServiceProvider;

    Provider<MemberApi> provideMemberApiProvider;

    Provider<LocalisationApi> provideLocalisationApiProvider;

    /**
     * Unscoped, so each get() calls the module storage method again. The accessors call that
     * module method directly instead of going through this field.
     */
    Provider<SharedPreferencesStorage> provideStorageServiceProvider;

    /**
     * Built with the MemberService constructor factory rather than a ServiceModule method. It
     * feeds only memberRepositoryProvider.
     */
    Provider<MemberService> memberServiceProvider;

    Provider<AnalyticsService> provideAnalyticsServiceProvider;

    /**
     * Needs both the authentication API and the member API.
     */
    Provider<AuthenticationService> provideAuthenticationServiceProvider;

    Provider<DonationService> provideDonationServiceProvider;

    Provider<EventService> provideEventServiceProvider;

    Provider<NewsFeedService> provideNewsFeedServiceProvider;

    Provider<TeamService> provideTeamServiceProvider;

    Provider<ConfigurationService> provideConfigurationServiceProvider;

    Provider<MediaFileService> provideMediaFileServiceProvider;

    Provider<RegionService> provideRegionServiceProvider;

    Provider<ProfileRedirectServices> provideProfileServiceProvider;

    /**
     * A separate Retrofit for the profile API. It comes from a different ApiModule method but uses
     * the same two main interceptors.
     */
    Provider<Retrofit> profileRetrofitProvider;

    /**
     * Holds the PasswordService that wraps providePasswordProvider. Only the password repository
     * consumes it.
     */
    Provider<PasswordService> providePasswordProvider2;

    Provider<GetstreamFeedService> getstreamFeedServiceProvider;

    /**
     * Retrofit for the stream API. It pairs the stream session interceptor with the authorization
     * interceptor that is built on the service token.
     */
    Provider<Retrofit> streamRetrofitProvider;

    Provider<GetServiceTokenService> getServiceTokenServiceProvider;

    /**
     * Feeds only the stream authorization interceptor. Every other consumer calls
     * serviceTokenRepository() instead.
     */
    Provider<ServiceTokenRepository> serviceTokenRepositoryProvider;

    /**
     * Comes from a ServiceModule method named localisationService, without the provide prefix used
     * elsewhere, and feeds only the localisation repository.
     */
    Provider<LocalisationService> localisationServiceProvider;

    /**
     * Kept so that the direct module calls below can run after construction. Examples are the
     * storage service, Mixpanel and the Retrofit in jalreriaApiRetrofit().
     */
    private final ApiModule apiModule;

    /**
     * Kept for the direct storage and Mixpanel calls in the accessors and in
     * serviceTokenRepository().
     */
    private final ServiceModule serviceModule;

    /**
     * Stores both modules before wiring, because jalreriaApiRetrofit() and the accessors read
     * those fields. Only provider objects are created here; every DoubleCheck defers building its
     * instance until the first get().
     */
    ApplicationGraphImpl(ApiModule apiModuleParam,
        ServiceModule serviceModuleParam) {
      this.apiModule = apiModuleParam;
      this.serviceModule = serviceModuleParam;
      // Must run before initialize2, because the second pass passes on providers assigned here,
      // such as provideRetrofitProvider, the interceptors and the member-repository inputs. If the
      // order were swapped, those arguments would be captured as null.
      initialize(apiModuleParam, serviceModuleParam);
      initialize2(apiModuleParam, serviceModuleParam);
    }

    /**
     * Calls the module Retrofit method directly, bypassing provideRetrofitProvider but passing the
     * same two cached interceptors. It caches nothing, so every call asks the module again.
     */
    Retrofit jalreriaApiRetrofit() {
      return ApiModule_ProvideRetrofitFactory.provideRetrofit(apiModule, sessionValidationInterceptorProvider.get(), authorizationHeaderInterceptorProvider.get());
    }

    /**
     * A new GetServiceTokenApi on each call, on a fresh Retrofit from jalreriaApiRetrofit().
     */
    GetServiceTokenApi getServiceTokenApi() {
      return ApiModule_ProvideGetServiceTokenApiFactory.provideGetServiceTokenApi(apiModule, jalreriaApiRetrofit());
    }

    /**
     * Wraps a new service around the API from getServiceTokenApi(). Each call repeats the whole
     * chain down to jalreriaApiRetrofit().
     */
    GetServiceTokenService getServiceTokenService() {
      return new GetServiceTokenService(getServiceTokenApi());
    }

    /**
     * Builds a new repository on every call from getServiceTokenService() and a module storage
     * call. For example, opening the chat, Jalreria and atomic notification factories once each
     * yields three distinct ServiceTokenRepository objects, none of them the one held by the
     * stream authorization interceptor.
     */
    ServiceTokenRepository serviceTokenRepository() {
      return new ServiceTokenRepository(getServiceTokenService(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    /**
     * First wiring pass, in dependency order. It sets up the cached AppStateService, the three
     * interceptors that read it, the main Retrofit, the service-token chain the stream interceptor
     * needs, and then the auth, localisation, analytics, member, donation and event bindings. Each
     * create call captures the provider objects it is given, so a field must be assigned before
     * any later line passes it on.
     */
    private void initialize(final ApiModule apiModuleParam, final ServiceModule serviceModuleParam) {
      // Assigned first because the three interceptors that follow, and later the auth and member
      // repositories, take it as input.
      this.provideStateServiceProvider = DoubleCheck.provider(ServiceModule_ProvideStateServiceFactory.create(serviceModuleParam));
      this.authorizationHeaderInterceptorProvider = DoubleCheck.provider(AuthorizationHeaderInterceptor_Factory.create(provideStateServiceProvider));
      this.sessionValidationInterceptorProvider = DoubleCheck.provider(SessionValidationInterceptor_Factory.create(provideStateServiceProvider));
      this.sessionValidationInterceptorStreamProvider = DoubleCheck.provider(SessionValidationInterceptorStream_Factory.create(provideStateServiceProvider));
      // Not wrapped in DoubleCheck, so any API provider built on it triggers a fresh module call
      // on each of its own get() calls.
      this.provideRetrofitProvider = ApiModule_ProvideRetrofitFactory.create(apiModuleParam, sessionValidationInterceptorProvider, authorizationHeaderInterceptorProvider);
      this.provideGetServiceTokenApiProvider = ApiModule_ProvideGetServiceTokenApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.getServiceTokenServiceProvider = GetServiceTokenService_Factory.create(provideGetServiceTokenApiProvider);
      // Assigned just before the token repository needs it. Later lines and initialize2 reuse this
      // same provider object.
      this.provideStorageServiceProvider = ServiceModule_ProvideStorageServiceFactory.create(serviceModuleParam);
      this.serviceTokenRepositoryProvider = ServiceTokenRepository_Factory.create(getServiceTokenServiceProvider, provideStorageServiceProvider);
      // Depends on the service-token chain above, which in turn rests on the main Retrofit. The
      // stream Retrofit in initialize2 therefore needs this field, and with it the token chain,
      // set first.
      this.getstreamAuthorizationHeaderInterceptorProvider = DoubleCheck.provider(GetstreamAuthorizationHeaderInterceptor_Factory.create(serviceTokenRepositoryProvider));
      this.provideAuthenticationApiProvider = ApiModule_ProvideAuthenticationApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideMemberApiProvider = ApiModule_ProvideMemberApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideAuthenticationServiceProvider = ServiceModule_ProvideAuthenticationServiceFactory.create(serviceModuleParam, provideAuthenticationApiProvider, provideMemberApiProvider);
      this.provideMixpanelAPIProvider = ServiceModule_ProvideMixpanelAPIFactory.create(serviceModuleParam);
      this.provideAnalyticsServiceProvider = ServiceModule_ProvideAnalyticsServiceFactory.create(serviceModuleParam, provideMixpanelAPIProvider, provideStorageServiceProvider);
      // Shares the cached AppStateService with the interceptors, so all of them see one state
      // object.
      this.authRepositoryProvider = DoubleCheck.provider(AuthRepository_Factory.create(provideAuthenticationServiceProvider, provideStateServiceProvider, provideAnalyticsServiceProvider, provideStorageServiceProvider));
      this.provideLocalisationApiProvider = ApiModule_ProvideLocalisationApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.localisationServiceProvider = ServiceModule_LocalisationServiceFactory.create(serviceModuleParam, provideLocalisationApiProvider);
      // Storage comes from the unscoped provider, so the repository keeps whatever the module
      // storage method returns at the first get().
      this.localisationRepositoryProvider = DoubleCheck.provider(LocalisationRepository_Factory.create(localisationServiceProvider, provideStorageServiceProvider));
      this.analyticsRepositoryProvider = DoubleCheck.provider(AnalyticsRepository_Factory.create(provideAnalyticsServiceProvider));
      // Reuses the member API provider already given to the authentication service, so both
      // services resolve the API through one provider object.
      this.memberServiceProvider = MemberService_Factory.create(provideMemberApiProvider);
      this.provideDonationApiProvider = ApiModule_ProvideDonationApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideDonationServiceProvider = ServiceModule_ProvideDonationServiceFactory.create(serviceModuleParam, provideDonationApiProvider);
      this.provideEventApiProvider = ApiModule_ProvideEventApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideEventServiceProvider = ServiceModule_ProvideEventServiceFactory.create(serviceModuleParam, provideEventApiProvider);
    }

    /**
     * Second wiring pass, covering the news feed, team, member repository, configuration, profile,
     * password and stream bindings. Within it the order matters too; for example, the member
     * repository line must follow the news feed and team lines.
     */
    private void initialize2(final ApiModule apiModuleParam, final ServiceModule serviceModuleParam) {
      this.provideNewsFeedApiProvider = ApiModule_ProvideNewsFeedApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideNewsFeedServiceProvider = ServiceModule_ProvideNewsFeedServiceFactory.create(serviceModuleParam, provideNewsFeedApiProvider);
      this.provideTeamApiProvider = ApiModule_ProvideTeamApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideTeamServiceProvider = ServiceModule_ProvideTeamServiceFactory.create(serviceModuleParam, provideTeamApiProvider);
      // Of its eight inputs, six were assigned in initialize and two, news feed and team, were
      // assigned just above.
      this.memberRepositoryProvider = DoubleCheck.provider(MemberRepository_Factory.create(provideStateServiceProvider, provideAnalyticsServiceProvider, memberServiceProvider, provideDonationServiceProvider, provideEventServiceProvider, provideNewsFeedServiceProvider, provideTeamServiceProvider, provideStorageServiceProvider));
      this.provideConfigurationApiProvider = ApiModule_ProvideConfigurationApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideConfigurationServiceProvider = ServiceModule_ProvideConfigurationServiceFactory.create(serviceModuleParam, provideConfigurationApiProvider);
      this.provideMobileAssetApiProvider = ApiModule_ProvideMobileAssetApiFactory.create(apiModuleParam, provideRetrofitProvider);
      this.provideMediaFileServiceProvider = ServiceModule_ProvideMediaFileServiceFactory.create(serviceModuleParam, provideMobileAssetApiProvider);
      // The region service takes no API argument; it comes straight from the ServiceModule.
      this.provideRegionServiceProvider = ServiceModule_ProvideRegionServiceFactory.create(serviceModuleParam);
      this.configurationRepositoryProvider = DoubleCheck.provider(ConfigurationRepository_Factory.create(provideConfigurationServiceProvider, provideMediaFileServiceProvider, provideRegionServiceProvider, provideStorageServiceProvider));
      // Uses the same cached main interceptors as provideRetrofitProvider but a different
      // ApiModule method, so profile calls go through their own Retrofit.
      this.profileRetrofitProvider = ApiModule_ProfileRetrofitFactory.create(apiModuleParam, sessionValidationInterceptorProvider, authorizationHeaderInterceptorProvider);
      this.provideProfileProvider = ApiModule_ProvideProfileFactory.create(apiModuleParam, profileRetrofitProvider);
      this.provideProfileServiceProvider = ServiceModule_ProvideProfileServiceFactory.create(serviceModuleParam, provideProfileProvider);
      this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(provideProfileServiceProvider));
      this.providePasswordProvider = ApiModule_ProvidePasswordFactory.create(apiModuleParam, provideRetrofitProvider);
      // Receives the PasswordApi provider assigned on the line above.
      this.providePasswordProvider2 = ServiceModule_ProvidePasswordFactory.create(serviceModuleParam, providePasswordProvider);
      this.passwordRepositoryProvider = DoubleCheck.provider(PasswordRepository_Factory.create(providePasswordProvider2));
      // Pairs the stream session interceptor with the token-based authorization interceptor,
      // unlike the main and profile Retrofits, which share the main pair.
      this.streamRetrofitProvider = ApiModule_StreamRetrofitFactory.create(apiModuleParam, sessionValidationInterceptorStreamProvider, getstreamAuthorizationHeaderInterceptorProvider);
      this.provideStreamProvider = ApiModule_ProvideStreamFactory.create(apiModuleParam, streamRetrofitProvider);
      this.getstreamFeedServiceProvider = GetstreamFeedService_Factory.create(provideStreamProvider);
      // Last binding. Only the stream view-model factory reads it.
      this.getstreamFeedsRepositoryProvider = DoubleCheck.provider(GetstreamFeedsRepository_Factory.create(getstreamFeedServiceProvider));
    }

    /**
     * Each of the four interceptor accessors returns its cached instance, so outside callers and
     * the Retrofit providers hold the very same objects.
     */
    @Override
    public AuthorizationHeaderInterceptor authorizationHeaderInterceptor() {
      return authorizationHeaderInterceptorProvider.get();
    }

    @Override
    public SessionValidationInterceptor sessionValidationInterceptor() {
      return sessionValidationInterceptorProvider.get();
    }

    @Override
    public SessionValidationInterceptorStream sessionValidationInterceptorStream() {
      return sessionValidationInterceptorStreamProvider.get();
    }

    @Override
    public GetstreamAuthorizationHeaderInterceptor authorizationHeaderInterceptorGetstream() {
      return getstreamAuthorizationHeaderInterceptorProvider.get();
    }

    /**
     * Returns the same AuthRepository on every call. Whichever accessor reaches it first triggers
     * its construction.
     */
    @Override
    public AuthRepository authRepository() {
      return authRepositoryProvider.get();
    }

    /**
     * Every view-model accessor builds a new Factory on each call, and only the cached
     * repositories are shared between calls. For example, two calls here give two Factory objects
     * holding the identical localisation and analytics repositories.
     */
    @Override
    public NewsFeedViewModel.Factory newsFeedViewModelFactory() {
      return new NewsFeedViewModel.Factory(localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    /**
     * Named chatListViewModelFactory but returns ChatHomeViewModel.Factory. Besides the cached
     * repositories it receives a new ServiceTokenRepository and a fresh module storage call, both
     * repeated on every call.
     */
    @Override
    public ChatHomeViewModel.Factory chatListViewModelFactory() {
      return new ChatHomeViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get(), serviceTokenRepository(), configurationRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    /**
     * Named for channel lists and returns ChatListViewModel.Factory. It passes only the member
     * repository.
     */
    @Override
    public ChatListViewModel.Factory channelListViewModelFactory() {
      return new ChatListViewModel.Factory(memberRepositoryProvider.get());
    }

    @Override
    public AddChannelViewModel.Factory addChannelViewModelFactory() {
      // Passes the member and analytics repositories, in that order.
      return new AddChannelViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public AppLinkViewModel.Factory appLinkViewModelFactory() {
      // Passes only the auth repository, so calling it never constructs the member repository.
      return new AppLinkViewModel.Factory(authRepositoryProvider.get());
    }

    @Override
    public LaunchViewModel.Factory launchViewModelFactory() {
      // If no earlier accessor did so, this forces the auth, member, localisation, configuration
      // and analytics repositories into existence. The member repository alone resolves eight
      // service providers.
      return new LaunchViewModel.Factory(authRepositoryProvider.get(), memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    @Override
    public RegistrationViewModel.Factory registrationViewModelFactory() {
      // Storage is the first argument here but the last in the launch and login factories.
      // Argument order follows each Factory constructor, so any change must match that
      // constructor.
      return new RegistrationViewModel.Factory(ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public LoginViewModel.Factory loginViewModelFactory() {
      // Passes the same five repositories and storage as the launch factory, in the same order.
      return new LoginViewModel.Factory(authRepositoryProvider.get(), memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    @Override
    public SignUpViewModel.Factory signUpViewModelFactory() {
      // Has no storage argument, and configuration comes before localisation, the reverse of the
      // launch factory.
      return new SignUpViewModel.Factory(authRepositoryProvider.get(), configurationRepositoryProvider.get(), localisationRepositoryProvider.get(), memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public ProductSelectionViewModel.Factory productSelectionViewModelFactory() {
      // Storage leads here as it does in the registration factory, followed by localisation,
      // configuration, member and analytics.
      return new ProductSelectionViewModel.Factory(ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public ParticipationViewModel.Factory participationViewModelFactory() {
      // Passes no member or auth repository, so this factory alone never triggers construction of
      // the member repository's inputs.
      return new ParticipationViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public LoginTargetViewModel.Factory loginTargetViewModel() {
      // The accessor name omits the Factory suffix that most others carry, but it still returns a
      // new Factory on each call.
      return new LoginTargetViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public EditTargetViewModel.Factory editTargetViewModelFactory() {
      // Passes the auth repository as the last of its five arguments.
      return new EditTargetViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), authRepositoryProvider.get());
    }

    @Override
    public ProfilePhotoViewModel.Factory profilePhotoViewModelFactory() {
      // Storage is the final argument, after the member and analytics repositories.
      return new ProfilePhotoViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    @Override
    public LoginSignUpSetViewModel.Factory loginSignUpSetViewModel() {
      return new LoginSignUpSetViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public LocParticipationViewModel.Factory locParticipationViewModel() {
      // Configuration comes before localisation here, while the participation factory passes
      // localisation first.
      return new LocParticipationViewModel.Factory(configurationRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public DonationViewModel.Factory donationViewModelFactory() {
      // Storage is placed fourth, between the configuration and analytics repositories.
      return new DonationViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), analyticsRepositoryProvider.get());
    }

    @Override
    public JalreriaViewModel.Factory jalreriaViewModelFactory() {
      // The widest factory. Besides the cached repositories it receives a new
      // ServiceTokenRepository and direct calls to the module storage and Mixpanel methods,
      // bypassing provideMixpanelAPIProvider.
      return new JalreriaViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), authRepositoryProvider.get(), serviceTokenRepository(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), analyticsRepositoryProvider.get(), ServiceModule_ProvideMixpanelAPIFactory.provideMixpanelAPI(serviceModule));
    }

    @Override
    public MoSpaceViewModel.Factory moSpaceViewModelFactory() {
      // Takes six arguments, with storage third and the auth repository fifth.
      return new MoSpaceViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), configurationRepositoryProvider.get(), authRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public EditProfileViewModel.Factory editProfileViewModelFactory() {
      return new EditProfileViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public SetFundTargetViewModel.Factory setFundTargetViewModelFactory() {
      return new SetFundTargetViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public AllEventsViewModel.Factory allEventsViewModelFactory() {
      // Passes only the member repository.
      return new AllEventsViewModel.Factory(memberRepositoryProvider.get());
    }

    @Override
    public DareGiveUpViewModel.Factory dareGiveUpViewModelFactory() {
      return new DareGiveUpViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public AllBestStepsViewModel.Factory allBestStepsViewModelFactory() {
      return new AllBestStepsViewModel.Factory(memberRepositoryProvider.get());
    }

    @Override
    public AllPhysicalChallengeViewModel.Factory allPhysicalChallengeViewModelFactory() {
      return new AllPhysicalChallengeViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public SetActivityViewModel.Factory setActivityPhysicalViewModelFactory() {
      // Storage is passed last, from a direct module call.
      return new SetActivityViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    @Override
    public SetPhysicalTargetViewModel.Factory setPhysicalPhysicalViewModelFactory() {
      // The accessor name repeats Physical, but it returns SetPhysicalTargetViewModel.Factory
      // built on the member repository.
      return new SetPhysicalTargetViewModel.Factory(memberRepositoryProvider.get());
    }

    @Override
    public HostEventViewModel.Factory hostEventViewModelFactory() {
      // Configuration comes before member here, the reverse of most factories that take both.
      return new HostEventViewModel.Factory(configurationRepositoryProvider.get(), memberRepositoryProvider.get());
    }

    @Override
    public DonationListViewModel.Factory donationListViewModelFactory() {
      return new DonationListViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get());
    }

    @Override
    public StickerEditViewModel.Factory stickerEditViewModelFactory() {
      // Needs no member repository; it passes only localisation and configuration.
      return new StickerEditViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public MoGalleryViewModel.Factory moGalleryViewModelFactory() {
      return new MoGalleryViewModel.Factory(configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public PostToYourMoViewModel.Factory postToYourMoViewModelFactory() {
      return new PostToYourMoViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public StickerViewModel.Factory stickerViewModelFactory() {
      // Receives the same two repositories, in the same order, as the sticker edit factory.
      return new StickerViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
    }

    @Override
    public TeamsContentViewModel.Factory teamsContentViewModelFactory() {
      return new TeamsContentViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public CreateTeamViewModel.Factory createTeamViewModelFactory() {
      // Configuration is placed before localisation, ahead of analytics.
      return new CreateTeamViewModel.Factory(memberRepositoryProvider.get(), configurationRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamMotivateViewModel.Factory teamMotivateViewModelFactory() {
      return new TeamMotivateViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public SetTeamFundTargetViewModel.Factory teamSetFundTargetViewModel() {
      return new SetTeamFundTargetViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamFundraiserViewModel.Factory teamFundraiserViewModelFactory() {
      return new TeamFundraiserViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamPhysicalActivityViewModel.Factory teamPhysicalActivityViewModelFactory() {
      return new TeamPhysicalActivityViewModel.Factory(memberRepositoryProvider.get());
    }

    @Override
    public TeamActivityViewModel.Factory teamActivityViewModeFactory() {
      // The accessor name ends in ViewModeFactory, without the l, but it returns
      // TeamActivityViewModel.Factory.
      return new TeamActivityViewModel.Factory(memberRepositoryProvider.get());
    }

    @Override
    public SetTeamPhysicalTargetViewModel.Factory setTeamPhysicalTargetViewModeFactory() {
      return new SetTeamPhysicalTargetViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public AddMemberViewModel.Factory addMemberViewModelViewModeFactory() {
      return new AddMemberViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    /**
     * The ServiceTokenRepository argument comes first, followed by configuration, member and
     * analytics.
     */
    @Override
    public AtomicNotificationViewModel.Factory addAtomicNotificationViewModelFactory() {
      // Also gets a new ServiceTokenRepository, which is separate from the one the chat and
      // Jalreria factories receive.
      return new AtomicNotificationViewModel.Factory(serviceTokenRepository(), configurationRepositoryProvider.get(), memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public SettingsViewModel.Factory settingsViewModelFactory() {
      // Storage comes from a direct module call and is passed first.
      return new SettingsViewModel.Factory(ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public MiniMoSpaceViewModel.Factory miniMoSpaceViewModelFactory() {
      // The only accessor that passes the profile repository, so its first call is what builds the
      // profile Retrofit chain.
      return new MiniMoSpaceViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), profileRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public MiniFundraisingViewModel.Factory miniFundraisingViewModel() {
      return new MiniFundraisingViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public MiniBadgesViewModel.Factory miniBadgesViewModel() {
      // Passes only the analytics repository.
      return new MiniBadgesViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public TeamFundraisingLeaderboardViewModel.Factory teamFundraisingLeaderboardViewModelFactory() {
      return new TeamFundraisingLeaderboardViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamSearchViewModel.Factory teamSearchViewModelFactory() {
      return new TeamSearchViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public PrivateTeamRequestViewModel.Factory privateTeamRequestViewModelFactory() {
      return new PrivateTeamRequestViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamManageViewModel.Factory teamManageViewModelFactory() {
      return new TeamManageViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public RemoveTeamMembersViewModel.Factory removeTeamMembersViewModelFactory() {
      return new RemoveTeamMembersViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public ReplaceCaptainViewModel.Factory replaceCaptainViewModelFactory() {
      return new ReplaceCaptainViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamSettingsViewModel.Factory teamSettingsViewModelFactory() {
      // Passes no member repository, only localisation and analytics.
      return new TeamSettingsViewModel.Factory(localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public SearchWorkplaceViewModel.Factory searchWorkplaceViewModelFactory() {
      return new SearchWorkplaceViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public RemoveCaptainRoleViewModel.Factory removeCaptainRoleViewModelFactory() {
      return new RemoveCaptainRoleViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public DialogViewModel.Factory dialogViewModelFactory() {
      // Passes analytics alone.
      return new DialogViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public CaptainViewModel.Factory captainManageViewModelFactory() {
      return new CaptainViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public OnboardViewModel.Factory onBoardingViewModelFactory() {
      return new OnboardViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public OnboardHomeViewModel.Factory onBoardingHomeViewModelFactory() {
      // Storage comes first, then analytics.
      return new OnboardHomeViewModel.Factory(ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), analyticsRepositoryProvider.get());
    }

    @Override
    public GoodiesViewModel.Factory onGoodiesViewModelFactory() {
      return new GoodiesViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public PasswordViewModel.Factory passwordViewModelFactory() {
      // The only consumer of the password repository, so the password API and service providers
      // are first used here.
      return new PasswordViewModel.Factory(localisationRepositoryProvider.get(), analyticsRepositoryProvider.get(), passwordRepositoryProvider.get());
    }

    @Override
    public CreateOrganizationViewModel.Factory createOrganizationViewModelFactory() {
      // Passes member, configuration and analytics, in that order.
      return new CreateOrganizationViewModel.Factory(memberRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public OrganizationTypeSelectionViewModel.Factory organizationTypeSelectionViewModelFactory() {
      return new OrganizationTypeSelectionViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public OrganizationRoleSelectionViewModel.Factory organizationRoleSelectionViewModelFactory() {
      return new OrganizationRoleSelectionViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public JoinTeamViewModel.Factory joinTeamViewModelFactory() {
      return new JoinTeamViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public FindTeamViewModel.Factory findTeamViewModelFactory() {
      return new FindTeamViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public GroupSelectionViewModel.Factory restrictAccountSelectionModelFactory() {
      // The accessor is named restrictAccountSelectionModelFactory but returns
      // GroupSelectionViewModel.Factory.
      return new GroupSelectionViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TeamDistanceLeaderboardViewModel.Factory teamDistanceLeaderboardViewModelFactory() {
      return new TeamDistanceLeaderboardViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public GetStreamViewModel.Factory streamViewModelFactory() {
      // The only accessor that uses the stream repository. Its first call builds the stream
      // Retrofit chain and, through the stream authorization interceptor, the cached
      // ServiceTokenRepository held by that interceptor.
      return new GetStreamViewModel.Factory(memberRepositoryProvider.get(), getstreamFeedsRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get(), configurationRepositoryProvider.get(), ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule));
    }

    @Override
    public FundraisingGroupSelectionViewModel.Factory fundraisingGroupSelectionViewModelFactory() {
      // Unlike most factories, the member repository is passed last here.
      return new FundraisingGroupSelectionViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), memberRepositoryProvider.get());
    }

    @Override
    public TeamFundraisingCategorySelectViewModel.Factory teamFundraisingCategorySelectViewModel(
        ) {
      // Takes the same four repositories, in the same order, as the fundraising group selection
      // factory.
      return new TeamFundraisingCategorySelectViewModel.Factory(localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get(), memberRepositoryProvider.get());
    }

    @Override
    public CreateCompanyViewModel.Factory createCompanyViewModelFactory() {
      return new CreateCompanyViewModel.Factory(memberRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public SearchCompanyViewModel.Factory searchCompanyViewModelFactory() {
      return new SearchCompanyViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public TextPostCreateViewModel.Factory textPostCreateViewModel() {
      // The accessor name lacks the Factory suffix but still returns a new Factory.
      return new TextPostCreateViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public FitnessTrackerConnectionViewModel.Factory fitnessTrackerConnectionViewModel() {
      // Passes four cached repositories with configuration third.
      return new FitnessTrackerConnectionViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public ProfileImagePreviewViewModel.Factory profileImagePreviewViewModel() {
      return new ProfileImagePreviewViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public CheckYourInfoViewModel.Factory checkYourInfoViewModel() {
      // Passes configuration and then analytics.
      return new CheckYourInfoViewModel.Factory(configurationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }

    @Override
    public NoTeamViewModel.Factory noTeamViewModel() {
      return new NoTeamViewModel.Factory(analyticsRepositoryProvider.get());
    }

    @Override
    public AppDataPermissionViewModel.Factory appDataPermissionViewModel() {
      // Storage comes from a direct module call, as in the settings and onboarding-home factories.
      return new AppDataPermissionViewModel.Factory(ServiceModule_ProvideStorageServiceFactory.provideStorageService(serviceModule), analyticsRepositoryProvider.get());
    }

    @Override
    public NotificationViewModel.Factory notificationViewModelFactory() {
      // Passes member, localisation and analytics, the same trio as several team factories above.
      return new NotificationViewModel.Factory(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), analyticsRepositoryProvider.get());
    }
  }
}
