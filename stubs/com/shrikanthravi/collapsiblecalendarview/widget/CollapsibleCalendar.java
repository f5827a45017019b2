/*
 * Stand-in for CollapsibleCalendarView (not served): the app only lays the view out, so it is a
 * plain LinearLayout.
 */
package com.shrikanthravi.collapsiblecalendarview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CollapsibleCalendar extends LinearLayout {

    public CollapsibleCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
