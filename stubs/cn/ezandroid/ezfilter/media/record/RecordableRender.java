/*
 * Plain stand-in for EZFilter (not served; a GL rendering engine): the render that records the
 * pipeline's output to a file. Nothing is rendered, so only the recording state is kept.
 */
package cn.ezandroid.ezfilter.media.record;

import cn.ezandroid.ezfilter.core.GLRender;

public class RecordableRender extends GLRender implements ISupportRecord {

    private final String outputPath;
    private final boolean recordVideo;
    private final boolean recordAudio;
    private boolean recording;

    public RecordableRender(String outputPath, boolean recordVideo, boolean recordAudio) {
        this.outputPath = outputPath;
        this.recordVideo = recordVideo;
        this.recordAudio = recordAudio;
    }

    @Override
    public void startRecording() {
        recording = true;
    }

    @Override
    public void stopRecording() {
        recording = false;
    }
}
