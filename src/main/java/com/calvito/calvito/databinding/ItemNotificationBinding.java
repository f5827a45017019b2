/*
 * Gives typed access to the views of the item_notification layout, whose root is a
 * MaterialRippleLayout. Both inflate overloads build the layout and hand its root to bind, which
 * can also be called on a view that already exists. bind finds each required child by id and
 * throws on the first one that is missing, so a returned binding has every field set.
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
import com.mikhaellopez.circularimageview.CircularImageView;
import com.calvito.calvito.R;

public final class ItemNotificationBinding implements ViewBinding {
    @NonNull
    private final MaterialRippleLayout rootView;

    @NonNull
    public final LinearLayout linearParent;

    /**
     * This is the same object as rootView; bind takes it by casting the root, not by a child
     * lookup.
     */
    @NonNull
    public final MaterialRippleLayout parent;

    @NonNull
    public final CircularImageView senderImage;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTitle;

    private ItemNotificationBinding(@NonNull MaterialRippleLayout rootView,
            @NonNull LinearLayout linearParent, @NonNull MaterialRippleLayout parent,
            @NonNull CircularImageView senderImage, @NonNull TextView txtMessage,
            @NonNull TextView txtTime, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.linearParent = linearParent;
        this.parent = parent;
        this.senderImage = senderImage;
        this.txtMessage = txtMessage;
        this.txtTime = txtTime;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public MaterialRippleLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns this layout's own root. A non-null parent
        // only supplies layout params, and attaching is done below, where a null parent with
        // attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotificationBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id still set to the id just searched, so the message
        // after the block names the first missing view. For example, if linear_parent is found but
        // senderImage is absent, the message reports senderImage.
        missingId: {
            id = R.id.linear_parent;
            LinearLayout linearParent = ViewBindings.findChildViewById(rootView, id);
            if (linearParent == null) {
                break missingId;
            }

            // findChildViewById searches only below rootView, so the root is cast here instead of
            // looked up; a root of another type throws ClassCastException.
            MaterialRippleLayout parent = (MaterialRippleLayout) rootView;

            id = R.id.senderImage;
            CircularImageView senderImage = ViewBindings.findChildViewById(rootView, id);
            if (senderImage == null) {
                break missingId;
            }

            id = R.id.txtMessage;
            TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtMessage == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            return new ItemNotificationBinding((MaterialRippleLayout) rootView, linearParent, parent,
                    senderImage, txtMessage, txtTime, txtTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
