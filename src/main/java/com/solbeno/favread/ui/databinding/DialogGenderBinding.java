/*
 * Binds the dialog_gender layout into typed fields: three FrameLayouts, three ImageViews and four
 * TextViews under a LinearLayout root. inflate builds the tree without attaching it, adds it to
 * parent only on request, and then calls bind. bind resolves all ten children by id in a fixed
 * order and stops at the first one missing, throwing a NullPointerException that names it. A
 * binding that is returned therefore holds no null field.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogGenderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout confLayout;

  @NonNull
  public final FrameLayout femaleLayout;

  @NonNull
  public final FrameLayout maleLayout;

  @NonNull
  public final ImageView confImage;

  @NonNull
  public final ImageView femaleImage;

  @NonNull
  public final ImageView maleImage;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confText;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  /**
   * Parameters follow the layout ids (flConf, imgConf, txConf and so on) but are stored under
   * different field names: flConf goes to confLayout, imgMale to maleImage, txCancel to
   * cancelText. The order is all FrameLayouts, then all ImageViews, then all TextViews.
   */
  public DialogGenderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flConf,
      @NonNull FrameLayout flFemale, @NonNull FrameLayout flMale, @NonNull ImageView imgConf,
      @NonNull ImageView imgFemale, @NonNull ImageView imgMale, @NonNull TextView txCancel,
      @NonNull TextView txConf, @NonNull TextView txFemale, @NonNull TextView txMale) {
    this.rootView = rootView;
    this.confLayout = flConf;
    this.femaleLayout = flFemale;
    this.maleLayout = flMale;
    this.confImage = imgConf;
    this.femaleImage = imgFemale;
    this.maleImage = imgMale;
    this.cancelText = txCancel;
    this.confText = txConf;
    this.femaleText = txFemale;
    this.maleText = txMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    TraceLogger.note("nbhbjd3_1693364399131");TraceLogger.mark("cckpjb1_1693364399131");return rootView;
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other inflate methods, the inflater never attaches the view itself; attachToParent
    // true with a null parent fails at addView.
    TraceLogger.note("ryymjd3_1693364399131");TraceLogger.note("afmftd3_1693364399131");View root = inflater.inflate(R.layout.dialog_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the failing id. For
    // example, if fl_conf, fl_female, fl_male and img_conf are found but img_female is not, the
    // block exits with id equal to R.id.img_female.
    int id;
    missingId: {
      id = R.id.fl_conf;
      FrameLayout flConf = rootView.findViewById(id);
      if (flConf == null) {
        break missingId;
      }

      id = R.id.fl_female;
      FrameLayout flFemale = rootView.findViewById(id);
      if (flFemale == null) {
        break missingId;
      }

      id = R.id.fl_male;
      FrameLayout flMale = rootView.findViewById(id);
      if (flMale == null) {
        break missingId;
      }

      id = R.id.img_conf;
      ImageView imgConf = rootView.findViewById(id);
      if (imgConf == null) {
        break missingId;
      }

      id = R.id.img_female;
      ImageView imgFemale = rootView.findViewById(id);
      if (imgFemale == null) {
        break missingId;
      }

      id = R.id.img_male;
      ImageView imgMale = rootView.findViewById(id);
      if (imgMale == null) {
        break missingId;
      }

      id = R.id.tx_cancel;
      TextView txCancel = rootView.findViewById(id);
      if (txCancel == null) {
        break missingId;
      }

      id = R.id.tx_conf;
      TextView txConf = rootView.findViewById(id);
      if (txConf == null) {
        break missingId;
      }

      id = R.id.tx_female;
      TextView txFemale = rootView.findViewById(id);
      if (txFemale == null) {
        break missingId;
      }

      id = R.id.tx_male;
      TextView txMale = rootView.findViewById(id);
      if (txMale == null) {
        break missingId;
      }

      // The argument order here must match the constructor, because neighbouring parameters share
      // a type and a swap would compile without error.
      DialogGenderBinding $result = new DialogGenderBinding((LinearLayout) rootView, flConf,
          flFemale, flMale, imgConf, imgFemale, imgMale, txCancel, txConf, txFemale, txMale);
      TraceLogger.mark("ztenqb1_1693364399131");return $result;
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException E = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("ztenqb1_1693364399131");throw E;
  }
}
