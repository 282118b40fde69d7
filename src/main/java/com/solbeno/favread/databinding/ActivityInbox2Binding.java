/*
 * Binds a ConstraintLayout-rooted layout holding an image, a Material TabLayout and a ViewPager,
 * and gives callers typed references to all three. Both inflate overloads end in bind. bind looks
 * the children up in order and either returns a full binding or throws a NullPointerException
 * naming the first missing ID.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.trace.TraceLogger;

public final class ActivityInbox2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public ActivityInbox2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Reads the field into a local so that the TraceLogger calls sit between the read and the
    // return; the value returned is always rootView.
    ConstraintLayout root = this.rootView;
    TraceLogger.trace("qbqqfd3_1693364399612");
    TraceLogger.trace("ehilud3_1693364399612");
    return root;
  }

  @NonNull
  public static ActivityInbox2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInbox2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.tag("qethjc2_1693364399612");
    TraceLogger.trace("skvcxd3_1693364399612");
    // With attachToRoot false the parent only supplies layout params. Attaching is done by addView
    // below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131558438, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInbox2Binding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so that a missing view can be named in the exception.
    ActivityInbox2Binding binding;
    int id;
    missingId: {
      id = 2131362273;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362828;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131363178;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      binding = new ActivityInbox2Binding((ConstraintLayout) rootView, imageView, tabLayout, viewPager);
      // The same marker is passed to TraceLogger on both the success path and the failure path, so
      // it runs at the end of every bind call.
      TraceLogger.trace("dtzoid3_1693364399612");
      return binding;
    }
    // id is the ID whose lookup failed; for example, a missing tab layout leaves id at 2131362828.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.trace("dtzoid3_1693364399612");
    throw exception;
  }
}
