/*
 * Binds a download progress view made of a ProgressBar and two TextViews. inflate puts the
 * layout's views into a required parent and then binds that parent, so rootView is the parent
 * rather than a new view. bind looks up the three ids in order and throws a NullPointerException
 * naming the first one missing.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutDlProgressBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView percentText;

  /**
   * Filled from the view with id infoText.
   */
  @NonNull
  public final TextView sizeText;

  public LayoutDlProgressBinding(@NonNull View rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView percentText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.percentText = percentText;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public View getRoot() {
    TraceLogger.trace("rcvelb1_1693364399764");
    return rootView;
  }

  @NonNull
  public static LayoutDlProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is rejected here with the message
    // "parent" before anything is inflated.
    if (parent == null) {
      NullPointerException e = new NullPointerException("parent");
      TraceLogger.trace("opihzb1_1693364399764");
      throw e;
    }
    // The two-argument inflate attaches the result to parent, which is why bind is then given
    // parent and searches under it.
    inflater.inflate(R.layout.layout_dl_progress, parent);
    LayoutDlProgressBinding binding = bind(parent);
    TraceLogger.trace("opihzb1_1693364399764");
    return binding;
  }

  @NonNull
  public static LayoutDlProgressBinding bind(@NonNull View rootView) {
    // Both trace calls run on entry before any lookup, so they happen whether bind returns or
    // throws.
    TraceLogger.trace("rdtjub1_1693364399764");
    TraceLogger.record("uhtlrd3_1693364399764");
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.percentText;
      TextView percentText = rootView.findViewById(id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      return new LayoutDlProgressBinding(rootView, progressBar, percentText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
