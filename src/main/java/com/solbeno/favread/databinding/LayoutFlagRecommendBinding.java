/*
 * Gives typed access to the views of the flag recommend layout so callers need not look them up by
 * id. inflate adds the layout's views straight into the parent it is given and hands that parent
 * to bind, so the parent becomes rootView rather than a newly created view. bind searches eight
 * child ids in a fixed order inside a labeled block. It stops at the first one absent and throws a
 * NullPointerException naming it; only when all are present does it build the binding. The
 * TraceLogger calls alongside feed into no returned value.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.ErrorView;

import java.util.Objects;

import app.trace.TraceLogger;

public final class LayoutFlagRecommendBinding implements ViewBinding {
    public final View rootView;

    public final ErrorView errorView;

    public final Group group;

    public final RecyclerView recyclerView;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView dateText;

    public final View divider;

    public final View vLine;

    /**
     * Stores every argument as given, without null checks; the last parameter, footer, is kept in
     * the vLine field. The only caller here is bind, which passes only views it has already found.
     */
    public LayoutFlagRecommendBinding(View rootView, ErrorView errorView, Group group, RecyclerView recyclerView, TextView titleText, TextView subtitleText, TextView dateText, View divider, View footer) {
        this.rootView = rootView;
        this.errorView = errorView;
        this.group = group;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.divider = divider;
        this.vLine = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        View root = this.rootView;
        TraceLogger.mark("uuyofb1_1693364399819");
        TraceLogger.track("vjclod3_1693364399819");
        return root;
    }

    /**
     * parent is mandatory: requireNonNull throws with the message parent before anything is
     * inflated. The two-argument inflate attaches the new views to parent, and the binding is then
     * built by searching parent, so the returned binding's root is the caller's own parent.
     */
    @NonNull
    public static LayoutFlagRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        TraceLogger.mark("apnalb1_1693364399819");
        Objects.requireNonNull(parent, "parent");
        inflater.inflate(R.layout.layout_flag_recommend, parent);
        LayoutFlagRecommendBinding binding = bind(parent);
        return binding;
    }

    @NonNull
    public static LayoutFlagRecommendBinding bind(@NonNull View rootView) {
        String missingId;
        // id is reassigned before each search, so whenever the block is left it still holds the id
        // that came back null.
        int id = R.id.errorView;
        lookup: {
            ErrorView errorView = rootView.findViewById(id);
            if (errorView != null) {
                id = R.id.group;
                Group group = rootView.findViewById(id);
                if (group != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.titleText;
                        TextView titleText = rootView.findViewById(id);
                        if (titleText != null) {
                            id = R.id.subtitleText;
                            TextView subtitleText = rootView.findViewById(id);
                            if (subtitleText != null) {
                                // dateText is found under R.id.text_six, not under an id named
                                // after the field.
                                id = R.id.text_six;
                                TextView dateText = rootView.findViewById(id);
                                if (dateText != null) {
                                    id = R.id.divider;
                                    View divider = rootView.findViewById(id);
                                    if (divider != null) {
                                        id = R.id.footer;
                                        View footer = rootView.findViewById(id);
                                        if (footer != null) {
                                            LayoutFlagRecommendBinding binding = new LayoutFlagRecommendBinding(rootView, errorView, group, recyclerView, titleText, subtitleText, dateText, divider, footer);
                                            TraceLogger.mark("rkqgmb1_1693364399819");
                                            TraceLogger.record("ipncpa0_1693364399819");
                                            return binding;
                                        }
                                        // Each break lookup jumps to the failure path with id
                                        // unchanged; for example, if titleText and divider are
                                        // both absent, the search stops at R.id.titleText and
                                        // divider is never looked up.
                                        break lookup;
                                    }
                                    break lookup;
                                }
                                break lookup;
                            }
                            break lookup;
                        }
                        break lookup;
                    }
                    break lookup;
                }
                break lookup;
            }
            break lookup;
        }
        // getResourceName turns the numeric id into its full resource name, which is appended to
        // the exception message.
        missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        TraceLogger.mark("rkqgmb1_1693364399819");
        TraceLogger.record("ipncpa0_1693364399819");
        throw exception;
    }
}
