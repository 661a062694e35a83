package com.mirovik.qihang.gpermission;

public final class BuildConfig {
}
