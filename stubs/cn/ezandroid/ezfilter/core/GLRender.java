/*
 * Plain stand-in for EZFilter (not served; a GL rendering engine): one stage of a render pipeline.
 */
package cn.ezandroid.ezfilter.core;

public class GLRender {
}
