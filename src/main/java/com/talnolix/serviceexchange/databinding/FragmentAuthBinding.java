/*
 * Holds the auth screen's root frame and its sign-in button, each found by id once when the layout
 * is bound. inflate always inflates without attaching, using the parent only for layout
 * parameters, then adds the root itself when asked. bind checks the one required child and throws,
 * with that child's resource name, if it is absent.
 */
package com.talnolix.serviceexchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnolix.serviceexchange.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binds fragment_auth: the Google sign-in button.
 */
public final class FragmentAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton signInBtn;

  private FragmentAuthBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton signInBtn) {
    this.rootView = rootView;
    this.signInBtn = signInBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the parent must be non-null, because the root is added to it
   * directly.
   */
  @NonNull
  public static FragmentAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A break out of this block skips the return and falls through to the error, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.sign_in_btn;
      MaterialButton signInBtn = ViewBindings.findChildViewById(rootView, id);
      if (signInBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentAuthBinding((FrameLayout) rootView, signInBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
