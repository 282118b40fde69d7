/*
 * Binds the item_tag_round layout, a LinearLayout root with one text view. inflate builds the
 * views and hands the root to bind. bind looks up the text view and throws, naming the id, when it
 * is missing. getRoot returns the root through getRootLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemTagRoundBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from the view with id tagTextView.
   */
  @NonNull
  public final TextView textView;

  public ItemTagRoundBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  /**
   * Returns the root as its LinearLayout type. getRoot exposes the same object as a View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    TraceLogger.track("hpscad3_1693364399662");
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.record("mczhpc2_1693364399662");
    return getRootLayout();
  }

  @NonNull
  public static ItemTagRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only gives layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_tag_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemTagRoundBinding binding = bind(root);
    TraceLogger.mark("lnfepa0_1693364399662");
    return binding;
  }

  @NonNull
  public static ItemTagRoundBinding bind(@NonNull View rootView) {
    TextView textView = (TextView) rootView.findViewById(R.id.tagTextView);
    if (textView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tagTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout root must be a LinearLayout, or this cast throws.
    return new ItemTagRoundBinding((LinearLayout) rootView, textView);
  }
}
