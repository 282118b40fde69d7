/*
 * Binds the title-bar layout, a RelativeLayout root with two images, a title text and an extra
 * image. inflate builds it from R.layout.layout_title_bar, optionally attaches it, and passes it
 * to bind. bind requires the first three children and throws NullPointerException naming the first
 * one missing. The img_block view is looked up without a check.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView titleText;

  @NonNull

  public final ImageView imgBlock;


  /**
   * Fields are assigned from the arguments unchanged, so imgBlock is whatever bind found for
   * img_block.
   */
  public LayoutTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull TextView titleText, @NonNull ImageView imgBlock) {
    this.imgBlock = imgBlock;
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    TraceLogger.mark0("kqlsqa0_1693364399611");return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot and getRootView return the same RelativeLayout.
    TraceLogger.mark0("rrwyda0_1693364399611");TraceLogger.mark3("uacryd3_1693364399611");return getRootView();
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout parameters during inflation; addView below does the
    // attaching when attachToParent is true.
    final View view = inflater.inflate(R.layout.layout_title_bar, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    TraceLogger.mark3("lioqwd3_1693364399611");
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The required lookups run in the order first image, second image, title text. A break
      // leaves id at the first one absent.
      id = R.id.title_first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.title_second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // This lookup has no null check and does not update id, so its result goes to the
      // constructor as returned and never appears in the exception message.
      ImageView imgBlock = rootView.findViewById(R.id.img_block);
      LayoutTitleBarBinding tempVar = new LayoutTitleBarBinding((RelativeLayout) rootView, firstImage, secondImage,
          titleText, imgBlock);
      TraceLogger.mark3("lioqwd3_1693364399611");
      return tempVar;
    }
    // Reached only by a break. The message ends with the package:type/entry name of the missing
    // required view.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tempVar2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark3("lioqwd3_1693364399611");
    throw tempVar2;
  }
}
