/*
 * Binds the simple inbox text item: a ConstraintLayout root with one ImageView and three
 * TextViews. inflate creates the tree from item_inbox_text, optionally adds it to a parent and
 * calls bind. bind fetches the four children by ID and throws, naming the first missing one.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemInboxTextBinding implements ViewBinding {
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * bind passes the four children in icon, title, time, count order to match this list.
     */
    public ItemInboxTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull TextView timeText, @NonNull TextView countText) {
        this.rootView = rootView;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.timeText = timeText;
        this.countText = countText;
    }

    @NonNull
    public static ItemInboxTextBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is supplied, so the root comes back detached; the TraceLogger calls follow
        // inflation and are not given the binding.
        ItemInboxTextBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.trace("beclld3_1693364399818");
        TraceLogger.mark("nvfcea0_1693364399818");
        return binding;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.trace("xbqnxd3_1693364399818");
        ConstraintLayout constraintLayout = getRootView();
        TraceLogger.trace("xbqnxd3_1693364399818");
        return constraintLayout;
    }

    @NonNull
    public static ItemInboxTextBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true requires a non-null viewGroup, since addView is called on it without
        // a check.
        View root = layoutInflater.inflate(R.layout.item_inbox_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInboxTextBinding bind(@NonNull View view) {
        // Each lookup first stores its ID in i, so the failure path below reports the exact view
        // that was absent. For example, a missing time view leaves i at the time ID.
        int i = 2131362223;
        ImageView iconImage = (ImageView) view.findViewById(2131362223);
        if (iconImage != null) {
            i = 2131362893;
            TextView titleText = (TextView) view.findViewById(2131362893);
            if (titleText != null) {
                i = 2131362895;
                TextView timeText = (TextView) view.findViewById(2131362895);
                if (timeText != null) {
                    i = 2131362899;
                    TextView countText = (TextView) view.findViewById(2131362899);
                    if (countText != null) {
                        // All four were found; the view passed in is cast to ConstraintLayout and
                        // becomes the root.
                        ItemInboxTextBinding itemInboxTextBinding = new ItemInboxTextBinding((ConstraintLayout) view, iconImage, titleText, timeText, countText);
                        TraceLogger.trace("nivqgd3_1693364399818");
                        TraceLogger.mark("eqlrva0_1693364399818");
                        return itemInboxTextBinding;
                    }
                }
            }
        }
        // The success path and this failure path make the same two TraceLogger calls before
        // leaving, so the exception is built first and thrown only after them.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        TraceLogger.trace("nivqgd3_1693364399818");
        TraceLogger.mark("eqlrva0_1693364399818");
        throw nullPointerException;
    }
}
