/*
 * Binds the order detail layout: a content container and a list container, a network error view, a
 * nested title bar binding and eleven text views for order fields. inflate builds the tree from
 * the layout resource and passes the root to bind. bind resolves every child by id, wraps the
 * title bar view in its own binding, and either constructs this binding or throws naming the first
 * id that was absent. getRoot and getRootLayout return the same rootView, one typed as View and
 * the other as LinearLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.solbeno.favread.ui.NetErrorView;

import app.trace.TraceLogger;

public final class ActivityOrderDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout's root must be a LinearLayout or
   * binding fails with a ClassCastException.
   */
  public final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final LinearLayout listLayout;

  public final NetErrorView netErrorView;

  /**
   * Held as a LayoutTitleBarBinding built from the included title bar view, not as the view
   * itself.
   */
  public final LayoutTitleBarBinding titleBar;

  public final TextView orderNoText;

  public final TextView statusText;

  public final TextView timeText;

  public final TextView productText;

  public final TextView countText;

  public final TextView amountText;

  public final TextView addressText;

  public final TextView receiverText;

  public final TextView phoneText;

  public final TextView remarkText;

  public final TextView payText;

  /**
   * Stores each argument as is. Non-null values are ensured only when the binding comes from bind.
   */
  public ActivityOrderDetailBinding(LinearLayout rootView,
      LinearLayout contentLayout, LinearLayout listLayout,
      NetErrorView netErrorView, LayoutTitleBarBinding titleBar,
      TextView orderNoText, TextView statusText, TextView timeText,
      TextView productText, TextView countText, TextView amountText,
      TextView addressText, TextView receiverText, TextView phoneText,
      TextView remarkText, TextView payText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.netErrorView = netErrorView;
    this.titleBar = titleBar;
    this.orderNoText = orderNoText;
    this.statusText = statusText;
    this.timeText = timeText;
    this.productText = productText;
    this.countText = countText;
    this.amountText = amountText;
    this.addressText = addressText;
    this.receiverText = receiverText;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
    this.payText = payText;
  }

  /**
   * Goes through getRootLayout, so both accessors return the same object.
   */
  @Override
  public View getRoot() {
    TraceLogger.trace("jkycyb1_1693364399771");
    TraceLogger.note("txkjld3_1693364399771");
    return getRootLayout();
  }

  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving placement of the root to the caller.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater) {
    TraceLogger.record("asxrac2_1693364399771");
    TraceLogger.mark("xkfiya0_1693364399771");
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it
   * directly.
   */
  public static ActivityOrderDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params. Attaching is done by
    // the explicit addView step.
    View root = inflater.inflate(R.layout.activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen required children are looked up in order. The first null result abandons the rest and
   * leads to the exception below.
   */
  public static ActivityOrderDetailBinding bind(View rootView) {
    TraceLogger.trace("vxqzeb1_1693364399771");
    TraceLogger.trace("phsphb1_1693364399771");
    int id;
    missingId: {
      id = com.facebook.R.id.content;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.netErrorView;
      NetErrorView netErrorView = rootView.findViewById(id);
      if (netErrorView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // The title bar is found as a plain View and only then passed to LayoutTitleBarBinding.bind.
      // This way the null check covers the included view itself, and the nested binding is built
      // before the remaining lookups run.
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      // If a later lookup fails, this nested binding is discarded along with everything else found
      // so far.
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.orderNoText;
      TextView orderNoText = rootView.findViewById(id);
      if (orderNoText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.productText;
      TextView productText = rootView.findViewById(id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.addressText;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.receiverText;
      TextView receiverText = rootView.findViewById(id);
      if (receiverText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.remarkText;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.payText;
      TextView payText = rootView.findViewById(id);
      if (payText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null.
      return new ActivityOrderDetailBinding((LinearLayout) rootView, contentLayout, listLayout,
          netErrorView, binding_titleBar, orderNoText, statusText, timeText, productText,
          countText, amountText, addressText, receiverText, phoneText, remarkText, payText);
    }
    // id still holds the failed id. For example, if payText is missing, the message ends with the
    // resource name of R.id.payText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
