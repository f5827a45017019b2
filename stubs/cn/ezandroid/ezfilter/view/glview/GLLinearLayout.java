/*
 * Plain stand-in for EZFilter (not served; a GL rendering engine): a LinearLayout a pipeline can
 * read.
 */
package cn.ezandroid.ezfilter.view.glview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GLLinearLayout extends LinearLayout {

    public GLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
