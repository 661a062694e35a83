package com.tellanix;

public final class BuildConfig {
}
