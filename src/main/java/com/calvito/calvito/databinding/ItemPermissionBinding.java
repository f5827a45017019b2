/*
 * Gives typed access to the views of the item_permission layout, whose root is a
 * MaterialRippleLayout. Both inflate overloads build the layout and pass its root to bind, which
 * can also take a view inflated elsewhere. bind resolves two LinearLayouts and seven TextViews in
 * a fixed order and throws on the first one missing, so each public field of a returned binding is
 * non-null. The binding holds only these references and the root.
 */
package com.calvito.calvito.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.calvito.calvito.R;

/**
 * Instances are constructed only through bind, since the constructor is private.
 */
public final class ItemPermissionBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final LinearLayout lytParent;

    @NonNull
    public final TextView txtBulan;

    @NonNull
    public final TextView txtCategoryDescription;

    @NonNull
    public final TextView txtHour;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtSender;

    @NonNull
    public final TextView txtSubject;

    @NonNull
    public final TextView txtTanggal;

    /**
     * This is a LinearLayout container, not a TextView. bind casts the urgency view to this type,
     * so a view of any other type throws ClassCastException.
     */
    @NonNull
    public final LinearLayout urgency;

    private ItemPermissionBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull LinearLayout lytParent, @NonNull TextView txtBulan,
            @NonNull TextView txtCategoryDescription, @NonNull TextView txtHour,
            @NonNull TextView txtMessage, @NonNull TextView txtSender, @NonNull TextView txtSubject,
            @NonNull TextView txtTanggal, @NonNull LinearLayout urgency) {
        this.rootView = rootView;
        this.lytParent = lytParent;
        this.txtBulan = txtBulan;
        this.txtCategoryDescription = txtCategoryDescription;
        this.txtHour = txtHour;
        this.txtMessage = txtMessage;
        this.txtSender = txtSender;
        this.txtSubject = txtSubject;
        this.txtTanggal = txtTanggal;
        this.urgency = urgency;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is passed, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so this returns the layout's own root; a non-null parent only
        // lends layout params.
        View root = inflater.inflate(R.layout.item_permission, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPermissionBinding bind(@NonNull View rootView) {
        int id;
        // Each of the nine lookups sets id first, so a null result breaks out with id on that
        // view. For example, if txtHour is missing, txtMessage through urgency are never searched
        // and the error names txtHour.
        missingId: {
            id = R.id.lyt_parent;
            // findChildViewById returns null for an id absent below rootView rather than throwing,
            // which is why each result is checked.
            LinearLayout lytParent = ViewBindings.findChildViewById(rootView, id);
            if (lytParent == null) {
                break missingId;
            }

            id = R.id.txtBulan;
            TextView txtBulan = ViewBindings.findChildViewById(rootView, id);
            if (txtBulan == null) {
                break missingId;
            }

            id = R.id.txtCategoryDescription;
            TextView txtCategoryDescription = ViewBindings.findChildViewById(rootView, id);
            if (txtCategoryDescription == null) {
                break missingId;
            }

            id = R.id.txtHour;
            TextView txtHour = ViewBindings.findChildViewById(rootView, id);
            if (txtHour == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtSender;
            TextView txtSender = ViewBindings.findChildViewById(rootView, id);
            if (txtSender == null) {
                break missingId;
            }

            id = R.id.txtSubject;
            TextView txtSubject = ViewBindings.findChildViewById(rootView, id);
            if (txtSubject == null) {
                break missingId;
            }

            id = R.id.txtTanggal;
            TextView txtTanggal = ViewBindings.findChildViewById(rootView, id);
            if (txtTanggal == null) {
                break missingId;
            }

            id = R.id.urgency;
            LinearLayout urgency = ViewBindings.findChildViewById(rootView, id);
            if (urgency == null) {
                break missingId;
            }

            // The root is cast only once all nine lookups succeed; a root that is not a
            // MaterialRippleLayout throws ClassCastException.
            return new ItemPermissionBinding((MaterialRippleLayout) rootView, lytParent, txtBulan,
                    txtCategoryDescription, txtHour, txtMessage, txtSender, txtSubject, txtTanggal,
                    urgency);
        }
        // The exception message carries the resource name, for example
        // "com.calvito.calvito:id/urgency", not the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is the type thrown for a missing view, so code catching by type
        // must catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
