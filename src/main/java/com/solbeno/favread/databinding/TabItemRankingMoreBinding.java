/*
 * Binds a layout whose root is a single TextView, with getRoot typed as TextView rather than View.
 * The one-argument inflate calls the three-argument form with no parent and no attaching. That
 * form inflates the layout and hands the view to bind. bind builds the binding, storing the same
 * TextView as both rootView and secondaryText.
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

public final class TabItemRankingMoreBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView secondaryText;

    public TabItemRankingMoreBinding(@NonNull TextView rootView,
                                     @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.secondaryText = primaryText;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        TraceLogger.record("dvcybc2_1693364399648");
        TextView view = this.rootView;
        TraceLogger.record("dvcybc2_1693364399648");
        return view;
    }

    @NonNull
    public static TabItemRankingMoreBinding inflate(@NonNull LayoutInflater inflater) {
        TabItemRankingMoreBinding binding = inflate(inflater, null, false);
        TraceLogger.record("tmhglc2_1693364399648");
        return binding;
    }

    @NonNull
    public static TabItemRankingMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.mark("mxzbhb1_1693364399648");
        // The parent only supplies layout params and attaching happens through addView, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.tab_item_ranking_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemRankingMoreBinding bind(@NonNull View rootView) {
        // The check is explicit because the @NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other view type.
        TextView textView = (TextView) rootView;
        TabItemRankingMoreBinding viewBinding = new TabItemRankingMoreBinding(textView, textView);
        return viewBinding;
    }
}
