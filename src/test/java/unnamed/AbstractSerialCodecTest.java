/*
 * Checks behaviour inherited from AbstractSerialCodec by calling it on RecordingCodec, a
 * ConcreteCodec subclass whose writers append to a list, whose readers pop a queue, and whose
 * lookups and upserts are backed by maps and sets. Each test then compares what was recorded:
 * element writes, element reads and the untyped reads that must fail, and provider lookups. It
 * also checks how upserts split inserted from ignored values, the walk over a node tree, and the
 * static colour, span, bounds and Appendable helpers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.text.SpannableString;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;
import kotlin.reflect.KClass;

/** AbstractSerialCodec's own behaviour, through a subclass in ConcreteCodec's place. */
@RunWith(RobolectricTestRunner.class)
public class AbstractSerialCodecTest {

    /** Writes into a list, reads from a queue; lookups and upserts from maps and sets. */
    static class RecordingCodec extends ConcreteCodec {
        /**
         * Every value the writer overrides receive, in call order, with each element index
         * recorded as @ followed by the index.
         */
        final List<Object> written = new ArrayList<>();
        /**
         * The reader overrides pop from the front and cast to their own type, so the queue must
         * hold values in the order and types the reads take them.
         */
        final Deque<Object> toRead = new ArrayDeque<>();
        /**
         * Keyed by class: KSerializer.class serves findSerializer, Set.class serves L, and any
         * other key serves y for that class.
         */
        final Map<Class, ValueProvider> providers = new HashMap<>();
        /**
         * Holds the values seen so far; findIndex answers 1 for a value it adds and -1 for one
         * already present.
         */
        final Set<Object> stored = new HashSet<>();
        /**
         * Holds what writeMissing and writeAllMissing received, either a single value or a whole
         * list.
         */
        final List<Object> updated = new ArrayList<>();
        final List<Object> visited = new ArrayList<>();
        /**
         * Runs after a node is recorded and before the inherited walk goes on, so a test can
         * change the tree in the middle of the walk.
         */
        Consumer<ChainLink> onVisit = node -> { };
        /**
         * The type arguments findSerializer was last called with, kept for the assertion on
         * defaultSerializer.
         */
        List lookedUpWith;

        @Override public void enterElement(SerialDescriptor d, int i) { written.add("@" + i); }
        @Override public void A(float v) { written.add(v); }
        @Override public void G(SerializationStrategy serializer, Object v) { written.add("serialized:" + v); }
        @Override public void G0(String v) { written.add(v); }
        @Override public void l(double v) { written.add(v); }
        @Override public void m(short v) { written.add(v); }
        @Override public void o(byte v) { written.add(v); }
        @Override public void p0(int v) { written.add(v); }
        @Override public void r(boolean v) { written.add(v); }
        @Override public void x0(long v) { written.add(v); }
        /**
         * Records null as the word null, which is how the expected lists tell it apart from a
         * serialized null.
         */
        @Override public void g() { written.add("null"); }
        /**
         * The codec returns itself here, which is the instance the assertSame on u0 expects.
         */
        @Override public CompositeEncoder c(SerialDescriptor d) { return this; }
        @Override public short B0() { return (Short) toRead.pop(); }
        @Override public int E() { return (Integer) toRead.pop(); }
        @Override public long a0() { return (Long) toRead.pop(); }
        @Override public byte y0() { return (Byte) toRead.pop(); }

        @Override public KSerializer findSerializer(KClass type, List typeArguments) {
            lookedUpWith = typeArguments;
            return (KSerializer) providers.get(KSerializer.class).get();
        }
        @Override public ValueProvider L(Class cls) { return providers.get(Set.class); }
        @Override public ValueProvider y(Class cls) { return providers.get(cls); }

        /**
         * A value not yet in stored is added and answers 1; a repeated value answers -1.
         */
        @Override public long findIndex(Object v) { return stored.add(v) ? 1L : -1L; }
        /**
         * Gives one index per value, in order, through findIndex, which also adds each new value
         * to stored.
         */
        @Override public List computeValues(List values) {
            List<Long> ids = new ArrayList<>();
            for (Object v : values) ids.add(findIndex(v));
            return ids;
        }
        @Override public void writeMissing(Object v) { updated.add(v); }
        @Override public void writeAllMissing(List list) { updated.add(list); }

        /**
         * Each walk override records the node and runs onVisit before handing over to the
         * inherited walk, so visited lists nodes in the order they are entered.
         */
        @Override public void R(ChildNode node) { visit(node); super.R(node); }
        @Override public void e0(GroupNode node) { visit(node); super.e0(node); }
        @Override public void g0(MarkerNode node) { visit(node); super.g0(node); }
        @Override public void m0(ScopeNode node) { visit(node); super.m0(node); }
        private void visit(ChainLink node) { visited.add(node); onVisit.accept(node); }

        /**
         * Every override below throws this, so a test that reaches one of them fails at that call
         * instead of going on with a default.
         */
        private static RuntimeException unused() { return new UnsupportedOperationException(); }
        @Override public Rect computeRect(LayoutSpec s, Rect r, int i, float f) { throw unused(); }
        @Override public void endPending() { throw unused(); }
        @Override public void addSuppressedPair(Throwable t, Throwable s) { throw unused(); }
        @Override public ValueBuilder getCurrentBuilder() { throw unused(); }
        @Override public long readLong() { throw unused(); }
        @Override public List verifyPeerChain(List chain, String host) { throw unused(); }
        @Override public boolean matchesFilter(ElementFilter f) { throw unused(); }
        @Override public void configure(Configurer c) { throw unused(); }
        @Override public Object decodeWith(ElementFilter f) { throw unused(); }
        @Override public String currentTypeName() { throw unused(); }
        @Override public Path createBoundsPath(float a, float b, float c, float d) { throw unused(); }
        @Override public DeserializationStrategy findDeserializer(KClass type, String s) { throw unused(); }
        @Override public SerializationStrategy findSerializerFor(KClass type, Object v) { throw unused(); }
        @Override public String readTypeName() { throw unused(); }
        @Override public Object newInstance(Class cls) { throw unused(); }
        @Override public void endStructure() { throw unused(); }
        @Override public void writeNamed(OutputSink s, int c, String t) { throw unused(); }
        @Override public void writeKeyed(OutputSink s, int c, String t) { throw unused(); }
        @Override public void writeTableEntry(String a, String b, String c, String d, String e, Hashtable t) { throw unused(); }
        @Override public void writeFlag(boolean f) { throw unused(); }
        @Override public void writeError(OutputSink s, Throwable t, Binding b) { throw unused(); }
        @Override public View inflateView(int id) { throw unused(); }
        @Override public com.google.android.material.carousel.a attachCarousel(CarouselConfig c, View v) { throw unused(); }
        @Override public void setLayoutRes(int r) { throw unused(); }
        @Override public void applyTypeface(Typeface t, boolean f) { throw unused(); }
        @Override public boolean hasPendingState() { throw unused(); }
        @Override public void writeObjectRef(OutputSink s, ObjectRef r) { throw unused(); }
        @Override public void writeStringRef(OutputSink s, String t) { throw unused(); }
        @Override public void flushPending() { throw unused(); }
        @Override public void clearPending() { throw unused(); }
        @Override public void writeBinding(OutputSink s, Binding b) { throw unused(); }
        @Override public void resetState() { throw unused(); }
    }

    /**
     * Single-method descriptors answering false or true; the A0 cases with a null value depend on
     * which one the serializer carries.
     */
    private static final SerialDescriptor NOT_NULLABLE = () -> false;
    private static final SerialDescriptor NULLABLE = () -> true;

    /**
     * A serializer with a fixed descriptor whose deserialize ignores the decoder and returns the
     * given value.
     */
    private static KSerializer serializer(SerialDescriptor descriptor, Object decoded) {
        return new KSerializer() {
            @Override public SerialDescriptor getDescriptor() { return descriptor; }
            @Override public Object deserialize(Decoder decoder) { return decoded; }
        };
    }

    @Test
    public void elementEncodersEnterTheElementThenWriteTheValue() {
        RecordingCodec codec = new RecordingCodec();
        codec.C0(NOT_NULLABLE, 0, 5L);
        codec.P(NOT_NULLABLE, 1, 7);
        codec.T(NOT_NULLABLE, 2, true);
        codec.W(NOT_NULLABLE, 3, "s");
        codec.i(NOT_NULLABLE, 4, (byte) 1);
        codec.u(NOT_NULLABLE, 5, 1.5f);
        codec.v0(NOT_NULLABLE, 6, (short) 2);
        codec.w0(NOT_NULLABLE, 7, 2.5);
        codec.F0(NOT_NULLABLE, 8, 'c');
        codec.X(NOT_NULLABLE, 9, serializer(NOT_NULLABLE, null), "x");
        // Each element write is expected as its @ index followed by the value; the char c arrives
        // as the String c, the form G0 records.
        assertEquals(Arrays.asList("@0", 5L, "@1", 7, "@2", true, "@3", "s", "@4", (byte) 1, "@5", 1.5f,
                "@6", (short) 2, "@7", 2.5, "@8", "c", "@9", "serialized:x"), codec.written);

        codec.written.clear();
        // With a null value, a serializer with the true-answering descriptor is still used and
        // records serialized:null, while the false-answering one leads to the plain null from g;
        // the non-null y is serialized.
        codec.A0(NOT_NULLABLE, 0, serializer(NULLABLE, null), null);
        codec.A0(NOT_NULLABLE, 1, serializer(NOT_NULLABLE, null), null);
        codec.A0(NOT_NULLABLE, 2, serializer(NOT_NULLABLE, null), "y");
        assertEquals(Arrays.asList("@0", "serialized:null", "@1", "null", "@2", "serialized:y"), codec.written);
        assertSame(codec, codec.u0(NOT_NULLABLE));
    }

    @Test
    public void elementDecodersReadTheNextValueAndUntypedReadsFail() {
        RecordingCodec codec = new RecordingCodec();
        // The values are queued in the order the four reads below take them; since each reader
        // override casts what it pops, a read of the wrong type would throw ClassCastException.
        codec.toRead.addAll(Arrays.asList(3, (short) 4, 5L, (byte) 6));
        assertEquals(3, codec.H(NOT_NULLABLE, 9));
        assertEquals(4, codec.h0(NOT_NULLABLE, 9));
        assertEquals(5L, codec.s(NOT_NULLABLE, 9));
        assertEquals(6, codec.Z(NOT_NULLABLE, 9));
        // The serializer's fixed decoded value comes back whatever is left in the queue.
        assertEquals("v", codec.v(NOT_NULLABLE, 0, serializer(NOT_NULLABLE, "v"), null));
        assertEquals("b", codec.B(NOT_NULLABLE, 0, serializer(NOT_NULLABLE, "b"), null));
        assertSame(codec, codec.c_4(NOT_NULLABLE));
        assertSame(codec, codec.r0(NOT_NULLABLE));

        // Each of these reads must fail with a message that names the codec's class and ends in
        // can't retrieve untyped values.
        List<Runnable> untyped = Arrays.asList(() -> codec.H0(NOT_NULLABLE, 0), () -> codec.t0(NOT_NULLABLE, 0),
                () -> codec.c0(NOT_NULLABLE, 0), () -> codec.b0(NOT_NULLABLE, 0), () -> codec.Y(NOT_NULLABLE, 0),
                () -> codec.n(NOT_NULLABLE));
        for (Runnable read : untyped) {
            SerializationException error = assertThrows(SerializationException.class, read::run);
            assertTrue(error.getMessage(), error.getMessage().contains("RecordingCodec"));
            assertTrue(error.getMessage().endsWith(" can't retrieve untyped values"));
        }
    }

    @Test
    public void lookupsGoThroughTheProviders() {
        RecordingCodec codec = new RecordingCodec();
        KSerializer found = serializer(NOT_NULLABLE, null);
        codec.providers.put(KSerializer.class, () -> found);
        // The single type argument passed in does not reach findSerializer; the next assertion
        // expects an empty list there.
        assertSame(found, AbstractSerialCodec.defaultSerializer(codec, kotlin.jvm.JvmClassMappingKt.getKotlinClass(String.class),
                Collections.singletonList("ignored"), 0, null));
        assertTrue(codec.lookedUpWith.isEmpty());

        Set<Object> all = Collections.singleton("one");
        // String.class has a provider and Integer.class has none, so the lookup through y finds
        // null for Integer; Set.class backs the L override behind f0's expected result.
        codec.providers.put(String.class, () -> "component");
        codec.providers.put(Set.class, () -> all);
        assertEquals("component", codec.e(String.class));
        assertNull(codec.e(Integer.class));
        assertSame(all, codec.f0(String.class));
    }

    @Test
    public void upsertsUpdateOnlyWhatTheInsertIgnored() {
        RecordingCodec codec = new RecordingCodec();
        // On the first call findIndex adds a and answers 1, so nothing is written; the second call
        // answers -1 and a goes to writeMissing.
        codec.addIfMissing("a");
        assertTrue(codec.updated.isEmpty());
        codec.addIfMissing("a");
        assertEquals(Collections.singletonList("a"), codec.updated);

        codec.updated.clear();
        // With a and c already stored, computeValues yields -1, 1 and -1 for a, b and c, and the
        // two ignored values go to writeAllMissing as the one list [a, c].
        codec.stored.add("c");
        codec.collectMissing(Arrays.asList("a", "b", "c"));
        assertEquals(Collections.singletonList(Arrays.asList("a", "c")), codec.updated);

        codec.updated.clear();
        // d and e are both new and answer 1, so writeAllMissing is not called at all, not even
        // with an empty list.
        codec.collectMissing(Arrays.asList("d", "e"));
        assertTrue(codec.updated.isEmpty());
    }

    @Test
    public void markdownWalkVisitsEveryChildEvenWhenOneUnlinksItself() {
        RecordingCodec codec = new RecordingCodec();
        ScopeNode root = new ScopeNode();
        ChildNode first = new ChildNode();
        GroupNode second = new GroupNode();
        MarkerNode nested = new MarkerNode();
        root.firstChild = first;
        first.next = second;
        second.firstChild = nested;
        // Visiting first cuts its link to second, yet second is still expected in the visit list,
        // so the walk must read next before it visits a node.
        codec.onVisit = node -> node.next = node == first ? null : node.next;

        codec.m0(root);

        // Each node is expected before its children, and siblings in link order.
        assertEquals(Arrays.asList(root, first, second, nested), codec.visited);
    }

    @Test
    public void staticUtilities() {
        UnsupportedOperationException iface = assertThrows(UnsupportedOperationException.class,
                () -> AbstractSerialCodec.ensureInstantiable(Runnable.class));
        // The messages name the kind, interface or abstract class, followed by the full class
        // name; a concrete class such as String passes without an exception.
        assertEquals("Interface can't be instantiated! Interface name: java.lang.Runnable", iface.getMessage());
        UnsupportedOperationException abstractClass = assertThrows(UnsupportedOperationException.class,
                () -> AbstractSerialCodec.ensureInstantiable(Number.class));
        assertEquals("Abstract class can't be instantiated! Class name: java.lang.Number", abstractClass.getMessage());
        AbstractSerialCodec.ensureInstantiable(String.class);

        // Only the alpha byte changes: 0x80FF0000 with alpha 0x40 becomes 0x40FF0000, and the int
        // variant keeps the low byte of 0x140, which is 0x40, for the same result.
        assertEquals(0x40FF0000, AbstractSerialCodec.replaceAlpha(0x80FF0000, 0x40));
        assertEquals(0x40FF0000, AbstractSerialCodec.replaceAlphaInt(0x80FF0000, 0x140));
        // (15 - 10) / (20 - 10) = 0.5, and 25 gives 1.5, so values outside the range are not
        // clamped.
        assertEquals(0.5f, AbstractSerialCodec.inverseLerp(15f, 10f, 20f), 1e-6f);
        assertEquals(1.5f, AbstractSerialCodec.inverseLerp(25f, 10f, 20f), 1e-6f);

        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(8);
        drawable.setIntrinsicHeight(4);
        // The bounds run from 0,0 to the intrinsic size, here 8 by 4.
        AbstractSerialCodec.setFullBounds(drawable);
        assertEquals(new Rect(0, 0, 8, 4), drawable.getBounds());

        SpannableString text = new SpannableString("abc");
        Object span = new Object();
        text.setSpan(span, 1, 2, 0);
        // The result is true for a Spanned text whose span starts at 1; a plain String has no
        // spans, so the same query is false.
        assertTrue(AbstractSerialCodec.isSpanStartingAt(1, text, span));
        assertFalse(AbstractSerialCodec.isSpanStartingAt(1, "abc", span));

        StringBuilder out = new StringBuilder();
        AbstractSerialCodec.appendChar(out, 'x');
        AbstractSerialCodec.appendCharSequence(out, "yz");
        assertEquals("xyz", out.toString());
        Appendable broken = new Appendable() {
            @Override public Appendable append(CharSequence csq) throws IOException { throw new IOException("full"); }
            @Override public Appendable append(CharSequence csq, int start, int end) throws IOException { throw new IOException("full"); }
            @Override public Appendable append(char c) throws IOException { throw new IOException("full"); }
        };
        // An IOException from the Appendable comes back as the cause of a RuntimeException.
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> AbstractSerialCodec.appendChar(broken, 'x'));
        assertTrue(wrapped.getCause() instanceof IOException);
    }
}
