package com.ralmeren.ioscolorwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Issue 12: the message writer and readers, the DataStore settings path, the encoders and the request metrics. */
@RunWith(RobolectricTestRunner.class)
public class ProtoCodingTest {
    private interface Body {
        void write(CodedWriter w) throws IOException;
    }

    private static byte[] encode(Body body) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        body.write(new CodedWriter(out));
        return out.toByteArray();
    }

    private static ByteSequence nested(Body body) throws IOException {
        return new ByteSequence(encode(body));
    }

    private static ByteSequence utf8(String s) {
        return new ByteSequence(s.getBytes(StandardCharsets.UTF_8));
    }

    /** A PreferencesMessage entry (field 1): key (1) and ValueMessage (2). */
    private static void entry(CodedWriter w, String key, Body value) throws IOException {
        w.writeBytes(1, nested(e -> {
            e.writeBytes(1, utf8(key));
            e.writeBytes(2, nested(value));
        }));
    }

    private static byte[] prefs() throws IOException {
        return encode(w -> {
            entry(w, "name", v -> v.writeBytes(ValueMessage.STRING_FIELD_NUMBER, utf8("Ann")));
            w.writeVarint32(9, 5); // a field the message does not have is skipped
            entry(w, "count", v -> v.writeVarint32(ValueMessage.INTEGER_FIELD_NUMBER, -7));
            entry(w, "scale", v -> v.writeFixed32(ValueMessage.FLOAT_FIELD_NUMBER, Float.floatToRawIntBits(1.5f)));
            entry(w, "tags", v -> v.writeBytes(ValueMessage.STRING_SET_FIELD_NUMBER, nested(set -> {
                set.writeBytes(1, utf8("a"));
                set.writeBytes(1, utf8("b"));
            })));
            entry(w, "flag", v -> v.writeBool(ValueMessage.BOOLEAN_FIELD_NUMBER, true));
        });
    }

    private static PreferencesMessage parse(byte[] bytes) throws IOException {
        File file = File.createTempFile("prefs", ".pb");
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return PreferencesMessage.parseFrom(in);
        } finally {
            file.delete();
        }
    }

    @Test
    public void writtenPreferencesAreReadBack() throws IOException {
        Map map = parse(prefs()).getPreferencesMap();
        assertEquals(5, map.size());
        assertEquals("Ann", ((ValueMessage) map.get("name")).getStringValue());
        ValueMessage count = (ValueMessage) map.get("count");
        assertEquals(-7, count.getIntegerValue());
        assertEquals(ValueMessage.INTEGER_FIELD_NUMBER, count.getValueCase());
        assertEquals("", count.getStringValue());
        assertEquals(1.5f, ((ValueMessage) map.get("scale")).getFloatValue(), 0f);
        assertTrue(((ValueMessage) map.get("flag")).getBooleanValue());
        List tags = ((ValueMessage) map.get("tags")).getStringSetValue().strings_;
        assertEquals(Arrays.asList("a", "b"), tags);
        // A parsed message is frozen.
        assertThrows(UnsupportedOperationException.class, () -> tags.add("c"));
    }

    @Test
    public void malformedInputIsRejected() throws IOException {
        byte[] all = prefs();
        byte[] truncated = Arrays.copyOf(all, all.length - 3);
        InvalidProtoException e = assertThrows(InvalidProtoException.class, () -> parse(truncated));
        assertTrue(e.getMessage(), e.getMessage().startsWith("While parsing a protocol message, the input ended unexpectedly"));
        e = assertThrows(InvalidProtoException.class, () -> parse(new byte[] {0}));
        assertEquals("Protocol message contained an invalid tag (zero).", e.getMessage());
        // Field 1 is a map entry; a varint there has the wrong wire type.
        byte[] varintEntry = encode(w -> w.writeVarint32(1, 5));
        e = assertThrows(InvalidProtoException.class, () -> parse(varintEntry));
        assertEquals("Protocol message tag had invalid wire type.", e.getMessage());
    }

    @Test
    public void settingsRepositoryLoadsTheStoredPreferences() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "datastore/firebase_session_settings.preferences_pb");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(encode(w -> entry(w, "sampling_rate", v -> v.writeFixed64(ValueMessage.DOUBLE_FIELD_NUMBER, Double.doubleToRawLongBits(0.5)))));
        }
        SettingsRepository repository = new SettingsRepository(context, new BackgroundDispatcher());
        for (int i = 0; i < 500 && repository.cachedValue.get() == null; i++) {
            Thread.sleep(10);
        }
        Map settings = (Map) repository.cachedValue.get();
        assertEquals(0.5d, ((ValueMessage) settings.get("sampling_rate")).getDoubleValue(), 0d);
    }

    @Test
    public void encodersWriteNamedFieldsSkippingNulls() throws IOException {
        CrashExceptionData cause = new CrashExceptionData("java.io.IOException", null, Collections.emptyList(), null, 0);
        CrashExceptionData crash = new CrashExceptionData("java.lang.RuntimeException", "boom", Arrays.asList("main"), cause, 2);
        Map encoders = new HashMap();
        encoders.put(CrashExceptionData.class, CrashReportEncoder.INSTANCE);
        ToStringNode node = new ToStringNode(encoders, new HashMap(), EncoderDefaults.FALLBACK, 0);
        assertEquals("{type=java.lang.RuntimeException, reason=boom, frames=[main], causedBy={type=java.io.IOException, frames=[], overflowCount=0}, overflowCount=2}",
                node.encode(crash));
        // The shared registry has no encoder for it and falls back to refusing.
        IOException e = assertThrows(IOException.class, () -> ClassRegistry.registry.encode(crash));
        assertEquals("Couldn't find encoder for type com.ralmeren.ioscolorwidgets.CrashExceptionData", e.getMessage());
        EncoderContext context = new EncoderContext();
        RolloutAssignmentEncoder.INSTANCE.encode(new RolloutEntryData("variant", "key", "value", 5L), context);
        assertEquals(Arrays.asList("rolloutVariant", "parameterKey", "parameterValue", "templateVersion"), Arrays.asList(context.values.keySet().toArray()));
        assertEquals(5L, context.values.get("templateVersion"));
    }

    @Test
    public void requestTimeIsStampedEvenWhenCloseFails() {
        Metrics metrics = new Metrics();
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
        assertTrue(((NetworkRequestMetric) metrics.builder.instance).hasTimeToRequestCompletedUs());
    }
}
