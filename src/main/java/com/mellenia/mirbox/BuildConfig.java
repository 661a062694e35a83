package com.mellenia.mirbox;

public final class BuildConfig {
}
