/*
 * Lists delete types, each a numeric type with its description.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class DeleteTypeResponse {
    public List<DeleteType> data_list;
    public String extend_return;

    public class DeleteType{
        public int type;
        public String desc;
    }
}
