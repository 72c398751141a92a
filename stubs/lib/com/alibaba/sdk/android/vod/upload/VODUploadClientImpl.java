// Aliyun VOD upload SDK, a working replacement, written from its callers: the list upload. Each file added is
// started in turn (onUploadStarted, where the caller hands in the upload auth and address that its server got
// from the VOD service), then put to the storage that they name by the served Aliyun OSS SDK (FilePut).
// Progress, success and failure are reported on the main thread; a file fails only when its upload fails.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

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
        new FilePut() {
            @Override
            void onProgress(long uploadedSize, long totalSize) {
                mCallback.onUploadProgress(info, uploadedSize, totalSize);
            }

            @Override
            void onSucceed() {
                mCallback.onUploadSucceed(info);
                upload(files, index + 1);
            }

            @Override
            void onFailed(String code, String message) {
                mCallback.onUploadFailed(info, code, message);
                upload(files, index + 1);
            }
        }.put(mContext, mUploadAddress, mUploadAuth, info.getFilePath());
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
