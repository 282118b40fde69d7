/*
 * Binds the recommend-unlock layout to typed fields. inflate builds the view tree from
 * R.layout.layout_recommend_unlock, attaches it to a parent only when asked, and hands it to bind.
 * bind looks up six child views by id and wraps them, with the root, in a holder whose fields are
 * final. bind also works on a tree inflated elsewhere. It throws NullPointerException naming the
 * first id it cannot find, and ClassCastException if the root is not a ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutRecommendUnlockBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull

  public final ImageView ivPopIndicator;


  /**
   * Stores the given views as they are; only bind ensures that each one was actually found in the
   * tree.
   */
  public LayoutRecommendUnlockBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull RecyclerView recyclerView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageView ivPopIndicator) {
    this.ivPopIndicator = ivPopIndicator;
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.mark2("ltozzc2_1693364399622");TraceLogger.mark2("ltozzc2_1693364399622");return rootView;
  }

  @NonNull
  public static LayoutRecommendUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets a non-null parent supply layout parameters for the
    // root without adding it. The addView below is the only attach step, and it runs only when
    // attachToParent is true.
    TraceLogger.mark0("vsmkga0_1693364399622");TraceLogger.mark3("jsffhd3_1693364399622");final View view = inflater.inflate(R.layout.layout_recommend_unlock, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static LayoutRecommendUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before it searches, so a break leaves id at the first view not found. The
    // checks run in field order: if both second_image and first_text are missing, the message
    // names second_image.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.unlock_recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = rootView.findViewById(id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = rootView.findViewById(id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.iv_pop_indicator;
      ImageView ivPopIndicator = rootView.findViewById(id);
      if (ivPopIndicator == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      LayoutRecommendUnlockBinding tempVar = new LayoutRecommendUnlockBinding((ConstraintLayout) rootView, firstImage, secondImage,
          recyclerView, firstText, secondText, ivPopIndicator);
      TraceLogger.mark1("vhiklb1_1693364399622");TraceLogger.mark2("bufkjc2_1693364399622");return tempVar;
    }
    // getResourceName returns the package:type/entry form, for example
    // com.solbeno.favread:id/unlock_recycler_view, which is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tempVar2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark1("vhiklb1_1693364399622");TraceLogger.mark2("bufkjc2_1693364399622");throw tempVar2;
  }
}
