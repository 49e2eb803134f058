package com.chennai.umagine;

/** The build's constants, which the Android build would generate. */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.chennai.umagine";

    private BuildConfig() {
    }
}
