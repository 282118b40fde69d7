/*
 * Gives typed access to the twenty views of the activity_books_search layout: the search field,
 * two flow layouts, four image buttons, the history container, a content frame, three lists, a
 * refresh container and six text labels. The root is a LinearLayout. inflate creates that root
 * from the layout and hands it to bind. bind resolves every required child once, in a fixed order,
 * and builds the binding only when all of them exist. getRoot and getRootView both return the
 * stored root, so the activity can pass it to setContentView and still use the LinearLayout type
 * when it needs it.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.FlowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import app.trace.TraceLogger;

public final class ActivityBooksSearchBinding implements ViewBinding {

    /**
     * The LinearLayout that bind receives. It is the same object getRoot and getRootView return.
     */
    public final LinearLayout rootView;

    public final EditText searchEdit;

    /**
     * Two separate FlowLayout fields, taken from tag_flow_layout and hot_tag_flow_layout. Both
     * share a type, so mixing up their positions in the constructor call still compiles but swaps
     * the views.
     */
    public final FlowLayout tagFlowLayout;

    public final FlowLayout hotTagFlowLayout;

    /**
     * All four ImageView fields are required. If any one is missing from the layout, bind throws
     * before a binding exists, so code holding a binding can use them without null checks.
     */
    public final ImageView clearImage;

    public final ImageView deleteImage;

    public final ImageView searchBackImage;

    public final ImageView voiceImage;

    public final LinearLayout historyLayout;

    public final FrameLayout contentFrame;

    /**
     * Three RecyclerView fields come from history_recycler_view, hot_recycler_view and
     * result_recycler_view. Like the other same-typed groups, they are told apart only by argument
     * position in the constructor.
     */
    public final RecyclerView historyRecyclerView;

    public final RecyclerView hotRecyclerView;

    public final RecyclerView resultRecyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Six TextView fields are resolved last in bind. A missing cancel_text is therefore reported
     * only after all nineteen earlier views were found.
     */
    public final TextView emptyHintText;

    public final TextView hotLabelText;

    public final TextView historyLabelText;

    public final TextView resultCountText;

    public final TextView noResultText;

    public final TextView cancelText;

    /**
     * Stores each reference as given, with no null checks. Only bind guarantees that all views are
     * present. Parameter order matches field order, and the call in bind must keep that order,
     * because many parameters share a type (six TextViews, three RecyclerViews, four ImageViews)
     * and a swap would not fail at compile time.
     */
    public ActivityBooksSearchBinding(LinearLayout rootView, EditText searchEdit, FlowLayout tagFlowLayout, FlowLayout hotTagFlowLayout, ImageView clearImage, ImageView deleteImage, ImageView searchBackImage, ImageView voiceImage, LinearLayout historyLayout, FrameLayout contentFrame, RecyclerView historyRecyclerView, RecyclerView hotRecyclerView, RecyclerView resultRecyclerView, SmartRefreshLayout refreshLayout, TextView emptyHintText, TextView hotLabelText, TextView historyLabelText, TextView resultCountText, TextView noResultText, TextView cancelText) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.tagFlowLayout = tagFlowLayout;
        this.hotTagFlowLayout = hotTagFlowLayout;
        this.clearImage = clearImage;
        this.deleteImage = deleteImage;
        this.searchBackImage = searchBackImage;
        this.voiceImage = voiceImage;
        this.historyLayout = historyLayout;
        this.contentFrame = contentFrame;
        this.historyRecyclerView = historyRecyclerView;
        this.hotRecyclerView = hotRecyclerView;
        this.resultRecyclerView = resultRecyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyHintText = emptyHintText;
        this.hotLabelText = hotLabelText;
        this.historyLabelText = historyLabelText;
        this.resultCountText = resultCountText;
        this.noResultText = noResultText;
        this.cancelText = cancelText;
    }

    /**
     * Looks up twenty ids one after another, in the constructor's order, each lookup nested inside
     * the previous null check. id always holds the id of the lookup being tested. Suppose
     * search_edit, tag_flow_layout and hot_tag_flow_layout are found but clear_image is not: id is
     * clear_image when its check fails, control falls to the throw, and the message names
     * clear_image. The remaining sixteen lookups never run. Adding a view means adding one more
     * nesting level, assigning id before its lookup, and adding the argument at the matching
     * constructor position.
     */
    public static ActivityBooksSearchBinding bind(View view) {
        int id = R.id.search_edit;
        EditText searchEdit = (EditText) view.findViewById(R.id.search_edit);
        if (searchEdit != null) {
            id = R.id.tag_flow_layout;
            FlowLayout tagFlowLayout = (FlowLayout) view.findViewById(R.id.tag_flow_layout);
            if (tagFlowLayout != null) {
                id = R.id.hot_tag_flow_layout;
                FlowLayout hotTagFlowLayout = (FlowLayout) view.findViewById(R.id.hot_tag_flow_layout);
                if (hotTagFlowLayout != null) {
                    id = R.id.clear_image;
                    ImageView clearImage = (ImageView) view.findViewById(R.id.clear_image);
                    if (clearImage != null) {
                        id = R.id.delete_image;
                        ImageView deleteImage = (ImageView) view.findViewById(R.id.delete_image);
                        if (deleteImage != null) {
                            id = R.id.search_back_image;
                            ImageView searchBackImage = (ImageView) view.findViewById(R.id.search_back_image);
                            if (searchBackImage != null) {
                                id = R.id.voice_image;
                                ImageView voiceImage = (ImageView) view.findViewById(R.id.voice_image);
                                if (voiceImage != null) {
                                    id = R.id.history_layout;
                                    LinearLayout historyLayout = (LinearLayout) view.findViewById(R.id.history_layout);
                                    if (historyLayout != null) {
                                        id = R.id.content_frame;
                                        FrameLayout contentFrame = (FrameLayout) view.findViewById(R.id.content_frame);
                                        if (contentFrame != null) {
                                            id = R.id.history_recycler_view;
                                            RecyclerView historyRecyclerView = (RecyclerView) view.findViewById(R.id.history_recycler_view);
                                            if (historyRecyclerView != null) {
                                                id = R.id.hot_recycler_view;
                                                RecyclerView hotRecyclerView = (RecyclerView) view.findViewById(R.id.hot_recycler_view);
                                                if (hotRecyclerView != null) {
                                                    id = R.id.result_recycler_view;
                                                    RecyclerView resultRecyclerView = (RecyclerView) view.findViewById(R.id.result_recycler_view);
                                                    if (resultRecyclerView != null) {
                                                        id = R.id.refresh_layout;
                                                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refresh_layout);
                                                        if (refreshLayout != null) {
                                                            id = R.id.empty_hint_text;
                                                            TextView emptyHintText = (TextView) view.findViewById(R.id.empty_hint_text);
                                                            if (emptyHintText != null) {
                                                                id = R.id.hot_label_text;
                                                                TextView hotLabelText = (TextView) view.findViewById(R.id.hot_label_text);
                                                                if (hotLabelText != null) {
                                                                    id = R.id.history_label_text;
                                                                    TextView historyLabelText = (TextView) view.findViewById(R.id.history_label_text);
                                                                    if (historyLabelText != null) {
                                                                        id = R.id.result_count_text;
                                                                        TextView resultCountText = (TextView) view.findViewById(R.id.result_count_text);
                                                                        if (resultCountText != null) {
                                                                            id = R.id.no_result_text;
                                                                            TextView noResultText = (TextView) view.findViewById(R.id.no_result_text);
                                                                            if (noResultText != null) {
                                                                                id = R.id.cancel_text;
                                                                                TextView cancelText = (TextView) view.findViewById(R.id.cancel_text);
                                                                                if (cancelText != null) {
                                                                                    // The cast requires the root of the bound view to be
                                                                                    // a LinearLayout; any other root type throws
                                                                                    // ClassCastException here, after all child lookups
                                                                                    // have succeeded.
                                                                                    return new ActivityBooksSearchBinding((LinearLayout) view, searchEdit, tagFlowLayout, hotTagFlowLayout, clearImage, deleteImage, searchBackImage, voiceImage, historyLayout, contentFrame, historyRecyclerView, hotRecyclerView, resultRecyclerView, refreshLayout, emptyHintText, hotLabelText, historyLabelText, resultCountText, noResultText, cancelText);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which layout entry is missing rather than an integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityBooksSearchBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container and is
        // not attached anywhere. The caller decides where it goes.
        ActivityBooksSearchBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.trace("xhtmba0_1693364399819");
        return binding;
    }

    public static ActivityBooksSearchBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // false is passed so the inflater never attaches by itself. viewGroup only shapes the
        // root's layout parameters. With attachToParent true, addView below needs a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.activity_books_search, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Declared as View to satisfy ViewBinding. It delegates to getRootView, so both methods yield
     * the same object.
     */
    @Override
    public View getRoot() {
        LinearLayout rootView = getRootView();
        TraceLogger.note("nhmukd3_1693364399819");
        return rootView;
    }

    public LinearLayout getRootView() {
        TraceLogger.trace("hqkoza0_1693364399819");
        return this.rootView;
    }
}
