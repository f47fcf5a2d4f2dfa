/*
 * Holds a MetadataLoader built from the given source, a fixed resource path, and two thread-safe
 * maps of PhoneMetadata that start empty, one keyed by string and one by integer.
 */
package app.pelsalin;

import g9.d9_2;

import java.util.concurrent.ConcurrentHashMap;

public final class PhoneMetadataCache {
    public final MetadataLoader metadataLoader;
    public final ConcurrentHashMap<String, PhoneMetadata> stringCache =
            new ConcurrentHashMap<String, PhoneMetadata>();

    public final ConcurrentHashMap<Integer, PhoneMetadata> intCache =
            new ConcurrentHashMap<Integer, PhoneMetadata>();
    public final String metadataPath;

    public PhoneMetadataCache(d9_2 metadataSource) {
        metadataPath = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        metadataLoader = new MetadataLoader(metadataSource);
    }
}
