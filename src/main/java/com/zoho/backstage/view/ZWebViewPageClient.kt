/*
 * A WebViewClient tied to one ZWebView that toggles its loader on page start and finish and
 * decides how requests and navigations are served. Both shouldInterceptRequest overloads run the
 * same three checks in order. First, cached asset URLs are answered from private storage. Next,
 * site-root URLs in certain cases are fetched through ZWebView.interceptResponse so the app
 * headers go along. Anything else is left to the default loader. Navigation to site or checkout
 * pages reloads in the view with the shared headers, and every other URL is handed to UrlOpener.
 */
package com.zoho.backstage.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import java.util.HashMap
import unnamed.PollStatus
import unnamed.ResourceProvider
import unnamed.SiteCacheManager
import unnamed.UrlConfig
import unnamed.UrlOpener
import unnamed.hide
import unnamed.show

/**
 * The headers map is the one ZWebView used for its first load and is reused for in-view
 * navigations.
 */
class ZWebViewPageClient(
    private val headers: HashMap<String, String>,
    private val context: Context,
    private val webView: ZWebView
) : WebViewClient() {
    override fun onPageFinished(view: WebView, url: String) {
        CookieManager.getInstance().getCookie(url)
        super.onPageFinished(view, url)
        webView.loader?.hide()
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webView.loader?.show()
    }

    override fun shouldInterceptRequest(view: WebView, url: String): WebResourceResponse? {
        // assets kept in local storage are served from there
        if (PollStatus.cachedAssetUrls.contains(url)) {
            // The file name is whatever follows "community/assets/", so
            // ".../community/assets/app.js" reads "app.js". This relies on every cached URL
            // containing that segment.
            val file = url.split("community/assets/")[1]
            val fileInputStream = webView.getFileStream(file)
            fileInputStream?.let {
                // The response is always labelled JavaScript in utf-8, whatever the file's
                // extension.
                return WebResourceResponse(
                    "text/javascript",
                    "utf-8",
                    fileInputStream
                )
            }
        }
        // When the app type equals this fixed value, the exact site URL is fetched with app
        // headers.
        if (ResourceProvider.getAppType() == "zoho" && url == UrlConfig.instance.siteUrl()) {
            return ZWebView.interceptResponse(webView, url)
        }
        // For other app types, this happens only when cached site data marks the event private,
        // and only for the site URL or withPath("").
        if (ResourceProvider.getAppType() != "zoho" && SiteCacheManager.getInstance().siteCacheData?.data?.isPrivateEvent == true && (url == UrlConfig.instance.siteUrl() || url == UrlConfig.instance.withPath(
                ""
            ))
        ) {
            return ZWebView.interceptResponse(webView, url)
        }
        return super.shouldInterceptRequest(view, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        // The fragment is dropped before the prefix test, so siteUrl plus "/agenda#day2" stays in
        // the view.
        if (url == UrlConfig.instance.siteUrl() || url.split("#")[0].startsWith(UrlConfig.instance.siteUrl())) {
            view.loadUrl(url, headers)
        } else if (url == UrlConfig.instance.baseUrl() || url.contains("zoom")) {
            UrlOpener.open(context, url, credentials = false)
        } else if (Regex("^" + Regex.escape(UrlConfig.instance.baseUrl()) + "portals/[0-9]+/checkout").containsMatchIn(url) ||
            Regex(
                "^" + Regex.escape(Uri.Builder().scheme("https")
                    .encodedAuthority(PollStatus.hostPrefix + "." + PollStatus.hostName + ".com/")
                    .build().toString()) + "portals/[0-9]+/checkout"
            ).containsMatchIn(url)
        ) {
            // checkout pages stay inside the web view
            view.loadUrl(url, headers)
        } else {
            UrlOpener.open(context, url, credentials = false)
        }
        // Returning true stops the WebView from loading the URL itself, since every branch has
        // already dealt with it.
        return true
    }

    /**
     * This is the same logic as the String overload, reading the URL from the request object.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url: String = request.url.toString()
        // assets kept in local storage are served from there
        if (PollStatus.cachedAssetUrls.contains(url)) {
            val file = url.split("community/assets/")[1]
            val fileInputStream = webView.getFileStream(file)
            fileInputStream?.let {
                return WebResourceResponse(
                    "text/javascript",
                    "utf-8",
                    fileInputStream
                )
            }
        }

        if (ResourceProvider.getAppType() == "zoho" && url == UrlConfig.instance.siteUrl()) {
            return ZWebView.interceptResponse(webView, url)
        }

        if (ResourceProvider.getAppType() != "zoho" && SiteCacheManager.getInstance().siteCacheData?.data?.isPrivateEvent == true && (url == UrlConfig.instance.siteUrl() || url == UrlConfig.instance.withPath(
                ""
            ))
        ) {
            return ZWebView.interceptResponse(webView, url)
        }

        return super.shouldInterceptRequest(view, request)
    }

    /**
     * Any certificate error cancels the load rather than proceeding.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError) {
        handler.cancel()
    }
}
