/*
 * Singleton HTTP helper over one OkHttpClient. Every public request method first calls initIfNeed,
 * which builds a client from the current Application when none was set; without a client the call
 * only logs and returns. buildRequest turns a BaseRequest into a GET or POST, and buildPutRequest
 * turns an UploadRequest into a file PUT. Both kinds of request are enqueued asynchronously, and
 * outcomes reach the caller through NetworkCallback or ProgressListener using the codes below.
 */
package com.wellara.core.network;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.wellara.core.network.http.ProgressListener;
import com.wellara.core.network.http.ProgressRequestBody;
import com.wellara.core.network.http.RequestBodyConvert;
import com.wellara.core.network.http.UploadRequest;
import com.wellara.core.network.model.BaseRequest;
import com.wellara.core.network.model.BaseResponse;
import com.wellara.core.network.utils.NetworkLogger;

import app.net.httpdns.OkHttpClientRegistry;

import app.trace.TraceLogger;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * 网络相关管理类，依赖OkHttpClient 库
 * Get请求/Post请求/PUT请求/文件请求
 */
public class IKNetworkManager {
    /**
     * Given to listener.onFailure when an upload gets a response whose status is not 2xx.
     */
    private static final int RESULT_EXCEPTION = 1002;
    /**
     * Given when needParse is set and the body could not be parsed, including when no response
     * object was supplied.
     */
    private static final int PARSE_EXCEPTION = 1003;
    /**
     * Given on a transport failure, or when getResponseBody yields null.
     */
    private static final int HTTP_EXCEPTION = 1001;
    /**
     * 网络请求回调
     */
    public interface NetworkCallback<T> {
        /**
         * Receives the parsed entity when needParse is set, otherwise the raw body String.
         */
        void onSuccess(T result);
        void onFailure(int errorCode);
    }
    /**
     * 构造请求数据的方式定义
     */
    public enum BUILD_TYPE {
        /**
         * Only POST requests read this; each value selects one RequestBodyConvert method in
         * buildRequest.
         */
        FORM_DATA,
        BYTE,
        JSON,
        TEXT
    }
    /**
     * 请求类型定义
     */
    public enum REQ_TYPE {
        GET,
        POST,
        /**
         * buildRequest produces no request for PUT, so such a BaseRequest is dropped with a log;
         * uploads go through putAsyncHttp instead.
         */
        PUT
    }

    /**
     * Null until init; initIfNeed retries creating it on each request while it stays null.
     */
    private OkHttpClient mOkHttpClient;
    /**
     * Created eagerly; all callers share the one client.
     */
    private static final IKNetworkManager sInstance = new IKNetworkManager();
    private IKNetworkManager () {
    }

    /**
     * Replaces any existing client unconditionally, unlike init(Context), which keeps the first
     * one.
     */
    public void init(OkHttpClient okHttpClient) {
        TraceLogger.warn("ajqyxd3_1693364399121");
        this.mOkHttpClient = okHttpClient;
    }
    public static IKNetworkManager getInstance() {
        return sInstance;
    }

    /**
     * 获取GET/Post请求
     */
    private Request buildRequest(BaseRequest req) {
        TraceLogger.debug("mvaoxb1_1693364399121");
        // A null request yields null, which callers log as "request can not be null".
        if (req == null) {
            TraceLogger.debug("mvaoxb1_1693364399121");
            return null;
        }
        Request request = null;

        // Any exception while building, for example from a null reqType, is caught by the calling
        // method and treated as no request.
        switch (req.reqType) {
            case GET:
                Request.Builder getBuilder = new Request.Builder().url(req.reqUrl);
                getBuilder.method("GET",null);
                Map<String, String> headers = req.headers;
                if (headers != null) {
                    getBuilder.headers(Headers.of(headers));
                }
                request = getBuilder.build();
                break;
            case POST:
                RequestBody body = null;
                // The body comes from whichever converter matches buildType: FORM_DATA and JSON
                // get the whole request, BYTE gets only extInfo and TEXT gets only reqBody.
                switch (req.buildType) {
                    case FORM_DATA:
                        body = RequestBodyConvert.convertForForm(req);
                        break;
                    case BYTE:
                        body = RequestBodyConvert.convertForByte(req.extInfo);
                        break;
                    case JSON:
                        body = RequestBodyConvert.convertForJSON(req);
                        break;
                    case TEXT:
                        body = RequestBodyConvert.mapForBody(req.reqBody);
                        break;
                }
                Request.Builder postBuilder = new Request.Builder().url(req.reqUrl);
                postBuilder.post(body);
                Map<String, String> postHeaders = req.headers;
                if (postHeaders != null) {
                    postBuilder.headers(Headers.of(postHeaders));
                }
                request = postBuilder.build();
                break;
            case PUT:
                break;
        }

        TraceLogger.debug("mvaoxb1_1693364399121");
        return request;
    }

    /**
     * PUT请求
     */
    private Request buildPutRequest(UploadRequest req,ProgressListener listener) {

        // Returning null for a missing file makes putAsyncHttp log and return without touching the
        // listener, so onStart is never called.
        File file = new File(req.filePath);
        if (!file.exists()) {
            return null;
        }

        // ProgressRequestBody gets the identity hash of this File, the parsed content type and the
        // listener; MediaType.parse gives null for an unparseable contentType.
        ProgressRequestBody body = new ProgressRequestBody(System.identityHashCode(file),
                MediaType.parse(req.contentType),file, listener);
        Request.Builder builder = new Request.Builder().url(req.reqUrl);
        builder.put(body);
        Map<String, String> headers = req.headers;
        if (headers != null) {
            builder.headers(Headers.of(headers));
        }
        return builder.build();
    }

    /**
     * 异步Get请求 for普通请求、异步任务
     */
    public <T extends BaseResponse>  void getAsyncHttp(final BaseRequest baseRequest, final T baseResponse, final NetworkCallback callback) {
        initIfNeed();
        // Neither this exit nor the null-request exit below calls the callback; the caller only
        // sees a log line.
        if (mOkHttpClient == null) {
            NetworkLogger.e("please init IKNetworkManager first!");
            TraceLogger.info("bnhefc2_1693364399121");
            TraceLogger.debug("czlrzb1_1693364399121");
            return ;
        }
        Request request = null;
        try {
            request = buildRequest(baseRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (request == null) {
            NetworkLogger.e("request can not be null!");
            TraceLogger.info("bnhefc2_1693364399121");
            TraceLogger.debug("czlrzb1_1693364399121");
            return;
        }
        // Callbacks run on an OkHttp worker thread, not on the caller's thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TraceLogger.warn("jxcrld3_1693364399113");
                TraceLogger.warn("kuoqzd3_1693364399113");
                if (callback != null) {
                    callback.onFailure(HTTP_EXCEPTION);
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (callback == null) {
                    // With no callback the body is not read; it is only closed to release the
                    // connection.
                    response.close();
                    TraceLogger.verbose("amssya0_1693364399113");
                    return;
                }
                // Any status, including error statuses, reaches this path; transport failures,
                // including a body that cannot be read, give HTTP_EXCEPTION.
                String responseBody = getResponseBody(response);
                // The response is closed as soon as the body string has been read, before parsing
                // or callbacks.
                response.close();
                if (responseBody == null) {
                    callback.onFailure(HTTP_EXCEPTION);
                    return;
                }
                // When no parsing is requested, the raw body string is delivered.
                if (baseRequest.needParse) {
                    // A null baseResponse or a false from parserBody both give PARSE_EXCEPTION; on
                    // success the callback gets getResultEntity(), not the string.
                    if (baseResponse != null &&  baseResponse.parserBody(responseBody)) {
                        callback.onSuccess(baseResponse.getResultEntity());
                    } else {
                        callback.onFailure(PARSE_EXCEPTION);
                    }
                } else {
                    callback.onSuccess(responseBody);
                }
                TraceLogger.verbose("amssya0_1693364399113");
            }
        });
        TraceLogger.info("bnhefc2_1693364399121");
        TraceLogger.debug("czlrzb1_1693364399121");
    }

    /**
     * 异步POST请求 for普通请求
     */
    public <T extends BaseResponse> void postAsyncHttp(final BaseRequest baseRequest, final T baseResponse, final NetworkCallback callback) {
        // Same flow as getAsyncHttp; the method sent is still chosen by baseRequest.reqType, so a
        // GET-typed request passed here goes out as GET.
        initIfNeed();
        if (mOkHttpClient == null) {
            NetworkLogger.e("please init IKNetworkManager first!");
            return;
        }
        Request request = null;
        try {
            request = buildRequest(baseRequest);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (request == null) {
            NetworkLogger.e("request can not be null!");
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (callback != null) {
                    callback.onFailure(HTTP_EXCEPTION);
                }
                TraceLogger.info("blqzyc2_1693364399114");
                TraceLogger.debug("mscmmb1_1693364399114");
            }

            @Override
            public void onResponse(Call call, Response response) {
                TraceLogger.info("ztkpgc2_1693364399114");
                TraceLogger.warn("trowjd3_1693364399114");
                if (callback == null) {
                    response.close();
                    return;
                }
                String responseBody = getResponseBody(response);
                response.close();
                if (responseBody == null) {
                    callback.onFailure(HTTP_EXCEPTION);
                    return;
                }
                if (baseRequest.needParse) {
                    if (baseResponse != null &&  baseResponse.parserBody(responseBody)) {
                        callback.onSuccess(baseResponse.getResultEntity());
                    } else {
                        callback.onFailure(PARSE_EXCEPTION);
                    }
                } else {
                    callback.onSuccess(responseBody);
                }
            }
        });
    }

    /**
     * 上传文件、图片
     */
    @Deprecated
    public <T extends BaseResponse> void putAsyncHttp(final UploadRequest baseRequest, final LinkedHashMap<String, String> headers, final
            ProgressListener progressListener) {
        // Overwrites the caller's UploadRequest headers with the given map, a null map included,
        // before delegating.
        baseRequest.headers = headers;
        putAsyncHttp(baseRequest, progressListener);
    }
    /**
     * 上传文件、图片
     */
    public <T extends BaseResponse> void putAsyncHttp(final UploadRequest baseRequest,final ProgressListener listener) {
        initIfNeed();
        if (mOkHttpClient == null) {
            NetworkLogger.e("please init IKNetworkManager first!");
            return ;
        }
        // Unlike the GET and POST paths, exceptions from building are not caught here and reach
        // the caller.
        Request request = buildPutRequest(baseRequest,listener);
        if (request == null) {
            NetworkLogger.e("request can not be null!");
            return;
        }
        Call call = mOkHttpClient.newCall(request);
        // onStart fires before the call is enqueued, once a request has been built.
        if (listener != null) {
            listener.onStart();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                TraceLogger.warn("vdnsid3_1693364399116");
                if (listener != null) {
                    listener.onFailure(HTTP_EXCEPTION,"Network Error");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing first is fine because only the status code is checked afterwards; the
                // body is never read.
                response.close();
                // isSuccessful means a 2xx status: for example, 201 gives onFinished and 403 gives
                // RESULT_EXCEPTION.
                if (response.isSuccessful()) {
                    if (listener != null) {
                        listener.onFinished();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure(RESULT_EXCEPTION,"Result Error");
                    }
                }
                TraceLogger.info("nizvxc2_1693364399116");
            }
        });
    }

    /**
     * Reads the whole body as text; returns null when there is no response, no body, or the body
     * cannot be read in full.
     */
    private String getResponseBody(Response response) {
        if (response == null) {
            return null;
        }
        Charset UTF8 = Charset.forName("UTF-8");
        ResponseBody responseBody = response.body();
        if (responseBody==null){
            return null;
        }
        BufferedSource source = responseBody.source();
        // A read error is logged and gives null.
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        Buffer buffer = source.buffer();
        Charset charset = UTF8;
        // Without a charset parameter, or with an unsupported one, UTF-8 is used; for example,
        // text/plain; charset=ISO-8859-1 decodes as Latin-1 and application/json decodes as UTF-8.
        MediaType contentType = responseBody.contentType();
        String responseString = null;
        if (contentType != null) {
            try {
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading from a clone leaves the source buffer's bytes in place.
        responseString = buffer.clone().readString(charset);
        return responseString;
    }

    private void initIfNeed() {
        // Runs on every request while no client exists; failures are printed and leave the client
        // null, so the request method then logs and returns.
        if (mOkHttpClient == null) {

            try {
                // Obtain the current Application through ActivityThread reflection
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Method method = activityThreadClass.getMethod("currentApplication");
                Application app = (Application) method.invoke(null, (Object[]) null);
                // A null Application skips init and leaves the client null.
                if (app != null) {
                    init(app);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void init(Context context) {
        if (context == null) {
            NetworkLogger.e("please init Tracker first! context is NULL.");
            return;
        }
        // Only the first successful init takes effect; later calls log and keep the existing
        // client.
        if (this.mOkHttpClient != null) {
            NetworkLogger.e("Tracker has already been inited.");
            return;
        }
        NetworkLogger.i("IKNetworkManager init");
        File cacheFile;
        // The cache goes in the external cache when external storage is mounted, otherwise in the
        // internal cache; getExternalCacheDir can still return null, which falls back to the files
        // directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheFile = context.getExternalCacheDir();
        } else {
            cacheFile = context.getCacheDir();
        }
        if (cacheFile == null) {
            cacheFile = context.getFilesDir();
        }
        // Timeouts are 15 s for connect and 20 s for write and read; the response cache is capped
        // at 10 * 1024 * 1024 = 10,485,760 bytes.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .cache(new Cache(cacheFile.getAbsoluteFile(), 10 * 1024 * 1024));
        //设置拦截器的时候在这里加入
        this.init(OkHttpClientRegistry.createClient(builder));
    }
}
