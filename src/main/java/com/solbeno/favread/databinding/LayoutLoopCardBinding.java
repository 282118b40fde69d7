/*
 * Gives typed access to the loop card layout: a nested title binding, two text views, a divider
 * view and a ViewPager2 under a ConstraintLayout root. inflate inflates it detached, optionally
 * adds it to parent, and calls bind. bind finds the titleBinding container and hands it to
 * LayoutMallTitleBinding.bind before searching title_text, subtitle_text, card_divider and pager.
 * It throws a NullPointerException naming the first of these that is absent.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutLoopCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View vRead;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final LayoutMallTitleBinding layoutTitle;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView tvNovelDec;

    /**
     * Parameter names differ from the fields they fill: titleText goes to tvNovelDec and divider
     * to vRead, so code reading the binding must use the field names.
     */
    public LayoutLoopCardBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutMallTitleBinding titleBinding, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull
            View divider, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.vRead = divider;
        this.pager = pager;
        this.layoutTitle = titleBinding;
        this.subtitleText = subtitleText;
        this.tvNovelDec = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.mark("bqkejb1_1693364399739");
        TraceLogger.track("ifdnld3_1693364399739");
        return this.getLayout();
    }

    @NonNull
    public ConstraintLayout getLayout() {
        return this.rootView;
    }

    @NonNull
    public static LayoutLoopCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static LayoutLoopCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root itself is returned; parent must be non-null
        // when attachToParent is true.
        View item = inflater.inflate(R.layout.layout_loop_card, parent, false);
        if (attachToParent) {
            parent.addView(item);
        }

        LayoutLoopCardBinding binding = bind(item);
        TraceLogger.record("jotofa0_1693364399738");
        return binding;
    }

    @NonNull
    public static LayoutLoopCardBinding bind(@NonNull View rootView) {
        TraceLogger.record("spwpja0_1693364399738");
        int id = R.id.titleBinding;
        View titleView = rootView.findViewById(id);
        if (titleView != null) {
            // Any exception from LayoutMallTitleBinding.bind leaves this method at once, before
            // title_text is searched and without reaching the message built below.
            LayoutMallTitleBinding titleBinding = LayoutMallTitleBinding.bind(titleView);
            id = R.id.title_text;
            TextView titleText = (TextView)rootView.findViewById(id);
            if (titleText != null) {
                id = R.id.subtitle_text;
                TextView subtitleText = (TextView)rootView.findViewById(id);
                if (subtitleText != null) {
                    // The view found under card_divider is the one stored in vRead.
                    id = R.id.card_divider;
                    View divider = rootView.findViewById(id);
                    if (divider != null) {
                        id = R.id.pager;
                        ViewPager2 pager = (ViewPager2)rootView.findViewById(id);
                        if (pager != null) {
                            // rootView is cast to ConstraintLayout only after all five lookups
                            // succeed; a root of another class throws ClassCastException here.
                            LayoutLoopCardBinding binding = new LayoutLoopCardBinding((ConstraintLayout)rootView, titleBinding, titleText, subtitleText, divider, pager);
                            TraceLogger.record("spwpja0_1693364399738");
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached with id naming the failed search; with pager absent, for example, the first four
        // lookups succeed and the message names pager.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        TraceLogger.record("spwpja0_1693364399738");
        throw exception;
    }
}
