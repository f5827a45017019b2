/*
 * Binds the app_widget_configure layout, whose LinearLayout root holds a Button and an EditText.
 * bind looks both up, in that order, and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class AppWidgetConfigureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addButton;

  @NonNull
  public final EditText appwidgetText;

  private AppWidgetConfigureBinding(@NonNull LinearLayout rootView, @NonNull Button addButton,
      @NonNull EditText appwidgetText) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.appwidgetText = appwidgetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root; when requested, addView
    // attaches it to a parent that must be non-null.
    View root = inflater.inflate(R.layout.app_widget_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetConfigureBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id holds the current lookup; if both children are absent, the message names add_button.
    missingId: {
      // The resource ID is add_button, while the field is addButton; likewise appwidget_text
      // becomes appwidgetText.
      id = R.id.add_button;
      Button addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.appwidget_text;
      EditText appwidgetText = ViewBindings.findChildViewById(rootView, id);
      if (appwidgetText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new AppWidgetConfigureBinding((LinearLayout) rootView, addButton, appwidgetText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
