/*
 * Binds the numbered tab item layout, a FrameLayout root with two texts. inflate builds it from
 * R.layout.tab_item_num, optionally attaches it, then calls bind. bind stores the root as both
 * rootView and contentLayout and looks up the texts in order. It throws NullPointerException
 * naming the first text it cannot find.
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

public final class TabItemNumBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public TabItemNumBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull TextView firstText, @NonNull TextView secondText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    TraceLogger.mark1("kyfbvb1_1693364399678");return rootView;
  }

  @NonNull
  public static TabItemNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout parameters here; the view is added to it
    // below, and only when attachToParent is true.
    TraceLogger.mark1("hjrcwb1_1693364399678");final View view = inflater.inflate(R.layout.tab_item_num, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      TabItemNumBinding binding = bind(view);
      TraceLogger.mark1("hjrcwb1_1693364399678");return binding;
    }

  @NonNull
  public static TabItemNumBinding bind(@NonNull View rootView) {
    TraceLogger.mark2("iyvxgc2_1693364399678");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before the lookups, so a non-FrameLayout root throws ClassCastException
      // before any missing-view check runs.
      FrameLayout contentLayout = (FrameLayout) rootView;

      // num_first_text is checked before num_second_text. If both are missing, the message names
      // num_first_text.
      id = R.id.num_first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.num_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      // rootView and contentLayout receive the same FrameLayout instance.
      return new TabItemNumBinding((FrameLayout) rootView, contentLayout, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
