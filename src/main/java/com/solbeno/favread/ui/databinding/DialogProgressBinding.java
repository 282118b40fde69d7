/*
 * Binds the dialog_progress layout into typed final fields: a LinearLayout root with a percentage
 * TextView, a CircleProgressBar and a state TextView. inflate builds the tree and calls bind. bind
 * resolves percentage, progress and state in that order, and throws a NullPointerException naming
 * the first one missing. getRoot hands back the same root as getRootLayout, widened to View for
 * the ViewBinding interface.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.CircleProgressBar;
import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView percentageText;

  @NonNull
  public final CircleProgressBar progressBar;

  @NonNull
  public final TextView stateText;

  /**
   * The percentage, progress and state arguments are stored as percentageText, progressBar and
   * stateText.
   */
  public DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView percentage,
      @NonNull CircleProgressBar progress, @NonNull TextView state) {
    this.rootView = rootView;
    this.percentageText = percentage;
    this.progressBar = progress;
    this.stateText = state;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    LinearLayout rootLayout = rootView;
    TraceLogger.record("bfvuja0_1693364399135");return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.mark("pnlepb1_1693364399135");TraceLogger.note("diuvzd3_1693364399135");return getRootLayout();
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form passes a null parent and false, so the view is neither attached nor given
    // parent layout parameters.
    TraceLogger.record("txbeda0_1693364399135");DialogProgressBinding binding = inflate(inflater, null, false);
    TraceLogger.record("txbeda0_1693364399135");return binding;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached; a true attachToParent then calls addView on parent, which must not
    // be null then.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percentage;
      TextView percentage = rootView.findViewById(id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic findViewById result is cast on assignment, so a view with id progress that is
      // not a CircleProgressBar throws a ClassCastException here instead of breaking out.
      CircleProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws a ClassCastException.
      DialogProgressBinding $result = new DialogProgressBinding((LinearLayout) rootView, percentage,
          progress, state);
      return $result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
