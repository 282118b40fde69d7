/*
 * Binds the wallet tab layout, a LinearLayout root with a title text and a divider. inflate builds
 * it from R.layout.layout_wallet_tab, attaches it only on request, and passes it to bind. bind
 * finds both children by id and throws NullPointerException naming the first one missing.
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

public final class LayoutWalletTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public LayoutWalletTabBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRootView() {
    TraceLogger.mark2("rxkykc2_1693364399615");return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark0("rlpoua0_1693364399615");TraceLogger.mark2("mqwvic2_1693364399615");return getRootView();
  }

  @NonNull
  public static LayoutWalletTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWalletTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent sets layout parameters only; addView below attaches the view when attachToParent
    // is true.
    final View view = inflater.inflate(R.layout.layout_wallet_tab, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static LayoutWalletTabBinding bind(@NonNull View rootView) {
    TraceLogger.mark2("huxpcc2_1693364399614");TraceLogger.mark3("xvbrkd3_1693364399614");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The title text is found under R.id.second_text, so the layout must give its title that id
      // for bind to succeed.
      id = R.id.second_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The divider is looked up as a plain View and is checked only after the title text is
      // found.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutWalletTabBinding((LinearLayout) rootView, titleText, divider);
    }
    // id holds R.id.second_text or R.id.divider, whichever lookup failed first, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
