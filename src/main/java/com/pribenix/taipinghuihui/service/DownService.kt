/*
 * Downloads a batch of image or video URLs, given as a JSON DownH5Bean, into public media storage
 * and reports them to a JavaScript function in the current web page. onHandleIntent resets the
 * shared counters and passes each URL to downloadFile. downloadFile either counts an existing file
 * at once or enqueues an asynchronous OkHttp request. Every outcome increments downloadedCount
 * under the service lock, but only saved or existing files add their URL to downloadedPaths.
 * checkDown reacts when the count reaches totalSize and calls the callback through a WebView found
 * by reflection.
 */
package com.pribenix.taipinghuihui.service

import android.app.IntentService
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import app.util.GsonUtils
import app.util.StubUtil

import com.blankj.utilcode.util.FileUtils
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebView

import okhttp3.Callback

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import okio.Okio

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

class DownService : IntentService("down_service") {

    /**
     * Task being processed; checkDown later overwrites its paths and serializes it as the callback
     * argument.
     */
    private var task: DownH5Bean? = null

    /**
     * Built on first use through the client getter. Every timeout is 6000 ms, and failed
     * connections are not retried, so they go straight to onFailure.
     */
    private val clientLazy = lazy {
        OkHttpClient.Builder()
            .retryOnConnectionFailure(false)
            .readTimeout(6000, TimeUnit.MILLISECONDS)
            .writeTimeout(6000, TimeUnit.MILLISECONDS)
            .connectTimeout(6000, TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * URLs finished so far, whether saved, already present or failed; checkDown compares it with
     * totalSize.
     */
    @Volatile
    private var downloadedCount: Int = 0

    private var callbackName: String = ""

    /**
     * URLs that ended with a file on disk, in completion order rather than input order.
     */
    private val downloadedPaths = mutableListOf<String>()

    override fun onHandleIntent(intent: Intent?) {
        val json = intent?.extras?.getString("task")
        task = GsonUtils.fromJson(json,DownH5Bean::class.java)

        val paths = task?.paths
        // A task without paths ends here, so checkDown never runs and no callback is sent.
        if (paths.isNullOrEmpty()) return

        callbackName = (task as DownH5Bean).callbackName

        // Must be set before any download starts, because existing files are counted synchronously
        // and would otherwise be compared against a stale size.
        totalSize = (task as DownH5Bean).paths.size
        // Reset under the same lock that the download callbacks take.
        synchronized(this) {
            downloadedCount = 0
            downloadedPaths.clear()
        }

        for (url in (task as DownH5Bean).paths) {
            downloadFile(url,(task as DownH5Bean).resType)
        }
    }

    private fun downloadFile(url: String, type: Int) {
        // Images go to the public Pictures directory and every other type goes to Movies.
        var appCacheDir = when(type) {
            0 -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
            else -> Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).path
        }

        // Android 9.0
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            // On API 28 only, both types go to DCIM/Camera instead.
            appCacheDir = "${Environment.getExternalStorageDirectory().path}/DCIM/Camera/"
        }

        StubUtil.emptyAction("gw", "appCacheDir:$appCacheDir")

        val fileName = when(type) {
            // Keeps the last path segment up to its first dot and forces the extension. For
            // example, .../img/cat.png with type 0 becomes cat.jpg, and a.b.png becomes a.jpg.
            0 -> "${url.split("/").last().split(".").first()}.jpg"
            else -> "${url.split("/").last().split(".").first()}.mp4"
        }

        val outputFile = File(appCacheDir,fileName)
        // An existing file counts as done without any request, and its URL is still reported.
        if (outputFile.exists()) {
            synchronized(this) {
                downloadedCount += 1
                downloadedPaths.add(url)
                checkDown()
            }
            return
        }

        StubUtil.emptyAction("gw", "fileName:$fileName")

        val request = Request.Builder()
            .url(url)
            .get()
            .build()

        val mCall = client.newCall(request)
        mCall?.enqueue(object : Callback {
            // A failure still counts toward totalSize so checkDown can be reached, but its URL is
            // left out of downloadedPaths.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                call.cancel()
                synchronized(this@DownService) {
                    downloadedCount += 1
                    checkDown()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // The body is written to a .temp file first, so a partial download never sits
                    // under the final name; for example, cat.jpg is staged as cat.temp.
                    val tempName =
                        "${fileName.split(".").first()}.temp"
                    val cacheFile = File(appCacheDir, tempName)
                    if (cacheFile.exists()) {
                        cacheFile.delete()
                    }
                    val body = response.body()
                    if (body != null && response.isSuccessful) {
                        val inSource = body.source()
                        val outSink = Okio.buffer(Okio.sink(cacheFile))
                        val buffer = outSink.buffer()
                        // Reads up to 8 KiB at a time into the sink's buffer and writes out
                        // complete segments until the source is exhausted.
                        while (inSource.read(buffer, 8 * 1024) != -1L) {
                            outSink.emitCompleteSegments()
                        }
                        inSource.close()
                        outSink.close()
                        mCall.cancel()
                        // 重命名
                        if (type == 0)
                            // Renames within appCacheDir, giving the file the name that outputFile
                            // points at.
                            FileUtils.rename(
                                cacheFile.absolutePath,
                                "${fileName.split(".").first()}.jpg"
                            )
                        else
                            FileUtils.rename(
                                cacheFile.absolutePath,
                                "${fileName.split(".").first()}.mp4"
                            )
                        StubUtil.emptyAction("gw", "tempName:${cacheFile.name}")
                        // 通知媒体库更新
                        val uri = Uri.fromFile(outputFile)
                        // Asks the media scanner to index the new file so gallery apps can see it.
                        sendBroadcast(
                            Intent(
                                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                uri
                            )
                        )
                        synchronized(this@DownService) {
                            downloadedCount += 1
                            downloadedPaths.add(url)
                            checkDown()
                        }
                    } else {
                        // An empty body or a non-2xx status falls into the catch below, where it
                        // is counted but not reported.
                        throw NullPointerException()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    synchronized(this@DownService) {
                        downloadedCount += 1
                        checkDown()
                    }
                }

            }

        })
    }

    /**
     * 检测下载是否完成
     */
    private fun checkDown() {
        // Every caller holds the service lock while incrementing, so only one call sees the count
        // equal totalSize.
        if (downloadedCount == totalSize) {
            StubUtil.emptyAction("gw", "count:$downloadedCount")
            StubUtil.emptyAction("gw", "downSize:$totalSize")
            if (!TextUtils.isEmpty(callbackName)) {
                // 通知 jsSdk
                try {
                    // Reaches the page through reflection: a static getCurrentActivity on
                    // WebViewActivity, then getWebView on that instance. Any failure in this
                    // lookup is only printed.
                    val clazzLoader =
                        Class.forName("com.pribenix.taipinghuihui.ui.WebViewActivity")
                    val getCurrentActivity = clazzLoader.getMethod("getCurrentActivity")
                    val aty = getCurrentActivity.invoke(null)
                    val getWebView = clazzLoader.getMethod("getWebView")
                    val webView = getWebView.invoke(aty)
                    if (webView != null) {
                        (webView as WebView).post {
                            StubUtil.emptyAction("gw", "函数名:$callbackName")
                            // 给执行的路径赋值
                            task?.paths = downloadedPaths
                            // Calls the named function with the task as JSON, such as
                            // cb({"resType":0,"paths":[...],"callbackName":"cb"}).
                            webView.evaluateJavascript(
                                "javascript:$callbackName(${GsonUtils.toJson(
                                    task
                                )})",
                                ValueCallback<String> { p0 ->
                                    StubUtil.emptyAction("gw", "回调结果:$p0")
                                })
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }

    /**
     * Exposes the lazily built client that downloadFile uses.
     */
    private val client: OkHttpClient
        get() = clientLazy.value

    /**
     * Declared after use, but onHandleIntent sets it before any download begins.
     */
    private var totalSize = 0
}
