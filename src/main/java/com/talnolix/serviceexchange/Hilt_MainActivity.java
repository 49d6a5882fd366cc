/*
 * Lets MainActivity receive its dependencies from Hilt's activity component. The component manager
 * is created lazily, and injection runs once, from a listener that fires when the activity's
 * context becomes available.
 */
package com.talnolix.serviceexchange;

import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MainActivity: once the activity's context is available, it gets ActivityC through
 * the activity component manager and injects the activity from it.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  /**
   * Volatile, and paired with the check-lock-check in componentManager, so concurrent first calls
   * create only one manager and each caller sees it fully built.
   */
  private volatile ActivityComponentManager componentManager;

  /**
   * Guards inject, so a second context-available event does not inject the activity again.
   */
  private boolean injected = false;

  Hilt_MainActivity() {
    super();
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((MainActivity_GeneratedInjector) generatedComponent())
          .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }
}
