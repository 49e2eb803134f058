/*
 * Packs two floats into one long, with x's raw bits in the high 32 and y's in the low 32; y is
 * masked so that a negative y does not sign-extend over x. Both methods compute the same result.
 */
package unnamed;

public final class PackedFloatUtils {
    public static final long packFloatsA(float x, float y) {
        long intBits = Float.floatToIntBits(x);
        long intBits2 = Float.floatToIntBits(y);
        return (intBits2 & 4294967295L) | (intBits << 32);
    }

    public static final long packFloatsB(float x, float y) {
        long intBits = Float.floatToIntBits(x);
        long intBits2 = Float.floatToIntBits(y);
        return (intBits2 & 4294967295L) | (intBits << 32);
    }
}
