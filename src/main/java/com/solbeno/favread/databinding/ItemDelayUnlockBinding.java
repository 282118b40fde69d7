/*
 * Holds typed references to the views of the item_delay_unlock layout so callers reach them
 * through fields instead of repeated lookups. Both inflate overloads create the layout's root
 * without attaching it through the inflater and pass it to bind. bind looks up seven required
 * child views in a fixed order and throws as soon as one is absent. The root itself becomes the
 * root field, and every field is final, so a binding never changes after construction.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;
import com.solbeno.favread.views.UpdateTimeView;
import com.solbeno.favread.widget.BookTagView;
import app.trace.TraceLogger;

public final class ItemDelayUnlockBinding implements ViewBinding {
    public final ImageView ivCheck;
    /**
     * The view handed to bind is cast to ConstraintLayout for this field, so a layout whose root
     * is another type fails there with ClassCastException.
     */
    public final ConstraintLayout root;
    public final BookTagView tagView;
    public final SimpleDraweeView coverImage;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final UpdateTimeView tvUpdateTime;

    /**
     * Stores its arguments without any checks; only bind guarantees that every field is non-null.
     */
    public ItemDelayUnlockBinding(ConstraintLayout root, ImageView ivCheck, BookTagView tagView, SimpleDraweeView coverImage, TextView firstText, TextView secondText, TextView thirdText, UpdateTimeView tvUpdateTime) {
        this.root = root;
        this.ivCheck = ivCheck;
        this.tagView = tagView;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.tvUpdateTime = tvUpdateTime;
    }

    public static ItemDelayUnlockBinding bind(View view) {
        TraceLogger.trace("jdnjna0_1693364399782");
        TraceLogger.mark("thxyxb1_1693364399782");
        // id is always set to the ID about to be searched, so when a lookup returns null the throw
        // below names exactly that view. For example, if unlock_second is missing, id equals
        // R.id.unlock_second, and unlock_third and unlock_update_time are never searched.
        int id = R.id.iv_cb;
        ImageView ivCheck = (ImageView) view.findViewById(R.id.iv_cb);
        if (ivCheck != null) {
            id = R.id.tag_view;
            BookTagView tagView = (BookTagView) view.findViewById(R.id.tag_view);
            if (tagView != null) {
                id = R.id.unlock_cover;
                SimpleDraweeView coverImage = (SimpleDraweeView) view.findViewById(R.id.unlock_cover);
                if (coverImage != null) {
                    id = R.id.unlock_first;
                    TextView firstText = (TextView) view.findViewById(R.id.unlock_first);
                    if (firstText != null) {
                        id = R.id.unlock_second;
                        TextView secondText = (TextView) view.findViewById(R.id.unlock_second);
                        if (secondText != null) {
                            id = R.id.unlock_third;
                            TextView thirdText = (TextView) view.findViewById(R.id.unlock_third);
                            if (thirdText != null) {
                                id = R.id.unlock_update_time;
                                UpdateTimeView tvUpdateTime = (UpdateTimeView) view.findViewById(R.id.unlock_update_time);
                                if (tvUpdateTime != null) {
                                    // Reached only when all seven lookups succeeded; the passed
                                    // view itself becomes the root.
                                    return new ItemDelayUnlockBinding((ConstraintLayout) view, ivCheck, tagView, coverImage, firstText, secondText, thirdText, tvUpdateTime);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup, so a caller gets an exception instead of a binding
        // with some fields null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemDelayUnlockBinding inflate(LayoutInflater layoutInflater) {
        TraceLogger.record("ryvnwc2_1693364399782");
        // With a null parent, the inflater has no parent to generate LayoutParams for the root,
        // and the view is left unattached.
        ItemDelayUnlockBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.record("ryvnwc2_1693364399782");
        return binding;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public ConstraintLayout getRootLayout() {
        return this.root;
    }

    @Override
    public View getRoot() {
        TraceLogger.trace("obxmua0_1693364399782");
        return getRootLayout();
    }

    /**
     * attachToRoot is always false, so the inflated view is the layout's own root and not the
     * parent. When attachToParent is true, viewGroup must be non-null. The view is added before bind() runs, so
     * it stays attached if bind() throws.
     */
    public static ItemDelayUnlockBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.item_delay_unlock, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
