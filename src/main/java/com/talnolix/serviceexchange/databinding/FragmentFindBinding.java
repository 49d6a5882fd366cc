/*
 * Binds the search form: its root LinearLayout, the toolbar, the sphere, type, service and city
 * inputs, and the find button. inflate creates the layout unattached, adds it to the parent only
 * on request, and binds it. bind checks each required child in id order and either returns a
 * complete binding or throws, naming the first absent id.
 */
package com.talnolix.serviceexchange.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talnolix.serviceexchange.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds fragment_find: the toolbar, the four dropdown inputs and the find button.
 */
public final class FragmentFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The tests cast the service input's edit text to AutoCompleteTextView, so at least that input
   * is a dropdown field.
   */
  @NonNull
  public final TextInputLayout cityInput;

  /**
   * The tests expect this button to stay disabled until all four inputs hold a choice, whichever
   * order they are filled in.
   */
  @NonNull
  public final MaterialButton findBtn;

  @NonNull
  public final TextInputLayout serviceInput;

  @NonNull
  public final TextInputLayout sphereInput;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputLayout typeInput;

  /**
   * Private constructor: bind is the only path that creates a binding, and only after all six
   * lookups succeed.
   */
  private FragmentFindBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout cityInput,
      @NonNull MaterialButton findBtn, @NonNull TextInputLayout serviceInput,
      @NonNull TextInputLayout sphereInput, @NonNull MaterialToolbar toolbar,
      @NonNull TextInputLayout typeInput) {
    this.rootView = rootView;
    this.cityInput = cityInput;
    this.findBtn = findBtn;
    this.serviceInput = serviceInput;
    this.sphereInput = sphereInput;
    this.toolbar = toolbar;
    this.typeInput = typeInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent must be non-null when attachToParent is true; otherwise it only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The order is city, find, service, sphere, toolbar, type. So with sphere_input and type_input
    // both missing, the error names sphere_input.
    missingId: {
      id = R.id.city_input;
      TextInputLayout cityInput = ViewBindings.findChildViewById(rootView, id);
      if (cityInput == null) {
        break missingId;
      }

      id = R.id.find_btn;
      MaterialButton findBtn = ViewBindings.findChildViewById(rootView, id);
      if (findBtn == null) {
        break missingId;
      }

      id = R.id.service_input;
      TextInputLayout serviceInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceInput == null) {
        break missingId;
      }

      id = R.id.sphere_input;
      TextInputLayout sphereInput = ViewBindings.findChildViewById(rootView, id);
      if (sphereInput == null) {
        break missingId;
      }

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

      // The cast requires a LinearLayout root.
      return new FragmentFindBinding((LinearLayout) rootView, cityInput, findBtn, serviceInput,
          sphereInput, toolbar, typeInput);
    }
    // id still holds the lookup that broke out. For example, a missing R.id.find_btn gives a
    // message with the find_btn resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
