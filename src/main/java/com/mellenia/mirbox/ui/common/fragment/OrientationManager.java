/*
 * Turns rotation angles from OrientationEventListener into a two-state portrait/landscape signal.
 * It calls orientationListener with 1 for portrait and 2 for landscape. A callback fires only when
 * the new state differs from lastPortrait, so further angles in the same band stay silent. Both
 * flags start false, so a first landscape reading raises no callback while a first portrait
 * reading does.
 */
package com.mellenia.mirbox.ui.common.fragment;

import android.content.Context;
import android.view.OrientationEventListener;

/**
 * 旋转变化管理类
 *
 */

public class OrientationManager extends OrientationEventListener {


    protected OrientationManager(Context context) {
        super(context);
    }

    public interface OrientationChangeListener {
        void onOrientationChange(int orientation);
    }

    public OrientationChangeListener orientationListener;
    public boolean lastPortrait;
    public boolean portrait;

    @Override
    public void onOrientationChanged(int orientation) {

        // Angles 0–45 and 315 or more are portrait, and 135–225 is reverse portrait; the
        // boundaries 45, 135, 225 and 315 all count as portrait. An angle of -1 matches no branch
        // and changes nothing.
        if ((orientation >= 0 && orientation <= 45) || orientation >= 315) {  //设置竖屏
            portrait = true;

            if (portrait != lastPortrait) {
                lastPortrait = portrait;
                if (orientationListener != null) {
                    orientationListener.onOrientationChange(1);
                }
            }
        } else if (orientation >= 135 && orientation <= 225) { //设置反向竖屏
            portrait = true;

            if (portrait != lastPortrait) {
                lastPortrait = portrait;
                if (orientationListener != null) {
                    orientationListener.onOrientationChange(1);
                }
            }
        } else if (orientation > 45 && orientation < 135) { //设置横屏
            portrait = false;

            if (portrait != lastPortrait) {
                lastPortrait = portrait;
                if (orientationListener != null) {
                    orientationListener.onOrientationChange(2);
                }
            }

        } else if (orientation > 225 && orientation < 315) { //设置反向横屏

            portrait = false;
            if (portrait != lastPortrait) {
                lastPortrait = portrait;
                if (orientationListener != null) {
                    orientationListener.onOrientationChange(2);
                }
            }

        }

    }

}
