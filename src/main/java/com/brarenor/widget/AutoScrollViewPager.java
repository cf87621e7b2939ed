package com.brarenor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves to the next page every {@code interval} ms once startAutoScroll() is
 * called; with cycle on it goes from the last page back to the first. A touch holds it until the
 * finger is lifted. Java, because callers use both setInterval(..) and the property interval.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private boolean cycle;
    private boolean autoScroll;
    /**
     * Each run posts itself again, so the loop keeps going until stopAutoScroll or detach. With
     * fewer than two pages, or on the last page without cycle, it moves nothing but keeps ticking.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                if (getCurrentItem() + 1 < count) {
                    setCurrentItem(getCurrentItem() + 1, true);
                } else if (cycle) {
                    setCurrentItem(0, true);
                }
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
        // The pending step is dropped, so the new interval is counted from now.
        schedule();
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(next);
    }

    /**
     * Removing first keeps at most one step pending, however many times this is called.
     */
    private void schedule() {
        removeCallbacks(next);
        if (autoScroll) {
            postDelayed(next, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Drops the pending step but leaves autoScroll set. Up or cancel then starts a full
            // interval again.
            removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This resumes only if startAutoScroll was called and not stopped since.
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removed so no step stays posted for a detached view.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
