/*
 * Binds the feedback_layout view tree to typed final fields: a root LinearLayout with an EditText,
 * an ImageButton, a nested LinearLayout and a RecyclerView. Instances come only from bind, reached
 * directly or through inflate. They exist only when all four children were found by ID, so none of
 * the fields is null.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvito.calvito.R;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final LinearLayout llNeedFeedback;

  @NonNull
  public final RecyclerView rview;

  /**
   * Called solely from bind once every lookup has succeeded.
   */
  private FeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ImageButton ibSendMessage, @NonNull LinearLayout llNeedFeedback,
      @NonNull RecyclerView rview) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ibSendMessage = ibSendMessage;
    this.llNeedFeedback = llNeedFeedback;
    this.rview = rview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters but not attached. Attaching is
    // left to the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Checks run in the order etMessage, ibSendMessage, llNeedFeedback, rview. A layout missing
    // only rview reaches the last break with id set to R.id.rview.
    missingId: {
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.ibSendMessage;
      ImageButton ibSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (ibSendMessage == null) {
        break missingId;
      }

      id = R.id.llNeedFeedback;
      LinearLayout llNeedFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llNeedFeedback == null) {
        break missingId;
      }

      id = R.id.rview;
      RecyclerView rview = ViewBindings.findChildViewById(rootView, id);
      if (rview == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((LinearLayout) rootView, etMessage, ibSendMessage,
          llNeedFeedback, rview);
    }
    // getResourceName turns that ID into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
