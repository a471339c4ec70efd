package com.welsania;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
