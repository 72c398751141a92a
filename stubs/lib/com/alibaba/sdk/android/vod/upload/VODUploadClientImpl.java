// Aliyun VOD upload SDK, a working replacement, written from its callers: the list upload. Each file added is
// started in turn (onUploadStarted, where the caller hands in the upload auth and address that its server got
// from the VOD service: each Base64 JSON, the address naming Endpoint, Bucket and FileName, the auth the STS
// AccessKeyId, AccessKeySecret and SecurityToken), then put to that storage by the served Aliyun OSS SDK.
// Progress, success and failure are reported on the main thread; a file fails only when its upload fails.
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
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class VODUploadClientImpl implements VODUploadClient {

    private final Context mContext;
    private final Handler mMain = new Handler(Looper.getMainLooper());
    private final List<UploadFileInfo> mFiles = new ArrayList<>();
    private VODUploadCallback mCallback;
    private String mUploadAuth, mUploadAddress;

    public VODUploadClientImpl(Context context) {
        mContext = context;
    }

    @Override
    public void init(VODUploadCallback callback) {
        mCallback = callback;
    }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) {
        mFiles.add(new UploadFileInfo(filePath, vodInfo));
    }

    @Override
    public void start() {
        final List<UploadFileInfo> files = new ArrayList<>(mFiles);
        mMain.post(new Runnable() {
            @Override
            public void run() {
                upload(files, 0);
            }
        });
    }

    /** Uploads files[index], then the next one. */
    private void upload(final List<UploadFileInfo> files, final int index) {
        if (index >= files.size()) return;
        final UploadFileInfo info = files.get(index);
        mCallback.onUploadStarted(info);
        PutObjectRequest put;
        OSSClient oss;
        try {
            JSONObject address = json(mUploadAddress), auth = json(mUploadAuth);
            oss = new OSSClient(mContext, address.getString("Endpoint"), new OSSStsTokenCredentialProvider(
                    auth.getString("AccessKeyId"), auth.getString("AccessKeySecret"), auth.getString("SecurityToken")));
            put = new PutObjectRequest(address.getString("Bucket"), address.getString("FileName"), info.getFilePath());
        } catch (JSONException | IllegalArgumentException e) {
            mCallback.onUploadFailed(info, "InvalidUploadAuthOrAddress", String.valueOf(e.getMessage()));
            upload(files, index + 1);
            return;
        }
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onUploadProgress(info, currentSize, totalSize);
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
                        mCallback.onUploadSucceed(info);
                        upload(files, index + 1);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, final ClientException client, final ServiceException service) {
                mMain.post(new Runnable() {
                    @Override
                    public void run() {
                        if (service != null) {
                            mCallback.onUploadFailed(info, service.getErrorCode(), service.getRawMessage());
                        } else {
                            mCallback.onUploadFailed(info, "ClientException", String.valueOf(client.getMessage()));
                        }
                        upload(files, index + 1);
                    }
                });
            }
        });
    }

    private static JSONObject json(String base64) throws JSONException {
        if (base64 == null) throw new JSONException("no upload auth or address");
        return new JSONObject(new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8));
    }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        mUploadAuth = uploadAuth;
        mUploadAddress = uploadAddress;
    }

    /** The auth for what is left to upload (an expired auth is not reported: that upload fails). */
    @Override
    public void resumeWithAuth(String uploadAuth) {
        mUploadAuth = uploadAuth;
    }
}
