/*
 * Binds a layout with a LinearLayout root that holds a button, three LinearLayouts, a title bar
 * sub-view wrapped in LayoutTitleBarBinding, two TextViews and a plain View. inflate creates the
 * tree and hands it to bind, which looks up each id in order. bind either builds the binding or
 * throws a NullPointerException naming the first missing id. bind calls TraceLogger.record on both
 * exits, just before it returns and just before it throws.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.trace.TraceLogger;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout linearFirst;

  @NonNull
  public final LinearLayout linearSecond;

  @NonNull
  public final LinearLayout linearThird;

  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvVersionNews;

  @NonNull
  public final TextView textVersion;

  /**
   * Typed as a plain View, so whatever view carries this id passes the lookup, and no
   * type-specific methods are available without a cast.
   */
  @NonNull
  public final View vVersionPoint;

  /**
   * Parameters map by position, not by name: textTitle is stored in tvVersionNews and dividerView
   * in vVersionPoint, so callers must follow this order exactly.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull LinearLayout linearFirst, @NonNull LinearLayout linearSecond,
      @NonNull LinearLayout linearThird, @NonNull LayoutTitleBarBinding titleBarBinding,
      @NonNull TextView textTitle, @NonNull TextView textVersion, @NonNull View dividerView) {
    this.rootView = rootView;
    this.button = button;
    this.linearFirst = linearFirst;
    this.linearSecond = linearSecond;
    this.linearThird = linearThird;
    this.titleBar = titleBarBinding;
    this.tvVersionNews = textTitle;
    this.textVersion = textVersion;
    this.vVersionPoint = dividerView;
  }

  /**
   * Declares LinearLayout as the return type, narrowing the View of ViewBinding, so callers get
   * the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    TraceLogger.note("vexrtb1_1693364399609");
    LinearLayout root = rootView;
    TraceLogger.note("vexrtb1_1693364399609");
    return root;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.record("nngxed3_1693364399609");
    // attachToRoot stays false so the inflated view is returned; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(2131558450, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = 2131361997;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = 2131362361;
      LinearLayout linearFirst = rootView.findViewById(id);
      if (linearFirst == null) {
        break missingId;
      }

      id = 2131362365;
      LinearLayout linearSecond = rootView.findViewById(id);
      if (linearSecond == null) {
        break missingId;
      }

      id = 2131362382;
      LinearLayout linearThird = rootView.findViewById(id);
      if (linearThird == null) {
        break missingId;
      }

      id = 2131362874;
      View titleBarBinding = rootView.findViewById(id);
      if (titleBarBinding == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBarBinding = LayoutTitleBarBinding.bind(titleBarBinding);

      // The local name differs from the field name: the TextView found here becomes tvVersionNews.
      id = 2131363074;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = 2131363092;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      // Fetched as View, so any view type under this id satisfies the lookup.
      id = 2131363167;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      ActivitySettingBinding binding = new ActivitySettingBinding((LinearLayout) rootView, button,
          linearFirst, linearSecond, linearThird, binding_titleBarBinding, textTitle, textVersion,
          dividerView);
      TraceLogger.record("ndfwld3_1693364399609");
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is built before the TraceLogger.record call so that the record also runs on
    // the failure path; the exception is thrown right after.
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.record("ndfwld3_1693364399609");
    throw exception;
  }
}
