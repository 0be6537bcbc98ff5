/*
 * Hosts a web page in a WebView and links it to native photo capture, gallery picking and QR
 * results. The page URL comes from fragment arguments in onCreate, and initViews registers the
 * JavaScript bridge, configures settings and loads that URL. openCamera or openGallery starts
 * another activity, and onActivityResult sends the returned image file to compress. Luban shrinks
 * the image, then onSuccess sends it as a base64 PNG data URI to the JavaScript function named in
 * jsCallback. Scan results go instead to the page's uploadQrcodeData function through callQr2Web.
 */
package com.pribenix.taipinghuihui.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.galretix.analytics.android.sdk.BeidouAutoTrackHelper
import com.tencent.smtt.sdk.WebSettings
import com.pribenix.taipinghuihui.R
import com.pribenix.taipinghuihui.base.TaipingApplication
import com.pribenix.taipinghuihui.basic.fragment.BaseLazyFragment
import com.pribenix.taipinghuihui.view.sanmudialog.LoadDialogUtil
import app.util.Base64Util
import app.util.StorageCheckUtil
import com.blankj.utilcode.util.UriUtils
import kotlinx.android.synthetic.main.layout_fragment_webview.*
import org.json.JSONException
import org.json.JSONObject
import java.io.ByteArrayOutputStream
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class WebViewFragment : BaseLazyFragment() {

    /**
     * Filled from the "web_path" argument in onCreate; initViews loads a page only when this is
     * non-null.
     */
    private var webPath: String? = null

    /**
     * Set by openCamera before the camera starts, and read back when the camera result arrives.
     */
    private var photoFile: File? = null
    /**
     * Name of a page JavaScript function that receives the compressed image; while null or empty,
     * compressed images are not sent to the page.
     */
    private var jsCallback: String? = null
    /**
     * The three request codes tell onActivityResult which flow a result belongs to.
     */
    private val cameraRequestCode = 1001
    private val galleryRequestCode = 1002
    private val scanRequestCode = 1003

    companion object {
        /**
         * Both title and path are stored, but onCreate keeps only the path.
         */
        fun newInstance(webPath: String, webTitle: String = ""): WebViewFragment {
            val args = Bundle()
            args.putString("web_title", webTitle)
            args.putString("web_path", webPath)
            val fragment = WebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    fun openCamera() {
        // Each capture gets a new file in the app cache path, named by the current time in
        // milliseconds.
        photoFile = File(
            TaipingApplication.tpApp.cachePath,
            "${System.currentTimeMillis()}.jpg"
        )
        if (!StorageCheckUtil.checkStorage(activity)) return
        var photoUri: Uri = Uri.parse("file://${photoFile!!.absolutePath}")
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri.path?.let {
                photoUri = FileProvider.getUriForFile(requireActivity(), "com.pribenix.taipinghuihui.fileprovider", File(it))
                cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
        // With EXTRA_OUTPUT the camera writes the image to photoFile, so the result handler reads
        // that file and not the intent data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(cameraIntent, cameraRequestCode)
    }

    fun getLubanDir(): String? {
        // Builds a folder under the app's external files directory and creates it if needed, as
        // the target for compressed images.
        val path = "${activity?.getExternalFilesDir(null)}/Luban/image/"
        File(path).mkdirs()
        return path
    }

    fun openGallery() {
        // The picked image returns as a Uri in the result intent's data.
        val galleryIntent = Intent(Intent.ACTION_GET_CONTENT)
        galleryIntent.type = "image/*"
        startActivityForResult(galleryIntent, galleryRequestCode)
    }

    override fun initViews(view: View) {
        // The bridge is registered before the URL loads, so page scripts can reach "javaInterface"
        // from the start.
        mWebView.addJavascriptInterface(
            WebViewJsInterface(
                this,
                mWebView
            ), "javaInterface"
        )
        val setting: WebSettings = mWebView.settings.apply {
            setAllowFileAccess(true)
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            // 支持缩放
            setSupportZoom(true)
            builtInZoomControls = false
            useWideViewPort = true
            setSupportMultipleWindows(false)
            loadWithOverviewMode = true
            // set cache
            setAppCacheEnabled(true)
            // DOM Storage
            databaseEnabled = true
            domStorageEnabled = true
            javaScriptEnabled = true
            blockNetworkImage = false
            defaultTextEncodingName = "UTF-8"
            setGeolocationEnabled(true)
            setAppCacheMaxSize(Long.MAX_VALUE)
            setAppCachePath(getActivity()?.getDir("appcache", 0)?.path)
            databasePath = getActivity()?.getDir("databases", 0)?.path
            setGeolocationDatabasePath(getActivity()?.getDir("geolocation", 0)?.path)
            val uniqueName = "taipinghuihui_native_android"
            // Appends a fixed marker to the existing user agent, so the page can tell it runs
            // inside this app.
            userAgentString = "$userAgentString; $uniqueName"

            pluginState = WebSettings.PluginState.ON_DEMAND
            // 优化WebView的渲染优先级
            setRenderPriority(WebSettings.RenderPriority.HIGH)
        }
        mWebView.isHorizontalScrollBarEnabled = false
        mWebView.isVerticalScrollBarEnabled = false
        webPath?.let {
            mWebView.loadUrl(it)
            // Passes the same URL to the analytics helper after the load starts.
            BeidouAutoTrackHelper.loadUrl2(mWebView, it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_webview
    }

    /**
     * Left empty, because all loading happens in initViews.
     */
    override fun lazyLoad() {
    }

    fun callQr2Web(result: String) {
        // 将数据包装成JSON对象
        val jsonObject = JSONObject()
        try {
            // JSONObject escapes the text, so for "abc" the script becomes
            // uploadQrcodeData({"content":"abc"}) with an object literal as its argument.
            jsonObject.put("content", result)
            val jsonData = jsonObject.toString()
            // 调用JavaScript函数
            mWebView.evaluateJavascript(
                "javascript:uploadQrcodeData($jsonData)"
            ) {
                // 处理JavaScript函数返回结果（可选）
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun getJsCallback(): String? {
        return jsCallback
    }

    fun setJsCallback(callback: String?) {
        jsCallback = callback
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == cameraRequestCode) {
            // Camera results are used only on RESULT_OK, and only if a photo file was set up.
            if (resultCode == RESULT_OK) photoFile?.let { compress(it) }
        } else if (requestCode == galleryRequestCode) {
            // Gallery results are judged only by a non-null data Uri; if uri2File gives null,
            // nothing happens.
            if (data != null && data.data != null) {
                val fileUri: Uri = data.data!!
                val file = UriUtils.uri2File(fileUri)
                file?.let { compress(it) }
            }
        } else if (requestCode == scanRequestCode) {
            if (resultCode == RESULT_OK && data != null) { // 成功
                // Throws if a successful scan result has no "qrcode" extra.
                val result = data.getStringExtra("qrcode")!!
                callQr2Web(result);
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("web_title")
            webPath = it.getString("web_path")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mWebView?.apply { destroy() }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        mWebView?.apply {
            removeAllViews()
            // The bridge is removed and the WebView destroyed before super.onDestroy.
            removeJavascriptInterface("javaInterface")
            destroy()
        }
        super.onDestroy()
    }

    fun compress(file : File) {
        // Luban skips compression for files under 100 KB, and the filter leaves empty paths and
        // GIFs uncompressed.
        Luban.with(activity)
            .load(file)
            .ignoreBy(100)
            .setTargetDir(getLubanDir())
            .filter { path ->
                !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"))
            }
            .setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    // A loading dialog covers the top activity until onSuccess or onError
                    // dismisses it.
                    LoadDialogUtil.getInstance().showLoadingDialogForTopActivity()
                }

                override fun onSuccess(file: File) {
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()
                    if (!TextUtils.isEmpty(jsCallback)) {
                        // An unreadable output file ends the callback quietly and leaves the page
                        // without an image.
                        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return
                        val outputStream = ByteArrayOutputStream()
                        // The file is re-encoded as PNG, where the quality value of 100 has no
                        // effect, then base64-encoded into a data URI for the page.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                        val base64Data = Base64Util.encodeBase64(outputStream.toByteArray())
                        mWebView.evaluateJavascript(
                            "$jsCallback('data:image/png;base64,$base64Data')"
                        ) {
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    // On failure the page gets no callback; only the stack trace is printed and
                    // the dialog closed.
                    e.printStackTrace()
                    LoadDialogUtil.getInstance().dismissAllLoadingDialogs()

                }
            }).launch()
    }
}
