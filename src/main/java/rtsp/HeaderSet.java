/*
 * Takes a snapshot of headers from a builder whose delegate is a MultimapBuilder, turning each
 * key's ListBuilder into an unmodifiable list in the map's key order. It also maps any casing of a
 * known header name to its standard spelling.
 */
package rtsp;

import app.cache.GenericAdapter;

import builders.MultimapBuilder;

import collect.ListBuilder;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The headers of an RTSP message, copied from a header builder in the order they were added.
 */
public final class HeaderSet {
    /**
     * Lookup table for toStandardName; matching ignores case, so only the spelling stored here is
     * ever returned.
     */
    private static final String[] STANDARD_NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control", "Connection",
        "Content-Base", "Content-Encoding", "Content-Language", "Content-Length", "Content-Location",
        "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate", "Proxy-Require",
        "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed", "Supported",
        "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    public final Map<String, List<Object>> headers;

    public HeaderSet(GenericAdapter builder) {
        Map<String, List<Object>> copy = new LinkedHashMap<>();
        Map<Object, Object> entries = ((MultimapBuilder) builder.delegate).entries;
        // A builder that never received entries has a null map and gives an empty header set.
        if (entries != null) {
            for (Map.Entry<Object, Object> entry : entries.entrySet()) {
                // Keys are cast to String and values to ListBuilder, so any other type throws
                // ClassCastException.
                copy.put((String) entry.getKey(), ((ListBuilder) entry.getValue()).build());
            }
        }
        this.headers = Collections.unmodifiableMap(copy);
    }

    /**
     * The standard RTSP spelling of a header name, whatever its case; other names as given.
     */
    public static String toStandardName(String name) {
        for (String standard : STANDARD_NAMES) {
            // A linear scan using Locale.ROOT lowercasing; for example "cseq" returns "CSeq", and
            // a null name throws.
            if (standard.toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                return standard;
            }
        }
        return name;
    }
}
