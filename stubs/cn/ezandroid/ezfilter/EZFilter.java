/*
 * Plain stand-in for EZFilter (not served; a GL rendering engine): builds a render pipeline from a
 * view to a TextureFitView. Nothing is rendered; with recording enabled, the pipeline ends in a
 * render that supports recording and keeps its recording state.
 */
package cn.ezandroid.ezfilter;

import cn.ezandroid.ezfilter.core.GLRender;
import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.core.environment.TextureFitView;
import cn.ezandroid.ezfilter.media.record.RecordableRender;
import cn.ezandroid.ezfilter.view.glview.GLLinearLayout;

import java.util.ArrayList;
import java.util.List;

public final class EZFilter {

    private EZFilter() {
    }

    public static Builder input(GLLinearLayout view) {
        return new Builder();
    }

    public static class Builder {
        private final List<GLRender> endPoints = new ArrayList<>();

        /** Ends the pipeline in a render that records to outputPath. */
        public Builder enableRecord(String outputPath, boolean recordVideo, boolean recordAudio) {
            endPoints.add(new RecordableRender(outputPath, recordVideo, recordAudio));
            return this;
        }

        public RenderPipeline into(TextureFitView view) {
            return new RenderPipeline(endPoints);
        }
    }
}
