package com.google.android.material.carousel;

/** Stand-in for Material's carousel keyline state (R8-renamed; Material 1.4.0 has no carousel). */
public final class a {
}
