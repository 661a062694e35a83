/*
 * Holds a list of issue types, each with an int code, a description and create and update time
 * strings.
 */
package com.mellenia.mirbox.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class IssueType {

   /**
    * Starts as an empty ArrayList, so it is not null unless replaced with null.
    */
   public List<IssueTypeResponse> issue_list = new ArrayList<IssueTypeResponse>();

    public class IssueTypeResponse implements Serializable {

        public int issue_type;

        public String issue_type_desc;

        public String create_time;

        public String update_time;
    }
}
