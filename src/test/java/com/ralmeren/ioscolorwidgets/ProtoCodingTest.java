/*
 * Checks the byte encoding helpers, the settings store and the request metrics. Protobuf wire
 * bytes are built by passing small lambdas through encode, nested, utf8 and entry, so one message
 * can be nested inside another as a length-delimited field. One test writes such bytes to the
 * preferences file that SettingsRepository reads, then polls until its background load fills
 * cachedValue. Other tests check that a migrating store returns the same migrated instance on
 * repeated reads, the varint lengths of int32, uint32 and sint32, the field order of the crash
 * encoder, and that request completion time is stamped even when close throws.
 */
package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Issue 12: the DataStore settings path, the crash encoder and the request metrics. */
@RunWith(RobolectricTestRunner.class)
public class ProtoCodingTest {
    /**
     * Writes one message's fields to the given writer, so nested messages can be passed around as
     * lambdas.
     */
    private interface Body {
        void write(CodedWriter w) throws IOException;
    }

    private static byte[] encode(Body body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The result is whatever the writer has pushed into the in-memory buffer by the time the
        // body returns.
        body.write(new CodedWriter(out));
        return out.toByteArray();
    }

    private static ByteSequence nested(Body body) throws IOException {
        // Wrapping the encoded bytes lets writeBytes embed a whole message as a length-delimited
        // field of its parent.
        return new ByteSequence(encode(body));
    }

    private static ByteSequence utf8(String s) {
        return new ByteSequence(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A PreferencesMessage entry (field 1): key (1) and ValueMessage (2). */
    private static void entry(CodedWriter w, String key, Body value) throws IOException {
        // Each call appends one more outer field 1, so repeated calls add separate map entries
        // rather than overwriting one.
        w.writeBytes(1, nested(e -> {
            e.writeBytes(1, utf8(key));
            e.writeBytes(2, nested(value));
        }));
    }

    @Test
    public void settingsRepositoryLoadsTheStoredPreferences() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The file sits under the app's files directory, and mkdirs creates the datastore folder,
        // which FileOutputStream does not create by itself.
        File file = new File(context.getFilesDir(), "datastore/firebase_session_settings.preferences_pb");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The double goes in as its raw 64-bit pattern in a fixed64 field, the wire form
            // protobuf uses for doubles.
            out.write(encode(w -> entry(w, "sampling_rate", v -> v.writeFixed64(ValueMessage.DOUBLE_FIELD_NUMBER, Double.doubleToRawLongBits(0.5)))));
        }
        SettingsRepository repository = new SettingsRepository(context, new BackgroundDispatcher());
        // Loading runs on a background dispatcher, so the test polls every 10 ms up to 500 times
        // (about 5 s); on timeout the map below is null and the lookup throws.
        for (int i = 0; i < 500 && repository.cachedValue.get() == null; i++) {
            Thread.sleep(10);
        }
        Map settings = (Map) repository.cachedValue.get();
        // A zero delta works because the exact bit pattern of 0.5 round-trips.
        assertEquals(0.5d, ((ValueMessage) settings.get("sampling_rate")).getDoubleValue(), 0d);
    }

    @Test
    public void migratedDataStaysOnEveryRead() throws Exception {
        // An empty message serves only as an identity marker for assertSame.
        PreferencesMessage migrated = (PreferencesMessage) PreferencesMessage.newBuilder().build();
        // The single migration ignores the old data and always yields migrated, whatever is on
        // disk.
        PreferenceStore store = new PreferenceDataStoreDelegate("migrating", c -> Collections.singletonList((SingleArgFunction) old -> migrated),
                new TaskScope(new BackgroundDispatcher())).getValue(RuntimeEnvironment.getApplication(), new PropertyRef("store"));
        assertSame(migrated, store.getData().first());
        // The second read must still see the same instance, so the migrated data is not replaced
        // by a fresh object.
        assertSame(migrated, store.getData().first());
    }

    @Test
    public void int32UInt32AndSInt32TakeTheirOwnVarintLengths() throws IOException {
        // the tag's byte, then a negative int32 sign-extended to ten bytes; uint32 and sint32 take five
        assertEquals(11, encode(w -> new DispatchHolder(w).writeInt32(1, -1)).length);
        // As uint32, 0x80000000 is 2^31 and needs 32 bits, which is five 7-bit groups plus the tag
        // byte, so 6.
        assertEquals(6, encode(w -> new DispatchHolder(w).writeUInt32(1, 0x80000000)).length);
        // Zigzag maps MIN_VALUE to 0xFFFFFFFF ((n << 1) is 0 and (n >> 31) is -1), which again
        // needs five varint bytes plus the tag.
        assertEquals(6, encode(w -> new DispatchHolder(w).writeSInt32(1, Integer.MIN_VALUE)).length);
    }

    @Test
    public void crashEncoderWritesItsFiveNamedFields() throws IOException {
        // A leaf cause has no reason, no frames, no further cause and an overflow count of 0.
        CrashExceptionData cause = new CrashExceptionData("java.io.IOException", null, Collections.emptyList(), null, 0);
        CrashExceptionData crash = new CrashExceptionData("java.lang.RuntimeException", "boom", Arrays.asList("main"), cause, 2);
        EncoderContext context = new EncoderContext();
        CrashReportEncoder.INSTANCE.encode(crash, context);
        // Comparing keys as an ordered list relies on values keeping insertion order, so the
        // encoder must add the fields in exactly this order.
        assertEquals(Arrays.asList("type", "reason", "frames", "causedBy", "overflowCount"), Arrays.asList(context.values.keySet().toArray()));
        // causedBy holds the cause object itself, not its encoding, and 2 arrives boxed as an
        // Integer.
        assertEquals(Arrays.asList("java.lang.RuntimeException", "boom", Arrays.asList("main"), cause, 2), Arrays.asList(context.values.values().toArray()));
    }

    @Test
    public void requestTimeIsStampedEvenWhenCloseFails() {
        Metrics metrics = new Metrics();
        // Written bytes are discarded, and close always fails.
        OutputStream failing = new OutputStream() {
            @Override
            public void write(int b) {
            }

            @Override
            public void close() throws IOException {
                throw new IOException("disk gone");
            }
        };
        ProgressOutputStream stream = new ProgressOutputStream(failing, metrics, new TimeSource());
        IOException e = assertThrows(IOException.class, stream::close);
        assertEquals("disk gone", e.getMessage());
        // The completion time must be recorded before or regardless of the delegate's failing
        // close.
        assertTrue(((NetworkRequestMetric) metrics.builder.instance).hasTimeToRequestCompletedUs());
    }
}
