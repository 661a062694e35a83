/*
 * Mutable public static strings holding a default value, two status labels and one key name.
 */
package com.mellenia.mirbox.common.constant;

public class ParamName {

    public static String defaultValue = "1";

    public static String statusLabelOne = "未认证";
    public static String statusLabelTwo = "已认证";

    public static String realInfoKey = "RealInfo";

}
