/*
 * Binds the tips pop-up layout, a FrameLayout root holding one message text. inflate builds it
 * from R.layout.pop_tips, attaches it only on request, and passes it to bind. bind finds the text
 * by id and throws NullPointerException with its resource name if the text is absent.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class PopTipsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView messageText;

  public PopTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // getRoot delegates to getRootView, so both return the same FrameLayout.
    TraceLogger.mark0("uqrxxa0_1693364399610");TraceLogger.mark1("bifdsb1_1693364399610");return getRootView();
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.mark3("khlaad3_1693364399610");TraceLogger.mark2("lkdjkc2_1693364399610");return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens in the addView step below.
    TraceLogger.mark0("olfqla0_1693364399610");TraceLogger.mark0("xqyzfa0_1693364399610");final View view = inflater.inflate(R.layout.pop_tips, parent, false);
    if (attachToParent) {
        parent.addView(view);
      }
      return bind(view);
    }

  @NonNull
  public static PopTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // message_text is the only child looked up, so a layout without it always fails here.
      id = R.id.message_text;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new PopTipsBinding((FrameLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
