/*
 * Binds the adapter_more_item layout, a RelativeLayout root with a tag view, a cover image and
 * four text views. bind finds the six children by id, in order, and passes them to the
 * constructor. The constructor stores them under field names that differ from the ids: the view
 * with id authorText ends up in tvDiscountLabel, and the one with id statusText ends up in tvTag.
 * Inflation always goes through bind, and a missing child raises a NullPointerException naming its
 * id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.BookTagView;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import tracing.markers.core.CallMarker;

public final class AdapterMoreItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final BookTagView ivFreeTag;

    @NonNull
    public final LingerSimpleDraweeView sdvCover;

    /**
     * Holds the view found by the bookTitleText id.
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Holds the view found by the authorText id.
     */
    @NonNull
    public final TextView tvDiscountLabel;

    /**
     * Holds the view found by the infoText id.
     */
    @NonNull
    public final TextView tvDesc;

    /**
     * Holds the view found by the statusText id.
     */
    @NonNull
    public final TextView tvTag;

    /**
     * Parameter names follow the lookup ids while the fields use other names; the mapping is
     * purely positional, so reordering the arguments in bind would swap which TextView each field
     * refers to without any error.
     */
    public AdapterMoreItemBinding(@NonNull RelativeLayout rootView, @NonNull BookTagView tagView,
            @NonNull LingerSimpleDraweeView coverImage, @NonNull TextView titleText,
            @NonNull TextView authorText, @NonNull TextView infoText, @NonNull TextView statusText) {
        this.rootView = rootView;
        this.ivFreeTag = tagView;
        this.sdvCover = coverImage;
        this.tvTitle = titleText;
        this.tvDiscountLabel = authorText;
        this.tvDesc = infoText;
        this.tvTag = statusText;
    }

    /**
     * Returns the root as a RelativeLayout; getRoot returns this same value.
     */
    public RelativeLayout root() {
        RelativeLayout rootView = this.rootView;
        CallMarker.tick("xeupgc2_1693364399620");
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        CallMarker.note("zlekub1_1693364399620");
        CallMarker.note("wsvtdb1_1693364399620");
        return root();
    }

    @NonNull
    public static AdapterMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMoreItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params for the item root; the inflater never attaches
        // it, so bind is handed the item root itself.
        View root = inflater.inflate(R.layout.adapter_more_item, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs before the marker calls, so they run only when every child was found.
        AdapterMoreItemBinding binding = bind(root);
        CallMarker.ping("rufujd3_1693364399620");
        CallMarker.tick("eakkjc2_1693364399620");
        return binding;
    }

    /**
     * The lookup order is tagView, coverImage, bookTitleText, authorText, infoText, statusText,
     * and the first one missing is the one reported.
     */
    @NonNull
    public static AdapterMoreItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.tagView;
            BookTagView tagView = rootView.findViewById(id);
            if (tagView == null) {
                break missingId;
            }

            id = R.id.coverImage;
            LingerSimpleDraweeView coverImage = rootView.findViewById(id);
            if (coverImage == null) {
                break missingId;
            }

            id = R.id.bookTitleText;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.authorText;
            TextView authorText = rootView.findViewById(id);
            if (authorText == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            // rootView must be a RelativeLayout, or this cast throws ClassCastException.
            return new AdapterMoreItemBinding((RelativeLayout) rootView, tagView, coverImage,
                    titleText, authorText, infoText, statusText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
