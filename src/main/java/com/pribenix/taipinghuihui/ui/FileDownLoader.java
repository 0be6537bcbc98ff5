/*
 * Downloads an http or https resource into a file under the app cache directory and tracks
 * progress in a FileInfo. download runs synchronously on the calling thread. It checks the URL,
 * removes any old file at the target path, executes an OkHttp call, and copies the body to disk in
 * chunks through the sink's buffer. It calls the subscriber's onCompleted only after both streams
 * are closed. Failures are thrown to the caller and never reach the subscriber.
 */
package com.pribenix.taipinghuihui.ui;

import android.net.Uri;
import androidx.annotation.NonNull;
import android.webkit.URLUtil;

import com.pribenix.taipinghuihui.base.TaipingApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import rx.Subscriber;

public class FileDownLoader {

    /**
     * One client is created per downloader and reused by every download call on that instance.
     */
    private OkHttpClient mClient;//okhttpClient 对象 用于执行请求


    public FileDownLoader() {
        mClient = new OkHttpClient();
    }

    /**
     *  1 : 需要传入一个观察者，下载完成之后通过 subscriber 的 onCompleted 通知
     *  2 : 下载过程中的进度记录在 FileInfo 中
     * @param url
     * @param targetPath
     * @throws IOException
     */
    public void download(@NonNull String url, String targetPath, Subscriber<? super FileInfo> subscriber) throws IOException {

        // isNetworkUrl accepts only http and https, so any other scheme throws an unchecked
        // exception before the cache directory or network is touched.
        if (!URLUtil.isNetworkUrl(url)) {
            throw new RuntimeException("invalid url");
        }
        Uri uri = Uri.parse(url);//解析 url
        File outFile = new File(TaipingApplication.tpApp.getAppCacheDir(), targetPath); //打开文件
        if (outFile.exists()) {
            //文件存在的情况下 将文件删除 ，保证以后的文件内容不会打乱
            outFile.delete();
        }
        Request request = new Request.Builder().url(uri.toString()).build();//新建request

        Response response = mClient.newCall(request).execute();//执行request
        try {
            // A non-2xx status aborts here, and the outer finally still releases the body.
            if (!response.isSuccessful()) {
                throw new IOException("Unexpected code " + response.code());
            }
            // contentLength is -1 when the server sends no length, so fileSize can be -1 while
            // currentSize keeps growing.
            long total = response.body().contentLength();//获得文件大小
            //FileInfo 存放文件大小，文件类型，文件名等信息
            FileInfo fileInfo = new FileInfo();
            fileInfo.setFileSize(total);
            fileInfo.setFileName(targetPath);
            fileInfo.setFileUrl(url);
            // contentType can be absent; type() keeps only the top-level part, e.g. "image" for
            // "image/png".
            fileInfo.setFileType(response.body().contentType() == null ? null : response.body().contentType().type());
            //写入文件
            BufferedSink sink = Okio.buffer(Okio.sink(outFile));
            try {
                Buffer buffer = sink.buffer();
                long total_write = 0;
                BufferedSource source = response.body().source();

                long len;
                // Each read moves at most 200 * 1024 = 204800 bytes into the sink's own buffer,
                // and emit pushes them to the file. For a 500000-byte body, total_write could go
                // 204800, 409600, 500000 before read returns -1.
                while ((len = source.read(buffer, 200 * 1024)) != -1) {
                    sink.emit();
                    total_write += len;
                    //将当前写出的长度放在实体中
                    fileInfo.setCurrentSize(total_write);
                }
                source.close();
            } finally {
                // Closing the sink flushes any buffered bytes and releases the file even when the
                // copy loop throws.
                sink.close();
            }
        } finally {
            response.body().close();
        }
        // This is reached only when no exception escaped above.
        subscriber.onCompleted();
    }


}
