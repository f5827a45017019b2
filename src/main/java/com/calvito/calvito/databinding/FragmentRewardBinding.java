/*
 * Holds typed references to the views of the fragment_reward layout, whose root is a FrameLayout.
 * inflate creates the tree and hands it to bind, which looks up nine required descendants by ID,
 * throws naming the first missing one, and otherwise builds the binding through the private
 * constructor.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class FragmentRewardBinding implements ViewBinding {
  /**
   * Exposed through getRoot; FrameLayout because bind casts the given root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * All public fields are final and assigned once from lookups that bind has already null-checked,
   * so a built instance never holds a null view.
   */
  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final LinearLayout lytParent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView txtGroup;

  @NonNull
  public final TextView txtKeterangan;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtProject;

  @NonNull
  public final TextView txtStartDate;

  /**
   * Private, so bind is the single place instances are made.
   */
  private FragmentRewardBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView listView,
      @NonNull LinearLayout lytParent, @NonNull ProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView txtGroup,
      @NonNull TextView txtKeterangan, @NonNull TextView txtPosition, @NonNull TextView txtProject,
      @NonNull TextView txtStartDate) {
    this.rootView = rootView;
    this.listView = listView;
    this.lytParent = lytParent;
    this.progressBar = progressBar;
    this.swipeRefresh = swipeRefresh;
    this.txtGroup = txtGroup;
    this.txtKeterangan = txtKeterangan;
    this.txtPosition = txtPosition;
    this.txtProject = txtProject;
    this.txtStartDate = txtStartDate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the root receives no container layout parameters and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching is driven only by the flag below; parent, when given,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Checked first, so if listView and txtStartDate are both absent, listView is the one named
      // in the exception.
      id = R.id.listView;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.lyt_parent;
      LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
      if (lytParent == null) {
        break missingId;
      }

      // The resource ID is progress_bar while the field is progressBar; lyt_parent above maps to
      // lytParent the same way.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.txtGroup;
      TextView txtGroup = ViewBindings.findChildViewById(rootView, id);
      if (txtGroup == null) {
        break missingId;
      }

      id = R.id.txtKeterangan;
      TextView txtKeterangan = ViewBindings.findChildViewById(rootView, id);
      if (txtKeterangan == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtProject;
      TextView txtProject = ViewBindings.findChildViewById(rootView, id);
      if (txtProject == null) {
        break missingId;
      }

      id = R.id.txtStartDate;
      TextView txtStartDate = ViewBindings.findChildViewById(rootView, id);
      if (txtStartDate == null) {
        break missingId;
      }

      // The FrameLayout cast throws ClassCastException if the supplied root is some other class.
      return new FragmentRewardBinding((FrameLayout) rootView, listView, lytParent, progressBar,
          swipeRefresh, txtGroup, txtKeterangan, txtPosition, txtProject, txtStartDate);
    }
    // getResourceName turns the stored id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
