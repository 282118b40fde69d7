/*
 * Gives typed access to the views of the two-button dialog layout. The inflate overloads inflate
 * that layout, optionally add it to a parent, and pass the root to bind, which finds the two
 * buttons and two text views by ID and builds the binding. TraceLogger calls record markers around
 * inflation and root access without changing any result.
 */
package com.solbeno.favread.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.ui.R;

import app.trace.TraceLogger;

public final class DialogTwoButtonBinding implements ViewBinding {
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView textContent;
    @NonNull
    public final TextView textTitle;

    public DialogTwoButtonBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull TextView textContent, @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.textContent = textContent;
        this.textTitle = textTitle;
    }

    @NonNull
    public static DialogTwoButtonBinding bind(@NonNull View view) {
        // i holds the ID of the lookup in progress, so the exception below names the first missing
        // view; if btn_left is found but btn_right is not, i equals R.id.btn_right at the throw.
        int i = R.id.btn_left;
        Button btnLeft = (Button) view.findViewById(i);
        if (btnLeft != null) {
            i = R.id.btn_right;
            Button btnRight = (Button) view.findViewById(i);
            if (btnRight != null) {
                i = R.id.tx_content;
                TextView textContent = (TextView) view.findViewById(i);
                if (textContent != null) {
                    i = R.id.tx_title;
                    TextView textTitle = (TextView) view.findViewById(i);
                    if (textTitle != null) {
                        // The given root is cast to LinearLayout, so binding a root of another
                        // type throws ClassCastException.
                        return new DialogTwoButtonBinding((LinearLayout) view, btnLeft, btnRight, textContent, textTitle);
                    }
                }
            }
        }
        // Reached when any lookup returns null; getResourceName converts the numeric ID into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        TraceLogger.record("srdaaa0_1693364399142");
        // Passing no parent and no attach leaves the returned root detached.
        DialogTwoButtonBinding binding = inflate(layoutInflater, null, false);
        TraceLogger.record("srdaaa0_1693364399142");
        return binding;
    }

    @NonNull
    public static DialogTwoButtonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        TraceLogger.mark("gbhyqc2_1693364399142");
        TraceLogger.record("puqbba0_1693364399142");
        // Inflating unattached returns the layout's own root, which bind searches and casts;
        // attaching here would make the inflater return the parent instead.
        View root = layoutInflater.inflate(R.layout.dialog_two_button, viewGroup, false);
        // Passing attachToParent as true requires a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        TraceLogger.mark("tzgdhc2_1693364399142");
        TraceLogger.tag("evfztd3_1693364399142");
        return getRootLayout();
    }
}
