package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import com.zoho.backstage.model.onAir.NetworkTablesResponse;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.HttpException;

/** The client's call types against a bare HTTP server on 127.0.0.1 that records the requests. */
public class ApiClientTest {
    private final List<String> requests = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().toString();
            requests.add(exchange.getRequestMethod() + " " + path + " " + exchange.getRequestHeaders().getFirst("X-ZE-SITE-SESSIONID"));
            byte[] body = (path.contains("networkTables") ? "{\"networkTables\":[{\"id\":\"7\"}],"
                    + "\"networkTableTranslations\":[{\"networkTable\":\"7\",\"name\":\"Lounge\"}]}" : "").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(path.contains("Otp") ? 401 : 200, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty(ApiClient.BASE_URL_PROPERTY);
    }

    @Test
    public void singleCallYieldsTheReshapedModel() {
        NetworkTablesResponse tables = ApiClient.getApi().getNetworkTables("p1", "e1", "tok").blockingGet();
        assertEquals("Lounge", tables.networkTables.get(0).name);
        assertEquals("GET /backstage/public/portals/p1/networkTables?eventId=e1 tok", requests.get(0));
    }

    @Test
    public void emptyBodiesCompleteVoidAndEmptyCalls() {
        ApiClient.getApi().joinAllChat("p1", new RequestPayload(okhttp3.RequestBody.create("{}", null)), "tok").blockingAwait();
        ApiClient.getApi().reactToSessionQuestion("p1", "m1", new RequestPayload(okhttp3.RequestBody.create("{}", null)), "tok").blockingGet();
        assertEquals("POST /backstage/public/portals/p1/sessionRoom/m1/question/react tok", requests.get(1));
    }

    @Test
    public void wholeResponseCallsSeeAnErrorStatusThatFailsTheOthers() {
        assertEquals(401, ApiClient.getApi().validateOtp("p1", "e1", "a@b.c", null, "1234").blockingGet().response().code());
        try {
            ApiClient.getApi().validateTicketOtp("p1", "e1", "1234", "tok").blockingAwait();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.code());
        }
    }
}
