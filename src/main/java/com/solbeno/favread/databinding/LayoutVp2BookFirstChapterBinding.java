/*
 * Binds the first-chapter page layout, a ConstraintLayout root holding a RecyclerView. inflate
 * builds it from R.layout.layout_vp2_book_first_chapter, optionally adds it to a parent, then
 * hands it to bind. bind finds the list by id, or throws NullPointerException carrying the list's
 * resource name.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class LayoutVp2BookFirstChapterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutVp2BookFirstChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    TraceLogger.mark0("oitvoa0_1693364399768");return rootView;
  }

  @NonNull
  public static LayoutVp2BookFirstChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVp2BookFirstChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching the view, while a non-null parent still
    // sets its layout parameters. The attach is done below, and only on request.
    TraceLogger.mark3("mlyzzd3_1693364399768");final View view = inflater.inflate(R.layout.layout_vp2_book_first_chapter, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static LayoutVp2BookFirstChapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The list is looked up under R.id.recyclerView. The lookup searches the whole tree under
      // the root, so the list may be nested at any depth.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Created only after the list is found; the cast requires the layout root to be a
      // ConstraintLayout.
      LayoutVp2BookFirstChapterBinding tempVar = new LayoutVp2BookFirstChapterBinding((ConstraintLayout) rootView, recyclerView);
      TraceLogger.mark1("hjdyab1_1693364399768");
      return tempVar;
    }
    // If the list is missing, id is R.id.recyclerView and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException tempVar2 = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark1("hjdyab1_1693364399768");
    throw tempVar2;
  }
}
