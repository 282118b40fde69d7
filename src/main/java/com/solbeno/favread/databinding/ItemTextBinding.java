/*
 * Binds the item_text layout, whose root is itself the TextView, so rootView and textView refer to
 * the same object. inflate turns the layout into views and hands the root to bind, which checks it
 * for null and casts it.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class ItemTextBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textView;

  public ItemTextBinding(@NonNull TextView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    TraceLogger.track("nexrfd3_1693364399804");
    return rootView;
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.track("hvuhud3_1693364399804");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.mark("jjcwfa0_1693364399804");
    TraceLogger.record("jssiqc2_1693364399804");
    // Inflated detached so the parent supplies layout params only. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check throws first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup here. A root that is not a TextView fails at this cast with
    // ClassCastException.
    TextView textView = (TextView) rootView;

    return new ItemTextBinding((TextView) rootView, textView);
  }
}
