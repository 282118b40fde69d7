/*
 * Binds the wallet header layout R.layout.layout_mine_head_wallet to typed fields for three images
 * and five text views under a ConstraintLayout root. Both inflate overloads end in bind, which
 * looks up eight children in a fixed order and throws on the first absent one, naming it. A
 * returned binding therefore never holds a null view. Its fields are final, so the binding stays
 * tied to the one view tree it was built from.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutMineHeadWalletBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView arrowView;

  public final ImageView badgeView;

  public final TextView goldText;

  public final TextView hintView;

  public final ImageView icon;

  public final TextView labelView;

  public final TextView titleView;

  public final TextView bonusText;

  /**
   * Several layout ids map to fields with other names: walletTitleView fills titleView, iconView
   * fills icon, valueView fills bonusText and countView fills goldText. Keep this mapping in step
   * when views are renamed in the layout.
   */
  public LayoutMineHeadWalletBinding(ConstraintLayout rootView,
      TextView titleView, ImageView iconView, ImageView arrowView,
      ImageView badgeView, TextView valueView, TextView labelView,
      TextView countView, TextView hintView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.icon = iconView;
    this.arrowView = arrowView;
    this.badgeView = badgeView;
    this.bonusText = valueView;
    this.labelView = labelView;
    this.goldText = countView;
    this.hintView = hintView;
  }

  public ConstraintLayout getRootView() {
    TraceLogger.mark("hgkbga0_1693364399763");
    TraceLogger.track("zbnfac2_1693364399763");
    return rootView;
  }

  @Override
  public View getRoot() {
    TraceLogger.mark("trpjba0_1693364399763");
    TraceLogger.track("hwegmc2_1693364399763");
    return getRootView();
  }

  public static LayoutMineHeadWalletBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  public static LayoutMineHeadWalletBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here because an attaching inflate would return the parent, while bind needs
    // the layout root. The view is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_mine_head_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutMineHeadWalletBinding binding = bind(root);
    TraceLogger.record("ilkird3_1693364399763");
    return binding;
  }

  public static LayoutMineHeadWalletBinding bind(View rootView) {
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported when several are missing. For
      // example, if both badgeView and hintView are absent, only badgeView is named.
      id = R.id.walletTitleView;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.arrowView;
      ImageView arrowView = rootView.findViewById(id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.badgeView;
      ImageView badgeView = rootView.findViewById(id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.labelView;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.countView;
      TextView countView = rootView.findViewById(id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.hintView;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      // The root cast comes last. A layout whose eight children exist but whose root is not a
      // ConstraintLayout fails with ClassCastException, not with the missing-view error.
      return new LayoutMineHeadWalletBinding((ConstraintLayout) rootView, titleView, iconView,
          arrowView, badgeView, valueView, labelView, countView, hintView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
