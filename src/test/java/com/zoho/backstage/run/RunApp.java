/*
 * Launches the app under Robolectric from its launcher intent and follows the chain of activities
 * it starts, printing each screen's title and visible texts and saving a PNG of it. A second test
 * drives the event web view against the local BackstageServer and prints what each page, link,
 * download and cached script yields. Both tests start their servers on free ports and pass the
 * URLs through system properties before any activity is built. run stops after ten screens, or as
 * soon as a screen starts nothing.
 */
package com.zoho.backstage.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebResourceResponse;
import android.view.ViewGroup;
import android.widget.TextView;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import com.zoho.backstage.view.EventPageHost;
import com.zoho.backstage.view.ZWebView;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import unnamed.PollStatus;
import unnamed.ResourceProvider;
import unnamed.SessionUtils;
import unnamed.UrlConfig;

import stubs.backstage.BackstageServer;
import stubs.media.MediaServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as Android would, from its launcher activity, and follows each activity it
 * starts. For every screen it prints the activity, its title and visible texts, and writes a PNG
 * to target/screens. The stand-in REST and media servers run meanwhile. Run by the README's run command, not
 * by the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {
    @Test
    public void run() throws Exception {
        // Port 0 lets the server pick any free port, so the property is set from the URL the
        // started server reports.
        BackstageServer server = BackstageServer.start(0);
        // The properties are set before any activity is built, so they are already in place
        // whenever the app reads them.
        System.setProperty("backstage.api.url", server.baseUrl());
        MediaServer media = MediaServer.start(0);
        System.setProperty("conference.media.url", media.url());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // At most ten screens are followed, and the loop also ends once a screen starts no other
        // activity, because intent then stays null.
        for (int screen = 1; intent != null && screen <= 10; screen++) {
            // The class named by the intent's component is loaded and built with setup, which
            // takes it through create, start and resume.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            show(activity, new File(screens, screen + "-" + type.getSimpleName() + ".png"));
            intent = null;
            // Up to 300 rounds of a 10 ms real sleep plus 20 ms of main-looper time, about 3 s of
            // wall time and 6 s of looper time, let background work and delayed posts start the
            // next activity.
            for (int i = 0; i < 300 && intent == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                intent = shadowOf(activity).getNextStartedActivity();
            }
            // When nothing was started, the screen is captured a second time under a -settled
            // name, after its delayed work has run.
            if (intent == null) {
                show(activity, new File(screens, screen + "-" + type.getSimpleName() + "-settled.png"));
            }
        }
        server.stop();
        media.stop();
    }

    /**
     * The README's web view example, driven as a user would against the stand-in's event site:
     * signed out, then signed in; an in-site link, an outside link, a download and a cached script.
     * Robolectric's WebView fetches nothing, so each page it loads is fetched here as WebView
     * would: through the page client's shouldInterceptRequest, else with the load's headers.
     */
    @Test
    public void eventPage() throws Exception {
        BackstageServer server = BackstageServer.start(0);
        System.setProperty("backstage.api.url", server.baseUrl());
        System.setProperty(UrlConfig.SITE_URL_PROPERTY, server.siteUrl());
        // The host activity supplies the web view and its loader, and the test loads the page
        // itself.
        EventPageHost host = Robolectric.buildActivity(EventPageHost.class).setup().get();
        ShadowWebView web = shadowOf(host.web);
        host.web.configureAndLoad(host, UrlConfig.instance.siteUrl());
        // page fetches what Robolectric's WebView only records, so the signed-out content is
        // printed here.
        page(host.web);
        // Signing in goes over HTTP to the server; the session header it returns becomes the app's
        // session, which the next configureAndLoad uses.
        okhttp3.Response signIn = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl()
                + "public/portals/p1/siteUserSession/e1?continueAsVisitor=true&email=ann@example.com").post(RequestBody.create(new byte[0])).build()).execute();
        ResourceProvider.INSTANCE.setSessionId(signIn.header(BackstageServer.SESSION_HEADER));
        host.web.configureAndLoad(host, UrlConfig.instance.siteUrl());
        page(host.web);
        // An in-site link handed to the client is loaded in the same view, and page then prints
        // it.
        web.getWebViewClient().shouldOverrideUrlLoading(host.web, server.siteUrl() + "agenda");
        page(host.web);
        // An outside link is expected to open an activity instead, so the next started activity is
        // printed.
        web.getWebViewClient().shouldOverrideUrlLoading(host.web, "https://elsewhere.example/");
        System.out.println("OUTSIDE " + shadowOf(host).getNextStartedActivity());
        // The listener hands the file to the DownloadManager; getRequest(0) takes the first
        // request, the only one this test makes.
        web.getDownloadListener().onDownloadStart(server.siteUrl() + "files/ticket.txt", "", "", "text/plain", 0);
        DownloadManager.Request download = shadowOf((DownloadManager) host.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        HttpURLConnection file = (HttpURLConnection) new URL(shadowOf(download).getUri().toString()).openConnection();
        // The request's own headers are replayed on a plain connection, so the printed body is
        // what the download would receive, with the session included if one was sent.
        shadowOf(download).getRequestHeaders().forEach(header -> file.setRequestProperty(header.first, header.second));
        try (InputStream in = file.getInputStream()) {
            System.out.println("DOWNLOAD " + shadowOf(download).getUri() + " -> " + shadowOf(download).getDestination() + " headers "
                    + shadowOf(download).getRequestHeaders() + " | " + new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        String script = server.siteUrl() + "community/assets/app.js";
        // The script is copied into the app's files under its last path segment, app.js, and then
        // listed in cachedAssetUrls; shouldInterceptRequest is expected to serve it from the files
        // only when both are done.
        try (InputStream in = new URL(script).openStream(); FileOutputStream out = host.openFileOutput("app.js", Context.MODE_PRIVATE)) {
            out.write(in.readAllBytes());
        }
        PollStatus.cachedAssetUrls.add(script);
        WebResourceResponse cached = web.getWebViewClient().shouldInterceptRequest(host.web, script);
        System.out.println("SCRIPT " + script + " from the app's files (" + cached.getMimeType() + "): " + new String(cached.getData().readAllBytes(), StandardCharsets.UTF_8));
        server.stop();
    }

    private static void page(ZWebView view) throws Exception {
        ShadowWebView web = shadowOf(view);
        String url = web.getLastLoadedUrl();
        // When signed in, the session cookie is set asynchronously, so the main looper is idled
        // for up to 300 rounds of 10 ms until a cookie exists for the URL; when signed out the
        // loop does not run at all.
        for (int i = 0; i < 300 && SessionUtils.isUserLoggedIn() && CookieManager.getInstance().getCookie(url) == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The client's interception is tried first, as WebView would; the connection carrying the
        // load's extra headers is read only when interception returns null.
        WebResourceResponse intercepted = web.getWebViewClient().shouldInterceptRequest(view, url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        web.getLastAdditionalHttpHeaders().forEach(connection::setRequestProperty);
        try (InputStream in = intercepted != null ? intercepted.getData() : connection.getInputStream()) {
            // Tags are replaced by spaces and whitespace runs are collapsed and trimmed, so
            // <p>Hi</p> followed by a newline and <b>Ann</b> prints as Hi Ann.
            System.out.println("PAGE " + url + " | headers " + web.getLastAdditionalHttpHeaders() + " | cookie " + CookieManager.getInstance().getCookie(url)
                    + " | " + new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
    }

    private static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("SCREEN " + activity.getClass().getName() + " | title: " + activity.getTitle() + " | texts: " + texts);
        // A view not yet laid out has a width or height of 0, which createBitmap refuses, so each
        // side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  wrote " + png);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so texts inside a
        // hidden or gone parent are not listed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty text views are left out, and the rest are added depth-first in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
