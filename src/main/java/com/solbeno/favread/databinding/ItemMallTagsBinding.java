/*
 * Binds the item_mall_tags layout: a ConstraintLayout root with an included title section and a
 * StaggeredScrollbarRecyclerView list. inflate builds the views and passes the root to bind. bind
 * resolves title, wraps it in LayoutMallTitleBinding, then resolves the list, throwing a
 * NullPointerException that names the first absent id. getRoot goes through getRootLayout and logs
 * two tags.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.StaggeredScrollbarRecyclerView;

public final class ItemMallTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutMallTitleBinding title;

  /**
   * Looked up under the tags_list id rather than list.
   */
  @NonNull
  public final StaggeredScrollbarRecyclerView list;

  public ItemMallTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutMallTitleBinding title, @NonNull StaggeredScrollbarRecyclerView list) {
    this.rootView = rootView;
    this.title = title;
    this.list = list;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    ConstraintLayout layout = getRootLayout();
    TraceLogger.verbose("qnsxja0_1693364399767");
    TraceLogger.warn("tzdxud3_1693364399767");
    return layout;
  }

  @NonNull
  public static ItemMallTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, then logs two tags once the binding exists; if
    // bind throws, neither tag is logged.
    ItemMallTagsBinding binding = inflate(inflater, null, false);
    TraceLogger.verbose("jggsga0_1693364399767");
    TraceLogger.debug("jdhzkb1_1693364399767");
    return binding;
  }

  @NonNull
  public static ItemMallTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only shapes layout params. With attachToParent set to true, the parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.item_mall_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemMallTagsBinding binding = bind(root);
    TraceLogger.verbose("zdxiea0_1693364399767");
    return binding;
  }

  @NonNull
  public static ItemMallTagsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    // Title is checked first and tags_list second. For example, if only tags_list is missing,
    // title is already bound when the break happens, and the message names tags_list.
    missingId: {
      id = R.id.title;
      View title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      LayoutMallTitleBinding binding_title = LayoutMallTitleBinding.bind(title);

      id = R.id.tags_list;
      StaggeredScrollbarRecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws
      // ClassCastException.
      return new ItemMallTagsBinding((ConstraintLayout) rootView, binding_title, list);
    }
    // Reached only by a break; getResourceName maps the failing id to its package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
