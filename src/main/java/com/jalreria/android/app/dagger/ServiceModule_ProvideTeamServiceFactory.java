/*
 * Builds TeamService for a Dagger graph: get() pulls a TeamApi from its provider, passes it to
 * ServiceModule.provideTeamService and rejects a null result. The module and the TeamApi provider
 * are fixed when create() builds the factory.
 */
package com.jalreria.android.app.dagger;

import com.jalreria.android.app.network.api.TeamApi;
import com.jalreria.android.app.service.team.TeamService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ServiceModule_ProvideTeamServiceFactory implements Factory<TeamService> {
  private final ServiceModule module;

  /**
   * This provider is read on every get() rather than at construction, so a TeamApi is resolved
   * only when a TeamService is requested.
   */
  private final Provider<TeamApi> teamApiProvider;

  private ServiceModule_ProvideTeamServiceFactory(ServiceModule module,
      Provider<TeamApi> teamApiProvider) {
    this.module = module;
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public TeamService get() {
    return provideTeamService(module, teamApiProvider.get());
  }

  public static ServiceModule_ProvideTeamServiceFactory create(ServiceModule module,
      Provider<TeamApi> teamApiProvider) {
    return new ServiceModule_ProvideTeamServiceFactory(module, teamApiProvider);
  }

  public static TeamService provideTeamService(ServiceModule instance, TeamApi teamApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideTeamService(teamApi));
  }
}
