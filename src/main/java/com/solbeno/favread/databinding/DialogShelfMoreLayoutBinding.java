/*
 * Binds the shelf "more" dialog layout to two images and two text views under a ConstraintLayout
 * root. inflate expands R.layout.dialog_shelf_more_layout and calls bind. bind looks up four
 * children in order and throws a NullPointerException naming the first missing id, and getRoot
 * returns the root with its concrete type.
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

public final class DialogShelfMoreLayoutBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView imageView1;

  /**
   * imageView2 comes from R.id.layout_shelf_history, textView2 from R.id.tv_history and textView1
   * from R.id.tv_edit, so the field names do not show the ids.
   */
  public final ImageView imageView2;

  public final TextView textView2;

  public final TextView textView1;

  public DialogShelfMoreLayoutBinding(ConstraintLayout rootView,
      ImageView imageMore, ImageView reminderImg, TextView reminderText,
      TextView textMore) {
    this.rootView = rootView;
    this.imageView1 = imageMore;
    this.imageView2 = reminderImg;
    this.textView2 = reminderText;
    this.textView1 = textMore;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The TraceLogger calls bracket the inflation. The binding itself comes unchanged from inflate
   * with a null parent and no attaching.
   */
  public static DialogShelfMoreLayoutBinding inflate(LayoutInflater inflater) {
    TraceLogger.record("ihnmvb1_1693364399683");
    DialogShelfMoreLayoutBinding binding = inflate(inflater, null, false);
    TraceLogger.record("ihnmvb1_1693364399683");
    return binding;
  }

  public static DialogShelfMoreLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    TraceLogger.note("lishhc2_1693364399683");
    // attachToRoot stays false so that the root itself comes back for bind, and with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_shelf_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogShelfMoreLayoutBinding bind(View rootView) {
    TraceLogger.mark("zoeyya0_1693364399683");
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks to the throw after this block. For example, a missing R.id.tv_history
    // lets two lookups pass and then reports that id.
    missingId: {
      id = R.id.imageMore;
      ImageView imageMore = rootView.findViewById(id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.layout_shelf_history;
      ImageView reminderImg = rootView.findViewById(id);
      if (reminderImg == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView reminderText = rootView.findViewById(id);
      if (reminderText == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView textMore = rootView.findViewById(id);
      if (textMore == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups pass, so a wrong root
      // type throws ClassCastException, not the missing-view error.
      return new DialogShelfMoreLayoutBinding((ConstraintLayout) rootView, imageMore, reminderImg,
          reminderText, textMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
