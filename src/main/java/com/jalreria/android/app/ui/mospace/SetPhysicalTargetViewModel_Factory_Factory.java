/*
 * Supplies SetPhysicalTargetViewModel.Factory objects, which need only a MemberRepository taken
 * from one provider. create stores the provider, and get resolves it on each request and passes it
 * to newInstance, which builds the factory.
 */
package com.jalreria.android.app.ui.mospace;

import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetPhysicalTargetViewModel_Factory_Factory implements Factory<SetPhysicalTargetViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private SetPhysicalTargetViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public SetPhysicalTargetViewModel.Factory get() {
    // Resolves the provider on every call and wraps the result in a new Factory, so repeated calls
    // return distinct factory objects.
    return newInstance(memberRepositoryProvider.get());
  }

  public static SetPhysicalTargetViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new SetPhysicalTargetViewModel_Factory_Factory(memberRepositoryProvider);
  }

  public static SetPhysicalTargetViewModel.Factory newInstance(MemberRepository memberRepository) {
    return new SetPhysicalTargetViewModel.Factory(memberRepository);
  }
}
