/*
 * Collects the views of the instruction_to_me layout under a LinearLayout root: an AppBarLayout, a
 * Toolbar, a CollapsibleCalendar, two ImageViews, a TextView, a RecyclerView and a Button. Callers
 * get an instance from inflate or bind; both paths end in bind, which fills every field in one
 * pass over the IDs and throws if any is absent. mainContent is not a separate child but the root
 * LinearLayout itself, so it and getRoot return the same view.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.shrikanthravi.collapsiblecalendarview.widget.CollapsibleCalendar;
import com.calvito.calvito.R;

public final class InstructionToMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final CollapsibleCalendar calendarView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMonth;

  private InstructionToMeBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Button btnCreate, @NonNull CollapsibleCalendar calendarView,
      @NonNull ImageView imgLeft, @NonNull ImageView imgRight, @NonNull LinearLayout mainContent,
      @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.btnCreate = btnCreate;
    this.calendarView = calendarView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.mainContent = mainContent;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.txtMonth = txtMonth;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionToMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no container: no parent layout parameters are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionToMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the LinearLayout root; attaching through
    // the inflater would return the parent instead and break the cast in bind.
    View root = inflater.inflate(R.layout.instruction_to_me, parent, false);
    if (attachToParent) {
      // The caller's parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionToMeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Nine fields are filled in declaration order, eight of them by lookup; the first null ends
      // the block and leaves its ID in id.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      Button btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CollapsibleCalendar calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.imgLeft;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.imgRight;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so this step has no failure case and leaves
      // id unchanged.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      // The root is cast a second time, so rootView and mainContent end up as the same
      // LinearLayout instance.
      return new InstructionToMeBinding((LinearLayout) rootView, appbar, btnCreate, calendarView,
          imgLeft, imgRight, mainContent, recyclerView, toolbar, txtMonth);
    }
    // For example, with toolbar absent, the six earlier lookups pass, id equals R.id.toolbar at
    // the break, and the exception text ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
