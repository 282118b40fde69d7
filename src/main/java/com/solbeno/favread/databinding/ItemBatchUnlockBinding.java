/*
 * Binds the item_batch_unlock layout: a ConstraintLayout root with an ImageView and five text
 * views. The inflate overloads inflate the layout detached, add it to a parent on request and hand
 * the root to bind. bind finds icon and the five text ids in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first missing id. contentLayout is not
 * looked up: bind assigns it the root itself, so it and rootView are one object.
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

public final class ItemBatchUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  public ItemBatchUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    TraceLogger.log("lhghmd3_1693364399668");
    ConstraintLayout layout = this.rootView;
    TraceLogger.log("lhghmd3_1693364399668");
    return layout;
  }

  @Override
  @NonNull
  public View getRoot() {
    // These marks sit before and after the root is read. Together with getRootView's own pair, one
    // getRoot call makes four trace calls.
    TraceLogger.mark("bbqjnb1_1693364399668");
    ConstraintLayout layout = getRootView();
    TraceLogger.mark("bbqjnb1_1693364399668");
    return layout;
  }

  @NonNull
  public static ItemBatchUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBatchUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // These trace calls run before inflation, so they happen even if inflation or bind later
    // throws.
    TraceLogger.mark("apikjb1_1693364399668");
    TraceLogger.trace("cajtla0_1693364399668");
    View root = inflater.inflate(R.layout.item_batch_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBatchUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout therefore throws
      // ClassCastException even when every child exists, and never reaches the missing-view
      // message.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The ids mix plain and unlock_-prefixed names: first_text and fifth_text are plain, and the
      // middle three carry the prefix. Each must exist in the layout under exactly that name.
      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.unlock_second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.unlock_third_text;
      TextView thirdText = rootView.findViewById(id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.unlock_fourth_text;
      TextView fourthText = rootView.findViewById(id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.fifth_text;
      TextView fifthText = rootView.findViewById(id);
      if (fifthText == null) {
        break missingId;
      }

      return new ItemBatchUnlockBinding((ConstraintLayout) rootView, contentLayout, icon,
          firstText, secondText, thirdText, fourthText, fifthText);
    }
    // If icon and first_text are present but unlock_second_text is absent, id holds
    // unlock_second_text when the block exits, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
