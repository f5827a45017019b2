/*
 * Gives typed access to the item_section_instruksi layout, which has a LinearLayout root with one
 * required TextView. inflate builds the layout and passes the root to bind, which looks that
 * TextView up by id and throws when it is missing.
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

public final class ItemSectionInstruksiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleSection;

    private ItemSectionInstruksiBinding(@NonNull LinearLayout rootView,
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
    public static ItemSectionInstruksiBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no container, so the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSectionInstruksiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, and a non-null parent only lends layout params. If
        // attachToParent is true and parent is null, the next call throws NullPointerException.
        View root = inflater.inflate(R.layout.item_section_instruksi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSectionInstruksiBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.title_section;
            TextView titleSection = ViewBindings.findChildViewById(rootView, id);
            if (titleSection == null) {
                // Leaving the block here skips the return, so the message after it names
                // title_section.
                break missingId;
            }

            // The root must be a LinearLayout; a root of any other type throws ClassCastException
            // here.
            return new ItemSectionInstruksiBinding((LinearLayout) rootView, titleSection);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
