/*
 * Supplies ChatListViewModel.Factory objects to Dagger from the same kind of member repository
 * provider that ChatListViewModel_Factory takes, but builds the nested Factory rather than the
 * view model itself. create() holds the provider, and get() queries it only when called. Every
 * get() call constructs a new Factory through newInstance().
 */
package com.jalreria.android.app.ui.chat.channelList;

import com.jalreria.android.app.repository.MemberRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatListViewModel_Factory_Factory implements Factory<ChatListViewModel.Factory> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private ChatListViewModel_Factory_Factory(
      Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public ChatListViewModel.Factory get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static ChatListViewModel_Factory_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new ChatListViewModel_Factory_Factory(memberRepositoryProvider);
  }

  public static ChatListViewModel.Factory newInstance(MemberRepository memberRepository) {
    return new ChatListViewModel.Factory(memberRepository);
  }
}
