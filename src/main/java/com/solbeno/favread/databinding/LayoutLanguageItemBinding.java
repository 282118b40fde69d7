/*
 * Gives typed access to the language item layout: a LinearLayout root with a flag icon, a label
 * and a selection image. inflate inflates it detached, optionally adds it to parent, and calls
 * bind. bind requires image_three and label_text and throws a NullPointerException naming the
 * first one absent. iv_select is looked up with no check, so its absence does not raise that
 * exception.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutLanguageItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView flagIcon;

    @NonNull
    public final TextView labelText;

    @NonNull

    public final ImageView ivSelect;


    /**
     * Stores each argument without checks; the fields are independent, so the order of the
     * assignments does not change the result.
     */
    public LayoutLanguageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView flagIcon, @NonNull TextView labelText, @NonNull ImageView ivSelect) {
    this.ivSelect = ivSelect;
        this.rootView = rootView;
        this.flagIcon = flagIcon;
        this.labelText = labelText;
    }

    @NonNull
    public LinearLayout getLayout() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        LinearLayout layout = this.getLayout();
        TraceLogger.record("bbqhra0_1693364399729");
        TraceLogger.note("hyfxac2_1693364399729");
        return layout;
    }

    @NonNull
    public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
        LayoutLanguageItemBinding binding = inflate(inflater, (ViewGroup)null, false);
        TraceLogger.mark("jpvvrb1_1693364399729");
        TraceLogger.track("ojqqrd3_1693364399729");
        return binding;
    }

    @NonNull
    public static LayoutLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        TraceLogger.mark("atiiob1_1693364399729");
        View item = inflater.inflate(R.layout.layout_language_item, parent, false);
        if (attachToParent) {
            parent.addView(item);
        }

        LayoutLanguageItemBinding binding = bind(item);
        TraceLogger.mark("atiiob1_1693364399729");
        return binding;
    }

    @NonNull
    public static LayoutLanguageItemBinding bind(@NonNull View rootView) {
        String missingId;
        // The flag icon is found under R.id.image_three; if it is absent, id keeps that value and
        // label_text is not searched.
        int id = R.id.image_three;
        lookup: {
            ImageView flagIcon = (ImageView) rootView.findViewById(id);
            if (flagIcon != null) {
                id = R.id.label_text;
                TextView labelText = (TextView) rootView.findViewById(id);
                if (labelText != null) {
                    // This search does not touch id, so a failure in the required chain above is
                    // never reported as iv_select.
                    ImageView ivSelect = rootView.findViewById(R.id.iv_select);
                    // rootView is cast to LinearLayout only after the required views are found; a
                    // root of another type throws ClassCastException here.
                    LayoutLanguageItemBinding binding = new LayoutLanguageItemBinding((LinearLayout)rootView, flagIcon, labelText, ivSelect);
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
