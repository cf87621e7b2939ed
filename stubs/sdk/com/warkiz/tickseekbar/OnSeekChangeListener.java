// Stand-in for TickSeekBar's OnSeekChangeListener (not served). Java: callers override it with nullable and non-null parameters.
package com.warkiz.tickseekbar;

public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(TickSeekBar seekBar);

    void onStopTrackingTouch(TickSeekBar seekBar);
}
