package com.jalreria.android.app.viewModel;

import androidx.lifecycle.ViewModel;

import com.jalreria.android.app.repository.AnalyticsRepository;

import java.util.Map;

import org.json.JSONObject;

/**
 * Base of the app's view models: event tracking and screen-time events through
 * AnalyticsRepository, and the Mixpanel properties of the screen on show.
 */
public class BaseViewModel extends ViewModel {
  private final AnalyticsRepository analyticsRepository;

  private JSONObject properties;

  public BaseViewModel(AnalyticsRepository analyticsRepository) {
    this.analyticsRepository = analyticsRepository;
  }

  public void track(String key, Map<String, String> params) {
    analyticsRepository.track(key, params);
  }

  public void trackMixPanel(String key, Map<String, String> params) {
    analyticsRepository.trackMixPanel(key, params);
  }

  public void startScreenTimeEvent() {
    analyticsRepository.startScreenTimeEvent();
  }

  public void endScreenTimeEvent(JSONObject properties) {
    analyticsRepository.endScreenTimeEvent(properties);
  }

  public void flushEvents() {
    analyticsRepository.flushEvents();
  }

  public JSONObject getProperties() {
    return properties;
  }

  public void setProperties(JSONObject properties) {
    this.properties = properties;
  }
}
