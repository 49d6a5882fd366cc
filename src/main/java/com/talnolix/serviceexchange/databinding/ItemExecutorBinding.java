/*
 * Holds the ConstraintLayout root of the item_executor layout and its seven required children:
 * three text views, two material buttons and two images. They are exposed as public final fields.
 * inflate builds the view tree and hands it to bind. bind resolves the children in a fixed order
 * and stops at the first one it cannot find, reporting its resource name in a
 * NullPointerException. A binding that is built therefore never holds a null view field.
 */
package com.talnolix.serviceexchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnolix.serviceexchange.R;
import com.google.android.material.button.MaterialButton;

public final class ItemExecutorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final MaterialButton callBtn;

  @NonNull
  public final ImageView favImage;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final MaterialButton textBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workTime;

  /**
   * Private, so bind is the only way to get an instance, and only after every lookup has
   * succeeded.
   */
  private ItemExecutorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull MaterialButton callBtn, @NonNull ImageView favImage, @NonNull ImageView preview,
      @NonNull MaterialButton textBtn, @NonNull TextView title, @NonNull TextView workTime) {
    this.rootView = rootView;
    this.address = address;
    this.callBtn = callBtn;
    this.favImage = favImage;
    this.preview = preview;
    this.textBtn = textBtn;
    this.title = title;
    this.workTime = workTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind needs;
    // attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.item_executor, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExecutorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // For example, if the layout lacks call_btn, address is found first. The call_btn lookup then
    // returns null while id still holds R.id.call_btn, and the break jumps to the throw, which
    // names that view.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.call_btn;
      MaterialButton callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.fav_image;
      ImageView favImage = ViewBindings.findChildViewById(rootView, id);
      if (favImage == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.text_btn;
      MaterialButton textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = ViewBindings.findChildViewById(rootView, id);
      if (workTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemExecutorBinding((ConstraintLayout) rootView, address, callBtn, favImage,
          preview, textBtn, title, workTime);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the view as
    // id/call_btn with its package prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
