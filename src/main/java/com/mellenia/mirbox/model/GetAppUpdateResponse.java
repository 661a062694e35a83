/*
 * Plain holder of public fields; is_update_app is an int, not a boolean, so its meaning rests on
 * its numeric value.
 */
package com.mellenia.mirbox.model;

public class GetAppUpdateResponse {
    public int is_update_app;

    public String app_version;

    public String msg_update_app;

    public String download_url;

    public String extend_return;

    public String _dispath;
}
