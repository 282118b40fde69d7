/*
 * Binds an item_read_flag_recommend layout whose root is a ReadFlagRecView, with no child lookups.
 * inflate creates the view, passes it to bind, then records a trace. bind records traces, rejects
 * a null root with NullPointerException and casts the root.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.widget.ReadFlagRecView;

import app.trace.TraceLogger;

public final class ItemReadFlagRecommendBinding implements ViewBinding {
    @NonNull
    public final ReadFlagRecView rootView;

    public ItemReadFlagRecommendBinding(@NonNull ReadFlagRecView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ReadFlagRecView getRoot() {
        TraceLogger.record("wpfwwd3_1693364399608");
        return rootView;
    }

    @NonNull
    public static ItemReadFlagRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReadFlagRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only supplies layout params. When attachToParent is
        // true, parent must not be null.
        View view = inflater.inflate(R.layout.item_read_flag_recommend, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        ItemReadFlagRecommendBinding binding = bind(view);
        TraceLogger.mark("rldjva0_1693364399608");
        return binding;
    }

    @NonNull
    public static ItemReadFlagRecommendBinding bind(@NonNull View rootView) {
        TraceLogger.record("dpmjrd3_1693364399608");
        TraceLogger.track("wqlifc2_1693364399608");
        // A null root would otherwise pass the cast and be stored; the trace calls above run
        // before this check either way.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a ReadFlagRecView.
        return new ItemReadFlagRecommendBinding((ReadFlagRecView) rootView);
    }
}
