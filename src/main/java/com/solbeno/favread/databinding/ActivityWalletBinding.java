/*
 * Gives typed access to the views of the activity_wallet layout, whose root is a LinearLayout.
 * Inflation goes through the three-argument inflate, which then calls bind. bind finds seven
 * children by id in order, wraps the title bar view in LayoutTitleBarBinding, and throws a
 * NullPointerException naming the first missing id. root and getRoot both return the same stored
 * rootLayout, the first with its LinearLayout type.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.solbeno.favread.R;

import tracing.markers.core.CallMarker;

public final class ActivityWalletBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView balanceText;

    /**
     * Looked up as a plain View, so any view type that carries the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Holds the nested binding built from the title bar view found by id, not the view itself.
     */
    @NonNull
    public final LayoutTitleBarBinding titleBar;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final ViewPager viewPager;

    public ActivityWalletBinding(@NonNull LinearLayout rootLayout, @NonNull TextView balanceText,
            @NonNull View divider, @NonNull TabLayout tabLayout,
            @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.balanceText = balanceText;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.viewPager = viewPager;
    }

    /**
     * Returns the root with its concrete LinearLayout type; getRoot delegates here, so both return
     * the same instance.
     */
    public LinearLayout root() {
        CallMarker.tick("lqxqcc2_1693364399679");
        LinearLayout rootLayout = this.rootLayout;
        CallMarker.tick("lqxqcc2_1693364399679");
        return rootLayout;
    }

    /**
     * Declared as View to match the interface; callers that need the LinearLayout type can call
     * root instead.
     */
    @Override
    @NonNull
    public View getRoot() {
        CallMarker.ping("uoygyd3_1693364399679");
        return root();
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root is detached and has no
     * layout params from a container.
     */
    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
        CallMarker.mark("iifina0_1693364399679");
        ActivityWalletBinding binding = inflate(inflater, null, false);
        CallMarker.mark("iifina0_1693364399679");
        return binding;
    }

    @NonNull
    public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses parent only for layout params and never lets the inflater attach, so bind always
        // receives the inflated layout's own root.
        View root = inflater.inflate(R.layout.activity_wallet, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order of the lookups decides which id the error names; with both tabLayout and viewPager
     * absent, tabLayout is reported because it is checked first.
     */
    @NonNull
    public static ActivityWalletBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.balanceText;
            TextView balanceText = rootView.findViewById(id);
            if (balanceText == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            View titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }
            // Wraps the title bar view once it is known to exist; the remaining lookups still run
            // afterward.
            LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

            id = R.id.firstText;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.secondText;
            TextView secondText = rootView.findViewById(id);
            if (secondText == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root passed to bind must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityWalletBinding((LinearLayout) rootView, balanceText, divider, tabLayout,
                    binding_titleBar, firstText, secondText, viewPager);
        }
        // id still holds the value set just before the failed lookup, which getResourceName turns
        // into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
