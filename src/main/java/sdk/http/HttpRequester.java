/*
 * Sends GET and POST requests over HttpURLConnection and reports each outcome to a
 * ResponseListener. sendAsync is the public entry point: it queues sendRequest on the shared
 * ThreadPool, and sendRequest dispatches by method to sendGet or sendPost. Both open a connection,
 * apply timeouts and headers through configureConnection, then pass it to readResponse.
 * readResponse hands a 200 body to onResponse and reports any other status to onError. Exceptions
 * anywhere in this chain reach onError under the SDK_ERROR name.
 */
package sdk.http;

import sdk.SdkError;
import sdk.http.callback.ResponseListener;
import sdk.http.executor.ThreadPool;
import sdk.http.request.BodyType;
import sdk.http.request.HttpMethod;
import sdk.http.request.PostRequest;
import sdk.http.request.Request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络请求入口
 */
public class HttpRequester {


    /**
     * 请求结果回调
     */
    private static String readResponse(HttpURLConnection connection, ResponseListener listener)
            throws IOException {
        //连接后无响应时，会抛出SocketTimeoutException（是IOException的子类异常）
        connection.connect();
        // Only 200 counts as success; any other code, including 201 or 204, goes to onError with
        // the number as text, e.g. "404".
        int resCode = connection.getResponseCode();
        if (resCode == HttpURLConnection.HTTP_OK) {
            //成功
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Copies in 1024-byte chunks until read returns -1; ch is the count actually read, so
            // a short final chunk writes only its own bytes.
            byte[] buffer = new byte[1024];
            while ((ch = inputStream.read(buffer)) != -1) {
                bytestream.write(buffer, 0, ch);
            }
            inputStream.close();
            byte[] data = bytestream.toByteArray();
            // Decodes with the platform default charset, not one taken from the response headers.
            String response = new String(data, Charset.defaultCharset());
            connection.disconnect();
            // An exception thrown by onResponse propagates up to sendRequest, whose catch then
            // also calls onError for the same request.
            if (listener != null) {
                listener.onResponse(response);
            }
            return response;
        }
        if (listener != null) {
            listener.onError(String.valueOf(resCode), new Throwable("Network request error!"));
        }
        return null;
    }

    /**
     * 填充通用参数
     */
    private static HttpURLConnection configureConnection(HttpURLConnection connection, Request request) {
        // Timeouts are in milliseconds: 15000 to connect, 5000 to read.
        connection.setConnectTimeout((int) Request.CONNECT_TIMEOUT);
        connection.setReadTimeout((int) Request.READ_TIMEOUT);
        if (request.getMethod() == HttpMethod.GET) {
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        } else {
            // Reached only from sendPost, so every request arriving here is a PostRequest and
            // supplies its own body type.
            PostRequest postRequest = (PostRequest) request;
            connection.setRequestProperty("Content-Type", postRequest.getBodyType().getContentType());
        }
        if (!request.getHeaders().isEmpty()) {
            for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                // Caller headers never replace the Content-Type chosen above; the match is
                // case-sensitive, so the key must be spelled exactly this way to be skipped.
                if ("Content-Type".equals(header.getKey())) {
                    continue;
                }
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        return connection;
    }

    /**
     * 同步发送GET请求
     */
    private static void sendGet(Request request, ResponseListener listener) throws IOException {

        // Builds the query string: the first parameter gets "?" unless the URL already has one,
        // later ones get "&"; e.g. base "/p" with a=1, b=2 gives "/p?a=1&b=2", in HashMap
        // iteration order.
        StringBuilder urlStr = new StringBuilder(request.getUrl());
        if (!request.getParams().isEmpty()) {
            for (Map.Entry<String, Object> entry: request.getParams().entrySet()) {
                if (!urlStr.toString().contains("?")) {
                    urlStr.append("?");
                    urlStr.append(entry.getKey()).append("=").append(entry.getValue());
                } else {
                    urlStr.append("&").append(entry.getKey()).append("=").append(entry.getValue());
                }
            }
        }
        URL url = new URL(urlStr.toString());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        // The method and headers must be set before connect runs in readResponse, since
        // HttpURLConnection rejects such changes once connected.
        connection.setRequestMethod(request.getMethod().getValue());
        configureConnection(connection, request);
        readResponse(connection, listener);
    }

    /**
     * 同步发送请求
     */
    private static void sendRequest(Request request, ResponseListener listener) {
        try {
            // Dispatches on the request's method; a method matching neither branch reports "Not
            // support request method!" without touching the network.
            if (request.getMethod() == HttpMethod.POST) {
                sendPost(request, listener);
            } else if (request.getMethod() == HttpMethod.GET) {
                sendGet(request, listener);
            } else if (listener != null) {
                listener.onError(SdkError.SDK_ERROR.name(), new Throwable("Not support request method!"));
            }
        } catch (Exception e) {
            if (listener != null) {
                listener.onError(SdkError.SDK_ERROR.name(), e);
            }
            e.printStackTrace();
        }
    }

    /**
     * 同步发送POST请求
     */
    private static void sendPost(Request request, ResponseListener listener) throws IOException, JSONException {
        PostRequest postRequest = (PostRequest) request;
        URL url = new URL(request.getUrl());
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(postRequest.getMethod().getValue());
        //设置为允许写入
        connection.setDoInput(true);
        // doOutput must be true before getOutputStream, and headers must be set first because
        // obtaining the stream opens the connection.
        connection.setDoOutput(true);
        configureConnection(connection, postRequest);
        //写入请求参数
        OutputStream os = connection.getOutputStream();
        // RAW builds a JSON object whose values each pass through toString, so a number 5 is sent
        // as the string "5"; a null value throws and ends in onError.
        if (postRequest.getBodyType() == BodyType.RAW) {
            JSONObject jsonObject = new JSONObject();
            for (Map.Entry param: request.getParams().entrySet()) {
                jsonObject.put((String)param.getKey(), param.getValue().toString());
            }
            os.write(jsonObject.toString().getBytes());
        } else {
            // The form body joins key=value pairs with "&", e.g. a=1, b=2 becomes "a=1&b=2"; the
            // length check keeps a separator off the front.
            StringBuilder params = new StringBuilder();
            for (Object object : request.getParams().entrySet()) {
                Map.Entry param = (Map.Entry) object;
                if (params.length() > 0) {
                    params.append("&");
                }
                params.append((String) param.getKey());
                params.append("=");
                params.append(param.getValue().toString());
            }
            os.write(params.toString().getBytes());
        }
        os.flush();
        // The body stream is closed before readResponse asks for the status.
        os.close();
        readResponse(connection, listener);
    }

    /**
     * 异步方式发送请求
     */
    public static void sendAsync(final Request request, final ResponseListener listener) {
        // Returns at once; sendRequest runs on a pool thread at normal priority, so listener
        // callbacks arrive on that worker, not on the caller's thread.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                sendRequest(request, listener);
            }
        });
    }

}
