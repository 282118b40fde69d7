/*
 * Binds the item_vertical_new layout, a FrameLayout root holding a nested mall title section and a
 * RecyclerView. inflate loads the layout detached, optionally adds it to the parent, then calls
 * bind. bind finds both children by id, binds the title section through
 * LayoutMallTitleBinding.bind and returns the binding, or throws NullPointerException naming the
 * first id it could not find. It uses the same two ids as ItemThreeRowsBinding but types the list
 * as a plain RecyclerView.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class ItemVerticalNewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutMallTitleBinding mallTitle;

  @NonNull
  public final RecyclerView recycler;

  public ItemVerticalNewBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMallTitleBinding mallTitle, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.mallTitle = mallTitle;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("qqmkgd3_1693364399667");
    return getRootFrame();
  }

  @NonNull
  public static ItemVerticalNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("ekectd3_1693364399667");
    // Passing parent while not attaching lets the root's layout attributes be applied as the
    // parent's layout params. The root stays detached until the addView below.
    View root = inflater.inflate(R.layout.item_vertical_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemVerticalNewBinding binding = bind(root);
    TraceLogger.note("ekectd3_1693364399667");
    return binding;
  }

  @NonNull
  public static ItemVerticalNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The title is looked up first, then the list; a missing title stops bind before the list is
    // tried.
    missingId: {
      id = 2131362348;
      View mallTitle = rootView.findViewById(id);
      if (mallTitle == null) {
        break missingId;
      }
      // Any missing view inside the nested title layout surfaces here, as that binding's own
      // exception.
      LayoutMallTitleBinding binding_mallTitle = LayoutMallTitleBinding.bind(mallTitle);

      id = 2131362719;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout, so a root of another type gives ClassCastException.
      return new ItemVerticalNewBinding((FrameLayout) rootView, binding_mallTitle, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @NonNull
    public FrameLayout getRootFrame() {
      FrameLayout frameLayout = this.rootView;
      TraceLogger.record("rbudac2_1693364399667");
      return frameLayout;
    }
}
