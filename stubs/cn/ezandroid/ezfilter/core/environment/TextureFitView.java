/*
 * Plain stand-in for EZFilter (not served; a GL rendering engine): the view a pipeline renders
 * into.
 */
package cn.ezandroid.ezfilter.core.environment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class TextureFitView extends TextureView {

    private int renderMode;

    public TextureFitView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }
}
