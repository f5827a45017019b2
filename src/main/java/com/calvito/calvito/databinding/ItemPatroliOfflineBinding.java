/*
 * Gives typed access to the views of the item_patroli_offline layout, whose root is a
 * MaterialRippleLayout. inflate builds the layout and passes its root to bind. bind checks one
 * ImageView, one LinearLayout and three TextViews in order and throws on the first absent one. A
 * returned binding therefore has every field non-null and keeps no other state.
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

public final class ItemPatroliOfflineBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final ImageView imgQr;

    @NonNull
    public final LinearLayout lytParent;

    @NonNull
    public final TextView txtJam;

    @NonNull
    public final TextView txtLokasi;

    @NonNull
    public final TextView txtMinimum;

    private ItemPatroliOfflineBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull ImageView imgQr, @NonNull LinearLayout lytParent, @NonNull TextView txtJam,
            @NonNull TextView txtLokasi, @NonNull TextView txtMinimum) {
        this.rootView = rootView;
        this.imgQr = imgQr;
        this.lytParent = lytParent;
        this.txtJam = txtJam;
        this.txtLokasi = txtLokasi;
        this.txtMinimum = txtMinimum;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPatroliOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is passed, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPatroliOfflineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the inflater returns this layout's root rather than the
        // parent; attaching is left to the check below.
        View root = inflater.inflate(R.layout.item_patroli_offline, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPatroliOfflineBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks out with id still naming that view, so the thrown message reports
        // the first missing one. For example, if imgQr and lyt_parent are found but txtJam is
        // missing, the message reports txtJam and txtLokasi and txtMinimum are never searched.
        missingId: {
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

            // The root is cast only after every lookup succeeds; a root of a different type throws
            // ClassCastException.
            return new ItemPatroliOfflineBinding((MaterialRippleLayout) rootView, imgQr, lytParent,
                    txtJam, txtLokasi, txtMinimum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
