/*
 * Holds a list of domain strings, each wrapped in an inner UrlDomain object.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class UrlWhiteModel {
    public String extend_return;
    public List<UrlDomain> data_list;

    public class UrlDomain{
        public String url_domain;
    }
}
