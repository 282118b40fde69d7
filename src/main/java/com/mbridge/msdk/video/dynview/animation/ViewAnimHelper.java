/*
 * Drives property animations on single views and hands back looping effects for callers to run.
 * The three private builders each describe one cycle of a value at fractions 0 to 1 in tenth
 * steps. The create methods wrap those cycles in an ObjectAnimator with a fixed duration and
 * infinite repeat and return it unstarted, so the caller starts and cancels it. The remaining
 * public methods start their animations at once and keep no state between calls.
 */
package com.mbridge.msdk.video.dynview.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

import com.mbridge.msdk.foundation.tools.ScreenUtils2;
import app.trace.TraceLogger;

public final class ViewAnimHelper {

    /**
     * One shake cycle starts and ends at 0 and swings between -2*amplitude and +2*amplitude,
     * holding low for two steps first; amplitude 2 gives -4 to 4. Ending at 0 lets repeats join
     * without a jump.
     */
    private PropertyValuesHolder shakeKeyframes(Property property, float amplitude) {
        float high = amplitude * 2.0f;
        float low = (-2.0f) * amplitude;
        Keyframe[] keyframes = {Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.1f, low), Keyframe.ofFloat(0.2f, low), Keyframe.ofFloat(0.3f, high), Keyframe.ofFloat(0.4f, low), Keyframe.ofFloat(0.5f, high), Keyframe.ofFloat(0.6f, low), Keyframe.ofFloat(0.7f, high), Keyframe.ofFloat(0.8f, low), Keyframe.ofFloat(0.9f, high), Keyframe.ofFloat(1.0f, 0.0f)};
        return PropertyValuesHolder.ofKeyframe(property, keyframes);
    }

    /**
     * Dips 0.4 below base by the first tenth, holds through 0.2, is back at base by 0.3 and rests
     * for the remaining 70%; base 1.0 bottoms out at 0.6.
     */
    private PropertyValuesHolder pulseKeyframes(Property property, float base) {
        float low = base - 0.4f;
        return PropertyValuesHolder.ofKeyframe(property, Keyframe.ofFloat(0.0f, base), Keyframe.ofFloat(0.1f, low), Keyframe.ofFloat(0.2f, low), Keyframe.ofFloat(0.3f, base), Keyframe.ofFloat(0.4f, base), Keyframe.ofFloat(0.5f, base), Keyframe.ofFloat(0.6f, base), Keyframe.ofFloat(0.7f, base), Keyframe.ofFloat(0.8f, base), Keyframe.ofFloat(0.9f, base), Keyframe.ofFloat(1.0f, base));
    }

    /**
     * Wobbles around base with offsets -0.4, -0.2, +0.3, -0.2, +0.3, -0.1, +0.3, 0, +0.1 and
     * settles at base; base 1.0 ranges from 0.6 to 1.3.
     */
    private PropertyValuesHolder bounceKeyframes(Property property, float base) {
        return PropertyValuesHolder.ofKeyframe(property, Keyframe.ofFloat(0.0f, base), Keyframe.ofFloat(0.1f, base - 0.4f), Keyframe.ofFloat(0.2f, base - 0.2f), Keyframe.ofFloat(0.3f, base + 0.3f), Keyframe.ofFloat(0.4f, base - 0.2f), Keyframe.ofFloat(0.5f, base + 0.3f), Keyframe.ofFloat(0.6f, base - 0.1f), Keyframe.ofFloat(0.7f, base + 0.3f), Keyframe.ofFloat(0.8f, base), Keyframe.ofFloat(0.9f, base + 0.1f), Keyframe.ofFloat(1.0f, base));
    }

    /**
     * Visibility 0 is VISIBLE, and alpha is forced to 0 so the fade starts from transparent. The
     * null listener clears any listener left on the view's reused ViewPropertyAnimator, such as
     * the one set by fadeOutAndClear that empties a container.
     */
    public final void fadeIn(View view, long duration) {
        if (view != null) {
            view.setVisibility(0);
            view.setAlpha(0.0f);
            view.animate().alpha(1.0f).setDuration(duration).setListener(null);
        }
    }

    // Expands a zero-width view to the screen width (or collapses it), scaling it along.
    public final void toggleWidthAndScale(View view, long duration) {
        if (view == null) {
            TraceLogger.trace("ogourd3_1693364401713");
            return;
        }
        // Target width when expanding; it is truncated to int for the integer width animator.
        float screenWidth = ScreenUtils2.getScreenWidth(view.getContext().getApplicationContext());
        // Only a layout width of exactly 0 expands from 0 to screen width. Any other value,
        // including MATCH_PARENT (-1) or WRAP_CONTENT (-2), collapses from screen width to 0.
        ValueAnimator widthAnimator = view.getLayoutParams().width == 0 ? ValueAnimator.ofInt(0, (int) screenWidth) : ValueAnimator.ofInt((int) screenWidth, 0);
        widthAnimator.setDuration(duration);
        widthAnimator.addUpdateListener(new WidthUpdateListener(this, view));
        // Scale uses the same test, 0 to 1 when expanding and 1 to 0 when collapsing. Both tests
        // run before the set starts, so the two animators agree on direction.
        ValueAnimator scaleAnimator = view.getLayoutParams().width == 0 ? ValueAnimator.ofFloat(0.0f, 1.0f) : ValueAnimator.ofFloat(1.0f, 0.0f);
        scaleAnimator.setDuration(duration);
        scaleAnimator.addUpdateListener(new ScaleUpdateListener(this, view));
        AnimatorSet animatorSet = new AnimatorSet();
        // Equal durations in parallel make width and scale reach their ends together.
        animatorSet.playTogether(widthAnimator, scaleAnimator);
        animatorSet.start();
        TraceLogger.trace("ogourd3_1693364401713");
    }

    public final void fadeOutAndClear(View view, long duration) {
        if (view != null) {
            // Alpha is reset to 1 so the fade starts from opaque.
            view.setAlpha(1.0f);
            // Both end and cancel remove a ViewGroup's children, so the container is emptied even
            // when the fade is interrupted. A plain View is only faded out.
            view.animate().alpha(0.0f).setDuration(duration).setListener(new Animator.AnimatorListener() {
                @Override
                public final void onAnimationCancel(Animator animator) {
                    TraceLogger.trace("tnstzd3_1693364401910");
                    View target = view;
                    if (target != null && (target instanceof ViewGroup)) {
                        ((ViewGroup) target).removeAllViews();
                    }
                    TraceLogger.trace("tnstzd3_1693364401910");
                }

                @Override
                public final void onAnimationEnd(Animator animator) {
                    View target = view;
                    if (target != null && (target instanceof ViewGroup)) {
                        ((ViewGroup) target).removeAllViews();
                    }
                }

                @Override
                public final void onAnimationRepeat(Animator animator) {
                    TraceLogger.note("bggkjb1_1693364401910");
                }

                @Override
                public final void onAnimationStart(Animator animator) {
                    TraceLogger.mark("jlqkya0_1693364401910");
                }
            });
        }
        TraceLogger.mark("oijeza0_1693364401713");
    }

    public final ObjectAnimator createPulseAnimator(View view) {
        TraceLogger.mark("hgapla0_1693364401713");
        // X and Y share the same keyframes, so the view shrinks evenly. Over 2000 ms it reaches
        // 0.6 at 200 ms, is back to 1.0 by 600 ms and then rests for 1400 ms.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, pulseKeyframes(View.SCALE_X, 1.0f), pulseKeyframes(View.SCALE_Y, 1.0f));
        animator.setDuration(2000L);
        // -1 is ValueAnimator.INFINITE; the pulse runs until cancelled.
        animator.setRepeatCount(-1);
        TraceLogger.mark("hgapla0_1693364401713");
        return animator;
    }

    public final void animateBottomPadding(View view, int from, int to, long duration) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to).setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                TraceLogger.trace("gtqyed3_1693364401812");
                View target = view;
                if (target != null) {
                    // Left, top and right padding are overwritten with 0 on every frame; only the
                    // bottom carries the animated value.
                    target.setPadding(0, 0, 0, ((Integer) valueAnimator.getAnimatedValue()).intValue());
                    view.requestLayout();
                }
                TraceLogger.trace("gtqyed3_1693364401812");
            }
        });
        animator.start();
    }

    public final void animateSize(View view, int fromWidth, int toWidth, int fromHeight, int toHeight, long duration) {
        // Width and height run as separate animators, and their durations come from the set below.
        ValueAnimator widthAnimator = ValueAnimator.ofInt(fromWidth, toWidth);
        widthAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                View target = view;
                if (target != null) {
                    // The layout params are changed in place rather than reassigned, so
                    // requestLayout is needed for the new size to take effect.
                    target.getLayoutParams().width = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    view.requestLayout();
                }
                TraceLogger.tag("gzfklc2_1693364401331");
                TraceLogger.mark("xwgvsa0_1693364401331");
            }
        });
        ValueAnimator heightAnimator = ValueAnimator.ofInt(fromHeight, toHeight);
        heightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                View target = view;
                if (target != null) {
                    target.getLayoutParams().height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                    view.requestLayout();
                    // A hidden or gone view becomes visible on the first height frame, so a view
                    // can grow from zero height while starting hidden.
                    if (view.getVisibility() != 0) {
                        view.setVisibility(0);
                    }
                }
                TraceLogger.tag("rpounc2_1693364401696");
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(widthAnimator, heightAnimator);
        // AnimatorSet.setDuration overrides each child's duration, so width and height finish
        // together.
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public final ObjectAnimator createShakeAnimator(View view) {
        // Rotation swings between -4 and 4 degrees (amplitude 2 doubled) in 900 ms cycles,
        // repeating until cancelled.
        ObjectAnimator shakeAnimator = ObjectAnimator.ofPropertyValuesHolder(view, shakeKeyframes(View.ROTATION, 2.0f));
        ObjectAnimator animator = shakeAnimator.setDuration(900L);
        animator.setRepeatCount(-1);
        return animator;
    }

    public final ObjectAnimator createBounceAnimator(View view) {
        // Bounce scaling on X and Y runs alongside a rotation about the horizontal axis of up to
        // ±10 degrees (amplitude 5 doubled), all sharing one 2000 ms cycle.
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, bounceKeyframes(View.SCALE_X, 1.0f), bounceKeyframes(View.SCALE_Y, 1.0f), shakeKeyframes(View.ROTATION_X, 5.0f));
        animator.setDuration(2000L);
        animator.setRepeatCount(-1);
        return animator;
    }
}
