/*
 * Supplies Dagger with the nested Factory of the EditProfile view model, built from member,
 * localisation and configuration repositories. The class stores one provider for each and resolves
 * them only when get is called. Its constructor is private, so instances come from create.
 * newInstance receives the resolved repositories positionally and calls the Factory constructor.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.ConfigurationRepository;
import com.jalreria.android.app.repository.LocalisationRepository;
import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditProfileViewModel_Factory_Factory implements Factory<EditProfileViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private final Provider<LocalisationRepository> localisationRepositoryProvider;

  /**
   * This is the configuration repository provider, which occupies the third slot in the
   * constructor, create, get and newInstance.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Fields are assigned once and never reassigned. A null provider is accepted here and fails only
   * at get.
   */
  private EditProfileViewModel_Factory_Factory(Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
    this.localisationRepositoryProvider = localisationRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  /**
   * The providers are resolved in order: member, localisation, configuration. Every call produces
   * a distinct Factory object.
   */
  @Override
  public EditProfileViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get(), localisationRepositoryProvider.get(), configurationRepositoryProvider.get());
  }

  public static EditProfileViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider,
      Provider<LocalisationRepository> localisationRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new EditProfileViewModel_Factory_Factory(memberRepositoryProvider, localisationRepositoryProvider, configurationRepositoryProvider);
  }

  /**
   * This static builder works without providers. Its parameters must keep the same order as the
   * Factory constructor.
   */
  public static EditProfileViewModel.Factory newInstance(MemberRepository memberRepository,
      LocalisationRepository localisationRepository,
      ConfigurationRepository configurationRepository) {
    return new EditProfileViewModel.Factory(memberRepository, localisationRepository, configurationRepository);
  }
}
