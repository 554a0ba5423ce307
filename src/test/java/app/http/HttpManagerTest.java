/*
 * Before each test, starts a local JDK HttpServer on a free port with one fixed reply per path.
 * The tests send GET requests through HttpManager and turn the callback that fired into a string
 * to compare. send waits by sleeping and running the main looper until a callback has written
 * something or about five seconds have passed. The second test stores an authorization token,
 * requests the 5014 reply, and checks that the token is gone and that LoginActivity was started.
 */
package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.common.prefs.PrefsStore;
import app.http.callback.ResponseCallback;
import app.session.UserSession;

import com.alibaba.digitalexpo.base.biz.http.request.ExpoGetRequest;
import com.alibaba.digitalexpo.base.http.response.BaseResponse;
import com.alibaba.digitalexpo.workspace.AppRunner;
import com.alibaba.digitalexpo.workspace.login.activity.LoginActivity;
import com.sun.net.httpserver.HttpServer;

import okhttp3.ResponseBody;
import retrofit2.Call;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * How HttpManager hands each kind of answer to the callback, and the session end on errCode 5014.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; url reads it back from the server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // resultInfo is a list here, matching the List<String> the callback is typed for.
        answer("/ok", 200, "{\"success\":true,\"resultInfo\":[\"a\",\"b\"]}");
        answer("/empty", 200, "");
        // Valid JSON, but resultInfo is an object instead of a list; the test expects
        // onInvalidResponse for it.
        answer("/bad", 200, "{\"success\":true,\"resultInfo\":{\"a\":1}}");
        answer("/fail", 500, "{}");
        // success is false with errCode 5014, the case the second test uses to end the session.
        answer("/expired", 200, "{\"success\":false,\"errCode\":5014,\"errorMsg\":\"expired\"}");
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void answer(String path, int code, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // For HttpServer, -1 means the response has no body, while 0 would mean a chunked body
            // of unknown length.
            exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Sends a GET and returns the name of the callback method that answered. */
    private static String send(String url) throws InterruptedException {
        // A mutable builder, because the anonymous callback cannot reassign a local variable but
        // can append to one.
        StringBuilder seen = new StringBuilder();
        HttpManager.execute(new ExpoGetRequest(url), new ResponseCallback<BaseResponse<List<String>>>() {
            @Override
            public void onSuccess(BaseResponse<List<String>> response) {
                // Appends the list's toString, so ["a","b"] shows as [a, b].
                seen.append("onSuccess").append(response.getResultInfo());
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                seen.append("onFailure");
            }

            @Override
            public void onEmpty() {
                seen.append("onEmpty");
            }

            @Override
            public void onInvalidResponse() {
                seen.append("onInvalidResponse");
            }

            @Override
            public void onFinish() {
                seen.append("onFinish");
            }
        });
        // At most 250 rounds of 20 ms, about five seconds; the loop stops as soon as any callback
        // has written to seen.
        for (int i = 0; i < 250 && seen.length() == 0; i++) {
            Thread.sleep(20);
            // Under Robolectric the main looper runs queued tasks only when told to, and idle does
            // that each round.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return seen.toString();
    }

    @Test
    public void eachAnswerReachesItsCallback() throws Exception {
        assertEquals("onSuccess[a, b]", send(url("/ok")));
        assertEquals("onEmpty", send(url("/empty")));
        assertEquals("onInvalidResponse", send(url("/bad")));
        assertEquals("onFailure", send(url("/fail")));

        int closedPort;
        // Binding port 0 and then closing the socket leaves a port number with nothing listening
        // on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // A server that can't be reached is a network error.
        assertEquals("onFinish", send("http://127.0.0.1:" + closedPort + "/ok"));
    }

    @Test
    public void errCode5014EndsTheSession() throws Exception {
        // Stores a token so that its removal can be seen afterwards.
        PrefsStore.getDefault().putStringAsync("authorization", "token");

        send(url("/expired"));

        // An empty authorization after the 5014 reply shows that the session was ended.
        assertTrue(UserSession.getInstance().getAuthorization().isEmpty());
        assertEquals(LoginActivity.class.getName(), AppRunner.nextStartedActivity().getComponent().getClassName());
    }
}
