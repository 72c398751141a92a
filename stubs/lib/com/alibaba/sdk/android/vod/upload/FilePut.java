// Aliyun VOD upload SDK, a working replacement, written from its callers: one file put to the storage that a VOD
// upload address and auth name (each Base64 JSON, the address naming Endpoint, Bucket and FileName, the auth the
// STS AccessKeyId, AccessKeySecret and SecurityToken), by the served Aliyun OSS SDK. Both upload clients put their
// files through it; progress and the outcome are reported on the main thread (a bad address or auth at once).
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

abstract class FilePut {

    private final Handler mMain = new Handler(Looper.getMainLooper());

    void onProgress(long uploadedSize, long totalSize) {
    }

    abstract void onSucceed();

    abstract void onFailed(String code, String message);

    void put(Context context, String uploadAddress, String uploadAuth, String filePath) {
        PutObjectRequest put;
        OSSClient oss;
        try {
            JSONObject address = json(uploadAddress), auth = json(uploadAuth);
            oss = new OSSClient(context, address.getString("Endpoint"), new OSSStsTokenCredentialProvider(
                    auth.getString("AccessKeyId"), auth.getString("AccessKeySecret"), auth.getString("SecurityToken")));
            put = new PutObjectRequest(address.getString("Bucket"), address.getString("FileName"), filePath);
        } catch (JSONException | IllegalArgumentException e) {
            onFailed("InvalidUploadAuthOrAddress", String.valueOf(e.getMessage()));
            return;
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        FilePut.this.onProgress(currentSize, totalSize);
                    }
                });
            }
        });
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        onSucceed();
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException client, final ServiceException service) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (service != null) {
                            onFailed(service.getErrorCode(), service.getRawMessage());
                        } else {
                            onFailed("ClientException", String.valueOf(client.getMessage()));
                        }
                    }
                });
            }
        });
    }

    private static JSONObject json(String base64) throws JSONException {
        if (base64 == null) throw new JSONException("no upload auth or address");
        return new JSONObject(new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8));
    }
}
