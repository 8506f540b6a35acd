package com.jalreria.android.app.viewModel;

import androidx.lifecycle.ViewModel;

import org.json.JSONObject;

/**
 * The Mixpanel properties of the screen on show. Java, because Kotlin callers read them both as
 * `properties` and through getProperties()/setProperties().
 */
public class ScreenPropertiesViewModel extends ViewModel {
  private JSONObject properties;

  public JSONObject getProperties() {
    return properties;
  }

  public void setProperties(JSONObject properties) {
    this.properties = properties;
  }
}
