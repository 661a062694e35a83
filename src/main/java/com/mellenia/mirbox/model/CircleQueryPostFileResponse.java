/*
 * Holds one page of post file records with paging fields. Each record pairs a file id, file type
 * and resource id with a nested File_json that carries an image, source, type and external URL.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CircleQueryPostFileResponse implements Serializable {
    public List<Data_list> data_list = new ArrayList<>();
    public String return_page_lastid;
    public int count;
    public String extend_return;
    public static class Data_list implements Serializable{
        public File_json file_json;
        public int file_id;
        public int file_type;
        public String resource_id;
    }
    public static class File_json implements Serializable{
        public Image img;
        public String external_url;
        public String src;
        public String type;
    }
}
