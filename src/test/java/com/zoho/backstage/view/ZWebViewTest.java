/*
 * Tests the app's ZWebView, hosted by EventPageHost, against a local BackstageServer. It covers
 * request headers and cookies when signed in and signed out, which downloads reach the
 * DownloadManager and with what session, which requests the page client answers itself, and which
 * links stay in the view. It also covers the loader, TLS errors and the page's JavaScript bridges.
 * Each test starts its own server and a fresh host, and resets the global state the tested code
 * reads: system properties, the session id, cached asset URLs and the site cache data.
 */
package com.zoho.backstage.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;
import android.util.Pair;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.chennai.umagine.R;
import com.zoho.backstage.model.EventData;
import com.zoho.backstage.model.web.siteCacheData.SiteCacheData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.backstage.BackstageServer;
import unnamed.AndroidInterface;
import unnamed.ApiClient;
import unnamed.CommunicatorBridge;
import unnamed.PollStatus;
import unnamed.ResourceProvider;
import unnamed.SiteCacheManager;
import unnamed.UrlConfig;

/** The app's web view, hosted as the README shows, against the stand-in's event site. */
@RunWith(RobolectricTestRunner.class)
public class ZWebViewTest {
    private BackstageServer server;
    private String site;
    private EventPageHost host;

    @Before
    public void startSite() throws Exception {
        // Port 0 picks a free port; the API and site URLs are taken from the started server and
        // set as system properties before the host is built.
        server = BackstageServer.start(0);
        site = server.siteUrl();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl());
        System.setProperty(UrlConfig.SITE_URL_PROPERTY, site);
        // EventData is built for portal p1 and event e1, the same ids the sign-in URL below uses.
        new EventData.Builder().setScheme("https").setHost("portal.test").setEventId("e1").setPortalId("p1").build();
        // The session id lives on a shared singleton, so it is cleared here to start each test
        // signed out.
        ResourceProvider.INSTANCE.setSessionId(null);
        host = Robolectric.buildActivity(EventPageHost.class).setup().get();
    }

    @After
    public void stopSite() {
        server.stop();
        // app.type, cachedAssetUrls and the site cache data are static or global and some tests
        // set them, so they are cleared to keep one test's settings out of the next.
        System.clearProperty("app.type");
        PollStatus.cachedAssetUrls.clear();
        SiteCacheManager.getInstance().setSiteCacheData(null);
    }

    private void signIn() throws Exception {
        // An empty POST with continueAsVisitor and an email asks the server for a session; the id
        // comes back in SESSION_HEADER and becomes the app's session.
        okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "public/portals/p1/siteUserSession/e1?continueAsVisitor=true&email=ann@example.com")
                .post(RequestBody.create(new byte[0])).build()).execute();
        ResourceProvider.INSTANCE.setSessionId(response.header(BackstageServer.SESSION_HEADER));
    }

    private ShadowWebView load(String url) {
        host.web.configureAndLoad(host, url);
        return shadowOf(host.web);
    }

    private ZWebViewPageClient client() {
        // Loading the site first attaches the page client to the view; the cast fails if a
        // different client was set.
        return (ZWebViewPageClient) load(site).getWebViewClient();
    }

    private static String text(WebResourceResponse response) throws Exception {
        return new String(response.getData().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static WebResourceRequest request(String url) {
        // The delegate answers getUrl only, which lets the tests call the request overload of
        // shouldInterceptRequest with a plain URL.
        return ReflectionHelpers.createDelegatingProxy(WebResourceRequest.class, new Object() {
            public Uri getUrl() {
                return Uri.parse(url);
            }
        });
    }

    private static Pair<String, String> sessionHeader(DownloadManager.Request request) {
        // Returns the first header named SESSION_HEADER, or null when the request has none.
        for (Pair<String, String> header : ((ShadowDownloadManager.ShadowRequest) Shadow.extract(request)).getRequestHeaders()) {
            if (header.first.equals(BackstageServer.SESSION_HEADER)) return header;
        }
        return null;
    }

    private static DownloadManager.Request lastDownload(Context context) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        // Returns null when no download was ever requested, otherwise the newest request.
        return downloads.getRequestCount() == 0 ? null : downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void theLayoutTagMakesATransparentWebView() {
        View view = host.findViewById(R.id.event_page_web);
        assertTrue(view instanceof ZWebView);
        assertEquals(Color.TRANSPARENT, shadowOf(host.web).getBackgroundColor());
    }

    @Test
    public void aPageLoadsWithTheAppHeadersAndTheSessionOnlyWhenSignedIn() throws Exception {
        ShadowWebView web = load(site);
        assertEquals(site, web.getLastLoadedUrl());
        // Map.of equality fails on any extra entry, so when signed out the only header sent is
        // isFromApp=true, with no session header.
        assertEquals(Map.of("isFromApp", "true"), web.getLastAdditionalHttpHeaders());
        WebSettings settings = host.web.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && !settings.supportZoom());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, settings.getMixedContentMode());
        assertTrue(web.getWebViewClient() instanceof ZWebViewPageClient);

        signIn();
        // Once signed in, the next load adds the session header next to isFromApp.
        assertEquals(Map.of("isFromApp", "true", BackstageServer.SESSION_HEADER, ResourceProvider.INSTANCE.getSessionId()),
                load(site).getLastAdditionalHttpHeaders());
    }

    @Test
    public void theSessionCookieIsSetWhenSignedInAndClearedWhenSignedOut() throws Exception {
        signIn();
        String cookie = BackstageServer.SESSION_HEADER + "=" + ResourceProvider.INSTANCE.getSessionId();
        load(site);
        // The cookie is set asynchronously, so the main looper is idled for up to 500 rounds of 10
        // ms until the cookie appears.
        for (int i = 0; i < 500 && CookieManager.getInstance().getCookie(site) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(cookie, CookieManager.getInstance().getCookie(site));

        ResourceProvider.INSTANCE.setSessionId(null);
        load(site);
        // After sign-out the cookie must already be gone when configureAndLoad returns, because
        // this check does not wait.
        assertNull(CookieManager.getInstance().getCookie(site));
    }

    @Test
    public void blobsGoThroughThePageAndOtherFilesToTheDownloadManager() {
        DownloadListener listener = load(site).getDownloadListener();
        // A blob URL exists only inside the page, so it is expected to become a javascript: load
        // that reads the blob and passes the result to Android.saveBlob with the AGENDA_DOWNLOAD
        // tag, with no DownloadManager request.
        listener.onDownloadStart("blob:" + site + "f1", "agent", "", "application/pdf", 10);
        String script = shadowOf(host.web).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:") && script.contains("'blob:" + site + "f1'")
                && script.contains("Android.saveBlob(r.result,'AGENDA_DOWNLOAD')"));
        assertNull(lastDownload(host));

        listener.onDownloadStart(site + "files/ticket.txt", "agent", "", "text/plain", 10);
        assertEquals(Uri.parse(site + "files/ticket.txt"), shadowOf(lastDownload(host)).getUri());
        // A file whose server names no type downloads too.
        listener.onDownloadStart(site + "files/notes", "agent", "", "", 10);
        assertEquals(Uri.parse(site + "files/notes"), shadowOf(lastDownload(host)).getUri());
    }

    @Test
    public void belowApi33TheStoragePermissionComesFirstAndARefusalIsShown() {
        DownloadListener listener = load(site).getDownloadListener();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static, so it is lowered to 32 for this test and restored in finally;
        // otherwise later tests would see the lowered level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            ShadowActivity activity = shadowOf(host);
            String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            // Below API 33 the download first asks for WRITE_EXTERNAL_STORAGE, and nothing reaches
            // the DownloadManager until the result arrives.
            listener.onDownloadStart(site + "files/ticket.txt", "agent", "", "text/plain", 10);
            assertNull(lastDownload(host));
            ShadowActivity.PermissionsRequest asked = activity.getLastRequestedPermission();
            assertEquals(storage[0], asked.requestedPermissions[0]);
            // Granting the request code that was asked for lets the pending download start once
            // the main looper runs.
            host.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_GRANTED});
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Uri.parse(site + "files/ticket.txt"), shadowOf(lastDownload(host)).getUri());

            listener.onDownloadStart(site + "files/other.txt", "agent", "", "text/plain", 10);
            asked = activity.getLastRequestedPermission();
            // A refusal shows the download_not_started toast, and the newest request is still
            // ticket.txt, so other.txt was never queued.
            host.onRequestPermissionsResult(asked.requestCode, storage, new int[]{PackageManager.PERMISSION_DENIED});
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(host.getString(R.string.download_not_started), ShadowToast.getTextOfLatestToast());
            assertEquals(Uri.parse(site + "files/ticket.txt"), shadowOf(lastDownload(host)).getUri());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void downloadsSendTheSessionOnlyToTheAppsHosts() throws Exception {
        signIn();
        // hostPrefix and hostName name the app's own host, which the assertions below expect to
        // receive the session header.
        PollStatus.hostPrefix = "www";
        PollStatus.hostName = "portal-test";
        host.web.startDownload(host, site + "files/ticket.txt", "text/plain");
        DownloadManager.Request request = lastDownload(host);
        assertEquals(ResourceProvider.INSTANCE.getSessionId(), sessionHeader(request).second);
        assertEquals("Download", shadowOf(request).getTitle());
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, shadowOf(request).getNotificationVisibility());
        // The expected destination joins the base name ticket, the word Download and the MIME
        // subtype plain, inside the app's external downloads directory.
        assertEquals(new File(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "ticketDownload.plain").getPath(),
                shadowOf(request).getDestination().getPath());

        // Upper-case WWW still counts as the app's host, so the host check ignores case, while a
        // different host gets no session header.
        host.web.startDownload(host, "https://WWW.portal-test.com/t.pdf", "application/pdf");
        assertTrue(sessionHeader(lastDownload(host)) != null);
        host.web.startDownload(host, "https://elsewhere.example/t.pdf", "application/pdf");
        assertNull(sessionHeader(lastDownload(host)));
    }

    @Test
    public void interceptResponseFetchesThePageWithTheAppHeaders() throws Exception {
        // interceptResponse fetches the page itself with the app's headers, so the body changes
        // after sign-in; a data: URL gets null and is left to the view.
        assertTrue(text(ZWebView.interceptResponse(host.web, site)).contains("Not signed in"));
        signIn();
        WebResourceResponse page = ZWebView.interceptResponse(host.web, site);
        assertTrue(text(page).contains("Signed in as ann@example.com"));
        assertEquals("utf-8", page.getEncoding());
        assertNull(ZWebView.interceptResponse(host.web, "data:text/plain,hi"));
    }

    @Test
    public void cachedScriptsComeFromTheAppsFilesAndOtherUrlsFromTheNetwork() throws Exception {
        ZWebViewPageClient client = client();
        String script = site + "community/assets/app.js";
        PollStatus.cachedAssetUrls.add(script);
        // Listing a URL as cached is not enough: while app.js is missing from the app's files the
        // client returns null, and the view fetches the script itself.
        assertNull(client.shouldInterceptRequest(host.web, script));
        try (FileOutputStream out = host.openFileOutput("app.js", Context.MODE_PRIVATE)) {
            out.write("var cached = 1;".getBytes(StandardCharsets.UTF_8));
        }
        // Once the file exists, the script is served from it as text/javascript through both the
        // String and the WebResourceRequest overload.
        WebResourceResponse response = client.shouldInterceptRequest(host.web, script);
        assertEquals("text/javascript", response.getMimeType());
        assertEquals("var cached = 1;", text(response));
        assertEquals("var cached = 1;", text(client.shouldInterceptRequest(host.web, request(script))));
        // data: and file: URLs get null and are not intercepted.
        assertNull(client.shouldInterceptRequest(host.web, "data:text/plain,hi"));
        assertNull(client.shouldInterceptRequest(host.web, "file:///android_asset/x.html"));
    }

    @Test
    public void theSiteRootAndPrivateEventPagesLoadWithTheSession() throws Exception {
        signIn();
        ZWebViewPageClient client = client();
        // Without site cache data, the site root is not intercepted even when signed in.
        assertNull(client.shouldInterceptRequest(host.web, request(site)));

        SiteCacheData cache = new SiteCacheData();
        cache.data = new SiteCacheData.Data();
        cache.data.isPrivateEvent = true;
        SiteCacheManager.getInstance().setSiteCacheData(cache);
        // For a private event, the site root is fetched with the session and the API base URL
        // given as a String is intercepted too, while another site path such as agenda is not.
        assertTrue(text(client.shouldInterceptRequest(host.web, request(site))).contains("Signed in as ann@example.com"));
        assertTrue(client.shouldInterceptRequest(host.web, server.baseUrl()) != null);
        assertNull(client.shouldInterceptRequest(host.web, request(site + "agenda")));

        System.setProperty("app.type", "zoho");
        cache.data.isPrivateEvent = false;
        // With app.type set and the event public, the String overload still intercepts the site
        // root, but the request overload lets the API base URL through.
        assertTrue(text(client.shouldInterceptRequest(host.web, site)).contains("Signed in as ann@example.com"));
        assertNull(client.shouldInterceptRequest(host.web, request(server.baseUrl())));
    }

    @Test
    public void siteLinksAndCheckoutsStayInTheViewAndOthersOpenOutside() {
        ZWebViewPageClient client = client();
        ShadowWebView web = shadowOf(host.web);
        // A site link with a fragment is loaded in the same view with the app headers, and true
        // tells the view not to load it itself.
        assertTrue(client.shouldOverrideUrlLoading(host.web, site + "agenda#day2"));
        assertEquals(site + "agenda#day2", web.getLastLoadedUrl());
        assertEquals("true", web.getLastAdditionalHttpHeaders().get("isFromApp"));
        // A checkout path under the API host also stays in the view.
        client.shouldOverrideUrlLoading(host.web, server.baseUrl() + "portals/12/checkout");
        assertEquals(server.baseUrl() + "portals/12/checkout", web.getLastLoadedUrl());

        // Each of these opens as an ACTION_VIEW activity with the URL unchanged: another host, the
        // API root without a checkout path, a meeting link, and a URL whose checkout path appears
        // only in its query string.
        for (String outside : new String[]{"https://elsewhere.example/", server.baseUrl(), "https://zoom.example/j/1",
                "https://elsewhere.example/?next=" + server.baseUrl() + "portals/12/checkout"}) {
            assertTrue(client.shouldOverrideUrlLoading(host.web, outside));
            Intent opened = shadowOf(host).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(Uri.parse(outside), opened.getData());
        }
        // None of the outside links replaced the page that was loaded last.
        assertEquals(server.baseUrl() + "portals/12/checkout", web.getLastLoadedUrl());
    }

    @Test
    public void theLoaderShowsWhileAPageLoads() {
        ZWebViewPageClient client = client();
        View loader = host.findViewById(R.id.event_page_loader);
        // onPageStarted shows the loader, and onPageFinished hides it with GONE rather than
        // INVISIBLE.
        client.onPageStarted(host.web, site, null);
        assertEquals(View.VISIBLE, loader.getVisibility());
        client.onPageFinished(host.web, site);
        assertEquals(View.GONE, loader.getVisibility());
    }

    @Test
    public void badTlsIsRefused() {
        SslErrorHandler handler = Shadow.newInstanceOf(SslErrorHandler.class);
        // On a TLS error the client cancels the handler and never lets it proceed.
        client().onReceivedSslError(host.web, handler, Shadow.newInstanceOf(SslError.class));
        assertTrue(shadowOf(handler).wasCancelCalled());
        assertFalse(shadowOf(handler).wasProceedCalled());
    }

    @Test
    public void pageScriptsReachTheAppAndBlobsAreSaved() throws Exception {
        ShadowWebView web = load(site);
        // Loading registers two JavaScript interfaces, under the names AndroidCommunicator and
        // Android.
        assertTrue(web.getJavascriptInterface("AndroidCommunicator") instanceof CommunicatorBridge);
        AndroidInterface android = (AndroidInterface) web.getJavascriptInterface("Android");
        // saveBlob takes a base64 data URL and a tag; the expected file name is the tag in lower
        // case with the extension taken from the MIME subtype pdf.
        android.saveBlob("data:application/pdf;base64," + Base64.encodeToString("agenda".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "AGENDA_DOWNLOAD");
        File saved = new File(host.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "agenda_download.pdf");
        assertEquals("agenda", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }
}
