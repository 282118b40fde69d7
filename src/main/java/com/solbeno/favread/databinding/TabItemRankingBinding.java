/*
 * Binds a layout whose root is a single TextView. inflate creates the view and passes it to bind,
 * and bind can also be called directly on a view that already exists; bind is where every instance
 * is built. The rootView and secondaryText fields hold the same TextView, so changing one changes
 * the other.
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

public final class TabItemRankingBinding implements ViewBinding {
    @NonNull
    public final TextView rootView;

    @NonNull
    public final TextView secondaryText;

    public TabItemRankingBinding(@NonNull TextView rootView,
                                 @NonNull TextView primaryText) {
        this.rootView = rootView;
        this.secondaryText = primaryText;
    }

    @NonNull
    public TextView getRootTextView() {
        TraceLogger.trace("snigca0_1693364399765");
        TraceLogger.trace("bdlcna0_1693364399765");
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.note("xksrrd3_1693364399765");
        // getRootTextView returns the same object typed as TextView, and here it is widened to
        // View.
        TextView view = getRootTextView();
        TraceLogger.note("xksrrd3_1693364399765");
        return view;
    }

    @NonNull
    public static TabItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TabItemRankingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for it, while false defers
        // attaching to the addView below; that call needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.tab_item_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TabItemRankingBinding bind(@NonNull View rootView) {
        TraceLogger.trace("abiqta0_1693364399765");
        TraceLogger.record("fqkuoc2_1693364399765");
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails here with ClassCastException.
        TextView textView = (TextView) rootView;
        TabItemRankingBinding viewBinding = new TabItemRankingBinding(textView, textView);
        return viewBinding;
    }
}
