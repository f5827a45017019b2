/*
 * Holds the views of the item_syllabus layout: a LinearLayout root with a Button and a TextView
 * label. The inflate overloads inflate the layout unattached, optionally add it to a parent, and
 * then call bind. bind resolves btSyllabus before labelSyllabus and throws a NullPointerException
 * with the resource name of the first one absent.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class ItemSyllabusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSyllabus;

  @NonNull
  public final TextView labelSyllabus;

  private ItemSyllabusBinding(@NonNull LinearLayout rootView, @NonNull Button btSyllabus,
      @NonNull TextView labelSyllabus) {
    this.rootView = rootView;
    this.btSyllabus = btSyllabus;
    this.labelSyllabus = labelSyllabus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSyllabusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSyllabusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is the view bind needs to cast to LinearLayout.
    View root = inflater.inflate(R.layout.item_syllabus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSyllabusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btSyllabus;
      Button btSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (btSyllabus == null) {
        break missingId;
      }

      id = R.id.labelSyllabus;
      TextView labelSyllabus = ViewBindings.findChildViewById(rootView, id);
      if (labelSyllabus == null) {
        break missingId;
      }

      return new ItemSyllabusBinding((LinearLayout) rootView, btSyllabus, labelSyllabus);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
