package unnamed;

import okhttp3.OkHttpClient;

/** OkHttp's client under the name the web view uses. */
public class HttpClient extends OkHttpClient {
}
