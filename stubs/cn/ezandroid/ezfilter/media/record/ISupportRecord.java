/* Plain stand-in for EZFilter (not served; a GL rendering engine): a render that can record. */
package cn.ezandroid.ezfilter.media.record;

public interface ISupportRecord {

    void startRecording();

    void stopRecording();
}
