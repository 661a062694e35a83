/*
 * Response wrapper listing accounts, each holding an snda_id, a pt value and a display name.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class AccountListResponse {

    public List<SndaAccount> data_list;

    public class SndaAccount {
        public String snda_id;
        public String pt;
        public String displayname;
    }
}
