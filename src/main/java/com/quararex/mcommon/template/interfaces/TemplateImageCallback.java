/*
 * One method takes a TemplateImageItem with an AfterCallback, a nested interface that declares no
 * methods.
 */
package com.quararex.mcommon.template.interfaces;

import com.quararex.mcommon.template.model.TemplateImageItem;

public interface TemplateImageCallback {
    /**
     * 处理图片项，处理完成后通过 callback 回调
     */
    void handleImage(TemplateImageItem item, AfterCallback callback);

    interface AfterCallback {
    }

}
