/*
 * Gives typed access to the first chapter item layout, a ConstraintLayout root with two text
 * views. inflate inflates it detached, optionally adds it to parent, and calls bind. bind finds
 * first_text and then second_text and throws a NullPointerException naming the first one absent.
 */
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

import app.trace.TraceLogger;

public final class LayoutItemFirstChapterBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public LayoutItemFirstChapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText, @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        ConstraintLayout root = this.rootView;
        TraceLogger.mark("lbautb1_1693364399617");
        TraceLogger.track("ifocpd3_1693364399617");
        return root;
    }

    @NonNull
    public static LayoutItemFirstChapterBinding inflate(@NonNull LayoutInflater inflater) {
        TraceLogger.track("qjpald3_1693364399617");
        TraceLogger.track("ucabid3_1693364399617");
        // Delegates with a null parent and no attaching, so the returned root is not yet in any
        // container.
        LayoutItemFirstChapterBinding binding = inflate(inflater, (ViewGroup)null, false);
        return binding;
    }

    @NonNull
    public static LayoutItemFirstChapterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View item = inflater.inflate(R.layout.layout_item_first_chapter, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(item);
        }

        LayoutItemFirstChapterBinding binding = bind(item);
        TraceLogger.track("rwjvwd3_1693364399617");
        return binding;
    }

    @NonNull
    public static LayoutItemFirstChapterBinding bind(@NonNull View rootView) {
        String missingId;
        // If first_text is absent, id stays R.id.first_text, second_text is never searched, and
        // the message names first_text.
        int id = R.id.first_text;
        lookup: {
            TextView firstText = (TextView) rootView.findViewById(id);
            if (firstText != null) {
                id = R.id.second_text;
                TextView secondText = (TextView) rootView.findViewById(id);
                if (secondText != null) {
                    // The cast runs only after both views are found, so a root that is not a
                    // ConstraintLayout throws ClassCastException here even though the lookups
                    // succeeded.
                    LayoutItemFirstChapterBinding binding = new LayoutItemFirstChapterBinding((ConstraintLayout)rootView, firstText, secondText);
                    return binding;
                }
                break lookup;
            }
            break lookup;
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
