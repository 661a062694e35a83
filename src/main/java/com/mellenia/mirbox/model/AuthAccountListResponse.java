/*
 * Response wrapper whose only content is a list of AuthAccount records.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class AuthAccountListResponse {
    public List<AuthAccount> data_list;

}
