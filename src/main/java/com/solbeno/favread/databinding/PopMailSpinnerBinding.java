/*
 * Binds the mail spinner pop-up layout, a LinearLayout root holding a RecyclerView. inflate builds
 * it from R.layout.pop_mail_spinner, optionally adds it to a parent, and calls bind. bind finds
 * the list by id and throws NullPointerException with its resource name when it is absent.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class PopMailSpinnerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public PopMailSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    TraceLogger.mark1("xswrgb1_1693364399735");TraceLogger.mark1("xswrgb1_1693364399735");return rootView;
  }

  @NonNull
  public static PopMailSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout parameters.
    PopMailSpinnerBinding binding = inflate(inflater, null, false);
    TraceLogger.mark0("munsna0_1693364399735");TraceLogger.mark1("bzluwb1_1693364399735");return binding;
  }

  @NonNull
  public static PopMailSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means a parent only shapes layout parameters; the explicit
    // addView is the attach step.
    TraceLogger.mark3("etzvwd3_1693364399735");final View view = inflater.inflate(R.layout.pop_mail_spinner, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static PopMailSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is the only required child, so R.id.recyclerView is the only id the exception can
      // report.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new PopMailSpinnerBinding((LinearLayout) rootView, recyclerView);
    }
    // getResourceName converts the saved id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
