package com.mellenia.mirbox.mir;

import com.mellenia.mirbox.app.Config;

public class SchemeConstants {

    /**
     * Ends with a slash, so appended paths carry none. Config.privacyFlag switches to the test web
     * URL.
     */
    public static String baseUrl = Config.privacyFlag ? Config.testWebUrl : "https://app.example/";
}
