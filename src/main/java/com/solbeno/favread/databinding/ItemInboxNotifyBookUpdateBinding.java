package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

/**
 * Binding for the book-update inbox item. It has the same fields as the publish item, but the
 * fifth text view is looked up by a different id.
 */
public final class ItemInboxNotifyBookUpdateBinding implements ViewBinding {
    @NonNull
    public final TextView authorText;
    @NonNull
    public final LingerSimpleDraweeView avatarImage;
    @NonNull
    public final LingerSimpleDraweeView coverImage;
    @NonNull
    public final TextView countText;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView titleText;

    /**
     * Parameter order is root, cover, avatar, title, time, author, name, count text, divider. This
     * is not the field order, so positional callers must match it exactly.
     */
    public ItemInboxNotifyBookUpdateBinding(@NonNull ConstraintLayout constraintLayout, @NonNull LingerSimpleDraweeView lingerSimpleDraweeView, @NonNull LingerSimpleDraweeView lingerSimpleDraweeView2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view) {
        this.rootView = constraintLayout;
        this.coverImage = lingerSimpleDraweeView;
        this.avatarImage = lingerSimpleDraweeView2;
        this.titleText = textView;
        this.timeText = textView2;
        this.authorText = textView3;
        this.nameText = textView4;
        this.countText = textView5;
        this.dividerView = view;
    }

    @NonNull
    public static ItemInboxNotifyBookUpdateBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.record("qawbcc2_1693364399787");
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.record("jyzxec2_1693364399787");
        return getRootView();
    }

    @NonNull
    public static ItemInboxNotifyBookUpdateBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, only supplies layout params. The view is attached separately so the
        // binding is always made on the inflated item.
        View inflate = layoutInflater.inflate(R.layout.item_inbox_notify_book_update, viewGroup, false);
        // attach true with a null parent throws NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ItemInboxNotifyBookUpdateBinding bind(@NonNull View view) {
        TraceLogger.note("uccswb1_1693364399787");
        // i tracks the id being looked up, so the failure message names the first missing view and
        // stops there.
        int i = 2131362272;
        LingerSimpleDraweeView lingerSimpleDraweeView = (LingerSimpleDraweeView) view.findViewById(2131362272);
        if (lingerSimpleDraweeView != null) {
            i = 2131362275;
            LingerSimpleDraweeView lingerSimpleDraweeView2 = (LingerSimpleDraweeView) view.findViewById(2131362275);
            if (lingerSimpleDraweeView2 != null) {
                i = 2131362915;
                TextView textView = (TextView) view.findViewById(2131362915);
                if (textView != null) {
                    i = 2131362922;
                    TextView textView2 = (TextView) view.findViewById(2131362922);
                    if (textView2 != null) {
                        i = 2131362941;
                        TextView textView3 = (TextView) view.findViewById(2131362941);
                        if (textView3 != null) {
                            i = 2131362943;
                            TextView textView4 = (TextView) view.findViewById(2131362943);
                            if (textView4 != null) {
                                // This count-text id differs from the one the publish item uses.
                                // The two layouts are therefore not interchangeable.
                                i = 2131363052;
                                TextView textView5 = (TextView) view.findViewById(2131363052);
                                if (textView5 != null) {
                                    i = 2131363135;
                                    View findViewById = view.findViewById(2131363135);
                                    if (findViewById != null) {
                                        // The root must be a ConstraintLayout or this cast throws
                                        // ClassCastException.
                                        return new ItemInboxNotifyBookUpdateBinding((ConstraintLayout) view, lingerSimpleDraweeView, lingerSimpleDraweeView2, textView, textView2, textView3, textView4, textView5, findViewById);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
