/*
 * get keeps one instance per cache folder path in a synchronized static map. Each key maps to a
 * file named after the key's hashCode. A string entry is written as a millisecond deadline, a dash
 * and the value, with 0 meaning no deadline; getAsString splits at the first dash, checks the
 * deadline and returns the rest. Object entries hold raw serialized bytes in the same key files,
 * so a key holds either a string or an object, and writing one kind replaces the other.
 */
package com.pribenix.taipinghuihui.ui.minenew.lock;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Small key/value cache in files under the app's cache folder ("ACache"). Strings are stored as text
 * and may carry a lifetime in seconds, after which they read as absent and are deleted; objects are
 * stored by Java serialization.
 */
public class ACache {

    /**
     * Guarded by the synchronized get. It is keyed by absolute path, so calls with any Context of
     * the same app share one instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // Creates the folder if it is missing; an existing folder and its files are left as they
        // are.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        ACache cache = INSTANCES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new ACache(dir);
            INSTANCES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }

    private File file(String key) {
        // Only the hashCode of the key names the file, so two keys with equal hash codes read and
        // write the same file.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        write(key, "0-" + value);
    }

    /** Keeps value for saveTime seconds. */
    public void put(String key, String value, int saveTime) {
        // Example: saveTime 60 at time T stores T+60000 ahead of the value. The 1000L keeps the
        // multiplication in long arithmetic.
        long until = System.currentTimeMillis() + saveTime * 1000L;
        write(key, until + "-" + value);
    }

    public String getAsString(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (FileInputStream in = new FileInputStream(f)) {
            // Reads the whole file, looping because one read call may return fewer bytes than
            // asked for.
            byte[] b = new byte[(int) f.length()];
            int n = 0;
            while (n < b.length) {
                int r = in.read(b, n, b.length - n);
                if (r < 0) break;
                n += r;
            }
            String s = new String(b, 0, n, StandardCharsets.UTF_8);
            // Only the first dash splits the text, so a value that holds dashes comes back whole:
            // "0-a-b" returns "a-b".
            int dash = s.indexOf('-');
            // If the text has no leading number or no dash, as with an object entry, parseLong or
            // substring throws, and the RuntimeException catch turns that into null.
            long until = Long.parseLong(s.substring(0, dash));
            // A deadline of 0 never expires. A passed deadline deletes the file, so the entry
            // stays gone on later reads.
            if (until != 0 && System.currentTimeMillis() > until) {
                f.delete();
                return null;
            }
            return s.substring(dash + 1);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public void put(String key, Serializable value) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            // On a failed write the file is removed, so no half-written entry is left behind.
            file(key).delete();
        }
    }

    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) return null;
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return null;
        }
    }

    public boolean remove(String key) {
        // Returns false when no file exists for the key.
        return file(key).delete();
    }

    private void write(String key, String text) {
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            file(key).delete();
        }
    }
}
