/*
 * Binds the about screen's inflated layout to typed fields, so callers reach each view without
 * their own lookups. Either inflate overload inflates activity_about and passes the root to bind.
 * bind looks up every required id in turn, binds the included title bar through
 * LayoutTitleBarBinding, and builds the instance only when all nine views are found. The fields
 * are final and set once in the private constructor, so a binding always holds a complete set of
 * views.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.solbeno.favread.R;

/**
 * View binding for the about page (activity_about): app icon and version, terms of service and privacy rows, title bar.
 */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appVersion;

  /**
   * Filled from the view with id app_view, not from an id named after the field.
   */
  @NonNull
  public final View naviView;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView service;

  /**
   * Holds a nested binding for the included title bar rather than the bare view, so its children
   * are reached through this object.
   */
  @NonNull
  public final LayoutTitleBarBinding titleBar;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionNews;

  @NonNull
  public final View vVersionPoint;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon, @NonNull TextView appVersion, @NonNull View naviView, @NonNull TextView privacy, @NonNull TextView service, @NonNull LayoutTitleBarBinding titleBar, @NonNull TextView tvVersion, @NonNull TextView tvVersionNews, @NonNull View vVersionPoint) {
    this.rootView = rootView;
    this.appIcon = appIcon;
    this.appVersion = appVersion;
    this.naviView = naviView;
    this.privacy = privacy;
    this.service = service;
    this.titleBar = titleBar;
    this.tvVersion = tvVersion;
    this.tvVersionNews = tvVersionNews;
    this.vVersionPoint = vVersionPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until
    // something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added by hand below, and with
    // attachToParent true a null parent makes the addView call throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the last id looked up, so breaking out of this block at the
    // first null leaves it naming the missing view for the error below.
    missingId: {
      id = R.id.app_icon;
      ImageView appIcon = rootView.findViewById(id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.app_view;
      View naviView = rootView.findViewById(id);
      if (naviView == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding binding_titleBar = LayoutTitleBarBinding.bind(titleBar);

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_version_news;
      TextView tvVersionNews = rootView.findViewById(id);
      if (tvVersionNews == null) {
        break missingId;
      }

      id = R.id.v_version_point;
      View vVersionPoint = rootView.findViewById(id);
      if (vVersionPoint == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if bind is given a view of
      // another type.
      return new ActivityAboutBinding((ConstraintLayout) rootView, appIcon, appVersion, naviView, privacy, service, binding_titleBar, tvVersion, tvVersionNews, vVersionPoint);
    }
    // getResourceName gives the package-qualified name of the id, so a missing privacy row is
    // reported by its entry name privacy rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
