/*
 * Carries a ticket string together with an extended-return string.
 */
package com.mellenia.mirbox.model;

public class DaoyuTicketResponse {

    public String ticket; /*跳转页面ticket凭证*/
    public String extend_return;   /*扩展返回*/

}
