/*
 * Stores strings and Serializable objects as files in an "ACache" folder of the app cache
 * directory. Each key maps to a single file, named from its hash. put encodes the value to bytes
 * and write stores them, while getAsString and getAsObject decode what read returns. Writing null
 * removes the key. All file access holds one static lock shared by every instance.
 */
package com.ixrolix.beehive.util;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Key-value file cache under the app's cache dir: one file per key, holding a UTF-8 string or a
 * serialized object.
 */
public class Cache {

    /**
     * Static, so instances made by separate get calls still take turns on the same files.
     */
    private static final Object LOCK = new Object();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final File dir;

    private Cache(File dir) {
        this.dir = dir;
    }

    /**
     * Makes a new instance on each call; mkdirs does nothing when the folder already exists.
     */
    public static Cache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new Cache(dir);
    }

    public void put(String key, String value) {
        // A null string turns into a removal in write.
        write(key, value == null ? null : value.getBytes(UTF_8));
    }

    /** A null value removes the key. */
    public void put(String key, Serializable value) {
        if (value == null) {
            remove(key);
            return;
        }
        // The object is serialized in memory first, so a serialization failure leaves the stored
        // file as it was.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
        } catch (IOException e) {
            // Rethrown unchecked, so callers see a failure to serialize instead of a silent skip.
            throw new IllegalStateException("cannot serialize " + key, e);
        }
        write(key, bytes.toByteArray());
    }

    public String getAsString(String key, String defaultValue) {
        byte[] data = read(key);
        // Returns defaultValue only when the file is missing or cannot be read.
        return data == null ? defaultValue : new String(data, UTF_8);
    }

    /** The object stored under key, or null when absent or unreadable. */
    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            // Corrupt data or a class that no longer exists reads the same as an absent key.
            return null;
        }
    }

    public void remove(String key) {
        synchronized (LOCK) {
            // Deleting a missing file just returns false, which is ignored.
            file(key).delete();
        }
    }

    private File file(String key) {
        // The file name is the key's hashCode in decimal, e.g. key "a" is stored in file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    private void write(String key, byte[] data) {
        if (data == null) {
            remove(key);
            return;
        }
        synchronized (LOCK) {
            try {
                // Opening for writing truncates an existing file, so the new value replaces the
                // old one.
                FileOutputStream out = new FileOutputStream(file(key));
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
            } catch (IOException e) {
                // Write errors are rethrown as unchecked exceptions.
                throw new IllegalStateException("cannot write cache " + key, e);
            }
        }
    }

    private byte[] read(String key) {
        synchronized (LOCK) {
            File f = file(key);
            // An absent key yields null, which the getters turn into their fallback.
            if (!f.exists()) {
                return null;
            }
            try {
                InputStream in = new FileInputStream(f);
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // Reads in 4 KB chunks until end of stream, so files of any size are read
                    // completely.
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                    return out.toByteArray();
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                // Read errors are treated as an absent key.
                return null;
            }
        }
    }
}
