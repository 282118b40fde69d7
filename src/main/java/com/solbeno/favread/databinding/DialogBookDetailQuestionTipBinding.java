/*
 * Binds the dialog_book_detail_question_tip layout to typed fields. The inflate overloads build
 * the view tree and can add it to a parent. bind then finds the three required children under the
 * root and stores them, with the root, in final fields. If a child is absent, binding stops with a
 * NullPointerException naming that child's resource, so a returned binding never holds a null
 * view.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;

import app.trace.TraceLogger;

public final class DialogBookDetailQuestionTipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView content;

  /**
   * The tvContent argument is stored in the field content. Arguments come in the same order that
   * bind looks the views up: tipLayout, title, tvContent.
   */
  public DialogBookDetailQuestionTipBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView title, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.layout = layout;
    this.title = title;
    this.content = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookDetailQuestionTipBinding inflate(@NonNull LayoutInflater inflater) {
    TraceLogger.record("aotolc2_1693364399616");
    // With a null parent the inflated root gets no layout params from a parent, and it is not
    // attached anywhere; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookDetailQuestionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    TraceLogger.trace("fmklsd3_1693364399616");
    // Inflating against parent without attaching still lets the parent generate the root's layout
    // params, and addView then attaches explicitly. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_book_detail_question_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    DialogBookDetailQuestionTipBinding binding = bind(root);
    TraceLogger.trace("fmklsd3_1693364399616");
    return binding;
  }

  @NonNull
  public static DialogBookDetailQuestionTipBinding bind(@NonNull View rootView) {
    int id;
    // Each required child is looked up in turn; the id of the first missing one is reported.
    missingId: {
      id = R.id.tipLayout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The root of the layout must be a FrameLayout; any other root type throws
      // ClassCastException at this cast.
      DialogBookDetailQuestionTipBinding bind = new DialogBookDetailQuestionTipBinding((FrameLayout) rootView, layout, title, tvContent);
      TraceLogger.mark("qkqzva0_1693364399616");
      TraceLogger.note("kwfzgb1_1693364399616");
      return bind;
    }
    // id still holds the last id tried, which is the missing one. getResourceName turns it into a
    // package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
    TraceLogger.mark("qkqzva0_1693364399616");
    TraceLogger.note("kwfzgb1_1693364399616");
    throw e;
  }
}
