/*
 * Binds the item_mall_icons_item layout: a LinearLayout root holding a Fresco SimpleDraweeView and
 * a TextView label. inflate builds the views and hands the root to bind, which looks up icon then
 * label. bind then wraps them in the binding, or throws a NullPointerException naming the first id
 * not found. getRoot returns the stored LinearLayout directly, without a cast.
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

import app.trace.TraceLogger;
import com.facebook.drawee.view.SimpleDraweeView;
import com.solbeno.favread.R;

public final class ItemMallIconsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivIcon;

  @NonNull
  public final TextView label;

  /**
   * The icon argument is stored in the field ivIcon, so callers read the image view as ivIcon even
   * though its layout id is icon.
   */
  public ItemMallIconsItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView icon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.ivIcon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    TraceLogger.warn("wgdfkd3_1693364399763");
    return rootView;
  }

  /**
   * Logs the same tag before and after delegating, with a null parent and no attach.
   */
  @NonNull
  public static ItemMallIconsItemBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.debug("fajjqb1_1693364399763");
    ItemMallIconsItemBinding binding = inflate(inflater, null, false);
    TraceLogger.debug("fajjqb1_1693364399763");
    return binding;
  }

  @NonNull
  public static ItemMallIconsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; attaching uses addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall_icons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemMallIconsItemBinding binding = bind(root);
    TraceLogger.debug("ibdykb1_1693364399763");
    TraceLogger.debug("bmnmqb1_1693364399763");
    return binding;
  }

  @NonNull
  public static ItemMallIconsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    // Lookup order is icon then label. If both are missing, the message names icon, because the
    // break happens before label is searched.
    missingId: {
      id = R.id.icon;
      SimpleDraweeView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemMallIconsItemBinding((LinearLayout) rootView, icon, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
