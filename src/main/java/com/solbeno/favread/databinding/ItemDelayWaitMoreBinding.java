/*
 * Wraps the views of the item_delay_wait_more layout in final typed fields. Both inflate overloads
 * inflate the layout without the inflater attaching it and pass the root to bind. bind finds six
 * required child views in a fixed order, stops at the first missing one and throws an exception
 * naming it. On success it casts the root to ConstraintLayout and builds the binding.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;
import app.trace.TraceLogger;

/**
 * Several fields do not match their view IDs: tvTitle is the unlock_third view, and thirdText is
 * tv_wait_more_second.
 */
public final class ItemDelayWaitMoreBinding implements ViewBinding {
    public final TextView tvTitle;
    public final ConstraintLayout root;
    public final BookTagView tagView;
    public final LingerSimpleDraweeView sdvCover;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Parameter order differs from field order, with tvTitle last, so callers building a binding
     * directly must follow this signature.
     */
    public ItemDelayWaitMoreBinding(ConstraintLayout root, BookTagView tagView, LingerSimpleDraweeView sdvCover, TextView firstText, TextView secondText, TextView thirdText, TextView tvTitle) {
        this.root = root;
        this.tagView = tagView;
        this.sdvCover = sdvCover;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.tvTitle = tvTitle;
    }

    public static ItemDelayWaitMoreBinding bind(View view) {
        // id tracks the view being searched. If tv_wait_more_second is absent, for example, id is
        // R.id.tv_wait_more_second when the loop of checks ends, and unlock_third is never
        // searched.
        int id = R.id.tag_view;
        BookTagView tagView = (BookTagView) view.findViewById(R.id.tag_view);
        if (tagView != null) {
            id = R.id.unlock_cover;
            LingerSimpleDraweeView sdvCover = (LingerSimpleDraweeView) view.findViewById(R.id.unlock_cover);
            if (sdvCover != null) {
                id = R.id.tv_wait_more_first;
                // firstText comes from tv_wait_more_first and secondText from unlock_second, so
                // the two text fields come from differently named ID groups.
                TextView firstText = (TextView) view.findViewById(R.id.tv_wait_more_first);
                if (firstText != null) {
                    id = R.id.unlock_second;
                    TextView secondText = (TextView) view.findViewById(R.id.unlock_second);
                    if (secondText != null) {
                        id = R.id.tv_wait_more_second;
                        TextView thirdText = (TextView) view.findViewById(R.id.tv_wait_more_second);
                        if (thirdText != null) {
                            id = R.id.unlock_third;
                            TextView tvTitle = (TextView) view.findViewById(R.id.unlock_third);
                            if (tvTitle != null) {
                                // Arguments follow the constructor order, so tvTitle, the
                                // unlock_third view, goes last.
                                ItemDelayWaitMoreBinding itemDelayWaitMoreBinding = new ItemDelayWaitMoreBinding((ConstraintLayout) view, tagView, sdvCover, firstText, secondText, thirdText, tvTitle);
                                TraceLogger.record("qqpnyc2_1693364399781");
                                TraceLogger.mark("jhauzb1_1693364399781");
                                return itemDelayWaitMoreBinding;
                            }
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "com.solbeno.favread:id/unlock_third" when that view is absent.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        // The exception is created before these two calls and thrown after them, just as the
        // success path builds the binding before the same two calls.
        TraceLogger.record("qqpnyc2_1693364399781");
        TraceLogger.mark("jhauzb1_1693364399781");
        throw nullPointerException;
    }

    public static ItemDelayWaitMoreBinding inflate(LayoutInflater layoutInflater) {
        TraceLogger.mark("georkb1_1693364399781");
        // A null parent with attachToParent false means no parent LayoutParams and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * The layout is inflated unattached, so bind() receives its root. When attachToParent is true, viewGroup
     * must be non-null, and the view stays attached even if bind() then throws.
     */
    public static ItemDelayWaitMoreBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.note("xpghod3_1693364399781");
        View root = layoutInflater.inflate(R.layout.item_delay_wait_more, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemDelayWaitMoreBinding binding = bind(root);
        TraceLogger.note("xpghod3_1693364399781");
        return binding;
    }
}
