/*
 * Binds the item_book_detail_tag layout, a FrameLayout root holding one TextView with id tag_text.
 * The inflate overloads inflate the layout detached, attach it when asked and pass the root to
 * bind. bind finds tag_text and wraps both views, or throws a NullPointerException naming that id.
 * getRoot returns the FrameLayout as a plain View.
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

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemBookDetailTagBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  public ItemBookDetailTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    FrameLayout layout = getRootView();
    TraceLogger.mark("htwncb1_1693364399682");
    TraceLogger.log("varxxd3_1693364399682");
    return layout;
  }

  @NonNull
  public static ItemBookDetailTagBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument inflate traces before delegating, so these calls run even if inflation
    // or bind fails.
    TraceLogger.log("vubzyd3_1693364399682");
    TraceLogger.record("mgwmzc2_1693364399682");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookDetailTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_detail_tag, parent, false);
    // A true attachToParent needs a non-null parent. The root is added before bind, so a bind
    // failure leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookDetailTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      // This trace call and its twin before the throw make bind trace once per call, whichever way
      // it exits.
      ItemBookDetailTagBinding binding = new ItemBookDetailTagBinding((FrameLayout) rootView, tagText);
      TraceLogger.log("lfgucd3_1693364399682");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.log("lfgucd3_1693364399682");
    throw e;
  }
}
