package com.solbeno.favread.ui;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that tells whether its laid-out text is cut short: more lines than maxLines, or an
 * ellipsis on its last line. The answer is only meaningful once the view has been laid out.
 */
public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isEllipsized() {
        Layout layout = getLayout();
        if (layout == null) {
            return false;
        }
        int lines = layout.getLineCount();
        if (lines > getMaxLines()) {
            return true;
        }
        return lines > 0 && layout.getEllipsisCount(lines - 1) > 0;
    }

    /** The same test, under the name that the mall's first-chapter page uses. */
    public boolean isTextOverflow() {
        return isEllipsized();
    }

    /** The same test, under the name that the guide's book page uses. */
    public boolean isTextTruncated() {
        return isEllipsized();
    }
}
