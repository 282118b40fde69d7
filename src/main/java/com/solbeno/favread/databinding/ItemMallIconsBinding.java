/*
 * Binds the item_mall_icons layout, whose LinearLayout root holds one CustomScrollbarRv2 list.
 * inflate creates the views and passes the root to bind. bind checks the single required id and
 * either wraps root and list or throws a NullPointerException naming that id. getRoot returns the
 * same root as getRootLayout and adds a trace tag.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;
import com.solbeno.favread.R;
import com.solbeno.favread.home.mall.CustomScrollbarRv2;

public final class ItemMallIconsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomScrollbarRv2 list;

  public ItemMallIconsBinding(@NonNull LinearLayout rootView, @NonNull CustomScrollbarRv2 list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    LinearLayout layout = getRootLayout();
    TraceLogger.info("nhaflc2_1693364399684");
    return layout;
  }

  @NonNull
  public static ItemMallIconsBinding inflate(@NonNull LayoutInflater inflater) {
    // Logs before delegating with a null parent and no attach; the returned root is left detached.
    TraceLogger.debug("gryjab1_1693364399684");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallIconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params. If attachToParent is true, the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_mall_icons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    ItemMallIconsBinding binding = bind(root);
    TraceLogger.verbose("cothta0_1693364399684");
    return binding;
  }

  @NonNull
  public static ItemMallIconsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a failed lookup reports it.
    int id;
    missingId: {
      // The field is named list, but the view is looked up under the icons_list id; a layout that
      // has only a list id fails at this point.
      id = R.id.icons_list;
      CustomScrollbarRv2 list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ItemMallIconsBinding((LinearLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
