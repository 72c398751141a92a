// Aliyun VOD upload SDK, a working replacement, written from its callers: the short-video upload, from the STS
// credentials that the app hands in. It asks the VOD service (its OpenAPI at vod.cn-shanghai.aliyuncs.com, RPC
// requests signed with the STS secret; answered by the backend stand-in in runs and tests) for the cover's upload
// address and auth (CreateUploadImage), puts the cover there, then asks for the video's (CreateUploadVideo, with
// the cover's ImageURL) and puts the video; both puts go through the served Aliyun OSS SDK (FilePut). On the main
// thread it reports the video's progress, then onUploadSucceed with the answers' VideoId and ImageURL. A refusal
// (an answer with a Code) or a failed put reports onUploadFailed with the code and message; the service's code for
// an expired STS token reports onSTSTokenExpried, and refreshSTSToken then asks again with the credentials it is
// given. pause, resume and release do nothing: a request or put that has begun runs to its end.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.vod.upload.model.SvideoInfo;
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VODSVideoUploadClientImpl implements VODSVideoUploadClient {

    private static final String ENDPOINT = "https://vod.cn-shanghai.aliyuncs.com/";
    /** the service's code for an expired STS token */
    private static final String TOKEN_EXPIRED = "InvalidSecurityToken.Expired";

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final OkHttpClient mHttp = new OkHttpClient();
    private String mAccessKeyId, mAccessKeySecret, mSecurityToken;
    /** the request that the service refused for an expired token, asked again by refreshSTSToken */
    private Runnable mAskAgain;

    public VODSVideoUploadClientImpl(Context context) {
        mContext = context;
    }

    @Override
    public void init() {
    }

    @Override
    public void uploadWithVideoAndImg(final VodSessionCreateInfo info, final VODSVideoUploadCallback callback) {
        mAccessKeyId = info.getAccessKeyId();
        mAccessKeySecret = info.getAccessKeySecret();
        mSecurityToken = info.getSecurityToken();
        String image = info.getImagePath();
        Map<String, String> action = new TreeMap<>();
        action.put("Action", "CreateUploadImage");
        action.put("ImageType", "cover");
        action.put("ImageExt", image.substring(image.lastIndexOf('.') + 1).toLowerCase(Locale.US));
        ask(action, callback, new Answer() {
            @Override
            public void read(JSONObject answer) throws JSONException {
                final String imageUrl = answer.getString("ImageURL");
                new FilePut() {
                    @Override
                    void onSucceed() {
                        uploadVideo(info, imageUrl, callback);
                    }

                    @Override
                    void onFailed(String code, String message) {
                        callback.onUploadFailed(code, message);
                    }
                }.put(mContext, answer.getString("UploadAddress"), answer.getString("UploadAuth"), info.getImagePath());
            }
        });
    }

    private void uploadVideo(final VodSessionCreateInfo info, final String imageUrl, final VODSVideoUploadCallback callback) {
        File video = new File(info.getVideoPath());
        SvideoInfo about = info.getSvideoInfo();
        Map<String, String> action = new TreeMap<>();
        action.put("Action", "CreateUploadVideo");
        action.put("Title", about.getTitle());
        action.put("FileName", video.getName());
        action.put("FileSize", String.valueOf(video.length()));
        action.put("Description", about.getDesc());
        action.put("CateId", about.getCateId() == null ? null : String.valueOf(about.getCateId()));
        action.put("CoverURL", imageUrl);
        if (!info.isTranscode()) action.put("TemplateGroupId", "VOD_NO_TRANSCODE");
        ask(action, callback, new Answer() {
            @Override
            public void read(JSONObject answer) throws JSONException {
                final String videoId = answer.getString("VideoId");
                new FilePut() {
                    @Override
                    void onProgress(long uploadedSize, long totalSize) {
                        callback.onUploadProgress(uploadedSize, totalSize);
                    }

                    @Override
                    void onSucceed() {
                        callback.onUploadSucceed(videoId, imageUrl);
                    }

                    @Override
                    void onFailed(String code, String message) {
                        callback.onUploadFailed(code, message);
                    }
                }.put(mContext, answer.getString("UploadAddress"), answer.getString("UploadAuth"), info.getVideoPath());
            }
        });
    }

    /** What to do with the service's answer (on the main thread). */
    private interface Answer {
        void read(JSONObject answer) throws JSONException;
    }

    /** Sends an action to the service: a GET whose query holds the action's fields (null ones left out), signed. */
    private void ask(final Map<String, String> action, final VODSVideoUploadCallback callback, final Answer answer) {
        Map<String, String> fields = new TreeMap<>(action);
        fields.put("Format", "JSON");
        fields.put("Version", "2017-03-21");
        fields.put("AccessKeyId", mAccessKeyId);
        fields.put("SecurityToken", mSecurityToken);
        fields.put("SignatureMethod", "HMAC-SHA1");
        fields.put("SignatureVersion", "1.0");
        fields.put("SignatureNonce", UUID.randomUUID().toString());
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        fields.put("Timestamp", utc.format(new Date()));
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) continue;
            query.append(query.length() == 0 ? "" : "&").append(encode(field.getKey())).append('=').append(encode(field.getValue()));
        }
        query.append("&Signature=").append(encode(sign("GET&%2F&" + encode(query.toString()))));
        mHttp.newCall(new Request.Builder().url(ENDPOINT + "?" + query).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onUploadFailed("ClientException", String.valueOf(e.getMessage()));
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int status = response.code();
                final String body = response.body().string();
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject json = new JSONObject(body);
                            String code = json.optString("Code");
                            if (code.isEmpty()) {
                                answer.read(json);
                            } else if (code.equals(TOKEN_EXPIRED)) {
                                mAskAgain = new Runnable() {
                                    @Override
                                    public void run() {
                                        ask(action, callback, answer);
                                    }
                                };
                                callback.onSTSTokenExpried();
                            } else {
                                callback.onUploadFailed(code, json.optString("Message"));
                            }
                        } catch (JSONException e) {
                            callback.onUploadFailed("InvalidResponse", status + " " + body);
                        }
                    }
                });
            }
        });
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** HMAC-SHA1 of the text with the STS secret and "&", in Base64. */
    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((mAccessKeySecret + "&").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The new credentials; the request that the service refused for an expired token is asked again with them. */
    @Override
    public void refreshSTSToken(String accessKeyId, String accessKeySecret, String securityToken, String expriedTime) {
        mAccessKeyId = accessKeyId;
        mAccessKeySecret = accessKeySecret;
        mSecurityToken = securityToken;
        Runnable again = mAskAgain;
        mAskAgain = null;
        if (again != null) again.run();
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
    }
}
