/*
 * Binds the dialog_ads layout, a FrameLayout root holding two images, a scroll view, three linear
 * sections, two text views, two divider views and two pagers. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves all twelve children by id in a fixed order and
 * builds the binding only once every lookup has succeeded. The first missing child ends the search
 * with a NullPointerException naming its id. Some fields have names that differ from their ids:
 * vpCover holds the view with id firstPager, and titleText holds the one with id adTitleText.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.detail.FixViewPager;
import com.solbeno.favread.widget.AutoViewPager;
import com.solbeno.favread.widget.DampScrollview;

import tracing.markers.core.CallMarker;

public final class DialogAdsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView topImage;

    @NonNull
    public final ImageView bottomImage;

    @NonNull
    public final DampScrollview scrollView;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    @NonNull
    public final LinearLayout thirdLayout;

    /**
     * Filled from the view with id adTitleText.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Both dividers are looked up as plain Views, so any view type carrying these ids is accepted.
     */
    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    /**
     * Filled from the view with id firstPager, which reaches the constructor as its firstPager
     * argument.
     */
    @NonNull
    public final FixViewPager vpCover;

    @NonNull
    public final AutoViewPager autoPager;

    /**
     * Stores each argument without checks; the pager argument named firstPager lands in vpCover.
     */
    public DialogAdsBinding(@NonNull FrameLayout rootView, @NonNull ImageView topImage,
            @NonNull ImageView bottomImage, @NonNull DampScrollview scrollView,
            @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
            @NonNull LinearLayout thirdLayout, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull View firstDivider, @NonNull View secondDivider,
            @NonNull FixViewPager firstPager, @NonNull AutoViewPager autoPager) {
        this.rootView = rootView;
        this.topImage = topImage;
        this.bottomImage = bottomImage;
        this.scrollView = scrollView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.vpCover = firstPager;
        this.autoPager = autoPager;
    }

    /**
     * Returns the FrameLayout root directly with its concrete type, narrowing the View return type
     * of the interface.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Runs a marker call, then delegates with a null parent and no attaching, so the result has no
     * container layout params.
     */
    @NonNull
    public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater) {
        CallMarker.tick("chsakc2_1693364399648");
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAdsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        CallMarker.mark("tgtiza0_1693364399648");
        // The inflater is told not to attach, so root is the dialog layout's own root even when a
        // parent is given; attaching happens next.
        View root = inflater.inflate(R.layout.dialog_ads, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, the second marker call below is skipped, and only the one at the start
        // of the method has run.
        DialogAdsBinding binding = bind(root);
        CallMarker.mark("tgtiza0_1693364399648");
        return binding;
    }

    /**
     * Order matters only for reporting: with both scrollView and autoPager absent, scrollView is
     * named, because it is checked third and autoPager is checked last.
     */
    @NonNull
    public static DialogAdsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.topImage;
            ImageView topImage = rootView.findViewById(id);
            if (topImage == null) {
                break missingId;
            }

            id = R.id.bottomImage;
            ImageView bottomImage = rootView.findViewById(id);
            if (bottomImage == null) {
                break missingId;
            }

            id = R.id.scrollView;
            DampScrollview scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.firstLayout;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.secondLayout;
            LinearLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.thirdLayout;
            LinearLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.adTitleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.firstDivider;
            View firstDivider = rootView.findViewById(id);
            if (firstDivider == null) {
                break missingId;
            }

            id = R.id.secondDivider;
            View secondDivider = rootView.findViewById(id);
            if (secondDivider == null) {
                break missingId;
            }

            id = R.id.firstPager;
            FixViewPager firstPager = rootView.findViewById(id);
            if (firstPager == null) {
                break missingId;
            }

            id = R.id.autoPager;
            AutoViewPager autoPager = rootView.findViewById(id);
            if (autoPager == null) {
                break missingId;
            }

            // The cast needs the view passed to bind to be a FrameLayout; any other type throws
            // ClassCastException after all lookups pass.
            DialogAdsBinding binding = new DialogAdsBinding((FrameLayout) rootView, topImage,
                    bottomImage, scrollView, firstLayout, secondLayout, thirdLayout, titleText,
                    subtitleText, firstDivider, secondDivider, firstPager, autoPager);
            CallMarker.note("aivndb1_1693364399648");
            CallMarker.ping("yghldd3_1693364399648");
            return binding;
        }
        // Reached only by a break; id then holds the id of the first missing child, which is
        // converted to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The same two marker calls run on this path as on success, after the exception is built
        // and before it is thrown.
        CallMarker.note("aivndb1_1693364399648");
        CallMarker.ping("yghldd3_1693364399648");
        throw exception;
    }
}
