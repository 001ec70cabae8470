package com.telmeno.core.encode;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class EncodeUtils {

    private EncodeUtils() {
    }

    /**
     * Signs a request head: the MD5 (lower-case hex) of its fields as "key=value" pairs sorted by
     * key and joined with '&', so the same head always gives the same signature.
     */
    public static String generateSign(JSONObject params) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = params.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        Collections.sort(keys);
        StringBuilder joined = new StringBuilder();
        for (String key : keys) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(key).append('=').append(params.opt(key));
        }
        return getMD5(joined.toString());
    }

    /** The MD5 of the text's UTF-8 bytes, in lower-case hex. */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
