package com.mellenia.mirbox.mir;

import com.mellenia.mirbox.app.Config;

public class SchemeConstants {

    /**
     * Ends with a slash, so appended paths carry none. The server setting (Config.useCustomServer)
     * switches to the configured or test web URL, as it does for the API.
     */
    public static String baseUrl = Config.useCustomServer ? Config.webBaseUrl : "https://app.example/";
}
