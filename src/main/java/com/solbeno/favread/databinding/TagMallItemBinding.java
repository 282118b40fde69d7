/*
 * Binds a layout whose root is one TextView, held as both rootView and primaryText. Callers go
 * through inflate, which creates the view and delegates to bind, or call bind directly on an
 * existing view. getRoot returns the root typed as TextView.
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

public final class TagMallItemBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView primaryText;

    public TagMallItemBinding(@NonNull TextView rootView,
                              @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        TraceLogger.note("evqsgd3_1693364399766");
        TraceLogger.record("ozczkc2_1693364399766");
        return rootView;
    }

    @NonNull
    public static TagMallItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TagMallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.trace("frvwza0_1693364399766");
        // Inflating with the parent but without attaching gives the root layout params for that
        // parent. The view is added to parent below only when asked, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.tag_mall_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        TagMallItemBinding binding = bind(root);
        TraceLogger.trace("frvwza0_1693364399766");
        return binding;
    }

    @NonNull
    public static TagMallItemBinding bind(@NonNull View rootView) {
        TraceLogger.record("okvnkc2_1693364399766");
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast accepts only a TextView root and throws ClassCastException otherwise.
        TextView textView = (TextView) rootView;
        TagMallItemBinding viewBinding = new TagMallItemBinding(textView, textView);
        return viewBinding;
    }
}
