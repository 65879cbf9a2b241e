package com.zalneren.kdmwol.mi;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
