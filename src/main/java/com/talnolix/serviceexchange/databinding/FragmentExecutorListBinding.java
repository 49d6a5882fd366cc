/*
 * Binds the result-list screen: the root LinearLayout, its RecyclerView and its toolbar. bind
 * looks up recycler and then toolbar, and builds the binding only when both exist. Otherwise it
 * throws with the resource name of the first missing id. Both inflate overloads go through the
 * same bind.
 */
package com.talnolix.serviceexchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnolix.serviceexchange.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binds fragment_executor_list: the toolbar and the list of found executors.
 */
public final class FragmentExecutorListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentExecutorListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecutorListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters only. When attachToParent is true, the parent must be
   * non-null, because the root is added to it before bind runs.
   */
  @NonNull
  public static FragmentExecutorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_executor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecutorListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // With recycler present but toolbar absent, id holds R.id.toolbar at the break, so the message
    // names toolbar.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or the cast throws.
      return new FragmentExecutorListBinding((LinearLayout) rootView, recycler, toolbar);
    }
    // Reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
