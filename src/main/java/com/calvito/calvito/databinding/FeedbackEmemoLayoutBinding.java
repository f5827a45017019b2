/*
 * Binds the feedback_ememo_layout view tree to public final fields: a root LinearLayout containing
 * an EditText, four ImageButtons, a nested LinearLayout and a RecyclerView. inflate produces the
 * tree and calls bind. bind requires all seven children, searching for them by ID one after
 * another, and only then constructs the object. Holders of an instance can therefore use every
 * field without null checks.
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

public final class FeedbackEmemoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton ibSendMessage;

  @NonNull
  public final ImageButton img1;

  @NonNull
  public final ImageButton img2;

  @NonNull
  public final ImageButton img3;

  @NonNull
  public final LinearLayout llNeedFeedback;

  @NonNull
  public final RecyclerView rview;

  /**
   * Each argument comes from a successful lookup in bind; the constructor itself performs no
   * checks.
   */
  private FeedbackEmemoLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage,
      @NonNull ImageButton ibSendMessage, @NonNull ImageButton img1, @NonNull ImageButton img2,
      @NonNull ImageButton img3, @NonNull LinearLayout llNeedFeedback,
      @NonNull RecyclerView rview) {
    this.rootView = rootView;
    this.etMessage = etMessage;
    this.ibSendMessage = ibSendMessage;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.llNeedFeedback = llNeedFeedback;
    this.rview = rview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackEmemoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no layout parameters derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackEmemoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, which keeps the root from being
    // added twice. The addView below requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.feedback_ememo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackEmemoLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // The seven lookups run in sequence. If img2 is missing, etMessage, ibSendMessage and img1
    // have been found, id equals R.id.img2, and the break skips img3, llNeedFeedback and rview.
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

      id = R.id.img1;
      ImageButton img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageButton img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageButton img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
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

      // The cast requires that rootView really is a LinearLayout, otherwise it throws
      // ClassCastException.
      return new FeedbackEmemoLayoutBinding((LinearLayout) rootView, etMessage, ibSendMessage, img1,
          img2, img3, llNeedFeedback, rview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
