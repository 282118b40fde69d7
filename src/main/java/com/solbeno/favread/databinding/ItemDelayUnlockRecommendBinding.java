/*
 * Binds the item_delay_unlock_recommend layout, whose root must be a ConstraintLayout, to typed
 * fields. Both inflate overloads inflate the layout without the inflater attaching it and hand the
 * root to bind. bind checks four required child views in order and throws, naming the first one
 * missing, before any binding exists. getRoot and getRootLayout return the same root object.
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
 * Binding for R.layout.item_delay_unlock_recommend. Unlike ItemDelayUnlockBinding, it binds no
 * iv_cb and no unlock_first view.
 */
public final class ItemDelayUnlockRecommendBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BookTagView tagView;
    public final LingerSimpleDraweeView coverImage;
    public final TextView firstText;
    public final TextView secondText;

    public ItemDelayUnlockRecommendBinding(ConstraintLayout rootView, BookTagView tagView, LingerSimpleDraweeView coverImage, TextView firstText, TextView secondText) {
        this.rootView = rootView;
        this.tagView = tagView;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * id is kept in step with each lookup, so the exception message names the first absent view;
     * later views are not searched after a failure.
     */
    public static ItemDelayUnlockRecommendBinding bind(View view) {
        int id = R.id.tag_view;
        BookTagView tagView = (BookTagView) view.findViewById(R.id.tag_view);
        if (tagView != null) {
            id = R.id.unlock_cover;
            LingerSimpleDraweeView coverImage = (LingerSimpleDraweeView) view.findViewById(R.id.unlock_cover);
            if (coverImage != null) {
                id = R.id.unlock_second;
                // The field names are shifted against the IDs: firstText holds unlock_second and
                // secondText holds unlock_third. Code moved over from ItemDelayUnlockBinding has
                // to account for this.
                TextView firstText = (TextView) view.findViewById(R.id.unlock_second);
                if (firstText != null) {
                    id = R.id.unlock_third;
                    TextView secondText = (TextView) view.findViewById(R.id.unlock_third);
                    if (secondText != null) {
                        // The cast fails with ClassCastException if the layout root is not a
                        // ConstraintLayout.
                        return new ItemDelayUnlockRecommendBinding((ConstraintLayout) view, tagView, coverImage, firstText, secondText);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemDelayUnlockRecommendBinding inflate(LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching, so the root gets no LayoutParams from a
        // parent.
        ItemDelayUnlockRecommendBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.trace("nztxma0_1693364399679");
        return binding;
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    public View getRoot() {
        TraceLogger.record("javzoc2_1693364399679");
        ConstraintLayout constraintLayout = getRootLayout();
        TraceLogger.record("javzoc2_1693364399679");
        return constraintLayout;
    }

    /**
     * attachToRoot is always false, so bind() gets the inflated root. When attachToParent is true, viewGroup
     * must be non-null, and the view is added before binding.
     */
    public static ItemDelayUnlockRecommendBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.trace("ugbtla0_1693364399679");
        View root = layoutInflater.inflate(R.layout.item_delay_unlock_recommend, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemDelayUnlockRecommendBinding binding = bind(root);
        TraceLogger.trace("ugbtla0_1693364399679");
        return binding;
    }
}
