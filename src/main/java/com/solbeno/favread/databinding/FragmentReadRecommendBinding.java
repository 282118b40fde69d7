/*
 * Binds the fragment_read_recommend layout, a LinearLayout root holding three TextViews found by
 * id. inflate creates the views and passes the root to bind. bind returns a binding with all three
 * texts or throws NullPointerException naming the first id it could not find.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class FragmentReadRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public FragmentReadRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  /**
   * Returns the root as LinearLayout; getRoot returns the same object typed as View.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.note("znmdgd3_1693364399679");
    LinearLayout layout = getRootLayout();
    TraceLogger.note("znmdgd3_1693364399679");
    return layout;
  }

  @NonNull
  public static FragmentReadRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the root to a
    // container.
    TraceLogger.record("gmrazb1_1693364399679");
    TraceLogger.note("nqxmhd3_1693364399679");
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to supply layout params; attaching is done by addView and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_read_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadRecommendBinding bind(@NonNull View rootView) {
    TraceLogger.note("gaxrod3_1693364399679");
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order first_text, second_text, third_text; the first miss breaks out with
    // its id still set.
    missingId: {
      id = R.id.first_text;
      TextView firstText = (TextView) rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = (TextView) rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = (TextView) rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      FragmentReadRecommendBinding binding = new FragmentReadRecommendBinding(
          (LinearLayout) rootView, firstText, secondText, thirdText);
      TraceLogger.note("gaxrod3_1693364399679");
      return binding;
    }
    // getResourceName converts the numeric id, so a missing second_text yields a message ending in
    // id/second_text.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.note("gaxrod3_1693364399679");
    throw e;
  }
}
