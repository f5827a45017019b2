/*
 * Binds the views of the activity_history_mangkir_ layout to typed, final fields so callers can
 * use them without looking them up one by one. The inflate methods create the view tree and then
 * hand it to bind, while bind can also wrap a tree that already exists. bind checks every required
 * child by id before the private constructor runs, so a binding is never built with a missing
 * view; a tree that lacks one makes bind throw.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.calvito.calvito.R;

import jdroidcoder.ua.paginationrecyclerview.PaginationRecyclerView;

@SuppressWarnings("ALL")
public final class ActivityHistoryMangkirBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final PaginationRecyclerView listView;

  /**
   * Filled in bind with the root view itself rather than a child lookup.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtMonth;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private ActivityHistoryMangkirBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull Button button, @NonNull ImageView imgLeft,
      @NonNull ImageView imgRight, @NonNull LinearLayout linearLayout9,
      @NonNull PaginationRecyclerView listView, @NonNull ConstraintLayout mainContent,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView txtMonth) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.button = button;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.linearLayout9 = linearLayout9;
    this.listView = listView;
    this.mainContent = mainContent;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.txtMonth = txtMonth;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoryMangkirBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoryMangkirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent still lets the inflater build layout
    // parameters that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_history_mangkir_, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this call throws a NullPointerException, so
      // attaching needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoryMangkirBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one breaks out and is reported.
    int id;
    // A break leaves this labeled block and skips the return, landing on the error lines below;
    // reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches the views under rootView, not rootView itself.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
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

      id = R.id.linearLayout9;
      LinearLayout linearLayout9 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout9 == null) {
        break missingId;
      }

      id = R.id.listView;
      PaginationRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is taken directly because a child search never matches it; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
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

      return new ActivityHistoryMangkirBinding((ConstraintLayout) rootView, appbar, button, imgLeft,
          imgRight, linearLayout9, listView, mainContent, swipeRefresh, toolbar, txtMonth);
    }
    // For example, with no button in the layout, id still equals R.id.button here, and the message
    // ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
