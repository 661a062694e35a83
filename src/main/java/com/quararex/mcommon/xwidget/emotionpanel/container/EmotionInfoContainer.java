package com.quararex.mcommon.xwidget.emotionpanel.container;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The emotions (emoticons) known to the app, keyed by the text that stands for them in a message
 * (e.g. "[微笑]"): the drawable to show for each, and a fallback span object for texts whose drawable
 * cannot be loaded. The emotion panel fills these maps; empty until then.
 */
public final class EmotionInfoContainer {

    /** Emotion text to drawable resource id. */
    public static Map<String, Integer> emotionResIds = new LinkedHashMap<>();

    /** Emotion text to the span set on it when its drawable is missing. */
    public static Map<String, Object> emotionTexts = new LinkedHashMap<>();

    private EmotionInfoContainer() {
    }
}
