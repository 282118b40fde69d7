/*
 * Binds the read-settings dialog layout to typed view fields. inflate expands
 * R.layout.dialog_read_config and hands the root to bind. bind looks up each required child by id
 * in a fixed order and builds the binding only when every lookup finds a view, so a finished
 * binding holds no null view. The first missing view stops the lookups and is reported by resource
 * name in a NullPointerException. All fields are final and set once in the constructor, and
 * getRoot and getRootView both return the single root LinearLayout.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.ui.IndicatorSeekBar;
import com.solbeno.favread.ui.SwitchButton;

import app.trace.TraceLogger;

public final class DialogReadConfigBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Holds the IndicatorSeekBar looked up by R.id.brightnessSeekBar. The AppCompatSeekBar looked up
   * by R.id.seekBar is held in sbBrightness, so choose between the two fields by type and id, not
   * by name.
   */
  public final IndicatorSeekBar seekBar;

  /**
   * Holds the image looked up by R.id.changeFontSizeImg.
   */
  public final ImageView imageView1;

  public final ImageView imageView3;

  public final ImageView imageView5;

  public final ImageView imageView6;

  /**
   * Holds the image looked up by R.id.imageView8, and imageView4 below holds the one from
   * R.id.imageView9. imageView3, imageView5 and imageView6 use ids of their own names.
   */
  public final ImageView imageView2;

  public final ImageView imageView4;

  public final LinearLayout containerLayout;

  /**
   * Looked up by R.id.radioButton1. radioButton2 to radioButton7 use ids of their own names.
   */
  public final RadioButton radioButton1;

  public final RadioButton radioButton2;

  public final RadioButton radioButton3;

  public final RadioButton radioButton4;

  public final RadioButton radioButton5;

  public final RadioButton radioButton6;

  public final RadioButton radioButton7;

  /**
   * Looked up by R.id.radioGroup, while radioGroup2 and radioGroup3 use ids of their own names.
   */
  public final RadioGroup radioGroup1;

  public final RadioGroup radioGroup2;

  public final RadioGroup radioGroup3;

  public final AppCompatSeekBar sbBrightness;

  /**
   * Looked up by R.id.switchNight, and switchButton2 below by R.id.switchVirtualKey.
   */
  public final SwitchButton switchButton1;

  public final SwitchButton switchButton2;

  /**
   * Looked up with the numeric id written in bind; textView2 below comes from
   * R.id.text_state_night.
   */
  public final TextView textView1;

  public final TextView textView2;

  /**
   * bind passes the same root object as both rootView and containerLayout.
   */
  public DialogReadConfigBinding(LinearLayout rootView,
      IndicatorSeekBar brightnessSeekBar, ImageView changeFontSizeImg,
      ImageView imageView3, ImageView imageView5, ImageView imageView6,
      ImageView imageView8, ImageView imageView9,
      LinearLayout containerLayout, RadioButton radioButton,
      RadioButton radioButton2, RadioButton radioButton3,
      RadioButton radioButton4, RadioButton radioButton5,
      RadioButton radioButton6, RadioButton radioButton7,
      RadioGroup radioGroup, RadioGroup radioGroup2,
      RadioGroup radioGroup3, AppCompatSeekBar seekBar,
      SwitchButton switchNight, SwitchButton switchVirtualKey,
      TextView textView6, TextView textStateNight) {
    // Each argument is stored as given, with no null check. bind only calls this after all of its
    // lookups have returned non-null views.
    this.rootView = rootView;
    this.seekBar = brightnessSeekBar;
    this.imageView1 = changeFontSizeImg;
    this.imageView3 = imageView3;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView2 = imageView8;
    this.imageView4 = imageView9;
    this.containerLayout = containerLayout;
    this.radioButton1 = radioButton;
    this.radioButton2 = radioButton2;
    this.radioButton3 = radioButton3;
    this.radioButton4 = radioButton4;
    this.radioButton5 = radioButton5;
    this.radioButton6 = radioButton6;
    this.radioButton7 = radioButton7;
    this.radioGroup1 = radioGroup;
    this.radioGroup2 = radioGroup2;
    this.radioGroup3 = radioGroup3;
    this.sbBrightness = seekBar;
    this.switchButton1 = switchNight;
    this.switchButton2 = switchVirtualKey;
    this.textView1 = textView6;
    this.textView2 = textStateNight;
  }

  /**
   * Returns the root as its concrete LinearLayout type, for callers that need more than the View
   * that getRoot gives.
   */
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  public View getRoot() {
    // The TraceLogger calls play no part in the result, and since rootView is final, the same
    // object comes back on every call.
    TraceLogger.record("cutifb1_1693364399620");
    LinearLayout layout = getRootView();
    TraceLogger.record("cutifb1_1693364399620");
    return layout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  public static DialogReadConfigBinding inflate(LayoutInflater inflater) {
    TraceLogger.note("ygbeic2_1693364399620");
    return inflate(inflater, null, false);
  }

  public static DialogReadConfigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root itself, not the parent, comes back
    // and can be handed to bind. A non-null parent still supplies the root's layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_read_config, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree already built from this layout. rootView must be a LinearLayout, and it
   * or its descendants must carry every id looked up below.
   */
  public static DialogReadConfigBinding bind(View rootView) {
    TraceLogger.mark("vpzlga0_1693364399620");
    // Each lookup keeps its id so that a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw after it, so the block
    // only returns when all lookups pass. For example, if R.id.imageView5 is absent, the three
    // lookups before it pass, id still holds imageView5's id, and the message names that entry.
    missingId: {
      id = R.id.brightnessSeekBar;
      IndicatorSeekBar brightnessSeekBar = rootView.findViewById(id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.changeFontSizeImg;
      ImageView changeFontSizeImg = rootView.findViewById(id);
      if (changeFontSizeImg == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = rootView.findViewById(id);
      if (imageView9 == null) {
        break missingId;
      }

      // containerLayout is the root itself, so it needs no lookup and no null check.
      LinearLayout containerLayout = (LinearLayout) rootView;

      id = R.id.radioButton1;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = rootView.findViewById(id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioButton3;
      RadioButton radioButton3 = rootView.findViewById(id);
      if (radioButton3 == null) {
        break missingId;
      }

      id = R.id.radioButton4;
      RadioButton radioButton4 = rootView.findViewById(id);
      if (radioButton4 == null) {
        break missingId;
      }

      id = R.id.radioButton5;
      RadioButton radioButton5 = rootView.findViewById(id);
      if (radioButton5 == null) {
        break missingId;
      }

      id = R.id.radioButton6;
      RadioButton radioButton6 = rootView.findViewById(id);
      if (radioButton6 == null) {
        break missingId;
      }

      id = R.id.radioButton7;
      RadioButton radioButton7 = rootView.findViewById(id);
      if (radioButton7 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }

      id = R.id.radioGroup3;
      RadioGroup radioGroup3 = rootView.findViewById(id);
      if (radioGroup3 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.switchNight;
      SwitchButton switchNight = rootView.findViewById(id);
      if (switchNight == null) {
        break missingId;
      }

      id = R.id.switchVirtualKey;
      SwitchButton switchVirtualKey = rootView.findViewById(id);
      if (switchVirtualKey == null) {
        break missingId;
      }

      // This lookup uses a numeric literal, not an R.id name. If the layout's id for this text
      // view changes, this number has to be changed by hand.
      id = 2131363046;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.text_state_night;
      TextView textStateNight = rootView.findViewById(id);
      if (textStateNight == null) {
        break missingId;
      }

      // The root is passed again as containerLayout. A root that is not a LinearLayout has already
      // failed with ClassCastException at the earlier cast, after the first seven lookups.
      return new DialogReadConfigBinding((LinearLayout) rootView, brightnessSeekBar,
          changeFontSizeImg, imageView3, imageView5, imageView6, imageView8, imageView9,
          containerLayout, radioButton, radioButton2, radioButton3, radioButton4, radioButton5,
          radioButton6, radioButton7, radioGroup, radioGroup2, radioGroup3, seekBar, switchNight,
          switchVirtualKey, textView6, textStateNight);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
