/*
 * Supplies ChatListViewModel instances to Dagger, rather than the nested Factory that
 * ChatListViewModel_Factory_Factory builds, using one member repository provider. create() stores
 * the provider without calling it. Each get() call fetches a member repository and passes it to
 * newInstance(), which runs the ChatListViewModel constructor, so each call yields a separate view
 * model.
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
public final class ChatListViewModel_Factory implements Factory<ChatListViewModel> {
  private final Provider<MemberRepository> memberRepositoryProvider;

  private ChatListViewModel_Factory(Provider<MemberRepository> memberRepositoryProvider) {
    this.memberRepositoryProvider = memberRepositoryProvider;
  }

  @Override
  public ChatListViewModel get() {
    return newInstance(memberRepositoryProvider.get());
  }

  public static ChatListViewModel_Factory create(
      Provider<MemberRepository> memberRepositoryProvider) {
    return new ChatListViewModel_Factory(memberRepositoryProvider);
  }

  public static ChatListViewModel newInstance(MemberRepository memberRepository) {
    return new ChatListViewModel(memberRepository);
  }
}
