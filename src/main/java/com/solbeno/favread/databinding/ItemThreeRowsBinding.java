/*
 * Wraps the views of the item_three_rows layout. inflate loads the layout detached, optionally
 * adds it to a parent, then hands the root to bind. bind looks up a nested title section and a
 * CustomScrollbarRv by id and builds the binding, or throws NullPointerException naming the first
 * id not found. The title section is bound through LayoutMallTitleBinding.bind, so its own
 * required views are checked as well. TraceLogger calls write entries along the way and do not
 * change any result.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.CustomScrollbarRv;
import app.trace.TraceLogger;

public final class ItemThreeRowsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LayoutMallTitleBinding mallTitle;

  @NonNull
  public final CustomScrollbarRv rv;

  public ItemThreeRowsBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutMallTitleBinding mallTitle, @NonNull CustomScrollbarRv rv) {
    this.rootView = rootView;
    this.mallTitle = mallTitle;
    this.rv = rv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.note("khmled3_1693364399664");
    return rootView;
  }

  @NonNull
  public static ItemThreeRowsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root gets no layout params from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThreeRowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("rzsnad3_1693364399664");
    TraceLogger.record("lsftec2_1693364399664");
    // Inflates with attachToParent false even when the caller asked to attach, so the call returns
    // the layout's own root rather than the parent, and that root is what bind needs. Passing
    // parent still lets the root's layout attributes become the parent's layout params.
    View root = inflater.inflate(R.layout.item_three_rows, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemThreeRowsBinding bind(@NonNull View rootView) {
    TraceLogger.trace("jeoeua0_1693364399664");
    TraceLogger.note("medjtd3_1693364399664");
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before calling findViewById. If the title section is found but the list
    // is not, id is left at the second value when the break fires.
    missingId: {
      id = 2131362348;
      View mallTitle = rootView.findViewById(id);
      if (mallTitle == null) {
        break missingId;
      }
      // Binding the title section here means a gap inside that nested layout throws from
      // LayoutMallTitleBinding.bind before the list is looked up.
      LayoutMallTitleBinding binding_mallTitle = LayoutMallTitleBinding.bind(mallTitle);

      id = 2131362719;
      CustomScrollbarRv rv = (CustomScrollbarRv) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind must receive a root of that type, or a
      // ClassCastException results.
      return new ItemThreeRowsBinding((FrameLayout) rootView, binding_mallTitle, rv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
