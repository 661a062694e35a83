/*
 * Holds an empty listener interface for touch-driven video control.
 */
package com.quararex.mcommon.video;

public class VideoViewTouchControl 
{
    public interface VideoControlListener
    {
    }
}
