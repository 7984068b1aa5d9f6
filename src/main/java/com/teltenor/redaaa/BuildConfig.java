package com.teltenor.redaaa;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
