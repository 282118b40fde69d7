// Stand-in for zhpan's BannerViewPager and its dot indicator (com.zhpan.bannerview), which no registry serves.
// Only the members that the app calls: a ViewPager2 of pages from a BannerPageAdapter, looping, auto play paused
// with the lifecycle, the window or a drag, page clicks, rounded corners, page margin, and a row of dots for the
// current page. The scroll duration is kept but ViewPager2's own smooth scroll speed is used.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import banner.pager.core.BannerPageAdapter;

public class BannerViewPager<T> extends FrameLayout {

    /** Told the page view and the item's index when a page is tapped. */
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BannerPageAdapter<T> adapter;
    private Lifecycle lifecycle;
    private OnPageClickListener pageClickListener;
    private ViewPager2.PageTransformer pageTransformer;
    private boolean autoPlay = true;
    private boolean canLoop = true;
    private boolean looping;
    private int interval = 3000;
    private int scrollDuration;
    private int roundCorner;
    private int pageMargin;
    private int indicatorVisibility = VISIBLE;
    private int indicatorGap;
    private final int[] indicatorMargin = new int[4];

    private final Runnable loopTask = new Runnable() {
        @Override
        public void run() {
            if (adapter == null || adapter.getListSize() <= 1) {
                looping = false;
                return;
            }
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getItemCount()) {
                next = 0;
            }
            viewPager.setCurrentItem(next, next != 0);
            handler.postDelayed(this, interval);
        }
    };

    private final DefaultLifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            startLoop();
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            stopLoop();
        }

        @Override
        public void onDestroy(@NonNull LifecycleOwner owner) {
            release();
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager2(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorGap = dp(6);
        setWillNotDraw(false);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopLoop();
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startLoop();
                }
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        if (this.lifecycle != null) {
            this.lifecycle.removeObserver(lifecycleObserver);
        }
        this.lifecycle = lifecycle;
        if (lifecycle != null) {
            lifecycle.addObserver(lifecycleObserver);
        }
        return this;
    }

    public BannerViewPager<T> setAdapter(BannerPageAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerPageAdapter<T> getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        if (!autoPlay) {
            stopLoop();
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        this.interval = interval;
        return this;
    }

    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
        return this;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        this.pageClickListener = listener;
        if (adapter != null) {
            adapter.setPageClickListener(listener);
        }
        return this;
    }

    public BannerViewPager<T> setOffScreenPageLimit(int limit) {
        viewPager.setOffscreenPageLimit(limit);
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        this.roundCorner = radius;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
            }
        });
        setClipToOutline(radius > 0);
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        this.pageMargin = margin;
        return this;
    }

    public BannerViewPager<T> setPageTransformer(ViewPager2.PageTransformer transformer) {
        this.pageTransformer = transformer;
        applyTransformers();
        return this;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        this.indicatorVisibility = visibility;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        this.indicatorGap = gap;
        invalidate();
        return this;
    }

    public BannerViewPager<T> setIndicatorMargin(int left, int top, int right, int bottom) {
        indicatorMargin[0] = left;
        indicatorMargin[1] = top;
        indicatorMargin[2] = right;
        indicatorMargin[3] = bottom;
        invalidate();
        return this;
    }

    private void applyTransformers() {
        CompositePageTransformer composite = new CompositePageTransformer();
        if (pageMargin > 0) {
            composite.addTransformer(new MarginPageTransformer(pageMargin));
        }
        if (pageTransformer != null) {
            composite.addTransformer(pageTransformer);
        }
        viewPager.setPageTransformer(composite);
    }

    /** Puts the adapter into the pager; call after the setters. */
    public void create() {
        if (adapter == null) {
            throw new IllegalStateException("setAdapter before create");
        }
        adapter.setCanLoop(canLoop);
        adapter.setPageClickListener(pageClickListener);
        applyTransformers();
        viewPager.setAdapter(adapter);
    }

    /** Shows these items from the first, and starts auto play again. */
    @SuppressWarnings("NotifyDataSetChanged")
    public void refreshData(List<T> list) {
        if (adapter == null) {
            return;
        }
        stopLoop();
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(startPosition(), false);
        invalidate();
        startLoop();
    }

    private int startPosition() {
        if (adapter == null || !adapter.isLooping()) {
            return 0;
        }
        int middle = BannerPageAdapter.LOOP_COUNT / 2;
        return middle - middle % adapter.getListSize();
    }

    /** The index of the item on show. */
    public int getCurrentItem() {
        return adapter == null ? 0 : adapter.getRealPosition(viewPager.getCurrentItem());
    }

    /** Goes to the item with this index. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getListSize() == 0) {
            return;
        }
        int current = viewPager.getCurrentItem();
        int target = current - adapter.getRealPosition(current) + item;
        viewPager.setCurrentItem(target, smoothScroll);
    }

    public List<T> getData() {
        return adapter == null ? null : adapter.getData();
    }

    public void startLoop() {
        if (autoPlay && !looping && adapter != null && adapter.getListSize() > 1 && isAttachedToWindow()) {
            looping = true;
            handler.postDelayed(loopTask, interval);
        }
    }

    public void stopLoop() {
        looping = false;
        handler.removeCallbacks(loopTask);
    }

    public void onResume() {
        startLoop();
    }

    public void onPause() {
        stopLoop();
    }

    /** Stops auto play and lets go of the lifecycle. */
    public void release() {
        stopLoop();
        if (lifecycle != null) {
            lifecycle.removeObserver(lifecycleObserver);
            lifecycle = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }

    /** Draws one dot a page, the current one opaque, at the bottom centre moved by the indicator margins. */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = adapter == null ? 0 : adapter.getListSize();
        if (indicatorVisibility != VISIBLE || count <= 1) {
            return;
        }
        float radius = dp(3);
        float step = radius * 2 + indicatorGap;
        float width = step * count - indicatorGap;
        float left = (getWidth() - width) / 2f + (indicatorMargin[0] - indicatorMargin[2]) / 2f;
        float cy = getHeight() - indicatorMargin[3] - radius - dp(4);
        int current = getCurrentItem();
        for (int i = 0; i < count; i++) {
            // This stub fixes the dots: the current page is opaque white, the rest are
            // half-transparent white, and every dot is a circle of 3dp radius. The library's
            // indicator instead takes its colours, style and slide mode from its own setters, such
            // as setIndicatorSliderColor, setIndicatorStyle and setIndicatorSlideMode.
            dotPaint.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
            canvas.drawCircle(left + radius + i * step, cy, radius, dotPaint);
        }
    }
}
