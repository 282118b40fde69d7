/*
 * Binds an item_read_end layout whose root is itself a ReadReadEndView. There are no child
 * lookups: bind only checks for null and casts the root. inflate creates the view and hands it to
 * bind.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.widget.ReadReadEndView;

import app.trace.TraceLogger;

public final class ItemReadEndBinding implements ViewBinding {
    @NonNull
    public final ReadReadEndView rootView;

    public ItemReadEndBinding(@NonNull ReadReadEndView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ReadReadEndView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReadEndBinding inflate(@NonNull LayoutInflater inflater) {
        TraceLogger.mark("nfrega0_1693364399667");
        // Delegates with no parent and no attaching; the trace calls before and after do not
        // change the result.
        ItemReadEndBinding binding = inflate(inflater, null, false);
        TraceLogger.mark("nfrega0_1693364399667");
        return binding;
    }

    @NonNull
    public static ItemReadEndBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.note("pjyamb1_1693364399667");
        TraceLogger.mark("oonofa0_1693364399667");
        // With attachToRoot false the parent only lends layout params. When attachToParent is
        // true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.item_read_end, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ItemReadEndBinding bind(@NonNull View rootView) {
        // Casting null would succeed and store null in a non-null field. This check throws
        // NullPointerException with the message rootView first, after one trace call.
        if (rootView == null) {
            NullPointerException exception = new NullPointerException("rootView");
            TraceLogger.track("nxsaic2_1693364399667");
            throw exception;
        }

        // Throws ClassCastException if the layout root is not a ReadReadEndView.
        ItemReadEndBinding binding = new ItemReadEndBinding((ReadReadEndView) rootView);
        TraceLogger.track("nxsaic2_1693364399667");
        return binding;
    }
}
