package com.drarotec.poochto5kfree;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
