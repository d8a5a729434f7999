/*
 * Keeps one shared OkHttpClient and builds asynchronous GET, form, multipart and JSON POST
 * requests on top of it. When a token is given, each request gets a Bearer Authorization header.
 * Every POST variant builds its RequestBody and passes it to post(callback, url, token, body),
 * which enqueues the call and returns at once. The outcome reaches the caller's Callback on an
 * OkHttp worker thread. GET and download turn the map into a URL-encoded query string. download
 * streams the response body into a file and reports to an OnDownloadListener.
 */
package cn.galdano.water.okhttp;

import android.text.TextUtils;

import cn.galdano.water.util.LogUtils;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttp2 {
    private static final String TAG = "OkHttp";

    /**
     * Base client for all calls except download. Each request derives a copy through newBuilder,
     * so the 5-second connect timeout set per call never changes this instance.
     */
    private OkHttpClient client;

    private OkHttp2() {
        client = new OkHttpClient();
    }

    private static OkHttp2 instance;

    /**
     * The method is synchronized so that concurrent first calls cannot create two instances; later
     * calls return the same object.
     */
    public static synchronized OkHttp2 instance() {
        if (instance == null) {
            instance = new OkHttp2();
        }
        return instance;
    }

    public void get(Callback callback, String url) {
        get(callback, url, null, null);
    }

    public void get(Callback callback, String url, String token) {
        get(callback, url, token, null);
    }

    public void get(Callback callback, String url, Map<String, String> map) {
        get(callback, url, null, map);
    }

    /**
     * Both iterators walk the same unmodified map and are assumed to yield keys and values in the
     * same order. For example, {a:"x y", b:null} appended to url gives url?a=x+y&b= because
     * URLEncoder encodes a space as '+'.
     */
    public void get(Callback callback, String url, String token, Map<String, String> map) {
        Iterator<String> iterator;
        Iterator<String> iterator_text;
        // A null or empty map leaves url unchanged and adds no '?'.
        if (!(map == null || map.isEmpty())) {
            iterator = map.keySet().iterator();
            iterator_text = map.values().iterator();
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (int i = 0; i < map.size(); i++) {
                String str = null;
                try {
                    String next = iterator_text.next();
                    // A null value becomes an empty string, so the key is still sent as "key=".
                    str = next == null ? "" : URLEncoder.encode(next, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sb.append(iterator.next());
                sb.append("=");
                sb.append(str);
                // The '&' separator goes between pairs only, never after the last one.
                if (i != map.size() - 1) {
                    sb.append("&");
                }
            }
            url = sb.toString();
            LogUtils.debug("OkHttp", "get url:" + sb);
        } else {
            LogUtils.debug("OkHttp", "get url:" + url);
        }
        Request.Builder builder = new Request.Builder().url(url).get();
        // An empty or null token sends no Authorization header.
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).build().newCall(builder.build()).enqueue(callback);
    }

    /**
     * The map must be non-null because its keySet is iterated directly; the body is sent as
     * application/x-www-form-urlencoded with no token.
     */
    public void post(Callback callback, String url, Map<String, String> map) {
        FormBody.Builder builder = new FormBody.Builder();
        for (String key : map.keySet()) {
            builder.add(key, map.get(key));
        }
        post(callback, url, null, builder.build());
    }

    public void post(Callback callback, String url, String token, Map<String, String> map) {
        post(callback, url, token, map, null);
    }

    public void post(Callback callback, String url, Map<String, String> map, List<File> files) {
        post(callback, url, null, map, files);
    }

    public void post2(Callback callback, String url, Map<String, String> map, File file) {
        post2(callback, url, null, map, file);
    }

    /**
     * The multipart body sends each map entry as a text part and each file as a binary part, all
     * under the same part name "files", with the file's own name as the filename. A null or empty
     * map or list is skipped. At least one part must remain, because OkHttp's
     * MultipartBody.Builder.build rejects a body with no parts.
     */
    public void post(Callback callback, String url, String token, Map<String, String> map, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (!(map == null || map.isEmpty())) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        if (!(files == null || files.size() <= 0)) {
            for (int i = 0; i < files.size(); i++) {
                builder.addFormDataPart(
                        "files",
                        files.get(i).getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i)));
            }
        }
        post(callback, url, token, builder.build());
    }

    /**
     * Same as the list variant, but a single optional file is sent under the part name "file".
     */
    public void post2(Callback callback, String url, String token, Map<String, String> map, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (!(map == null || map.isEmpty())) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        if (file != null) {
            builder.addFormDataPart(
                    "file",
                    file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        post(callback, url, token, builder.build());
    }

    /**
     * Sends only the file part; a null file leaves the body without parts.
     */
    public void post3(Callback callback, String url, String token, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (file != null) {
            builder.addFormDataPart(
                    "file",
                    file.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file));
        }
        post(callback, url, token, builder.build());
    }

    public <T> void post(Callback callback, String url, T data) {
        // FormBody.create resolves to RequestBody.create, so the body is the raw JSON text, not
        // form-encoded. The token is null here, so no header is added.
        String json = new Gson().toJson(data);
        LogUtils.debug("OkHttp", "post json=" + json);
        post(callback, url, null, FormBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    public <T> void post(Callback callback, String url, String token, T data) {
        String json = new Gson().toJson(data);
        LogUtils.debug("OkHttp", "post json=" + json);
        post(callback, url, token, FormBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    /**
     * The caller's string is sent as is, with no serialization or validation.
     */
    public void postJson(Callback callback, String url, String token, String data) {
        LogUtils.debug("OkHttp", "post json=" + data);
        post(callback, url, token, FormBody.create(MediaType.parse("application/json;charset=utf-8"), data));
    }

    /**
     * Every POST overload ends here, with the same header rule and timeout as get.
     */
    public void post(Callback callback, String url, String token, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url).post(body);
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).build().newCall(builder.build()).enqueue(callback);
    }

    /**
     * The query string is built the same way as in get. Request.Builder defaults to GET when no
     * method is set. A fresh OkHttpClient with default timeouts is used here instead of the shared
     * one.
     */
    public void download(String url, final String destFileDir, final String destFileName, Map<String, String> map, String token, final OnDownloadListener listener) {
        Iterator<String> iterator;
        Iterator<String> iterator2;
        if (!(map == null || map.isEmpty())) {
            iterator = map.keySet().iterator();
            iterator2 = map.values().iterator();
            StringBuilder sb = new StringBuilder(url);
            sb.append("?");
            for (int i = 0; i < map.size(); i++) {
                String str = null;
                try {
                    String next = iterator2.next();
                    str = next == null ? "" : URLEncoder.encode(next, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                sb.append(iterator.next());
                sb.append("=");
                sb.append(str);
                if (i != map.size() - 1) {
                    sb.append("&");
                }
            }
            url = sb.toString();
            LogUtils.debug("OkHttp", "get url:" + sb);
        }
        Request.Builder builder = new Request.Builder().url(url);
        if (!TextUtils.isEmpty(token)) {
            builder.addHeader("Authorization", "Bearer " + token);
        }
        final Request request2 = builder.build();
        OkHttpClient client2 = new OkHttpClient();
        client2.newCall(request2).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures go straight to the listener; this runs on an OkHttp background
                // thread.
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream in = null;
                byte[] buf = new byte[2048];
                FileOutputStream fos = null;
                // Missing parent directories are created before the target file is opened.
                File file = new File(destFileDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File save = new File(file, destFileName);
                try {
                    in = response.body().byteStream();
                    // A non-2xx status is turned into an IOException such as "HTTP 404" before the
                    // file is opened, so it reaches onDownloadFailed through the catch below.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the length is unknown; the total > 0 check below
                    // then suppresses progress updates.
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(save);
                    long sum = 0;
                    while (true) {
                        int read = in.read(buf);
                        if (read == -1) {
                            break;
                        }
                        fos.write(buf, 0, read);
                        sum += (long) read;
                        if (total > 0) {
                            // Progress is a truncated percentage: with 1024 bytes read of 4096,
                            // (1024/4096)*100 gives 25.
                            listener.onDownloading((int) (((((float) sum) * 1.0f) / ((float) total)) * 100.0f));
                        }
                    }
                    fos.flush();
                    // Success is reported after flush but before the streams are closed.
                    listener.onDownloadSuccess(save);
                    try {
                        if (in != null) {
                            in.close();
                        }
                        fos.close();
                    } catch (IOException e) {
                    }
                } catch (Exception e2) {
                    // Any Exception, including the status check above, reports failure and closes
                    // whichever streams were opened.
                    listener.onDownloadFailed(e2);
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                } catch (Throwable th) {
                    // Errors that are not Exceptions still close the streams, then propagate to
                    // OkHttp.
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                    throw th;
                }
            }
        });
    }
}
