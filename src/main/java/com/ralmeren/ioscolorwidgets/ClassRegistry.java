/*
 * Builds, once when the class is first loaded, one shared ToStringNode that maps seven classes to
 * their encoder singletons and carries a fallback encoder for any other type.
 */
package com.ralmeren.ioscolorwidgets;

import java.util.HashMap;

public abstract class ClassRegistry
{
    /**
     * Assigned exactly once in the static block below, so every reader sees the same instance
     * after class initialization.
     */
    public static final ToStringNode registry;

    static {
        HashMap map = new HashMap<>();
        HashMap map2 = new HashMap<>();
        final FallbackEncoder fallback = EncoderDefaults.FALLBACK;
        map.put(ClassRegistry.class, ClassRegistryEncoder.INSTANCE);
        map2.remove(ClassRegistry.class);
        map.put(EncodableRecord.class, EncodableRecordEncoder.INSTANCE);
        map2.remove(EncodableRecord.class);
        map.put(Dispatcher.class, DispatcherEncoder.INSTANCE);
        map2.remove(Dispatcher.class);
        map.put(EncodableEvent.class, EncodableEventEncoder.INSTANCE);
        map2.remove(EncodableEvent.class);
        map.put(EncodableEntry.class, EncodableEntryEncoder.INSTANCE);
        map2.remove(EncodableEntry.class);
        map.put(RetryPolicy.class, RetryPolicyEncoder.INSTANCE);
        map2.remove(RetryPolicy.class);
        map.put(EncodableExtension.class, EncodableExtensionEncoder.INSTANCE);
        map2.remove(EncodableExtension.class);
        // Both maps are copied into new HashMaps before being passed to the node.
        registry = new ToStringNode(new HashMap(map), new HashMap(map2), fallback, 26);
    }
}
