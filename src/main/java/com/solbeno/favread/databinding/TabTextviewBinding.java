/*
 * Binds a layout whose root is a single TextView, reachable both as rootView and as primaryText,
 * which refer to one object. inflate creates the view from the layout resource and passes it to
 * bind. bind can also wrap a view built elsewhere, as long as it is a TextView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;

public final class TabTextviewBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView primaryText;

    public TabTextviewBinding(@NonNull TextView rootView,
                              @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TabTextviewBinding inflate(@NonNull LayoutInflater inflater) {
        TabTextviewBinding binding = inflate(inflater, null, false);
        TraceLogger.mark("pnwstb1_1693364399808");
        TraceLogger.trace("txdcia0_1693364399808");
        return binding;
    }

    @NonNull
    public static TabTextviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached and added to parent only when attachToParent is true, and
        // parent must then be non-null.
        View root = inflater.inflate(R.layout.tab_textview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TabTextviewBinding binding = bind(root);
        TraceLogger.mark("uwkrqb1_1693364399808");
        return binding;
    }

    @NonNull
    public static TabTextviewBinding bind(@NonNull View rootView) {
        TraceLogger.record("dadcfc2_1693364399808");
        TraceLogger.trace("nxfhoa0_1693364399808");
        // Checked even though the parameter is @NonNull, since that annotation does not stop a
        // null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any other view type throws ClassCastException.
        TextView textView = (TextView) rootView;
        TabTextviewBinding viewBinding = new TabTextviewBinding(textView, textView);
        return viewBinding;
    }
}
