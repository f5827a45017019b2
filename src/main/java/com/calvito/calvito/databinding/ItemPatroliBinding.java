/*
 * Gives typed access to the ten named views of the item_patroli layout, whose root is a
 * MaterialRippleLayout. The inflate overloads build the layout and pass its root to bind, which
 * can also wrap a view that is already inflated. bind resolves three ImageViews, one LinearLayout
 * and six TextViews in a fixed order and throws on the first one not found, so every public field
 * of a returned binding is non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

/**
 * Instances come only from bind, since the constructor is private, and they hold no state besides
 * the view references.
 */
public final class ItemPatroliBinding implements ViewBinding {
    /**
     * This is what getRoot returns; it is typed MaterialRippleLayout because bind casts the root
     * to that type.
     */
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final ImageView imageView11;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imgQr;

    @NonNull
    public final LinearLayout lytParent;

    @NonNull
    public final TextView txtCheck;

    @NonNull
    public final TextView txtJam;

    @NonNull
    public final TextView txtLokasi;

    @NonNull
    public final TextView txtMinimum;

    @NonNull
    public final TextView txtNotCheck;

    @NonNull
    public final TextView txtOrang;

    private ItemPatroliBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull ImageView imageView11, @NonNull ImageView imageView8,
            @NonNull ImageView imgQr, @NonNull LinearLayout lytParent, @NonNull TextView txtCheck,
            @NonNull TextView txtJam, @NonNull TextView txtLokasi, @NonNull TextView txtMinimum,
            @NonNull TextView txtNotCheck, @NonNull TextView txtOrang) {
        this.rootView = rootView;
        this.imageView11 = imageView11;
        this.imageView8 = imageView8;
        this.imgQr = imgQr;
        this.lytParent = lytParent;
        this.txtCheck = txtCheck;
        this.txtJam = txtJam;
        this.txtLokasi = txtLokasi;
        this.txtMinimum = txtMinimum;
        this.txtNotCheck = txtNotCheck;
        this.txtOrang = txtOrang;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPatroliBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a container, so the root gets no parent layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPatroliBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; a non-null parent only lends its layout params, so the
        // root is sized for that container.
        View root = inflater.inflate(R.layout.item_patroli, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this line throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPatroliBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the missing view. For
        // example, if imageView11 and imageView8 are found but imgQr is not, the block exits
        // there, txtCheck through txtOrang are never searched, and the error names imgQr.
        missingId: {
            id = R.id.imageView11;
            // findChildViewById looks only at descendants of rootView and returns null, not an
            // exception, when the id is absent.
            ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imgQr;
            ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
            if (imgQr == null) {
                break missingId;
            }

            id = R.id.lyt_parent;
            LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
            if (lytParent == null) {
                break missingId;
            }

            id = R.id.txtCheck;
            TextView txtCheck = ViewBindings.findChildViewById(rootView, id);
            if (txtCheck == null) {
                break missingId;
            }

            id = R.id.txtJam;
            TextView txtJam = ViewBindings.findChildViewById(rootView, id);
            if (txtJam == null) {
                break missingId;
            }

            id = R.id.txtLokasi;
            TextView txtLokasi = ViewBindings.findChildViewById(rootView, id);
            if (txtLokasi == null) {
                break missingId;
            }

            id = R.id.txtMinimum;
            TextView txtMinimum = ViewBindings.findChildViewById(rootView, id);
            if (txtMinimum == null) {
                break missingId;
            }

            id = R.id.txtNotCheck;
            TextView txtNotCheck = ViewBindings.findChildViewById(rootView, id);
            if (txtNotCheck == null) {
                break missingId;
            }

            id = R.id.txtOrang;
            TextView txtOrang = ViewBindings.findChildViewById(rootView, id);
            if (txtOrang == null) {
                break missingId;
            }

            // The cast runs only after all ten lookups succeed; a root that is not a
            // MaterialRippleLayout then throws ClassCastException.
            return new ItemPatroliBinding((MaterialRippleLayout) rootView, imageView11, imageView8,
                    imgQr, lytParent, txtCheck, txtJam, txtLokasi, txtMinimum, txtNotCheck, txtOrang
                  );
        }
        // The int id is turned into its resource name so the message names the view. An example is
        // "com.calvito.calvito:id/txtOrang".
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though the cause is a missing view, so
        // callers catching by type must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
