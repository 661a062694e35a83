package com.mellenia.mirbox.business.me.myedit;

/**
 * Declares no fields or methods.
 */
public class PersonCacheKey {
}
