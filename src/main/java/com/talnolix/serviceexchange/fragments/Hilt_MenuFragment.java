/*
 * Lets MenuFragment receive its dependencies from Hilt's fragment component. On attach it wraps
 * the host context for this fragment and injects once. getContext returns that wrapper while
 * attached and null otherwise, and every inflater from onGetLayoutInflater is wrapped too, so
 * views inflated by the fragment can reach its component. The component manager is built lazily.
 */
package com.talnolix.serviceexchange.fragments;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of MenuFragment: on attach it gets FragmentC through the fragment component manager
 * and injects the fragment from it. Its context and layout inflater are wrapped for that
 * component.
 */
public abstract class Hilt_MenuFragment extends Fragment implements GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Volatile, together with the locked second check in componentManager, so racing first calls
   * build only one manager.
   */
  private volatile FragmentComponentManager componentManager;

  private boolean injected = false;

  Hilt_MenuFragment() {
    super();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Wraps super.getContext() only once; later attaches keep the first wrapper.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Null while detached, as Fragment.getContext is.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Built from the inflater that super returns, so that inflater's context is the one being
    // wrapped.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (this) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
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
    // injected stays true after the first call, so reattaching never injects twice.
    if (!injected) {
      injected = true;
      ((MenuFragment_GeneratedInjector) generatedComponent())
          .injectMenuFragment(UnsafeCasts.<MenuFragment>unsafeCast(this));
    }
  }
}
