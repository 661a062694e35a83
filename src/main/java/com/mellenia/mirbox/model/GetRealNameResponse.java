/*
 * Plain holder of name and card strings with an int status, and no logic.
 */
package com.mellenia.mirbox.model;

public class GetRealNameResponse {

    public String real_name;

    public String id_card;

    public String other_card;

    public int status;

    public String extend_return;
}
