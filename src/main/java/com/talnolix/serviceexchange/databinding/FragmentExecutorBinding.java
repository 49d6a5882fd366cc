/*
 * Gives the executor form's code direct, typed references to every input and control in
 * fragment_executor, so that code never looks views up by id itself. inflate builds the layout
 * unattached, adds it to the parent if asked, then hands the root to bind. bind looks up all
 * fifteen children in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. Every field is set once in the constructor and never reassigned.
 */
package com.talnolix.serviceexchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnolix.serviceexchange.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_executor: the executor's own card form, its logo preview and the loading overlay.
 */
public final class FragmentExecutorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The TextInputLayout wrappers are bound, not their edit texts; the typed text is reached
   * through each layout's editText, as the tests do.
   */
  @NonNull
  public final TextInputLayout addressInput;

  @NonNull
  public final TextInputLayout cityInput;

  @NonNull
  public final FrameLayout loadLayout;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputLayout phoneInput;

  @NonNull
  public final ImageView preview;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextInputLayout serviceInput;

  @NonNull
  public final MaterialButton setImageBtn;

  @NonNull
  public final TextInputLayout sphereInput;

  /**
   * The tests read isChecked from this switch to see the enabled flag of a stored card.
   */
  @NonNull
  public final SwitchMaterial switchEnabled;

  @NonNull
  public final TextInputLayout telegramInput;

  @NonNull
  public final TextInputLayout timeInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout typeInput;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private FragmentExecutorBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputLayout addressInput, @NonNull TextInputLayout cityInput,
      @NonNull FrameLayout loadLayout, @NonNull TextInputLayout nameInput,
      @NonNull TextInputLayout phoneInput, @NonNull ImageView preview,
      @NonNull MaterialButton saveBtn, @NonNull TextInputLayout serviceInput,
      @NonNull MaterialButton setImageBtn, @NonNull TextInputLayout sphereInput,
      @NonNull SwitchMaterial switchEnabled, @NonNull TextInputLayout telegramInput,
      @NonNull TextInputLayout timeInput, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout typeInput) {
    this.rootView = rootView;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.loadLayout = loadLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.preview = preview;
    this.saveBtn = saveBtn;
    this.serviceInput = serviceInput;
    this.setImageBtn = setImageBtn;
    this.sphereInput = sphereInput;
    this.switchEnabled = switchEnabled;
    this.telegramInput = telegramInput;
    this.timeInput = timeInput;
    this.toolbar = toolbar;
    this.typeInput = typeInput;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExecutorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate only so the root gets layout parameters from it. Attaching is
   * done separately, so the same View results either way. If attachToParent is true, the parent
   * must not be null.
   */
  @NonNull
  public static FragmentExecutorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call inflates a fresh view tree; no binding is cached.
    View root = inflater.inflate(R.layout.fragment_executor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExecutorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups follow alphabetical id order, and the error names only the first missing view. For
    // example, with city_input and toolbar both absent, the message reports city_input.
    missingId: {
      id = R.id.address_input;
      TextInputLayout addressInput = ViewBindings.findChildViewById(rootView, id);
      if (addressInput == null) {
        break missingId;
      }

      id = R.id.city_input;
      TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.load_layout;
      FrameLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputLayout nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.phone_input;
      TextInputLayout phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.preview;
      ImageView preview = ViewBindings.findChildViewById(rootView, id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.save_btn;
      MaterialButton saveBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.service_input;
      TextInputLayout serviceInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceInput == null) {
        break missingId;
      }

      id = R.id.set_image_btn;
      MaterialButton setImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (setImageBtn == null) {
        break missingId;
      }

      id = R.id.sphere_input;
      TextInputLayout sphereInput = ViewBindings.findChildViewById(rootView, id);
      if (sphereInput == null) {
        break missingId;
      }

      id = R.id.switch_enabled;
      SwitchMaterial switchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.telegram_input;
      TextInputLayout telegramInput = ViewBindings.findChildViewById(rootView, id);
      if (telegramInput == null) {
        break missingId;
      }

      id = R.id.time_input;
      TextInputLayout timeInput = ViewBindings.findChildViewById(rootView, id);
      if (timeInput == null) {
        break missingId;
      }

      // findChildViewById searches only below this root, so a view with the same toolbar id
      // elsewhere in the activity is not picked up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.type_input;
      TextInputLayout typeInput = ViewBindings.findChildViewById(rootView, id);
      if (typeInput == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a FrameLayout.
      return new FragmentExecutorBinding((FrameLayout) rootView, addressInput, cityInput,
          loadLayout, nameInput, phoneInput, preview, saveBtn, serviceInput, setImageBtn,
          sphereInput, switchEnabled, telegramInput, timeInput, toolbar, typeInput);
    }
    // getResourceName turns the failed id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // One missing view fails the whole bind; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
