/*
 * Declares the app's Dagger component, whose implementation DaggerApplicationGraph is generated
 * from ApiModule, ServiceModule and any @Inject constructors those bindings reach. Every member is
 * a provision method with no arguments, and Dagger resolves each one by its return type alone, so
 * the method name never changes what a caller receives. The @Singleton scope lets bindings marked
 * @Singleton share one instance per component instance. Unscoped bindings, such as the ApiModule
 * factories, are built again on each request. A return type without a matching unqualified binding
 * fails the build, not the running app.
 */
package com.jalreria.android.app.dagger

import com.jalreria.android.app.network.AuthorizationHeaderInterceptor
import com.jalreria.android.app.network.GetstreamAuthorizationHeaderInterceptor
import com.jalreria.android.app.network.SessionValidationInterceptor
import com.jalreria.android.app.network.SessionValidationInterceptorStream
import com.jalreria.android.app.repository.AuthRepository
import com.jalreria.android.app.ui.activity.AppLinkViewModel
import com.jalreria.android.app.ui.activity.JalreriaViewModel
import com.jalreria.android.app.ui.activity.RegistrationViewModel
import com.jalreria.android.app.ui.afterSignup.FindTeamViewModel
import com.jalreria.android.app.ui.afterSignup.JoinTeamViewModel
import com.jalreria.android.app.ui.chat.AddChannelViewModel
import com.jalreria.android.app.ui.chat.ChatHomeViewModel
import com.jalreria.android.app.ui.chat.channelList.ChatListViewModel
import com.jalreria.android.app.ui.dialog.DialogViewModel
import com.jalreria.android.app.ui.donations.DonationViewModel
import com.jalreria.android.app.ui.donations.MoGalleryViewModel
import com.jalreria.android.app.ui.donations.PostToYourMoViewModel
import com.jalreria.android.app.ui.donations.StickerEditViewModel
import com.jalreria.android.app.ui.donations.StickerViewModel
import com.jalreria.android.app.ui.leaderboard.TeamDistanceLeaderboardViewModel
import com.jalreria.android.app.ui.leaderboard.TeamFundraisingLeaderboardViewModel
import com.jalreria.android.app.ui.minimospace.MiniMoSpaceViewModel
import com.jalreria.android.app.ui.minimospace.badges.MiniBadgesViewModel
import com.jalreria.android.app.ui.minimospace.fundraising.MiniFundraisingViewModel
import com.jalreria.android.app.ui.mospace.AllBestStepsViewModel
import com.jalreria.android.app.ui.mospace.AllEventsViewModel
import com.jalreria.android.app.ui.mospace.AllPhysicalChallengeViewModel
import com.jalreria.android.app.ui.mospace.DareGiveUpViewModel
import com.jalreria.android.app.ui.mospace.DonationListViewModel
import com.jalreria.android.app.ui.mospace.EditProfileViewModel
import com.jalreria.android.app.ui.mospace.HostEventViewModel
import com.jalreria.android.app.ui.mospace.MoSpaceViewModel
import com.jalreria.android.app.ui.mospace.SetActivityViewModel
import com.jalreria.android.app.ui.mospace.SetFundTargetViewModel
import com.jalreria.android.app.ui.mospace.SetPhysicalTargetViewModel
import com.jalreria.android.app.ui.mospace.fitnesstracker.FitnessTrackerConnectionViewModel
import com.jalreria.android.app.ui.newsfeed.GetStreamViewModel
import com.jalreria.android.app.ui.newsfeed.NewsFeedViewModel
import com.jalreria.android.app.ui.newsfeed.textpost.TextPostCreateViewModel
import com.jalreria.android.app.ui.notification.atomic.AtomicNotificationViewModel
import com.jalreria.android.app.ui.onboard.GoodiesViewModel
import com.jalreria.android.app.ui.onboard.OnboardHomeViewModel
import com.jalreria.android.app.ui.onboard.OnboardViewModel
import com.jalreria.android.app.ui.profileImage.ProfileImagePreviewViewModel
import com.jalreria.android.app.ui.registration.CheckYourInfoViewModel
import com.jalreria.android.app.ui.registration.EditTargetViewModel
import com.jalreria.android.app.ui.registration.GroupSelectionViewModel
import com.jalreria.android.app.ui.registration.LocParticipationViewModel
import com.jalreria.android.app.ui.registration.LoginSignUpSetViewModel
import com.jalreria.android.app.ui.registration.LoginTargetViewModel
import com.jalreria.android.app.ui.registration.ParticipationViewModel
import com.jalreria.android.app.ui.registration.PasswordViewModel
import com.jalreria.android.app.ui.registration.ProductSelectionViewModel
import com.jalreria.android.app.ui.registration.ProfilePhotoViewModel
import com.jalreria.android.app.ui.registration.createOrganization.CreateOrganizationViewModel
import com.jalreria.android.app.ui.registration.createOrganization.OrganizationRoleSelectionViewModel
import com.jalreria.android.app.ui.registration.createOrganization.OrganizationTypeSelectionViewModel
import com.jalreria.android.app.ui.registration.group.FundraisingGroupSelectionViewModel
import com.jalreria.android.app.ui.searchWorkplace.SearchWorkplaceViewModel
import com.jalreria.android.app.ui.settings.AppDataPermissionViewModel
import com.jalreria.android.app.ui.settings.SettingsViewModel
import com.jalreria.android.app.ui.teams.AddMemberViewModel
import com.jalreria.android.app.ui.teams.CreateTeamViewModel
import com.jalreria.android.app.ui.teams.NoTeamViewModel
import com.jalreria.android.app.ui.teams.SetTeamFundTargetViewModel
import com.jalreria.android.app.ui.teams.SetTeamPhysicalTargetViewModel
import com.jalreria.android.app.ui.teams.TeamActivityViewModel
import com.jalreria.android.app.ui.teams.TeamFundraiserViewModel
import com.jalreria.android.app.ui.teams.TeamMotivateViewModel
import com.jalreria.android.app.ui.teams.TeamPhysicalActivityViewModel
import com.jalreria.android.app.ui.teams.TeamsContentViewModel
import com.jalreria.android.app.ui.teams.category.TeamFundraisingCategorySelectViewModel
import com.jalreria.android.app.ui.teams.createCompany.CreateCompanyViewModel
import com.jalreria.android.app.ui.teams.manage.CaptainViewModel
import com.jalreria.android.app.ui.teams.manage.TeamManageViewModel
import com.jalreria.android.app.ui.teams.removeCaptainRole.RemoveCaptainRoleViewModel
import com.jalreria.android.app.ui.teams.removeMembers.RemoveTeamMembersViewModel
import com.jalreria.android.app.ui.teams.replaceCoCaptain.ReplaceCaptainViewModel
import com.jalreria.android.app.ui.teams.request.PrivateTeamRequestViewModel
import com.jalreria.android.app.ui.teams.search.TeamSearchViewModel
import com.jalreria.android.app.ui.teams.searchCompany.SearchCompanyViewModel
import com.jalreria.android.app.ui.teams.settings.TeamSettingsViewModel
import com.jalreria.android.app.viewModel.LaunchViewModel
import com.jalreria.android.app.viewModel.LoginViewModel
import com.jalreria.android.app.viewModel.SignUpViewModel
import com.jalreria.android.app.ui.notification.NotificationViewModel
import dagger.Component
import javax.inject.Singleton

/**
 * The app's Dagger component, built from ApiModule and ServiceModule. DaggerApplicationGraph
 * implements it; fragments and activities reach repositories and view model factories through it.
 */
@Singleton
@Component(modules = [ApiModule::class, ServiceModule::class])
interface ApplicationGraph {
    /**
     * Returns the same binding that ApiModule_ProfileRetrofitFactory requests when it builds the
     * ProfileApi Retrofit, so code outside injection can reach the interceptor directly. Unless
     * that binding is scoped, this call and the Retrofit get separate instances.
     */
    fun authorizationHeaderInterceptor(): AuthorizationHeaderInterceptor
    /**
     * SessionValidationInterceptor is also consumed by the ProfileApi Retrofit factory, which
     * resolves it before the authorization interceptor. A change to its binding therefore affects
     * both this method and that Retrofit.
     */
    fun sessionValidationInterceptor(): SessionValidationInterceptor
    /**
     * The stream interceptors are types distinct from the two above, so each pair is bound and
     * replaced independently.
     */
    fun sessionValidationInterceptorStream(): SessionValidationInterceptorStream
    /**
     * Dagger matches on the return type, GetstreamAuthorizationHeaderInterceptor, and the method's
     * wording has no bearing on what is returned.
     */
    fun authorizationHeaderInterceptorGetstream(): GetstreamAuthorizationHeaderInterceptor
    /**
     * AuthRepository is the only repository this component hands out directly. An unscoped binding
     * would yield a new repository on each call.
     */
    fun authRepository(): AuthRepository
    /**
     * From here to the end, each method returns a view model's nested Factory rather than a view
     * model. Callers therefore get an object whose dependencies Dagger has already supplied, and
     * the view model is made from that factory. Adding a screen means adding one such method here,
     * and Dagger writes its body in the generated component.
     */
    fun newsFeedViewModelFactory(): NewsFeedViewModel.Factory
    /**
     * Returns ChatHomeViewModel.Factory, because the type in the signature decides what comes
     * back, not the chat-list wording of the name.
     */
    fun chatListViewModelFactory(): ChatHomeViewModel.Factory
    /**
     * Returns ChatListViewModel.Factory, so this method and the one above hand out factories of
     * two different view models.
     */
    fun channelListViewModelFactory(): ChatListViewModel.Factory
    fun addChannelViewModelFactory(): AddChannelViewModel.Factory
    fun appLinkViewModelFactory(): AppLinkViewModel.Factory
    fun launchViewModelFactory(): LaunchViewModel.Factory
    fun registrationViewModelFactory(): RegistrationViewModel.Factory
    fun loginViewModelFactory(): LoginViewModel.Factory
    fun signUpViewModelFactory(): SignUpViewModel.Factory
    fun productSelectionViewModelFactory(): ProductSelectionViewModel.Factory
    fun participationViewModelFactory(): ParticipationViewModel.Factory
    /**
     * Returns LoginTargetViewModel.Factory even though the name stops at ViewModel. The same holds
     * for the other methods here whose names lack Factory.
     */
    fun loginTargetViewModel(): LoginTargetViewModel.Factory
    fun editTargetViewModelFactory(): EditTargetViewModel.Factory
    fun profilePhotoViewModelFactory(): ProfilePhotoViewModel.Factory
    /**
     * This is also a Factory, here of LoginSignUpSetViewModel, so callers receive a factory and
     * not a view model.
     */
    fun loginSignUpSetViewModel(): LoginSignUpSetViewModel.Factory
    fun locParticipationViewModel(): LocParticipationViewModel.Factory
    fun donationViewModelFactory(): DonationViewModel.Factory
    fun jalreriaViewModelFactory(): JalreriaViewModel.Factory
    fun moSpaceViewModelFactory(): MoSpaceViewModel.Factory
    fun editProfileViewModelFactory(): EditProfileViewModel.Factory
    fun setFundTargetViewModelFactory(): SetFundTargetViewModel.Factory
    fun allEventsViewModelFactory(): AllEventsViewModel.Factory
    fun dareGiveUpViewModelFactory(): DareGiveUpViewModel.Factory
    fun allBestStepsViewModelFactory(): AllBestStepsViewModel.Factory
    fun allPhysicalChallengeViewModelFactory(): AllPhysicalChallengeViewModel.Factory
    /**
     * Returns SetActivityViewModel.Factory, and the word Physical in the name does not appear in
     * the type.
     */
    fun setActivityPhysicalViewModelFactory(): SetActivityViewModel.Factory
    /**
     * Returns SetPhysicalTargetViewModel.Factory, which is the binding Dagger looks up for this
     * method.
     */
    fun setPhysicalPhysicalViewModelFactory(): SetPhysicalTargetViewModel.Factory
    fun hostEventViewModelFactory(): HostEventViewModel.Factory
    fun donationListViewModelFactory(): DonationListViewModel.Factory
    fun stickerEditViewModelFactory(): StickerEditViewModel.Factory
    fun moGalleryViewModelFactory(): MoGalleryViewModel.Factory
    fun postToYourMoViewModelFactory(): PostToYourMoViewModel.Factory
    fun stickerViewModelFactory(): StickerViewModel.Factory
    fun teamsContentViewModelFactory(): TeamsContentViewModel.Factory
    fun createTeamViewModelFactory(): CreateTeamViewModel.Factory
    fun teamMotivateViewModelFactory(): TeamMotivateViewModel.Factory
    /**
     * Returns SetTeamFundTargetViewModel.Factory, a type separate from the
     * SetFundTargetViewModel.Factory returned further up.
     */
    fun teamSetFundTargetViewModel(): SetTeamFundTargetViewModel.Factory
    fun teamFundraiserViewModelFactory(): TeamFundraiserViewModel.Factory
    fun teamPhysicalActivityViewModelFactory(): TeamPhysicalActivityViewModel.Factory
    fun teamActivityViewModeFactory(): TeamActivityViewModel.Factory
    /**
     * Returns SetTeamPhysicalTargetViewModel.Factory, distinct from
     * SetPhysicalTargetViewModel.Factory, so changing one binding leaves the other untouched.
     */
    fun setTeamPhysicalTargetViewModeFactory(): SetTeamPhysicalTargetViewModel.Factory
    fun addMemberViewModelViewModeFactory(): AddMemberViewModel.Factory
    /**
     * Returns AtomicNotificationViewModel.Factory from ui.notification.atomic, a different type
     * from the NotificationViewModel.Factory at the end of this list.
     */
    fun addAtomicNotificationViewModelFactory(): AtomicNotificationViewModel.Factory
    fun settingsViewModelFactory(): SettingsViewModel.Factory
    fun miniMoSpaceViewModelFactory(): MiniMoSpaceViewModel.Factory
    /**
     * This method and the next return Factory types even though their names end in ViewModel.
     */
    fun miniFundraisingViewModel(): MiniFundraisingViewModel.Factory
    fun miniBadgesViewModel(): MiniBadgesViewModel.Factory
    fun teamFundraisingLeaderboardViewModelFactory(): TeamFundraisingLeaderboardViewModel.Factory
    fun teamSearchViewModelFactory(): TeamSearchViewModel.Factory
    fun privateTeamRequestViewModelFactory(): PrivateTeamRequestViewModel.Factory
    fun teamManageViewModelFactory(): TeamManageViewModel.Factory
    fun removeTeamMembersViewModelFactory(): RemoveTeamMembersViewModel.Factory
    fun replaceCaptainViewModelFactory(): ReplaceCaptainViewModel.Factory
    fun teamSettingsViewModelFactory(): TeamSettingsViewModel.Factory
    /**
     * SearchWorkplaceViewModel.Factory is separate from SearchCompanyViewModel.Factory further
     * down, and each binding is resolved on its own.
     */
    fun searchWorkplaceViewModelFactory(): SearchWorkplaceViewModel.Factory
    fun removeCaptainRoleViewModelFactory(): RemoveCaptainRoleViewModel.Factory
    fun dialogViewModelFactory(): DialogViewModel.Factory
    fun captainManageViewModelFactory(): CaptainViewModel.Factory
    fun onBoardingViewModelFactory(): OnboardViewModel.Factory
    fun onBoardingHomeViewModelFactory(): OnboardHomeViewModel.Factory
    fun onGoodiesViewModelFactory(): GoodiesViewModel.Factory
    fun passwordViewModelFactory(): PasswordViewModel.Factory
    fun createOrganizationViewModelFactory(): CreateOrganizationViewModel.Factory
    fun organizationTypeSelectionViewModelFactory(): OrganizationTypeSelectionViewModel.Factory
    fun organizationRoleSelectionViewModelFactory(): OrganizationRoleSelectionViewModel.Factory
    fun joinTeamViewModelFactory(): JoinTeamViewModel.Factory
    fun findTeamViewModelFactory(): FindTeamViewModel.Factory
    /**
     * Returns GroupSelectionViewModel.Factory, so code that needs the group selection factory
     * calls this method. Renaming the method changes only its callers, not the binding.
     */
    fun restrictAccountSelectionModelFactory(): GroupSelectionViewModel.Factory
    fun teamDistanceLeaderboardViewModelFactory(): TeamDistanceLeaderboardViewModel.Factory
    /**
     * Returns GetStreamViewModel.Factory, a binding separate from the stream interceptors exposed
     * above.
     */
    fun streamViewModelFactory(): GetStreamViewModel.Factory
    /**
     * Returns FundraisingGroupSelectionViewModel.Factory, a different type from the
     * GroupSelectionViewModel.Factory above.
     */
    fun fundraisingGroupSelectionViewModelFactory(): FundraisingGroupSelectionViewModel.Factory
    fun teamFundraisingCategorySelectViewModel(): TeamFundraisingCategorySelectViewModel.Factory
    fun createCompanyViewModelFactory(): CreateCompanyViewModel.Factory
    fun searchCompanyViewModelFactory(): SearchCompanyViewModel.Factory
    /**
     * From here to notificationViewModelFactory, the methods leave Factory out of their names but,
     * like the others here, return a nested Factory type.
     */
    fun textPostCreateViewModel(): TextPostCreateViewModel.Factory
    fun fitnessTrackerConnectionViewModel(): FitnessTrackerConnectionViewModel.Factory
    fun profileImagePreviewViewModel(): ProfileImagePreviewViewModel.Factory
    fun checkYourInfoViewModel(): CheckYourInfoViewModel.Factory
    fun noTeamViewModel(): NoTeamViewModel.Factory
    fun appDataPermissionViewModel(): AppDataPermissionViewModel.Factory
    /**
     * Returns NotificationViewModel.Factory. Because the component is an interface, adding or
     * removing a method here changes the generated DaggerApplicationGraph at the next build, and
     * callers of a removed method stop compiling.
     */
    fun notificationViewModelFactory(): NotificationViewModel.Factory
}
