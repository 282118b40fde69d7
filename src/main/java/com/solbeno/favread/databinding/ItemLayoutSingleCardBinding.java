/*
 * Binds the single-card item: a ConstraintLayout root holding an included title bar and a
 * ViewPager2. bind finds the title bar's view, wraps it with LayoutMallTitleBinding.bind, then
 * finds the pager. inflate builds the tree from item_layout_single_card and funnels into bind.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemLayoutSingleCardBinding implements ViewBinding {
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * A nested binding over the included title view rather than a single View.
     */
    @NonNull
    public final LayoutMallTitleBinding titleBar;

    public ItemLayoutSingleCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LayoutMallTitleBinding layoutMallTitleBinding, @NonNull ViewPager2 viewPager2) {
        this.rootView = constraintLayout;
        this.titleBar = layoutMallTitleBinding;
        this.pager = viewPager2;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast; there is no separate
     * getRootView here.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        ConstraintLayout constraintLayout = this.rootView;
        TraceLogger.mark("vcstva0_1693364399623");
        return constraintLayout;
    }

    @NonNull
    public static ItemLayoutSingleCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.note("wzflrb1_1693364399623");
        ItemLayoutSingleCardBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.note("wzflrb1_1693364399623");
        return binding;
    }

    @NonNull
    public static ItemLayoutSingleCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup must be non-null when attachToParent is true, because addView is called on it
        // directly.
        View root = layoutInflater.inflate(R.layout.item_layout_single_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemLayoutSingleCardBinding binding = bind(root);
        TraceLogger.trace("ikyqld3_1693364399623");
        TraceLogger.mark("vbsata0_1693364399623");
        return binding;
    }

    @NonNull
    public static ItemLayoutSingleCardBinding bind(@NonNull View view) {
        // i is assigned only on a failure branch and always holds the ID of the one view that was
        // not found.
        int i;
        View findViewById = view.findViewById(2131362348);
        if (findViewById != null) {
            // The title binding is built before the pager is looked up, so it exists even when the
            // pager turns out to be missing and the method throws.
            LayoutMallTitleBinding bind = LayoutMallTitleBinding.bind(findViewById);
            ViewPager2 viewPager2 = (ViewPager2) view.findViewById(2131363192);
            if (viewPager2 != null) {
                return new ItemLayoutSingleCardBinding((ConstraintLayout) view, bind, viewPager2);
            }
            i = 2131363192;
        } else {
            i = 2131362348;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
