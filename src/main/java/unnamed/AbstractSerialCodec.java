/*
 * Base codec that routes element-level encode and decode calls onto single-value primitives and
 * adds static helpers for text, color, drawable and class checks. Each encode-element method
 * checks the descriptor, calls enterElement(descriptor, i) and then the matching writer, such as
 * C0 to x0, P to p0, T to r, W to G0 and X to G. The decode-element methods ignore the index and
 * return the next primitive read, such as H from E, s from a0 and c0 from Q. Several default
 * readers end in retrieveUntyped, which throws. Node callbacks walk child chains through
 * visitChain, and collectMissing and addIfMissing pass values that findIndex or computeValues mark
 * with -1 to writeMissing or writeAllMissing.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLPeerUnverifiedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AbstractSerialCodec implements ServiceLocator, Decoder, CompositeDecoder, Encoder, CompositeEncoder, ClassLookup {
    public static SharedRegistry.Entry sharedEntry;
    public static final PropertyKey IMAGE_DESTINATION_KEY = new PropertyKey<>("image-destination");
    public static final PropertyKey IMAGE_REPLACEMENT_TEXT_IS_LINK_KEY = new PropertyKey<>("image-replacement-text-is-link");
    public static final PropertyKey IMAGE_SIZE_KEY = new PropertyKey<>("image-size");

    public AbstractSerialCodec() {
    }

    public AbstractSerialCodec(DefaultConstructorMarker marker) {
    }

    /**
     * Wraps the checked IOException in a RuntimeException so callers need no throws clause; with a
     * StringBuilder the append never throws IOException.
     */
    public static void appendChar(Appendable appendable, char c) {
        try {
            appendable.append(c);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same wrapping as appendChar, for a whole CharSequence.
     */
    public static void appendCharSequence(Appendable appendable, CharSequence charSequence) {
        try {
            appendable.append(charSequence);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * getModifiers reports ABSTRACT for interfaces as well, so the interface test must come first
     * or interfaces would get the abstract-class message.
     */
    public static void ensureInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            throw new UnsupportedOperationException(new StringBuilder("Interface can't be instantiated! Interface name: ")
                    .append(cls.getName()).toString());
        }
        if (Modifier.isAbstract(modifiers)) {
            throw new UnsupportedOperationException(new StringBuilder("Abstract class can't be instantiated! Class name: ")
                    .append(cls.getName()).toString());
        }
    }

    /**
     * Only type is used. The list, mask and marker are ignored, and CollectionsKt.emptyList() is always passed as the
     * type arguments.
     */
    public static KSerializer defaultSerializer(AbstractSerialCodec abstractSerialCodec, KClass type, List list, int mask, Object marker) {
        return abstractSerialCodec.findSerializer(type, CollectionsKt.emptyList());
    }

    /**
     * Returns false for text that is not Spanned; a span not attached to the text has start -1, so
     * it matches only position -1.
     */
    public static boolean isSpanStartingAt(int position, CharSequence charSequence, Object span) {
        return (charSequence instanceof Spanned) && ((Spanned) charSequence).getSpanStart(span) == position;
    }

    public static int replaceAlpha(int color, int alpha) {
        // The 16777215 mask (0xFFFFFF) keeps the RGB bits and the alpha goes in the top byte, for
        // example color 0x80FF0000 with alpha 255 gives 0xFFFF0000; alpha should be 0 to 255,
        // because higher bits shift out of the int.
        return (color & 16777215) | (alpha << 24);
    }

    public static int replaceAlphaInt(int color, int alpha) {
        // Same computation as replaceAlpha.
        return (color & 16777215) | (alpha << 24);
    }

    public abstract Rect computeRect(LayoutSpec layoutSpec, Rect rect, int index, float offset);

    /**
     * Equals (value - from) / (to - from): with from 10 and to 20, value 10 gives 0, value 15
     * gives 0.5 and value 20 gives 1; values outside the range give results outside 0..1, and from
     * == to gives NaN or infinity.
     */
    public static float inverseLerp(float value, float from, float to) {
        return 1.0f - ((value - to) / (from - to));
    }

    public static void setFullBounds(Drawable drawable) {
        // A drawable with no intrinsic size reports -1, which gives a bounds rectangle ending at
        // -1.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    @Override
    public abstract void A(float value);

    @Override
    public abstract short B0();

    @Override
    public void C0(SerialDescriptor serialDescriptor, int i, long value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        x0(value);
    }

    /**
     * D0, I0, Q, h, k and n reach retrieveUntyped, which always throws SerializationException, so a decoding subclass
     * must override them.
     */
    @Override
    public float D0() {
        // The throw null after this call runs only if a subclass overrides retrieveUntyped to
        // return normally, and it then raises NullPointerException.
        retrieveUntyped();
        throw null;
    }

    @Override
    public abstract int E();

    public abstract void endPending();

    public abstract void addSuppressedPair(Throwable throwable, Throwable suppressed);

    @Override
    public abstract void G(SerializationStrategy serializer, Object value);

    @Override
    public abstract void G0(String value);

    public abstract ValueBuilder getCurrentBuilder();

    @Override
    public int H(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return E();
    }

    @Override
    public float H0(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return D0();
    }

    public abstract long readLong();

    @Override
    public double I0() {
        retrieveUntyped();
        throw null;
    }

    @Override
    public void K() {
    }

    @Override
    public void O() {
    }

    public abstract List verifyPeerChain(List chain, String host) throws SSLPeerUnverifiedException;

    @Override
    public void P(SerialDescriptor serialDescriptor, int i, int value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        p0(value);
    }

    public abstract boolean matchesFilter(ElementFilter elementFilter);

    @Override
    public String Q() {
        retrieveUntyped();
        throw null;
    }

    /**
     * The message names the runtime subclass's Kotlin class. The Object return type lets callers
     * use the call as an expression, but this version never returns.
     */
    public Object retrieveUntyped() {
        throw new SerializationException(Reflection.getOrCreateKotlinClass(getClass()) + " can't retrieve untyped values");
    }

    @Override
    public void R(ChildNode childNode) {
        visitChain(childNode);
    }

    public abstract void configure(Configurer configurer);

    public abstract void enterElement(SerialDescriptor serialDescriptor, int i);

    @Override
    public void T(SerialDescriptor serialDescriptor, int i, boolean value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        r(value);
    }

    public abstract Object decodeWith(ElementFilter elementFilter);

    public abstract KSerializer findSerializer(KClass type, List typeArguments);

    @Override
    public void W(SerialDescriptor serialDescriptor, int i, String str) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(str, "value");
        enterElement(serialDescriptor, i);
        G0(str);
    }

    public abstract String currentTypeName();

    @Override
    public char Y(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return k();
    }

    public abstract Path createBoundsPath(float startX, float startY, float endX, float endY);

    @Override
    public byte Z(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return y0();
    }

    public abstract DeserializationStrategy findDeserializer(KClass type, String str);

    @Override
    public abstract long a0();

    public abstract SerializationStrategy findSerializerFor(KClass type, Object value);

    @Override
    public void b(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
    }

    @Override
    public boolean b0(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return h();
    }

    public abstract String readTypeName();

    @Override
    public CompositeDecoder c_4(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return this;
    }

    @Override
    public String c0(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return Q();
    }

    @Override
    public boolean d0() {
        return true;
    }

    @Override
    public void e0(GroupNode groupNode) {
        visitChain(groupNode);
    }

    public abstract long findIndex(Object value);

    @Override
    public Set f0(Class cls) {
        return (Set) L(cls).get();
    }

    public abstract List computeValues(List list);

    @Override
    public void g0(MarkerNode markerNode) {
        visitChain(markerNode);
    }

    @Override
    public boolean h() {
        retrieveUntyped();
        throw null;
    }

    @Override
    public short h0(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return B0();
    }

    public abstract Object newInstance(Class cls) throws Exception;

    @Override
    public void i(SerialDescriptor serialDescriptor, int i, byte value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        o(value);
    }

    public abstract void endStructure();

    public abstract void writeNamed(OutputSink sink, int code, String text);

    @Override
    public char k() {
        retrieveUntyped();
        throw null;
    }

    @Override
    public void k0() {
    }

    public abstract void writeKeyed(OutputSink sink, int code, String text);

    @Override
    public abstract void l(double value);

    public abstract void writeTableEntry(String first, String second, String third, String fourth, String fifth, Hashtable table);

    @Override
    public abstract void m(short value);

    @Override
    public void m0(ScopeNode scopeNode) {
        visitChain(scopeNode);
    }

    public abstract void writeFlag(boolean flag);

    @Override
    public int n(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "enumDescriptor");
        retrieveUntyped();
        throw null;
    }

    public abstract void writeError(OutputSink sink, Throwable throwable, Binding binding);

    @Override
    public abstract void o(byte value);

    public abstract View inflateView(int id);

    @Override
    public abstract void p0(int value);

    public abstract com.google.android.material.carousel.a attachCarousel(CarouselConfig carouselConfig, View view);

    @Override
    public abstract void r(boolean value);

    public abstract void setLayoutRes(int layoutRes);

    @Override
    public Decoder r0(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "inlineDescriptor");
        return this;
    }

    public abstract void applyTypeface(Typeface typeface, boolean flag);

    @Override
    public long s(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return a0();
    }

    public abstract boolean hasPendingState();

    @Override
    public double t0(SerialDescriptor serialDescriptor, int i) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return I0();
    }

    public abstract void writeObjectRef(OutputSink sink, ObjectRef objectRef);

    @Override
    public void u(SerialDescriptor serialDescriptor, int i, float value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        A(value);
    }

    public abstract void writeStringRef(OutputSink sink, String text);

    @Override
    public Object v(SerialDescriptor serialDescriptor, int i, DeserializationStrategy deserializer, Object previousValue) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return N(deserializer);
    }

    @Override
    public void v0(SerialDescriptor serialDescriptor, int i, short value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        m(value);
    }

    public abstract void flushPending();

    @Override
    public void w0(SerialDescriptor serialDescriptor, int i, double value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        l(value);
    }

    public abstract void clearPending();

    @Override
    public abstract void x0(long value);

    public abstract void writeBinding(OutputSink sink, Binding binding);

    @Override
    public abstract byte y0();

    public abstract void resetState();

    @Override
    public void F0(SerialDescriptor serialDescriptor, int i, char c) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        enterElement(serialDescriptor, i);
        ((ConcreteCodec) this).G0(String.valueOf(c));
    }

    @Override
    public void A0(SerialDescriptor serialDescriptor, int i, SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        enterElement(serialDescriptor, i);
        // When the descriptor's c() is true the value goes to G as it is, even if null; otherwise
        // a null value goes to g() and a non-null value to G.
        if (serializer.getDescriptor().c()) {
            ((ConcreteCodec) this).G(serializer, value);
        } else if (value == null) {
            ((ConcreteCodec) this).g();
        } else {
            ((ConcreteCodec) this).G(serializer, value);
        }
    }

    @Override
    public Object B(SerialDescriptor serialDescriptor, int i, DeserializationStrategy deserializer, Object previousValue) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        Object result;
        // The skip branch runs only when the descriptor's c() is false and d0 is false. K is
        // called then, and no deserializer runs.
        if (!deserializer.getDescriptor().c() && !d0()) {
            K();
            result = null;
        } else {
            result = N(deserializer);
        }
        return result;
    }

    public void visitChain(ChainLink parent) {
        ChainLink next;
        // next is read before accept, so a child that unlinks or moves itself during accept does
        // not cut the walk short.
        for (ChainLink child = parent.firstChild; child != null; child = next) {
            next = child.next;
            child.accept(this);
        }
    }

    @Override
    public Object N(DeserializationStrategy deserializer) {
        Intrinsics.checkNotNullParameter(deserializer, "deserializer");
        return deserializer.deserialize(this);
    }

    @Override
    public void X(SerialDescriptor serialDescriptor, int i, SerializationStrategy serializer, Object value) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
        enterElement(serialDescriptor, i);
        G(serializer, value);
    }

    public void addIfMissing(Object value) {
        // findIndex returning -1 marks the value as absent, and only then is writeMissing called;
        // a null value fails the check.
        Intrinsics.checkNotNullParameter(value, "value");
        if (findIndex(value) == -1L) {
            writeMissing(value);
        }
    }

    /**
     * computeValues must return one Number per entry of values, in order, and the counter i pairs
     * each result with values.get(i). For example, values [a, b, c] with results [0, -1, -1]
     * collect [b, c], and a null entry is skipped even when marked -1.
     */
    public void collectMissing(List values) {
        Intrinsics.checkNotNullParameter(values, "values");
        Iterable computed = computeValues(values);
        ArrayList missing = new ArrayList();
        Iterator it = computed.iterator();
        int i = 0;
        while (true) {
            Object item = null;
            if (!it.hasNext()) {
                break;
            }
            Number number = (Number) it.next();
            int nextIndex = i + 1;
            // i turns negative only after int overflow, past 2^31 - 1 elements.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            if (number.longValue() == -1L) {
                item = values.get(i);
            }
            if (item != null) {
                missing.add(item);
            }
            i = nextIndex;
        }
        // An empty result becomes null so that writeAllMissing is never called with nothing to
        // write.
        if (missing.isEmpty()) {
            missing = null;
        }
        if (missing != null) {
            writeAllMissing(missing);
        }
    }

    @Override
    public Object e(Class cls) {
        ValueProvider provider = y(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    @Override
    public CompositeEncoder u0(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "descriptor");
        return ((ConcreteCodec) this).c(serialDescriptor);
    }

    public abstract void writeMissing(Object value);

    public abstract void writeAllMissing(List list);
}
