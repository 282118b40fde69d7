/*
 * Binds the reading page item layout R.layout.layout_read_item: a FrameLayout root holding a
 * ContentTextView and two ViewStubs. inflate builds the tree and passes its root to bind. bind
 * casts the root, looks up three children in order and throws, naming the first absent id. The
 * root is stored as both rootView and rootLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.ContentTextView;

import app.trace.TraceLogger;

public final class LayoutReadItemBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final ContentTextView contentView;

  public final FrameLayout rootLayout;

  /**
   * The ViewStub fields keep the stub objects found at bind time. Once a stub is inflated it
   * leaves the view hierarchy, but its field still refers to the stub.
   */
  public final ViewStub secondStubView;

  public final ViewStub stubView;

  public LayoutReadItemBinding(FrameLayout rootView, FrameLayout rootLayout,
      ContentTextView contentView, ViewStub stubView,
      ViewStub secondStubView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.contentView = contentView;
    this.stubView = stubView;
    this.secondStubView = secondStubView;
  }

  public FrameLayout getRootView() {
    TraceLogger.mark("pupkma0_1693364399732");
    FrameLayout frameLayout = this.rootView;
    TraceLogger.mark("pupkma0_1693364399732");
    return frameLayout;
  }

  @Override
  public View getRoot() {
    FrameLayout layout = getRootView();
    TraceLogger.record("ocoqxd3_1693364399732");
    return layout;
  }

  public static LayoutReadItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutReadItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind gets the layout root and not the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_read_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutReadItemBinding bind(View rootView) {
    TraceLogger.record("hlfckd3_1693364399732");
    TraceLogger.track("esjhsc2_1693364399732");
    // Looks up each child view; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      // Casting first makes a root that is not a FrameLayout fail with ClassCastException before
      // the child checks.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.contentView;
      ContentTextView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.stubView;
      ViewStub stubView = rootView.findViewById(id);
      if (stubView == null) {
        break missingId;
      }

      id = R.id.secondStubView;
      ViewStub secondStubView = rootView.findViewById(id);
      if (secondStubView == null) {
        break missingId;
      }

      return new LayoutReadItemBinding((FrameLayout) rootView, rootLayout, contentView, stubView,
          secondStubView);
    }
    // This point is reached only by a break, with id set to the lookup that failed. For example, a
    // missing secondStubView is reported after both earlier views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
