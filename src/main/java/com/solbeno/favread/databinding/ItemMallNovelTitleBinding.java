/*
 * Binds the item_mall_novel_title layout, whose FrameLayout root holds one TextView. inflate
 * builds the views and hands the root to bind. bind finds the text by id and wraps it, or throws a
 * NullPointerException naming the missing id. getRoot returns the stored FrameLayout directly.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;

public final class ItemMallNovelTitleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Holds the view found under title_text, not under an id named title.
   */
  @NonNull
  public final TextView title;

  public ItemMallNovelTitleBinding(@NonNull FrameLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.debug("miubyb1_1693364399781");
    return rootView;
  }

  @NonNull
  public static ItemMallNovelTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Logs two tags, then inflates with no parent and no attach, leaving the root detached.
    TraceLogger.warn("cnmvrd3_1693364399781");
    TraceLogger.warn("oxvdjd3_1693364399781");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallNovelTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for layout params; attaching goes through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall_novel_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemMallNovelTitleBinding binding = bind(root);
    TraceLogger.verbose("oiaura0_1693364399781");
    return binding;
  }

  @NonNull
  public static ItemMallNovelTitleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    missingId: {
      // The only required id. If it is absent, the break sends control to the error path, which
      // reports title_text.
      id = R.id.title_text;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, otherwise ClassCastException is thrown.
      return new ItemMallNovelTitleBinding((FrameLayout) rootView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
