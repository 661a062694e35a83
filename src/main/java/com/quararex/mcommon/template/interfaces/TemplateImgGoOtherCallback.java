/*
 * Declares three result hooks, each given the request code, result code and returned Intent of an
 * activity result.
 */
package com.quararex.mcommon.template.interfaces;

import android.content.Intent;

public interface TemplateImgGoOtherCallback {
    void onPickResult(int requestCode, int resultCode, Intent data);
    void onCameraResult(int requestCode, int resultCode, Intent data);
    void onEditResult(int requestCode, int resultCode, Intent data);
}
