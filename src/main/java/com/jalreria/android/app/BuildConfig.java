package com.jalreria.android.app;

/** Build settings of the app. */
public final class BuildConfig {
  /** Network timeout in seconds, applied to each phase (connect, read, write). */
  public static final int TIME_OUT = 30;
}
