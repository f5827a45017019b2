/*
 * Binds the feedback_ememo_item layout: a root LinearLayout holding gridLayout and three
 * TextViews, txtMessage, txtSenderName and txtfeedbackDate. The inflate overloads create the view
 * tree and delegate to bind. bind locates the four children by ID in a fixed order and either
 * returns a fully populated instance or throws, naming the ID it could not find.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class FeedbackEmemoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSenderName;

  @NonNull
  public final TextView txtfeedbackDate;

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private FeedbackEmemoItemBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLayout,
      @NonNull TextView txtMessage, @NonNull TextView txtSenderName,
      @NonNull TextView txtfeedbackDate) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.txtMessage = txtMessage;
    this.txtSenderName = txtSenderName;
    this.txtfeedbackDate = txtfeedbackDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackEmemoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackEmemoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true. Attaching is done
    // separately, and passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.feedback_ememo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackEmemoItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // gridLayout is checked first, so a layout lacking both it and txtMessage reports
    // R.id.gridLayout. At any break, id holds the ID of the lookup that broke out.
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSenderName;
      TextView txtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderName == null) {
        break missingId;
      }

      id = R.id.txtfeedbackDate;
      TextView txtfeedbackDate = ViewBindings.findChildViewById(rootView, id);
      if (txtfeedbackDate == null) {
        break missingId;
      }

      return new FeedbackEmemoItemBinding((LinearLayout) rootView, gridLayout, txtMessage,
          txtSenderName, txtfeedbackDate);
    }
    // Reached only through a break; converts the stored ID to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
