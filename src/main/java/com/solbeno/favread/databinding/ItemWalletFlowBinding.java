/*
 * Binds the item_wallet_flow layout, whose root ConstraintLayout holds four text views for amount,
 * date, subtitle and title. inflate loads the layout detached, optionally adds it to the parent,
 * then calls bind. bind looks up the four views by id in that order and either builds the binding
 * or throws NullPointerException naming the first id not found. getRoot returns the root through
 * getConstraintRoot. bind writes the same trace mark on entry and before each exit.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class ItemWalletFlowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Stores the views as given. bind, the usual caller, passes only views it has already checked
   * against null.
   */
  public ItemWalletFlowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountView,
      @NonNull TextView dateView, @NonNull TextView subtitleView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.amountView = amountView;
    this.dateView = dateView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Same object as rootView, returned as the View that ViewBinding's getRoot declares.
    ConstraintLayout layout = getConstraintRoot();
    TraceLogger.note("joogad3_1693364399734");
    return layout;
  }

  @NonNull
  public static ItemWalletFlowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.record("ptvbjc2_1693364399734");
    TraceLogger.note("tfdqid3_1693364399734");
    // Inflated detached so the layout's own root comes back for bind. When a parent is given,
    // layout params are still generated from the layout attributes.
    View root = inflater.inflate(R.layout.item_wallet_flow, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletFlowBinding bind(@NonNull View rootView) {
    TraceLogger.mark("fztpyb1_1693364399734");
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id naming the view that failed; for
    // example, a missing subtitle leaves the third id.
    missingId: {
      id = 2131362979;
      TextView amountView = (TextView) rootView.findViewById(id);
      if (amountView == null) {
        break missingId;
      }

      id = 2131362981;
      TextView dateView = (TextView) rootView.findViewById(id);
      if (dateView == null) {
        break missingId;
      }

      id = 2131363018;
      TextView subtitleView = (TextView) rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131363019;
      TextView titleView = (TextView) rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast means a root that is not a ConstraintLayout throws ClassCastException, not
      // the NullPointerException below.
      ItemWalletFlowBinding binding = new ItemWalletFlowBinding((ConstraintLayout) rootView,
          amountView, dateView, subtitleView, titleView);
      // This mark matches the one at entry and the one on the throwing path.
      TraceLogger.mark("fztpyb1_1693364399734");
      return binding;
    }
    // getResourceName uses the view's Resources to turn the id into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException nopeException = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("fztpyb1_1693364399734");
    throw nopeException;
  }

    @NonNull
    public ConstraintLayout getConstraintRoot() {
        return rootView;
    }
}
