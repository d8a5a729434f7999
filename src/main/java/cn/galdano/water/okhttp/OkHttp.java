/*
 * Singleton wrapper around one OkHttpClient that builds GET, POST, DELETE and download requests
 * and enqueues them asynchronously. Results reach the caller's Callback on OkHttp's threads;
 * passing an HttpCallbackOnUiThread moves them to the main thread. Overloads funnel into three
 * builders: get(callback, url, token, maps) for GETs, post(callback, url, token, RequestBody) for
 * form, multipart and JSON POSTs, and doDelete with a body for DELETEs. Each call derives a client
 * with a 5-second connect timeout from the shared one. download uses a new client with default
 * settings.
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
import java.util.Set;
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

public class OkHttp {
    private static final String TAG = "OkHttp";

    // 私有成员变量
    private OkHttpClient client = new OkHttpClient();

    // 单例模式：定义一个私有构造函数
    private OkHttp() {

    }

    /**
     * Created lazily on the first call to instance().
     */
    private static OkHttp instance = null;

    /**
     * synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized OkHttp instance() {
        if (instance == null) {
            instance = new OkHttp();
        }
        return instance;
    }

    /**
     * A null token means no Authorization header, and a null map means no query string.
     */
    public void get(Callback callback, String url) {
        this.get(callback, url, null, null);
    }

    public void get(Callback callback, String url, String token) {
        this.get(callback, url, token, null);
    }

    public void get(Callback callback, String url, Map<String, String> maps) {
        this.get(callback, url, null, maps);
    }

    // maps 中的键值经 URL 编码后作为查询参数拼接到 url 之后
    public void get(Callback callback, String url, String token, Map<String, String> maps) {

        // Keys and values are walked by two iterators in step, which relies on keySet() and
        // values() of the same map iterating in matching order. Only values are URL-encoded; keys
        // are appended as they are. Example: {a="x y", b=null} gives url?a=x+y&b= (the pair order
        // follows the map).
        if (maps != null && !maps.isEmpty()) {
            Iterator<String> iterator1 = maps.keySet().iterator();
            Iterator<String> iterator2 = maps.values().iterator();

            StringBuilder builder = new StringBuilder(url);
            builder.append("?");
            for (int i = 0; i < maps.size(); i++) {
                String value = null;
                try {
                    String next = iterator2.next();
                    LogUtils.debug(TAG, "next:" + next);
                    value = next == null ? "" : URLEncoder.encode(next, "utf-8");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                String key = iterator1.next();
                builder.append(key);
                builder.append("=");
                builder.append(value);
                // '&' goes between pairs but not after the last one.
                if (i != maps.size() - 1) {
                    builder.append("&");
                }
            }

            url = builder.toString();

            LogUtils.debug(TAG, "get url:" + builder);

        } else {
            LogUtils.debug(TAG, "get url:" + url);
        }

        // 创建请求对象
        Request.Builder requestBuilder = new Request.Builder().url(url).get();

        // 添加认证
        if (!TextUtils.isEmpty(token)) {
            // TextUtils.isEmpty is true for null as well as "", so either value skips the header.
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }

        // 根据请求对象创建 Call 接口实例
        Call call = client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).build().newCall(requestBuilder.build());

        // 异步
        call.enqueue(callback);
    }

    /**
     * Builds an application/x-www-form-urlencoded body and sends it with no token. maps is
     * dereferenced without a null check, unlike the other overloads.
     */
    public void post(Callback callback, String url, Map<String, String> maps) {
        FormBody.Builder builder = new FormBody.Builder();
        Set<String> keys = maps.keySet();
        for (String key : keys) {
            builder.add(key, maps.get(key));
        }
        RequestBody body = builder.build();
        this.post(callback, url, null, body);
    }

    /**
     * Goes through the multipart builder with no files, so the fields are sent as
     * multipart/form-data, not url-encoded.
     */
    public void post(Callback callback, String url, String token, Map<String, String> maps) {
        this.post(callback, url, token, maps, null);
    }

    public void post(Callback callback, String url, Map<String, String> maps, List<File> files) {
        this.post(callback, url, null, maps, files);
    }

    public void post2(Callback callback, String url, Map<String, String> maps, File file) {
        this.post2(callback, url, null, maps, file);
    }

    /**
     * Text fields are added first, then each file as a part named "file", carrying its file name
     * and an octet-stream type; several files repeat that field name. If maps and files are both
     * empty, the builder has no parts, and OkHttp's build() throws IllegalStateException.
     */
    public void post(Callback callback, String url, String token, Map<String, String> maps, List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (maps != null && !maps.isEmpty()) {
            Set<String> keys = maps.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, maps.get(key));
            }
        }
        if (files != null && files.size() > 0) {
            for (int i = 0; i < files.size(); i++) {
                // A file-backed body reads the file when the request is written, not now, so the
                // file must still exist at send time.
                RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), files.get(i));
                builder.addFormDataPart("file", files.get(i).getName(), body);
            }
        }
        this.post(callback, url, token, builder.build());
    }

    /**
     * Single-file form of the multipart post. A null file leaves only the text fields, and a null
     * file with empty maps makes build() throw IllegalStateException because there are no parts.
     */
    public void post2(Callback callback, String url, String token, Map<String, String> maps, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (maps != null && !maps.isEmpty()) {
            Set<String> keys = maps.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, maps.get(key));
            }
        }
        if (null != file) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        this.post(callback, url, token, builder.build());
    }

    /**
     * Sends only the file part. With a null file there are no parts, so build() throws
     * IllegalStateException.
     */
    public void post3(Callback callback, String url, String token, File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (null != file) {
            RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            builder.addFormDataPart("file", file.getName(), body);
        }
        this.post(callback, url, token, builder.build());
    }

    /**
     * Serializes t with Gson and posts it as a raw JSON body with no token. FormBody.create is
     * RequestBody's static factory, so the body is not form-encoded.
     */
    public <T> void post(Callback callback, String url, T t) {
        Gson g = new Gson();
        String json = g.toJson(t);
        LogUtils.debug(TAG, "post json=" + json);

        this.post(callback, url, null, FormBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    /**
     * The JSON string is sent unchanged.
     */
    public void postJson(Callback callback, String url, String token, String json) {
        LogUtils.debug(TAG, "post json=" + json);

        this.post(callback, url, token, FormBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    public <T> void post(Callback callback, String url, String token, T t) {
        Gson g = new Gson();
        String json = g.toJson(t);
        LogUtils.debug(TAG, "post json=" + json);

        this.post(callback, url, token, FormBody.create(MediaType.parse("application/json;charset=utf-8"), json));
    }

    /**
     * newBuilder() shares the connection pool and dispatcher with the singleton client; only the
     * connect timeout is changed to 5 seconds, and read and write timeouts keep OkHttp's defaults.
     */
    public void post(Callback callback, String url, String token, RequestBody body) {
        // 创建请求对象
        Request.Builder requestBuilder = new Request.Builder().url(url).post(body);

        // 添加认证
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }

        LogUtils.debug(TAG, "post url=" + url);

        // 根据请求对象创建 Call 接口实例
        Call call = client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).build().newCall(requestBuilder.build());

        // 异步
        call.enqueue(callback);
    }

    /**
     * The header is added without checking token, so a null token goes out as "Bearer null".
     */
    public void doDelete(Callback callback, String url, String token, RequestBody body) {
        // 创建请求对象
        Request.Builder requestBuilder = new Request.Builder().url(url).delete(body);

        // 添加认证
        requestBuilder.addHeader("Authorization", "Bearer " + token);

        // 根据请求对象创建 Call 接口实例
        Call call = client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).build().newCall(requestBuilder.build());

        // 异步
        call.enqueue(callback);
    }

    /**
     * An empty form body is attached to the DELETE.
     */
    public void doDelete(Callback callback, String url, String token) {
        FormBody.Builder builder = new FormBody.Builder();
        RequestBody body = builder.build();
        // 创建请求对象
        Request.Builder requestBuilder = new Request.Builder().url(url).delete(body);

        // 添加认证
        requestBuilder.addHeader("Authorization", "Bearer " + token);

        // 根据请求对象创建 Call 接口实例
        Call call = client.newBuilder().connectTimeout(5, TimeUnit.SECONDS).build().newCall(requestBuilder.build());

        // 异步
        call.enqueue(callback);
    }

    /**
     * With null or empty maps there are no parts, and build() throws IllegalStateException before
     * any request is made.
     */
    public void doDelete(Callback callback, String url, String token, Map<String, String> maps) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (maps != null && !maps.isEmpty()) {
            Set<String> keys = maps.keySet();
            for (String key : keys) {
                builder.addFormDataPart(key, maps.get(key));
            }
        }

        doDelete(callback, url, token, builder.build());
    }

    /**
     * Builds the query string the same way get does, then sends a GET through a new OkHttpClient
     * (default timeouts, separate pool) and streams the body to destFileDir/destFileName. All
     * listener methods run on OkHttp's callback thread.
     */
    public void download(String url, final String destFileDir, final String destFileName, Map<String, String> params, String token, final OnDownloadListener listener) {

        if (params != null && !params.isEmpty()) {
            Iterator<String> iterator1 = params.keySet().iterator();
            Iterator<String> iterator2 = params.values().iterator();

            StringBuilder builder = new StringBuilder(url);
            builder.append("?");
            for (int i = 0; i < params.size(); i++) {
                String value = null;
                try {
                    String next = iterator2.next();
                    value = next == null ? "" : URLEncoder.encode(next, "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String key = iterator1.next();
                builder.append(key);
                builder.append("=");
                builder.append(value);
                if (i != params.size() - 1) {
                    builder.append("&");
                }
            }

            url = builder.toString();

            LogUtils.debug(TAG, "get url:" + builder);

        }

        // 创建请求对象
        Request.Builder requestBuilder = new Request.Builder().url(url);

        // 添加认证
        if (!TextUtils.isEmpty(token)) {
            requestBuilder.addHeader("Authorization", "Bearer " + token);
        }

        //get请求
        Request request = requestBuilder.build();
        OkHttpClient okHttpClient = new OkHttpClient();

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null; //输入流
                byte[] buf = new byte[2048]; //缓存数组
                int len = 0; //每一次读取完成返回的字节数
                FileOutputStream fos = null;
                File file = null;
                // The result of mkdirs is not checked; if the directory cannot be made, opening
                // the file fails and the error reaches onDownloadFailed.
                File dir = new File(destFileDir);
                if (!dir.exists()) {//如果文件夹不存在，则创建文件夹
                    dir.mkdirs();
                }
                file = new File(dir, destFileName);

                try {
                    is = response.body().byteStream(); //获取输入流
                    // The status is checked before the output file is opened, so for a non-2xx
                    // code any existing file with that name is left untouched.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected HTTP status " + response.code());
                    }
                    long total = response.body().contentLength(); //获取文件总大小
                    // Opening in non-append mode truncates an existing file of the same name.
                    fos = new FileOutputStream(file); //输出流
                    long sum = 0; //记录总的读取字节

                    while ((len = is.read(buf)) != -1) { //将数据写入文件
                        fos.write(buf, 0, len);
                        sum += len;
                        // Percent done, e.g. sum=1024 and total=4096 give 25. With total -1 no
                        // progress is reported.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            // Called after every read of up to 2048 bytes, so the same percentage
                            // can repeat. Example: total=4096 read in two full chunks reports 50
                            // then 100.
                            listener.onDownloading(progress);//回调下载进度方法
                        }
                    }
                    fos.flush();
                    // Runs before the streams are closed in the finally block.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    // Exceptions thrown by the listener's own onDownloading or onDownloadSuccess
                    // also land here, so onDownloadFailed can follow onDownloadSuccess.
                    listener.onDownloadFailed(e);
                } finally {
                    // A partly written file stays on disk after a failure; it is not deleted here.
                    try {
                        if (is != null)
                            is.close(); //关闭输入流
                        if (fos != null)
                            fos.close(); //关闭输出流
                    } catch (IOException ignored) {
                        // 关闭流失败时忽略
                    }
                }
            }
        });

    }

}
