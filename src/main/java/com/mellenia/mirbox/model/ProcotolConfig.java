/*
 * Holds protocol reminder texts and a list of Protocol entries, and derives display pieces from
 * them. getOneKeyRemindStart and getOneKeyRemindEnd split the one-key login text around the marker
 * "&&". getSmsProcotol turns each protocol name found in the SMS text into a clickable URLSpan.
 * The other getters pick a protocol by position or by key, and each falls back to an empty string
 * (null in getSmsProcotol) when its source is absent.
 */
package com.mellenia.mirbox.model;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.URLSpan;

import com.quararex.mcommon.util.StringUtil;

import java.util.List;

public class ProcotolConfig {

    /**
     * Stored as given; the getters below use procotols.size() instead, so this count is never
     * checked against the list.
     */
    public int procotol_count;

    //收到短信时，弹出的提示信息中的协议
    public String sms_procotol_remind;

    public String onekey_login_procotol_remind;

    public List<Protocol> procotols;

    public String getOneKeyRemindStart(){
        if (StringUtil.isEmpty(onekey_login_procotol_remind)){
            return "";
        }
        // For "Agree to && and go", split gives ["Agree to ", " and go"], so this returns "Agree
        // to " with its trailing space; with no "&&" it returns the whole text.
        String[] str = onekey_login_procotol_remind.split("&&");
        // split drops trailing empty strings, so an input of only "&&" yields an empty array; this
        // guard returns "" instead of reading str[0].
        if (str.length < 1){
            return "";
        }
        return str[0];
    }

    public SpannableString getSmsProcotol(){
        if (StringUtil.isEmpty(sms_procotol_remind)){
            return null;
        }
        SpannableString result = new SpannableString(sms_procotol_remind);
        if (procotols!=null&&procotols.size()>0){
            for (Protocol procotol:procotols){
                // indexOf finds only the first occurrence, so a name that appears twice is linked
                // once and a name absent from the text is skipped. Example: in "Read Terms now"
                // the name "Terms" starts at 5, so the span covers 5 to 10.
                int start = sms_procotol_remind.indexOf(procotol.name);
                if (start >= 0){
                    // SPAN_EXCLUSIVE_INCLUSIVE means text inserted right after the name joins the
                    // link, while text inserted right before it does not.
                    result.setSpan(new URLSpan(procotol.url),start,procotol.name.length()+start, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return result;
    }

    public String getOneKeyRemindEnd(){
        if (StringUtil.isEmpty(onekey_login_procotol_remind)){
            return "";
        }
        // Extra markers are ignored, so "a&&b&&c" yields only "b".
        String[] str = onekey_login_procotol_remind.split("&&");
        // With no "&&", or with nothing after it as in "abc&&", the array has fewer than two
        // entries and this returns "".
        if (str.length < 2){
            return "";
        }
        return str[1];
    }

    /**
     * Position-based: returns the first entry's name, or "" when the list is null or empty.
     */
    public String getFirstProcotolName(){
        String result = "";
        if (procotols != null&&procotols.size()>=1){
            result  = procotols.get(0).name;
        }
        return result;
    }

    public String getFirstProcotolUrl(){
        String result = "";
        if (procotols != null&&procotols.size()>=1){
            result  = procotols.get(0).url;
        }
        return result;
    }

    /**
     * Needs at least two entries; with only one it returns "" rather than failing.
     */
    public String getSecondProcotolName(){
        String result = "";
        if (procotols != null&&procotols.size()>=2){
            result  = procotols.get(1).name;
        }
        return result;
    }

    public String getSecondProcotolUrl(){
        String result = "";
        if (procotols != null&&procotols.size()>=2){
            result  = procotols.get(1).url;
        }
        return result;
    }

    /**
     * Returns the url of the first entry whose key equals "daoyu_service"; item.key is
     * dereferenced, so each entry scanned before a match needs a non-null key.
     */
    public String getServiceUrl(){
        if (procotols == null){
            return "";
        }
        for (Protocol item:procotols){
            if (item.key.equals("daoyu_service")){
                return item.url;
            }
        }
        return "";
    }

    /**
     * Same scan as getServiceUrl, matching "daoyu_privacy" instead.
     */
    public String getPrivacyUrl(){
        if (procotols == null){
            return "";
        }
        for (Protocol protocol:procotols){
            if (protocol.key.equals("daoyu_privacy")){
                return protocol.url;
            }
        }
        return "";
    }

    @Override
    public String toString() {
        return "ProcotolConfig{" +
                "procotol_count=" + procotol_count +
                ", sms_procotol_remind='" + sms_procotol_remind + '\'' +
                ", onekey_login_procotol_remind='" + onekey_login_procotol_remind + '\'' +
                ", procotols=" + procotols +
                '}';
    }

    /**
     * Static nested class; name and url default to "", so the getters above yield empty text
     * rather than null when these fields are never assigned.
     */
    public static class Protocol{
        public String key;
        public String name = "";
        public String url = "";


        @Override
        public String toString() {
            return "Protocol{" +
                    "key='" + key + '\'' +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}
