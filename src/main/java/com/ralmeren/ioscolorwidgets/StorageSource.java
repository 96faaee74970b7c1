package com.ralmeren.ioscolorwidgets;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads the stored preferences from the producer's file (format version given as kind). A missing
 * file reads as no preferences; a damaged one throws InvalidProtoException.
 */
public final class StorageSource {
    public final FileProducer producer;
    public final int kind;

    public StorageSource(FileProducer producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    public PreferencesMessage readData() throws IOException {
        File file = producer.produceFile();
        if (!file.exists()) {
            return PreferencesMessage.getDefaultInstance();
        }
        try (FileInputStream stream = new FileInputStream(file)) {
            return PreferencesMessage.parseFrom(stream);
        }
    }
}
