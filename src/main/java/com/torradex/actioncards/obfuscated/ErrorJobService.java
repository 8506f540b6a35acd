/*
 * Abstract JobIntentService base whose subclasses must implement handleError for exceptions.
 */
package com.torradex.actioncards.obfuscated;

import androidx.core.app.JobIntentService;

public abstract class ErrorJobService extends JobIntentService {

  /* Handles the given exception. */
  public abstract void handleError(Exception e);
}
