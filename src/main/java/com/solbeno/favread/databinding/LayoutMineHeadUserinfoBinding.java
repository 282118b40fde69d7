/*
 * Binds the user-info header layout R.layout.layout_mine_head_userinfo to typed fields: an icon, a
 * portrait image and two text views under a ConstraintLayout root. inflate builds the layout and
 * delegates to bind. bind looks up the four children in order and throws a NullPointerException
 * naming the first absent one, so every field of a returned binding is non-null.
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
import com.solbeno.favread.widget.LingerSimpleDraweeView;

import app.trace.TraceLogger;

public final class LayoutMineHeadUserinfoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final LingerSimpleDraweeView portraitImage;

  public final TextView levelText;

  public final ImageView iconView;

  public final TextView nickText;

  /**
   * Field names differ from the layout ids: avatarView fills portraitImage, nameView fills
   * nickText and descriptionView fills levelText.
   */
  public LayoutMineHeadUserinfoBinding(ConstraintLayout rootView,
      ImageView iconView, LingerSimpleDraweeView avatarView,
      TextView nameView, TextView descriptionView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.portraitImage = avatarView;
    this.nickText = nameView;
    this.levelText = descriptionView;
  }

  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    TraceLogger.record("jsbqgd3_1693364399725");
    return getRootView();
  }

  public static LayoutMineHeadUserinfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMineHeadUserinfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    TraceLogger.track("xmocrc2_1693364399725");
    // Inflates without attaching and adds the view by hand, so bind receives the inflated root
    // rather than the parent. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_mine_head_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    LayoutMineHeadUserinfoBinding binding = bind(root);
    TraceLogger.track("xmocrc2_1693364399725");
    return binding;
  }

  public static LayoutMineHeadUserinfoBinding bind(View rootView) {
    TraceLogger.trace("anjtqb1_1693364399725");
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatarView;
      LingerSimpleDraweeView avatarView = rootView.findViewById(id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nameView;
      TextView nameView = rootView.findViewById(id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.descriptionView;
      TextView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new LayoutMineHeadUserinfoBinding((ConstraintLayout) rootView, iconView, avatarView,
          nameView, descriptionView);
    }
    // id holds the id of the lookup that failed, and getResourceName expands it into the resource
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
