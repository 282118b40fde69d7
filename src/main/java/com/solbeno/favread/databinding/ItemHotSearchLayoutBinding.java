/*
 * Binds the item_hot_search_layout views to final fields. The layout reuses the tag_view,
 * unlock_cover, unlock_second and unlock_third IDs of the delay-unlock item layouts, but takes its
 * first text from tv_hot_search_first. Both inflate overloads inflate the layout without the
 * inflater attaching it and pass the root to bind. bind requires five child views and throws,
 * naming the first one absent.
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

public final class ItemHotSearchLayoutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final BookTagView tagView;
    public final LingerSimpleDraweeView coverImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public ItemHotSearchLayoutBinding(ConstraintLayout root, BookTagView tagView, LingerSimpleDraweeView coverImage, TextView firstText, TextView secondText, TextView thirdText) {
        this.root = root;
        this.tagView = tagView;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * Each check sets id before searching, so the thrown message always matches the lookup that
     * failed. Views after a failed lookup are not searched.
     */
    public static ItemHotSearchLayoutBinding bind(View view) {
        int id = R.id.tag_view;
        BookTagView tagView = (BookTagView) view.findViewById(R.id.tag_view);
        if (tagView != null) {
            id = R.id.unlock_cover;
            LingerSimpleDraweeView coverImage = (LingerSimpleDraweeView) view.findViewById(R.id.unlock_cover);
            if (coverImage != null) {
                // Only this lookup uses an ID specific to this layout; the other four IDs are
                // shared with the delay-unlock item layouts.
                id = R.id.tv_hot_search_first;
                TextView firstText = (TextView) view.findViewById(R.id.tv_hot_search_first);
                if (firstText != null) {
                    id = R.id.unlock_second;
                    TextView secondText = (TextView) view.findViewById(R.id.unlock_second);
                    if (secondText != null) {
                        id = R.id.unlock_third;
                        TextView thirdText = (TextView) view.findViewById(R.id.unlock_third);
                        if (thirdText != null) {
                            // All five children exist here. The root must be a ConstraintLayout,
                            // or the cast throws ClassCastException.
                            return new ItemHotSearchLayoutBinding((ConstraintLayout) view, tagView, coverImage, firstText, secondText, thirdText);
                        }
                    }
                }
            }
        }
        // The message carries the full resource name, for example
        // "com.solbeno.favread:id/unlock_third" when that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemHotSearchLayoutBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with a null parent, so the root is returned unattached and without parent
        // LayoutParams.
        ItemHotSearchLayoutBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.note("keihld3_1693364399765");
        TraceLogger.trace("diouda0_1693364399765");
        return binding;
    }

    /**
     * The typed counterpart of getRoot; both return the same root field.
     */
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    public View getRoot() {
        TraceLogger.note("hlnhbd3_1693364399765");
        return getRootLayout();
    }

    /**
     * Inflation never attaches directly, so bind() sees the item root. When attachToParent is true, viewGroup
     * must be non-null, and the view is added before bind() can throw.
     */
    public static ItemHotSearchLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_hot_search_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemHotSearchLayoutBinding binding = bind(root);
        TraceLogger.mark("hemjpb1_1693364399765");
        TraceLogger.trace("lgwtra0_1693364399765");
        return binding;
    }
}
