/*
 * Gives typed access to the item_section_ijin layout, whose LinearLayout root holds one required
 * TextView. inflate builds the layout and passes its root to bind, which finds that TextView by id
 * and throws if it is absent.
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

import com.calvito.calvito.R;

public final class ItemSectionIjinBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleSection;

    private ItemSectionIjinBinding(@NonNull LinearLayout rootView,
            @NonNull TextView titleSection) {
        this.rootView = rootView;
        this.titleSection = titleSection;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSectionIjinBinding inflate(@NonNull LayoutInflater inflater) {
        // No container is passed, so the root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionIjinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a non-null parent only supplies layout params. A null parent
        // with attachToParent true throws NullPointerException below.
        View root = inflater.inflate(R.layout.item_section_ijin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionIjinBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.title_section;
            TextView titleSection = ViewBindings.findChildViewById(rootView, id);
            // If title_section is absent, the block is left and the message names that id.
            if (titleSection == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a root of a different type throws
            // ClassCastException.
            return new ItemSectionIjinBinding((LinearLayout) rootView, titleSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
