/*
 * Gives typed access to the icon and text of the end-view footer, whose root is a LinearLayout.
 * The inflate overloads build R.layout.layout_end_view_footer and pass its root to bind. bind
 * finds the icon and then the text by id, and either returns the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutEndViewFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  public LayoutEndViewFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  /**
   * Returns rootView typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    LinearLayout root = rootView;
    TraceLogger.trace("wgwblb1_1693364399783");
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("kyhcza0_1693364399783");
    TraceLogger.note("palgac2_1693364399783");
    return getRootLayout();
  }

  @NonNull
  public static LayoutEndViewFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEndViewFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, a non-null parent still supplies layout params; attaching is done
    // only below, when asked.
    View root = inflater.inflate(R.layout.layout_end_view_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEndViewFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      // The text is found under id footerText and stored in labelView.
      id = R.id.footerText;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a root of another type fails with
      // ClassCastException only when both children exist.
      LayoutEndViewFooterBinding binding = new LayoutEndViewFooterBinding((LinearLayout) rootView, iconView, labelView);
      TraceLogger.record("ofxzmd3_1693364399783");
      TraceLogger.record("unmfnd3_1693364399783");
      return binding;
    }
    // Example: with iconView absent, id stays at R.id.iconView and the footerText lookup is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    // Both exits log the same two record strings in the same order.
    TraceLogger.record("ofxzmd3_1693364399783");
    TraceLogger.record("unmfnd3_1693364399783");
    throw e;
  }
}
