/*
 * Supplies TeamService to Dagger by resolving a stored TeamApi provider in get() and passing the
 * API to the TeamService constructor through newInstance.
 */
package com.jalreria.android.app.service.team;

import com.jalreria.android.app.network.api.TeamApi;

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
public final class TeamService_Factory implements Factory<TeamService> {
  private final Provider<TeamApi> teamApiProvider;

  private TeamService_Factory(Provider<TeamApi> teamApiProvider) {
    this.teamApiProvider = teamApiProvider;
  }

  @Override
  public TeamService get() {
    // Each call constructs a fresh TeamService; whether the TeamApi is shared depends on the
    // provider passed to create().
    return newInstance(teamApiProvider.get());
  }

  public static TeamService_Factory create(Provider<TeamApi> teamApiProvider) {
    return new TeamService_Factory(teamApiProvider);
  }

  public static TeamService newInstance(TeamApi teamApi) {
    return new TeamService(teamApi);
  }
}
