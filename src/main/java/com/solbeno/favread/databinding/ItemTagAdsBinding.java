/*
 * Binds the item_tag_ads layout, a FrameLayout root with one text view. inflate creates the views
 * and passes the root to bind. bind looks up the text view and throws, naming its id, if it is
 * absent.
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

public final class ItemTagAdsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textView;

  public ItemTagAdsBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.mark("vtihza0_1693364399618");
    return rootView;
  }

  @NonNull
  public static ItemTagAdsBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.mark("mywsca0_1693364399618");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The detached inflate means the parent only supplies layout params. The parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemTagAdsBinding binding = bind(root);
    TraceLogger.mark("uvosra0_1693364399618");
    return binding;
  }

  @NonNull
  public static ItemTagAdsBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, and the error names this one id directly.
    TextView textView = (TextView) rootView.findViewById(R.id.textView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.textView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout root to be a FrameLayout.
    return new ItemTagAdsBinding((FrameLayout) rootView, textView);
  }
}
