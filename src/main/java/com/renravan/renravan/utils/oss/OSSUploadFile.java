/*
 * Puts one local file per call into a fixed bucket through an OSSClient built from an access key
 * pair, under a key made of a caller-given directory and a random name. The SDK's asynchronous
 * callbacks are moved onto the main looper through mainHandler, so OSSResultCallback methods can
 * touch views.
 */
package com.renravan.renravan.utils.oss;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.util.LinkedList;
import java.util.UUID;

/**
 * Uploads files to an OSS bucket; results are reported on the main thread.
 */
public class OSSUploadFile {

    public interface OSSResultCallback {
        void onSuccess(LinkedList<OSSFileResultBean> result);

        void onFailure(String msg);
    }

    private final OSSClient client;
    private final String bucketName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OSSUploadFile(Context context, String endPoint, String accessKeyId, String accessKeySecret, String bucketName) {
        // getApplicationContext keeps the client from referencing a caller's Activity.
        this.client = new OSSClient(context.getApplicationContext(), endPoint,
                new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret));
        this.bucketName = bucketName;
    }

    /**
     * Stores the file as dir + a new unique name (same extension). The result's filePath is that
     * name: the server prefixes stored images with the directory (RESOURCE_PATH + MEMBER_IMG + name).
     */
    public void upload(OSSFileBean file, String dir, OSSResultCallback callback) {
        String path = file.getFile().getAbsolutePath();
        int dot = path.lastIndexOf('.');
        // The name is 32 hex digits plus the extension; the dot only counts when it follows the
        // last slash, so /data/x.d/photo gets no extension while /data/pic.jpg keeps .jpg.
        String name = UUID.randomUUID().toString().replace("-", "")
                + (dot > path.lastIndexOf('/') ? path.substring(dot) : "");
        // dir is prepended as is, so it must end with the separator; with null the key is the bare
        // name.
        String key = (dir == null ? "" : dir) + name;
        PutObjectRequest request = new PutObjectRequest(bucketName, key, path);
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                LinkedList<OSSFileResultBean> list = new LinkedList<>();
                // The list always holds exactly this one entry.
                list.add(new OSSFileResultBean(name));
                mainHandler.post(() -> callback.onSuccess(list));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Logs whichever exception the SDK supplied, preferring the service-side one; the
                // callback gets only a fixed message.
                Log.e("OSSUploadFile", "upload " + key + " failed", serviceException != null ? serviceException : clientException);
                mainHandler.post(() -> callback.onFailure("上传失败"));
            }
        });
    }
}
