/*
 * A WebView subclass that sets up a page with JavaScript, DOM storage and cookies, exposes two
 * JavaScript bridges and loads the URL with app headers. configureAndLoad is the entry point: it
 * writes or clears the session cookie, applies settings, attaches ZWebViewPageClient with the same
 * header map it sends on the first load, and installs the download handling. On Android 13 and
 * later, downloads start at once. On earlier versions, the write-storage permission is requested
 * first through an Rx completable. The companion's interceptResponse and getFileStream serve the
 * page client when it answers requests itself.
 */
package com.zoho.backstage.view

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.AttributeSet
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.DownloadListener
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.zoho.backstage.activity.BaseEventActivity
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Request
import unnamed.AndroidInterface
import unnamed.CommunicatorBridge
import unnamed.ContextHolder
import unnamed.DownloadCallback
import unnamed.DownloadRequest
import unnamed.PermissionObservable
import unnamed.PermissionRequest
import unnamed.ResourceProvider
import unnamed.Schedulers
import unnamed.SessionUtils
import unnamed.UrlConfig
import unnamed.PollStatus
import unnamed.ZWebViewAttrs
import unnamed.findActivity
import okhttp3.OkHttpClient
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver
import io.reactivex.rxjava3.internal.operators.single.SingleDoOnSuccess
import io.reactivex.rxjava3.kotlin.plusAssign

open class ZWebView(
    context: Context,
    attrs: AttributeSet
) : WebView(context, attrs) {

    /**
     * Captured once when the view is built; the header, cookie and download code below calls
     * ResourceProvider.getSessionId() again rather than reading this field.
     */
    var accessToken: String = ResourceProvider.getSessionId()
    /**
     * Optional progress indicator that the page client shows on page start and hides on page
     * finish; when null, no indicator is shown.
     */
    var loader: ProgressBar? = null

    @SuppressLint("SetJavaScriptEnabled")
    fun configureAndLoad(context: Context, url: String) {
        // Runs before the load, but for a logged-in user the cookie is written only when the
        // session refresh succeeds, not before this method continues.
        configureCookies(context, url)

        val settings = settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.useWideViewPort = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.allowFileAccess = true
        settings.loadWithOverviewMode = true
        settings.databaseEnabled = true
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // An https page may not pull in http subresources.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY)
        settings.setPluginState(WebSettings.PluginState.ON)
        settings.mediaPlaybackRequiresUserGesture = false
        settings.saveFormData = true
        settings.setSupportZoom(false)
        settings.allowFileAccess = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowContentAccess = true
        // Page scripts reach these two objects under the names AndroidCommunicator and Android.
        addJavascriptInterface(CommunicatorBridge(), "AndroidCommunicator")
        addJavascriptInterface(AndroidInterface(getContext()), "Android")
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // The same map goes to the page client and to the first loadUrl, so in-view navigations
        // repeat these headers.
        var headers = HashMap<String, String>()
        headers["isFromApp"] = "true"
        if (SessionUtils.isUserLoggedIn()) {
            headers["X-ZE-SITE-SESSIONID"] = ResourceProvider.getSessionId()
        }
        setWebViewClient(ZWebViewPageClient(headers, context, this))

        // The listener receives url, user agent, content disposition, mime type and length; only
        // the url and mime type are used.
        setDownloadListener(DownloadListener { downloadUrl, _, _, mimeType, _ ->

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // DownloadManager takes only http(s) URIs, so blob: URLs go through
                // AndroidInterface.blobUrl with a fixed tag, and the result is loaded into this
                // view.
                if (downloadUrl.contains("blob:"))
                    loadUrl(AndroidInterface.blobUrl(downloadUrl, "AGENDA_DOWNLOAD"))
                else
                    startDownload(getContext(), downloadUrl, mimeType)
            } else {
                // older versions need the storage permission before downloading
                val activity = findActivity(getContext()) as BaseEventActivity
                val subscriptions = activity.subscriptions
                val permissionRequest = PermissionRequest(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
                val observable = PermissionObservable(permissionRequest).observeOn(Schedulers.defaultScheduler())
                val onGranted = DownloadRequest(downloadUrl, this@ZWebView, mimeType)
                val onError = DownloadCallback(this@ZWebView)
                // RxJava calls onGranted when the permission completable completes and onError
                // when it fails.
                val observer = CallbackCompletableObserver(onError, onGranted)
                observable.subscribe(observer)
                // Adding the observer to the activity's subscriptions ties its disposal to that
                // container.
                subscriptions += observer
            }
        })
        loadUrl(url, headers)
    }

    /**
     * Downloads the file with DownloadManager into the app's downloads folder, sending the session header
     * when the file comes from one of the app's own hosts.
     */
    fun startDownload(context: Context, downloadUrl: String, mimeType: String) {
        val request: DownloadManager.Request
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The file name comes from the mime subtype: "application/pdf" gives "ticketDownload.pdf",
        // and a type without "/" gives "ticketDownload.".
        val suffix = "ticketDownload." + mimeType.split("/").getOrElse(1) { "" }
        request = DownloadManager.Request(Uri.parse(downloadUrl))
        // The session header is added only for the app's own hosts, so other servers never receive
        // it.
        if (isAppHost(downloadUrl)) {
            request.addRequestHeader("X-ZE-SITE-SESSIONID", ResourceProvider.getSessionId())
        }
        // The file lands in the app-specific external Downloads folder, and the notification stays
        // after completion.
        request.setTitle("Download").setDescription("File is downloading...").setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, suffix)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        manager.enqueue(request)
    }

    /**
     * Compares the URL's host case-insensitively with the site host, the base host and a host
     * built from PollStatus parts. A URL with no host returns false, and config URLs with no host
     * are skipped.
     */
    private fun isAppHost(downloadUrl: String): Boolean {
        val host = Uri.parse(downloadUrl).host ?: return false
        val appHosts = listOf(
            Uri.parse(UrlConfig.instance.siteUrl()).host,
            Uri.parse(UrlConfig.instance.baseUrl()).host,
            PollStatus.hostPrefix + "." + PollStatus.hostName + ".com"
        )
        return appHosts.any { it != null && it.equals(host, ignoreCase = true) }
    }

    private fun configureCookies(context: Context, url: String) {
        if (SessionUtils.isUserLoggedIn()) {
            val session = SessionUtils.refreshSession(context)
            SingleDoOnSuccess(session) { _: String ->
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setCookie(url, "X-ZE-SITE-SESSIONID=" + ResourceProvider.getSessionId())
                cookieManager.setAcceptThirdPartyCookies(this, true)
            }.subscribe()
        } else {
            // Logged out: session cookies are removed and the cookie store is synced.
            CookieSyncManager.createInstance(ContextHolder.get())
            val cookieManager = CookieManager.getInstance()
            cookieManager.removeSessionCookie()
            CookieSyncManager.getInstance().sync()
        }
    }

    /**
     * Opens a file from the app's private storage, or returns null when it does not exist.
     */
    fun getFileStream(fileName: String): FileInputStream? {
        var stream: FileInputStream? = null
        try {
            stream = context.openFileInput(fileName)
        } catch (e: FileNotFoundException) {
        }
        return stream
    }

    companion object {

        const val defaultTag = 0

        /**
         * Loads the url itself so that the app headers are sent with the request.
         */
        @JvmStatic
        fun interceptResponse(zWebView: ZWebView, s: String): WebResourceResponse? {
            try {
                var client = OkHttpClient()
                lateinit var newCall: Call
                if (SessionUtils.isUserLoggedIn()) {
                    val request = Request.Builder().url(s.trim()).addHeader("isFromApp", "true")
                        .addHeader("X-ZE-SITE-SESSIONID", ResourceProvider.getSessionId()).build()
                    newCall = client.newCall(request)
                } else {
                    val request = Request.Builder().url(s.trim()).addHeader("isFromApp", "true").build()
                    newCall = client.newCall(request)
                }
                val execute = newCall.execute()
                val type = execute.body?.contentType()
                val webResource = WebResourceResponse(
                    type?.let { it.type + "/" + it.subtype }, type?.parameter("charset") ?: "utf-8",
                    execute.body?.byteStream()
                )
                return webResource
            } catch (ignored: Exception) {
            }
            return null
        }

    }

    /**
     * Styled attributes are obtained and recycled in finally. The transparent background lets the
     * parent show through until the page paints.
     */
    init {
        val a: TypedArray = context.theme.obtainStyledAttributes(
            attrs,
            ZWebViewAttrs.attributes,
            0, 0
        )

        try {
            setBackgroundColor(Color.TRANSPARENT)
        } finally {
            a.recycle()
        }
    }
}
