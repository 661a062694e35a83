/*
 * Plain holder of public fields, including re_sms_list, a list of Telecom entries that each carry
 * a number, a name and a code.
 */
package com.mellenia.mirbox.model;

import java.util.List;

public class GetReceivedSmsNumberResponse {

    public String received_sms_number;
    public String received_sms_content;
    public String guid;
    public String extend_return;
    public List<Telecom> re_sms_list;


    public class Telecom {

        public String resms_number;
        public String telecom_name;
        public String telecom;

        /**
         * Returns only telecom_name, so string conversion of an entry (concatenation or
         * List.toString) shows just the name, and null when it is unset.
         */
        @Override
        public String toString() {
            return telecom_name;
        }
    }


}
