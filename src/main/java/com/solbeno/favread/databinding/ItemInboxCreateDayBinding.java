/*
 * Binds the item_inbox_create_day layout: a FrameLayout root holding one required text view. Both
 * inflate overloads inflate the layout without the inflater attaching it and hand the root to
 * bind. bind returns a binding only when tv_inbox_day is found, and otherwise throws an exception
 * naming it.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class ItemInboxCreateDayBinding implements ViewBinding {
    /**
     * bind casts the view to FrameLayout for this field, so a root of another type causes
     * ClassCastException.
     */
    public final FrameLayout rootView;
    public final TextView tvInboxDay;

    public ItemInboxCreateDayBinding(FrameLayout frameLayout, TextView textView) {
        this.rootView = frameLayout;
        this.tvInboxDay = textView;
    }

    public static ItemInboxCreateDayBinding bind(View view) {
        // With a single lookup, id is never reassigned, and a failure message always names
        // tv_inbox_day.
        int id = R.id.tv_inbox_day;
        TextView textView = (TextView) view.findViewById(R.id.tv_inbox_day);
        if (textView != null) {
            ItemInboxCreateDayBinding itemInboxCreateDayBinding = new ItemInboxCreateDayBinding((FrameLayout) view, textView);
            TraceLogger.record("auwnsc2_1693364399616");
            return itemInboxCreateDayBinding;
        }
        // Built before the trace call and thrown after it, so the call runs on both outcomes.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        TraceLogger.record("auwnsc2_1693364399616");
        throw nullPointerException;
    }

    public static ItemInboxCreateDayBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent, the root is returned unattached and without LayoutParams from a
        // parent.
        return inflate(layoutInflater, null, false);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        TraceLogger.trace("ckdiva0_1693364399616");
        FrameLayout rootLayout = getRootLayout();
        TraceLogger.trace("ckdiva0_1693364399616");
        return rootLayout;
    }

    /**
     * The layout is inflated unattached, so bind() gets the item root. When attachToParent is true, viewGroup
     * must be non-null.
     */
    public static ItemInboxCreateDayBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("vpshma0_1693364399616");
        View root = layoutInflater.inflate(R.layout.item_inbox_create_day, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
