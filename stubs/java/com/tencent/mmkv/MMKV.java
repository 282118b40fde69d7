// Stand-in for MMKV (com.tencent:mmkv), whose storage lives in Android native code that cannot load under Robolectric.
// Each instance keeps its key-value pairs for one id in a file under the root directory given to initialize(),
// written again on every change, so values outlive the process as they do with MMKV.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> instances = new HashMap<>();
    private static String rootDir = null;

    private final File file;
    /** Values are stored with a one-letter type prefix: s String, b Boolean, i Int, l Long. */
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty, as a fresh store
            }
        }
    }

    /** Sets the directory that holds the stores and returns it; after the first call the first directory stays. */
    public static synchronized String initialize(String dir) {
        if (rootDir == null) {
            rootDir = dir;
            new File(dir).mkdirs();
        }
        return rootDir;
    }

    /** Uses the app's files directory + "/mmkv", as MMKV does. */
    public static String initialize(Context context) {
        return initialize(context.getFilesDir().getAbsolutePath() + "/mmkv");
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String id) {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        String key = rootDir + "/" + id;
        MMKV kv = instances.get(key);
        if (kv == null) {
            kv = new MMKV(new File(rootDir, id));
            instances.put(key, kv);
        }
        return kv;
    }

    private synchronized String raw(String key, char type) {
        String v = values.getProperty(key);
        return v != null && !v.isEmpty() && v.charAt(0) == type ? v.substring(1) : null;
    }

    private synchronized MMKV put(String key, char type, Object value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.setProperty(key, type + value.toString());
        }
        save();
        return this;
    }

    private void save() {
        File tmp = new File(file.getPath() + ".tmp");
        try (OutputStream out = new FileOutputStream(tmp)) {
            values.store(out, null);
        } catch (IOException e) {
            return;
        }
        tmp.renameTo(file);
    }

    public String getString(String key, String defValue) {
        String v = raw(key, 's');
        return v != null ? v : defValue;
    }

    public boolean getBoolean(String key, boolean defValue) {
        String v = raw(key, 'b');
        return v != null ? Boolean.parseBoolean(v) : defValue;
    }

    public int getInt(String key, int defValue) {
        String v = raw(key, 'i');
        return v != null ? Integer.parseInt(v) : defValue;
    }

    public long getLong(String key, long defValue) {
        String v = raw(key, 'l');
        return v != null ? Long.parseLong(v) : defValue;
    }

    public MMKV putString(String key, String value) {
        return put(key, 's', value);
    }

    public MMKV putBoolean(String key, boolean value) {
        return put(key, 'b', value);
    }

    public MMKV putInt(String key, int value) {
        return put(key, 'i', value);
    }

    public MMKV putLong(String key, long value) {
        return put(key, 'l', value);
    }

    public boolean encode(String key, String value) {
        put(key, 's', value);
        return true;
    }

    public String decodeString(String key) {
        return raw(key, 's');
    }

    public String decodeString(String key, String defValue) {
        return getString(key, defValue);
    }

    public synchronized MMKV remove(String key) {
        values.remove(key);
        save();
        return this;
    }

    public synchronized void clearAll() {
        values.clear();
        save();
    }

    /** Every change is written at once, so there is nothing left to flush. */
    public void sync() {
    }
}
