/*
 * Binds the native ad layout R.layout.layout_native_ad, whose root is a Google Mobile Ads
 * NativeAdView, and exposes its media view, icon and five text views as typed fields. inflate
 * creates the tree unattached, adds it to the parent only on request, and hands the root to bind.
 * bind finds seven children in a fixed order and throws a NullPointerException naming the first
 * absent id, so a returned binding holds no null view. The same trace mark runs on both the
 * success exit and the failure exit of bind.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutNativeAdBinding implements ViewBinding {
  public final NativeAdView rootView;

  public final TextView tvBody;

  public final TextView tvBtn;

  public final ImageView ivAppIcon;

  public final TextView tvHeadline;

  public final MediaView adMedia;

  public final TextView priceView;

  public final TextView tvAdvertiser;

  /**
   * Field names follow a different scheme from the parameters: mediaView fills adMedia,
   * headlineView fills tvHeadline, callToActionView fills tvBtn and storeView fills tvAdvertiser.
   */
  public LayoutNativeAdBinding(NativeAdView rootView, MediaView mediaView,
      ImageView iconView, TextView headlineView, TextView bodyView,
      TextView callToActionView, TextView priceView, TextView storeView) {
    this.rootView = rootView;
    this.adMedia = mediaView;
    this.ivAppIcon = iconView;
    this.tvHeadline = headlineView;
    this.tvBody = bodyView;
    this.tvBtn = callToActionView;
    this.priceView = priceView;
    this.tvAdvertiser = storeView;
  }

  public NativeAdView getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    // getRootView keeps the NativeAdView type, and getRoot widens it to View for the ViewBinding
    // interface.
    NativeAdView view = getRootView();
    TraceLogger.mark("gheeea0_1693364399726");
    TraceLogger.mark("ybotra0_1693364399726");
    return view;
  }

  public static LayoutNativeAdBinding inflate(LayoutInflater inflater) {
    LayoutNativeAdBinding binding = inflate(inflater, null, false);
    TraceLogger.trace("zkxhcb1_1693364399726");
    TraceLogger.trace("tciumb1_1693364399726");
    return binding;
  }

  public static LayoutNativeAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root and not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNativeAdBinding bind(View rootView) {
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.mediaView;
      // findViewById searches the root and all its descendants, so each of these children may sit
      // at any depth inside the ad view.
      MediaView mediaView = rootView.findViewById(id);
      if (mediaView == null) {
        break missingId;
      }

      id = R.id.adIconView;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.headlineView;
      TextView headlineView = rootView.findViewById(id);
      if (headlineView == null) {
        break missingId;
      }

      id = R.id.bodyView;
      TextView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.callToActionView;
      TextView callToActionView = rootView.findViewById(id);
      if (callToActionView == null) {
        break missingId;
      }

      id = R.id.priceView;
      TextView priceView = rootView.findViewById(id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.storeView;
      TextView storeView = rootView.findViewById(id);
      if (storeView == null) {
        break missingId;
      }

      // The NativeAdView cast runs only after all seven lookups succeed. A root of another type
      // throws ClassCastException here.
      LayoutNativeAdBinding binding = new LayoutNativeAdBinding((NativeAdView) rootView, mediaView,
          iconView, headlineView, bodyView, callToActionView, priceView, storeView);
      TraceLogger.mark("owtmza0_1693364399726");
      return binding;
    }
    // This point is reached only through a break, with id set to the failed lookup. For example, a
    // layout that lacks priceView reports that name even though the five views before it were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("owtmza0_1693364399726");
    throw exception;
  }
}
