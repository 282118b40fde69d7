/*
 * Binds the layout_abtest_read layout: a root ConstraintLayout with three icons and four text
 * views. inflate loads it detached, optionally adds it to the parent and calls bind. bind finds
 * the seven children by id and either builds the binding or throws NullPointerException naming the
 * first id not found. getRoot goes through getConstraintRoot, which logs before returning
 * rootView, so each getRoot call writes three trace entries.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import app.trace.TraceLogger;

public final class LayoutAbtestReadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only three icons are bound (four, one and three), while the text views run from one to four.
   */
  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  /**
   * Parameters follow alphabetical name order, not numeric order: iconFour, iconOne, iconThree,
   * then textFour, textOne, textThree, textTwo. Callers passing views by position must keep this
   * order.
   */
  public LayoutAbtestReadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconFour,
      @NonNull ImageView iconOne, @NonNull ImageView iconThree,
      @NonNull TextView textFour, @NonNull TextView textOne, @NonNull TextView textThree,
      @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.textFour = textFour;
    this.textOne = textOne;
    this.textThree = textThree;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    ConstraintLayout layout = getConstraintRoot();
    TraceLogger.trace("jobfwa0_1693364399618");
    TraceLogger.note("ynznqd3_1693364399618");
    return layout;
  }

  @NonNull
  public static LayoutAbtestReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAbtestReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.trace("twudma0_1693364399618");
    // Inflated detached so the layout's own root comes back for bind; attaching, if asked, is a
    // separate addView.
    View root = inflater.inflate(R.layout.layout_abtest_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws with the root already added
    // to the parent.
    LayoutAbtestReadBinding binding = bind(root);
    TraceLogger.trace("twudma0_1693364399618");
    return binding;
  }

  @NonNull
  public static LayoutAbtestReadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Icons are checked before texts, each in the constructor's parameter order. For a missing
    // textOne, id stays at the fifth value set.
    missingId: {
      id = 2131362264;
      ImageView iconFour = (ImageView) rootView.findViewById(id);
      if (iconFour == null) {
        break missingId;
      }

      id = 2131362265;
      ImageView iconOne = (ImageView) rootView.findViewById(id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131362288;
      ImageView iconThree = (ImageView) rootView.findViewById(id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131362902;
      TextView textFour = (TextView) rootView.findViewById(id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131362903;
      TextView textOne = (TextView) rootView.findViewById(id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131362904;
      TextView textThree = (TextView) rootView.findViewById(id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131362905;
      TextView textTwo = (TextView) rootView.findViewById(id);
      if (textTwo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new LayoutAbtestReadBinding((ConstraintLayout) rootView, iconFour, iconOne, iconThree,
          textFour, textOne, textThree, textTwo);
    }
    // Reached only through a break, with id set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    /**
     * Returns rootView after a trace note, so getRoot and this method give the same object.
     */
    @NonNull
    public ConstraintLayout getConstraintRoot() {
        ConstraintLayout constraintLayout = this.rootView;
        TraceLogger.note("nwmqud3_1693364399618");
        return constraintLayout;
    }
}
