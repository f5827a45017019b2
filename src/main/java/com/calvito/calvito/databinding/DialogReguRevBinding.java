/*
 * Binds the dialog_regu_rev layout, rooted at a ConstraintLayout, to a holder exposing a close
 * button, a LinearLayout, a RecyclerView, two images and two text views. inflate builds the tree
 * from the layout and passes its root to bind. bind finds every child by id in a fixed order and
 * throws, naming the first view missing, so all fields of a returned holder are non-null.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.R;

public final class DialogReguRevBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeButton;

  /**
   * Typed LinearLayout: the view with id constraintLayout2 must be a LinearLayout or a subclass of
   * it, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout constraintLayout2;

  @NonNull
  public final RecyclerView gridView1;

  @NonNull
  public final CircularImageView image;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNik;

  private DialogReguRevBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout constraintLayout2, @NonNull RecyclerView gridView1,
      @NonNull CircularImageView image, @NonNull ImageView imageView4, @NonNull TextView txtName,
      @NonNull TextView txtNik) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.constraintLayout2 = constraintLayout2;
    this.gridView1 = gridView1;
    this.image = image;
    this.imageView4 = imageView4;
    this.txtName = txtName;
    this.txtNik = txtNik;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReguRevBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, returning a detached root without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReguRevBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself; attaching is done by
    // hand below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_regu_rev, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReguRevBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Setting id before each lookup means a break leaves it at the missing view; with imageView4
    // and txtNik both absent, imageView4 is reported because it comes first in the order.
    missingId: {
      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      LinearLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.gridView1;
      RecyclerView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNik;
      TextView txtNik = ViewBindings.findChildViewById(rootView, id);
      if (txtNik == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      return new DialogReguRevBinding((ConstraintLayout) rootView, closeButton, constraintLayout2,
          gridView1, image, imageView4, txtName, txtNik);
    }
    // Converts the failing numeric id into its package:type/entry resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
