/*
 * Persists the logged-in user as a single Java-serialized object in the app's private file
 * user.dat, reads it back as a LoginResponseParam, and deletes it. Each method handles its own I/O
 * errors, so callers never see exceptions, and a missing, unreadable or wrongly typed file reads
 * back as null. HttpTool reads this file on every request to obtain the token it attaches.
 */
package com.renravan.renravan.utils.http;

import android.content.Context;
import android.util.Log;

import com.evlavik.model.response.member.LoginResponseParam;
import com.renravan.renravan.base.MyApplication;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SaveUserTool {

    private static final String USER_INFO = "user.dat";

    /**
     * Replaces the whole stored object; passing null writes a serialized null, which later reads
     * back as null.
     */
    public static void saveObject(Object object) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            // MODE_PRIVATE truncates any existing content rather than appending to it.
            fos = MyApplication.getInst().openFileOutput(USER_INFO, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(object);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (oos != null) {
                try {
                    oos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void deleteUserInfo() {
        // The boolean from deleteFile is ignored, so deleting an absent file is harmless.
        MyApplication.getInst().deleteFile(USER_INFO);
        Log.e("\u9000\u51fa", "\u5220\u9664\u7528\u6237\u4fe1\u606f");
    }

    public static LoginResponseParam openUserInfoResponseParam() {
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        LoginResponseParam object = null;
        try {
            fis = MyApplication.getInst().openFileInput(USER_INFO);
            ois = new ObjectInputStream(fis);
            // A stored object of any other class throws ClassCastException, which the catch below
            // turns into null.
            object = (LoginResponseParam) ois.readObject();
        } catch (Exception e) {
            object = null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("SaveUserTool", "ois\u6d41\u5173\u95ed\u5f02\u5e38\u5931\u8d25");
                }
            }
        }
        return object;
    }
}
