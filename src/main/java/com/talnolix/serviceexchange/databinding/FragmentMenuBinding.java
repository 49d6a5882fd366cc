/*
 * Binds the menu screen: its root LinearLayout, the client, feedback and worker buttons, and the
 * executor list. inflate creates the view tree without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind finds the four children in id order and returns a
 * binding only when all of them exist.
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
import com.google.android.material.button.MaterialButton;

/**
 * Binds fragment_menu: the three menu buttons and the list of all executors.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tests open the search form with client_btn and the executor form with worker_btn.
   */
  @NonNull
  public final MaterialButton clientBtn;

  @NonNull
  public final MaterialButton feedbackBtn;

  /**
   * The tests read this list's adapter to see which executors the menu shows and in what order.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MaterialButton workerBtn;

  private FragmentMenuBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton clientBtn,
      @NonNull MaterialButton feedbackBtn, @NonNull RecyclerView recycler,
      @NonNull MaterialButton workerBtn) {
    this.rootView = rootView;
    this.clientBtn = clientBtn;
    this.feedbackBtn = feedbackBtn;
    this.recycler = recycler;
    this.workerBtn = workerBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null if attachToParent is true; otherwise it only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A missing child breaks out of this block with id naming it. So if worker_btn alone is
    // absent, the message names worker_btn after the other three were found.
    missingId: {
      id = R.id.client_btn;
      MaterialButton clientBtn = ViewBindings.findChildViewById(rootView, id);
      if (clientBtn == null) {
        break missingId;
      }

      id = R.id.feedback_btn;
      MaterialButton feedbackBtn = ViewBindings.findChildViewById(rootView, id);
      if (feedbackBtn == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.worker_btn;
      MaterialButton workerBtn = ViewBindings.findChildViewById(rootView, id);
      if (workerBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new FragmentMenuBinding((LinearLayout) rootView, clientBtn, feedbackBtn, recycler,
          workerBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
