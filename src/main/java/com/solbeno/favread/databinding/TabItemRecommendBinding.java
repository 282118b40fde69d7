/*
 * Binds a layout whose root is one TextView, exposed as rootView and again as secondaryText; both
 * fields point at the same object. The one-argument inflate inflates with no parent and delegates
 * to the three-argument inflate, which creates the view. bind then checks and casts the root and
 * builds the binding. getRoot reaches the view through getRootTextView, so both return the same
 * instance.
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

public final class TabItemRecommendBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView secondaryText;

    public TabItemRecommendBinding(@NonNull TextView rootView,
                                   @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.secondaryText = primaryText;
    }

    @NonNull
    public TextView getRootTextView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TextView view = getRootTextView();
        TraceLogger.mark("zyvuib1_1693364399680");
        return view;
    }

    @NonNull
    public static TabItemRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        TraceLogger.mark("foioob1_1693364399680");
        TabItemRecommendBinding binding = inflate(inflater, null, false);
        TraceLogger.mark("foioob1_1693364399680");
        return binding;
    }

    @NonNull
    public static TabItemRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view. The parent still shapes its layout
        // params, and addView attaches it only when asked.
        View root = inflater.inflate(R.layout.tab_item_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemRecommendBinding bind(@NonNull View rootView) {
        TraceLogger.note("yvziid3_1693364399680");
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated root is not a TextView.
        TextView textView = (TextView) rootView;
        TabItemRecommendBinding viewBinding = new TabItemRecommendBinding(textView, textView);
        return viewBinding;
    }
}
