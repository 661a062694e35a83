package com.mirovik.download;

public final class BuildConfig {
}
