/*
 * Plain stand-in for EZFilter (not served; a GL rendering engine): the renders a pipeline ends in.
 */
package cn.ezandroid.ezfilter.core;

import java.util.ArrayList;
import java.util.List;

public class RenderPipeline {

    private final List<GLRender> endPointRenders;

    public RenderPipeline(List<GLRender> endPointRenders) {
        this.endPointRenders = new ArrayList<>(endPointRenders);
    }

    public List<GLRender> getEndPointRenders() {
        return endPointRenders;
    }
}
