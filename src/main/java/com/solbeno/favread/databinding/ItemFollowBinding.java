/*
 * Binds the item_follow layout: one avatar image and two text views under a ConstraintLayout root.
 * Both inflate overloads inflate the layout without the inflater attaching it, then bind looks up
 * the three children in order. bind throws on the first missing child and names it, so a binding
 * never has a null field.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;
import app.trace.TraceLogger;

/**
 * Field order differs from constructor order. The constructor takes root first, then avatar,
 * firstText and secondText.
 */
public final class ItemFollowBinding implements ViewBinding {
    public final LingerSimpleDraweeView avatar;
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout root;

    public ItemFollowBinding(ConstraintLayout root, LingerSimpleDraweeView avatar, TextView firstText, TextView secondText) {
        this.root = root;
        this.avatar = avatar;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    public static ItemFollowBinding bind(View view) {
        TraceLogger.record("gwseac2_1693364399625");
        // The lookups run avatar, first text, then second text. id names the current one, so a
        // missing follow_first_text, for example, produces a message naming follow_first_text.
        int id = R.id.follow_avatar;
        LingerSimpleDraweeView avatar = (LingerSimpleDraweeView) view.findViewById(R.id.follow_avatar);
        if (avatar != null) {
            id = R.id.follow_first_text;
            TextView firstText = (TextView) view.findViewById(R.id.follow_first_text);
            if (firstText != null) {
                id = R.id.follow_second_text;
                TextView secondText = (TextView) view.findViewById(R.id.follow_second_text);
                if (secondText != null) {
                    // Built only after all three lookups returned non-null. The cast requires the
                    // root to be a ConstraintLayout.
                    ItemFollowBinding itemFollowBinding = new ItemFollowBinding((ConstraintLayout) view, avatar, firstText, secondText);
                    TraceLogger.record("gwseac2_1693364399625");
                    return itemFollowBinding;
                }
            }
        }
        // Reached when any lookup returned null. id still holds the failing ID because it is not
        // reassigned after a failed check.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        TraceLogger.record("gwseac2_1693364399625");
        throw nullPointerException;
    }

    public static ItemFollowBinding inflate(LayoutInflater layoutInflater) {
        // Uses the three-argument overload with no parent, so the root is neither attached nor
        // given parent LayoutParams.
        ItemFollowBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.trace("fecnma0_1693364399625");
        TraceLogger.note("lomkvd3_1693364399625");
        return binding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * attachToRoot is false, so bind() gets the item root. With attachToParent true, viewGroup must be
     * non-null, and addView runs before bind().
     */
    public static ItemFollowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.record("umsgbc2_1693364399625");
        View root = layoutInflater.inflate(R.layout.item_follow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        ItemFollowBinding binding = bind(root);
        TraceLogger.record("umsgbc2_1693364399625");
        return binding;
    }
}
