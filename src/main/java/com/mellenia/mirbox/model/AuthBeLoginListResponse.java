/*
 * Response wrapper listing accounts by sndaid and display name, held in a non-static inner class.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class AuthBeLoginListResponse {

    public List<BeAuthLoginAccount> data_list;

    public class BeAuthLoginAccount {
        public String sndaid;
        public String displayname;

    }
}
