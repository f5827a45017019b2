/*
 * Gives typed access to the views of the item_patroli_personal layout, whose root is a
 * MaterialRippleLayout. inflate builds the layout and passes its root to bind. bind resolves an
 * ImageView, a ConstraintLayout and three TextViews in order and throws on the first absent one,
 * so a returned binding has every field non-null.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemPatroliPersonalBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final ImageView imgQr;

    /**
     * bind assigns the lyt_parent view to this ConstraintLayout type, so a view of another type
     * there throws ClassCastException; the item_patroli bindings use a LinearLayout under the same
     * id.
     */
    @NonNull
    public final ConstraintLayout lytParent;

    @NonNull
    public final TextView txtJam;

    @NonNull
    public final TextView txtLokasi;

    @NonNull
    public final TextView txtNotif;

    private ItemPatroliPersonalBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull ImageView imgQr, @NonNull ConstraintLayout lytParent, @NonNull TextView txtJam,
            @NonNull TextView txtLokasi, @NonNull TextView txtNotif) {
        this.rootView = rootView;
        this.imgQr = imgQr;
        this.lytParent = lytParent;
        this.txtJam = txtJam;
        this.txtLokasi = txtLokasi;
        this.txtNotif = txtNotif;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPatroliPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no container, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPatroliPersonalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only supplies layout params.
        View root = inflater.inflate(R.layout.item_patroli_personal, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPatroliPersonalBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup leaves id on that view and jumps past the return. For example, if
        // txtLokasi is missing, txtNotif is never searched and the message names txtLokasi.
        missingId: {
            id = R.id.imgQr;
            ImageView imgQr = ViewBindings.findChildViewById(rootView, id);
            if (imgQr == null) {
                break missingId;
            }

            id = R.id.lyt_parent;
            ConstraintLayout lytParent = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.txtNotif;
            TextView txtNotif = ViewBindings.findChildViewById(rootView, id);
            if (txtNotif == null) {
                break missingId;
            }

            // The cast runs after all five lookups; a root of another type throws
            // ClassCastException.
            return new ItemPatroliPersonalBinding((MaterialRippleLayout) rootView, imgQr, lytParent,
                    txtJam, txtLokasi, txtNotif);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
