/*
 * Wraps the views of the dialog_access_photo layout in one object with typed final fields: a
 * LinearLayout root holding three TextViews. Callers get an instance in one of two ways: from
 * inflate, which builds the layout and passes it to bind, or from bind on a view tree they already
 * hold. bind looks up each child by id and throws a NullPointerException naming the first id it
 * cannot find. A returned binding therefore has every field non-null.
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

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogAccessPhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView txAlbum;

  @NonNull
  public final TextView txCamera;

  @NonNull
  public final TextView txCancel;

  public DialogAccessPhotoBinding(@NonNull LinearLayout rootView, @NonNull TextView txAlbum,
      @NonNull TextView txCamera, @NonNull TextView txCancel) {
    this.rootView = rootView;
    this.txAlbum = txAlbum;
    this.txCamera = txCamera;
    this.txCancel = txCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    TraceLogger.trace("hkfgac2_1693364399114");TraceLogger.trace("hkfgac2_1693364399114");return rootView;
  }

  @NonNull
  public static DialogAccessPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccessPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent but is told not to attach, so the parent can supply layout
    // parameters without the view being added yet. The view is added by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_access_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogAccessPhotoBinding dialogAccessPhotoBinding = bind(root);
    TraceLogger.record("lrtgsa0_1693364399114");return dialogAccessPhotoBinding;
  }

  @NonNull
  public static DialogAccessPhotoBinding bind(@NonNull View rootView) {
    // id holds the last id tried, so after a break it names the missing view; for example, if
    // tx_album is found but tx_camera is not, the message names tx_camera.
    int id;
    missingId: {
      id = R.id.tx_album;
      TextView txAlbum = rootView.findViewById(id);
      if (txAlbum == null) {
        break missingId;
      }

      id = R.id.tx_camera;
      TextView txCamera = rootView.findViewById(id);
      if (txCamera == null) {
        break missingId;
      }

      id = R.id.tx_cancel;
      TextView txCancel = rootView.findViewById(id);
      if (txCancel == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with a
      // ClassCastException.
      DialogAccessPhotoBinding $result = new DialogAccessPhotoBinding((LinearLayout) rootView,
          txAlbum, txCamera, txCancel);
      TraceLogger.mark("nywdkb1_1693364399114");TraceLogger.note("ufigad3_1693364399114");return $result;
    }
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException E = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("nywdkb1_1693364399114");TraceLogger.note("ufigad3_1693364399114");throw E;
  }
}
