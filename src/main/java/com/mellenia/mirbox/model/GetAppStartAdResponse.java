/*
 * Plain holder of public fields: four sized picture strings, a link with an int open type, a trace
 * id and extend_return.
 */
package com.mellenia.mirbox.model;

public class GetAppStartAdResponse {

    public String pic_xs;

    public String pic_s;

    public String pic_m;

    public String pic_l;

    public String ad_trace_id;

    public String url;

    public int url_open_type;

    public String extend_return;
}
