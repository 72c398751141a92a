// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. A POST: a url-encoded form, or a
// multipart form when it carries files or isMultipart(true) is set; upload progress goes to upProgress.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.SystemClock;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends only form bodies; the raw bodies that OkGo's POST takes through upString, upJson or
 * upBytes have no counterpart here.
 */
public class PostRequest<T> extends BaseRequest<T, PostRequest<T>> {
    private final Map<String, List<File>> fileParams = new LinkedHashMap<>();
    private boolean multipart;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    /** 文件参数，以 multipart 发送；isReplace 同文本参数 */
    public PostRequest<T> params(String key, File file, boolean... isReplace) {
        if (file == null) return this;
        if (isReplace.length == 0 || isReplace[0]) fileParams.remove(key);
        files(key).add(file);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        if (files != null) {
            for (File f : files) {
                if (f != null) files(key).add(f);
            }
        }
        return this;
    }

    private List<File> files(String key) {
        List<File> list = fileParams.get(key);
        if (list == null) fileParams.put(key, list = new ArrayList<>());
        return list;
    }

    @Override
    protected Request buildRequest(HttpUrl httpUrl, AbsCallback<?> progress) {
        RequestBody body;
        if (multipart || !fileParams.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) b.addFormDataPart(e.getKey(), v);
            }
            for (Map.Entry<String, List<File>> e : fileParams.entrySet()) {
                for (File f : e.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(f.getName());
                    b.addFormDataPart(e.getKey(), f.getName(),
                            RequestBody.create(MediaType.get(type != null ? type : "application/octet-stream"), f));
                }
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (Map.Entry<String, List<String>> e : params.entrySet()) {
                for (String v : e.getValue()) b.add(e.getKey(), v);
            }
            body = b.build();
        }
        return new Request.Builder().url(httpUrl).tag(tag).post(new ProgressBody(body, progress)).build();
    }

    /** 数着写出的字节，约每 100 毫秒（和结束时）在主线程回调一次 upProgress */
    private static final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final AbsCallback<?> callback;

        ProgressBody(RequestBody delegate, AbsCallback<?> callback) {
            this.delegate = delegate;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = SystemClock.elapsedRealtime();
            final Handler main = OkGo.getInstance().getDelivery();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written, lastReport;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    long now = SystemClock.elapsedRealtime();
                    if (now - lastReport >= 100 || written == total) {
                        lastReport = now;
                        final long current = written;
                        final long speed = current * 1000 / Math.max(1, now - start);
                        main.post(() -> callback.upProgress(current, total, total > 0 ? (float) current / total : 0f, speed));
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}
