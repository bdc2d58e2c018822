package com.telrolix.hanumanwallpapers;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
