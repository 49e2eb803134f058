package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

import unnamed.ImageRequests;

/**
 * The app's Glide module, found by Glide under this name: its request managers are ImageRequests,
 * so every request that Glide.with(...) builds is an ImageLoadRequest.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }

    @Override
    ImageRequests.Factory getRequestManagerFactory() {
        return new ImageRequests.Factory();
    }
}
