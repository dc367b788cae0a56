package com.jalvomex.learnmoney.lite;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
