// Stand-in for yaoxiaowen download's DownloadHelper (library not served): queued add/pause tasks run on submit; a
// download goes through OkHttp on a worker thread, resumes from the bytes already on disk (Range request), records its
// progress in download_info and broadcasts a FileInfo under the task's action as it loads, pauses, fails or completes.
package com.yaoxiaowen.download;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yaoxiaowen.download.db.DbOpenHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Unlike the library, which runs downloads in its own DownloadService, this stub needs no service:
 * submit starts one plain thread for each URL not already running, inside the calling process, and
 * pause requests reach that thread through a shared set it checks after each buffer it writes.
 */
public class DownloadHelper {
    public static final String EXTRA_INTENT_DOWNLOAD = "yaoxiaowen_download_extra";

    private static DownloadHelper instance;
    private final OkHttpClient client = new OkHttpClient();
    private final List<Task> tasks = new ArrayList<>();
    private final Set<String> running = ConcurrentHashMap.newKeySet();
    private final Set<String> pauseRequested = ConcurrentHashMap.newKeySet();

    private static final class Task {
        final String url;
        final File file;
        final String action;
        final boolean pause;

        Task(String url, File file, String action, boolean pause) {
            this.url = url;
            this.file = file;
            this.action = action;
            this.pause = pause;
        }
    }

    private DownloadHelper() {
    }

    public static synchronized DownloadHelper getInstance() {
        if (instance == null) {
            instance = new DownloadHelper();
        }
        return instance;
    }

    public synchronized DownloadHelper addTask(String url, File file, String action) {
        tasks.add(new Task(url, file, action, false));
        return this;
    }

    public synchronized DownloadHelper pauseTask(String url, File file, String action) {
        tasks.add(new Task(url, file, action, true));
        return this;
    }

    public synchronized void submit(Context context) {
        final Context app = context.getApplicationContext();
        for (final Task task : tasks) {
            if (task.pause) {
                if (running.contains(task.url)) {
                    pauseRequested.add(task.url);
                }
            } else if (running.add(task.url)) {
                pauseRequested.remove(task.url);
                new Thread(() -> {
                    try {
                        download(app, task);
                    } finally {
                        running.remove(task.url);
                    }
                }).start();
            }
        }
        tasks.clear();
    }

    private void download(Context context, Task task) {
        DbOpenHelper dbHelper = new DbOpenHelper(context);
        FileInfo info = load(dbHelper, task);
        if (info.getDownloadStatus() == DownloadStatus.COMPLETE && task.file.exists()
                && task.file.length() == info.getSize()) {
            info.setMd5Content(md5(task.file));
            broadcast(context, task.action, info);
            return;
        }
        long start = task.file.exists() && info.getDownloadLocation() == task.file.length() ? task.file.length() : 0;
        Request.Builder request = new Request.Builder().url(task.url);
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        try (Response response = client.newCall(request.build()).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            boolean append = response.code() == 206;
            long done = append ? start : 0;
            info.setSize(body.contentLength() < 0 ? -1 : done + body.contentLength());
            info.setDownloadStatus(DownloadStatus.LOADING);
            long lastBroadcast = 0;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(task.file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    info.setDownloadLocation(done);
                    if (pauseRequested.remove(task.url)) {
                        info.setDownloadStatus(DownloadStatus.PAUSE);
                        save(dbHelper, info);
                        broadcast(context, task.action, info);
                        return;
                    }
                    long now = System.currentTimeMillis();
                    if (now - lastBroadcast > 500) {
                        lastBroadcast = now;
                        save(dbHelper, info);
                        broadcast(context, task.action, info);
                    }
                }
            }
            if (info.getSize() < 0) {
                info.setSize(done);
            }
            info.setMd5Content(md5(task.file));
            info.setDownloadStatus(DownloadStatus.COMPLETE);
        } catch (IOException | RuntimeException e) {
            info.setDownloadStatus(DownloadStatus.FAIL);
        }
        save(dbHelper, info);
        broadcast(context, task.action, info);
    }

    private static FileInfo load(DbOpenHelper dbHelper, Task task) {
        FileInfo info = new FileInfo(task.url, task.file.getAbsolutePath());
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        try (Cursor c = db.query(DbOpenHelper.TABLE, new String[]{"size", "download_location", "download_status"},
                "download_url = ? AND file_path = ?", new String[]{task.url, task.file.getAbsolutePath()},
                null, null, null)) {
            if (c.moveToFirst()) {
                info.setSize(c.getLong(0));
                info.setDownloadLocation(c.getLong(1));
                info.setDownloadStatus(c.getInt(2));
            }
        }
        return info;
    }

    private static void save(DbOpenHelper dbHelper, FileInfo info) {
        ContentValues values = new ContentValues();
        values.put("download_url", info.getDownloadUrl());
        values.put("file_path", info.getFilePath());
        values.put("size", info.getSize());
        values.put("download_location", info.getDownloadLocation());
        values.put("download_status", info.getDownloadStatus());
        dbHelper.getWritableDatabase().insertWithOnConflict(DbOpenHelper.TABLE, null, values,
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    private static void broadcast(Context context, String action, FileInfo info) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_INTENT_DOWNLOAD, info);
        context.sendBroadcast(intent);
    }

    private static String md5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (IOException | NoSuchAlgorithmException e) {
            return "";
        }
    }
}
