/*
 * Gives typed access to the views of the item_pendidikan_formal layout, whose root is a
 * MaterialRippleLayout. The inflate overloads build the layout and pass its root to bind, which
 * can also wrap an existing view. bind resolves a TableLayout, an ImageView and four TextViews in
 * a fixed order and stops with an exception at the first absent one, so a returned binding never
 * holds a null field.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

public final class ItemPendidikanFormalBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final TableLayout lytParent;

    @NonNull
    public final TextView txtJenjang;

    /**
     * This field is typed ImageView, not TextView, so it has no setText. bind assigns the txtOpsi
     * view to this type, so a view that is not an ImageView throws ClassCastException.
     */
    @NonNull
    public final ImageView txtOpsi;

    @NonNull
    public final TextView txtSekolah;

    @NonNull
    public final TextView txtTahunLulus;

    @NonNull
    public final TextView txtTahunMasuk;

    private ItemPendidikanFormalBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull TableLayout lytParent, @NonNull TextView txtJenjang, @NonNull ImageView txtOpsi,
            @NonNull TextView txtSekolah, @NonNull TextView txtTahunLulus,
            @NonNull TextView txtTahunMasuk) {
        this.rootView = rootView;
        this.lytParent = lytParent;
        this.txtJenjang = txtJenjang;
        this.txtOpsi = txtOpsi;
        this.txtSekolah = txtSekolah;
        this.txtTahunLulus = txtTahunLulus;
        this.txtTahunMasuk = txtTahunMasuk;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPendidikanFormalBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is passed, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPendidikanFormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is this layout's root; a non-null parent
        // only provides layout params.
        View root = inflater.inflate(R.layout.item_pendidikan_formal, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPendidikanFormalBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup and a null result breaks out, so the message names the
        // first missing view in this order. For example, if txtOpsi is missing, the message
        // reports txtOpsi and txtSekolah through txtTahunMasuk are never searched.
        missingId: {
            id = R.id.lyt_parent;
            TableLayout lytParent = ViewBindings.findChildViewById(rootView, id);
            if (lytParent == null) {
                break missingId;
            }

            id = R.id.txtJenjang;
            TextView txtJenjang = ViewBindings.findChildViewById(rootView, id);
            if (txtJenjang == null) {
                break missingId;
            }

            id = R.id.txtOpsi;
            ImageView txtOpsi = ViewBindings.findChildViewById(rootView, id);
            if (txtOpsi == null) {
                break missingId;
            }

            id = R.id.txtSekolah;
            TextView txtSekolah = ViewBindings.findChildViewById(rootView, id);
            if (txtSekolah == null) {
                break missingId;
            }

            id = R.id.txtTahunLulus;
            TextView txtTahunLulus = ViewBindings.findChildViewById(rootView, id);
            if (txtTahunLulus == null) {
                break missingId;
            }

            id = R.id.txtTahunMasuk;
            TextView txtTahunMasuk = ViewBindings.findChildViewById(rootView, id);
            if (txtTahunMasuk == null) {
                break missingId;
            }

            // The root cast happens only after all six lookups; a root of another type throws
            // ClassCastException.
            return new ItemPendidikanFormalBinding((MaterialRippleLayout) rootView, lytParent,
                    txtJenjang, txtOpsi, txtSekolah, txtTahunLulus, txtTahunMasuk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
