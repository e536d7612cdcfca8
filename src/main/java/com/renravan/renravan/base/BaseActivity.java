/*
 * Shared base for the app's activities, filling in the hooks of BaseAppCompatActivity. It creates
 * an HttpTool, finds the title bar by looking up R.id.title_bar, and makes the back button finish
 * the activity. It keeps two dialogs: loadingPop is created once and reused, while uploadPop is
 * rebuilt on every call. onPause hides the loading dialog, and onDestroy dismisses both dialogs
 * and clears httpTool. The OSS uploader is built lazily from configuration values in
 * MyApplication.getDataIndex().
 */
package com.renravan.renravan.base;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.renravan.renravan.R;
import com.renravan.renravan.utils.http.HttpTool;
import com.renravan.renravan.utils.oss.OSSUploadFile;

public abstract class BaseActivity extends BaseAppCompatActivity{
    protected String TAG = BaseActivity.class.getSimpleName();
    protected HttpTool httpTool;
    protected Dialog uploadPop,loadingPop;
    protected OSSUploadFile ossUploadFile;
    /**
     * With isBlack on API 23+, the status bar icons turn dark over a full-screen layout. Below 23,
     * isBlack does nothing. With isBlack false, the flags are replaced by fullscreen plus stable
     * layout, which also clears the light-status-bar flag.
     */
    public void setStatusBarTextColorBlack(boolean isBlack){
        View decor = getWindow().getDecorView();
        if(isBlack){
            if(Build.VERSION.SDK_INT >= 23) {
                decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    protected void initHttp() {
        // onDestroy calls httpTool.clear() without a null check, so this field must be set before
        // the activity is destroyed.
        httpTool=HttpTool.newInstance(this);
    }

    @Override
    protected boolean hasTitleBar() {
        // setCustomTitle and onNavigateClick both do nothing unless the layout contains
        // R.id.title_bar.
        return findViewById(R.id.title_bar) != null;
    }

    @Override
    protected void setCustomTitle(CharSequence title){
        if (hasTitleBar()){
            TextView textView=ButterKnife.findById(this, R.id.title_tv_message);
            if (textView!=null){
                textView.setText(title);
                // Clears the activity's own title so the text is not shown twice.
                setTitle("");
            }
        }
    }

    @Override
    protected boolean isOverridePendingTransition() {
        return false;
    }

    @Override
    protected void onNavigateClick() {
        if (hasTitleBar()) {
            ImageButton leftButton=ButterKnife.findById(this, R.id.actionbar_back);
            if (leftButton!=null){
                leftButton.setOnClickListener(v -> finish());
            }
        }
    }

    public void showUpdateLoading(String text){
        // Dismisses and drops any earlier upload dialog, so at most one is on screen. Each call
        // builds a new one that the user cannot cancel.
        if(uploadPop!=null){
            uploadPop.dismiss();
            uploadPop=null;
        }
        uploadPop=new Dialog(this,R.style.NoTitleDialogStyle);
        uploadPop.setContentView(R.layout.popup_loading);
        uploadPop.setCancelable(false);
        TextView contentTv=uploadPop.findViewById(R.id.pl_content_txt);
        // A null or empty text leaves the layout's default message in place.
        if (contentTv!=null && !TextUtils.isEmpty(text)){
            contentTv.setText(text);
        }
        uploadPop.show();
    }

    /***
     * 返回当前app版本名称
     */
    public static String getVerName(Context context){
        // Returns "" if the package lookup fails.
        String versionName="";
        try {
            PackageInfo packageInfo=context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName=packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    protected OSSUploadFile getOssInstence(){
        // Built once per activity. Endpoint, ID, key and bucket values that change later are not
        // picked up by an existing instance.
        if(ossUploadFile==null){
            String endPoint= MyApplication.getDataIndex().get("ALIYUN_UPLOAD_ENDPOINT");
            String ID=MyApplication.getDataIndex().get("ALIYUN_UPLOAD_ID");
            String KEY= MyApplication.getDataIndex().get("ALIYUN_UPLOAD_KEY");
            String BUCKETNMAE= MyApplication.getDataIndex().get("ALIYUN_UPLOAD_BUCKETNMAE");
            ossUploadFile=new OSSUploadFile(this, endPoint,ID,KEY,BUCKETNMAE);
        }
        return ossUploadFile;
    }

    public void showToast(String message){
        // A null message shows nothing, but an empty string still shows a blank toast.
        if (message!=null){
            Toast toast=new Toast(this);
            View view=getLayoutInflater().inflate(R.layout.toast_view,null);
            TextView messageTv=view.findViewById(R.id.message_tv);
            messageTv.setText(message);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }


    @Override
    protected TransitionMode getTransitionMode() {
        return TransitionMode.RIGHT;
    }

    @Override
    protected void onPause() {
        hideLoading();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialogs are dismissed before super.onDestroy so their windows do not outlive the
        // activity.
        if(loadingPop!=null && loadingPop.isShowing()){
            loadingPop.dismiss();
        }
        if(uploadPop!=null && uploadPop.isShowing()){
            uploadPop.dismiss();
        }
        httpTool.clear();
        super.onDestroy();
    }

    /**
     * Synchronized on the activity together with showLoading. The dialog is dismissed but kept, so
     * it can be reused.
     */
    public synchronized void hideLoading(){
        Log.e(TAG, ">>>>>>  hideLoading");
        if (loadingPop!=null){
            loadingPop.dismiss();
        }
    }

    public synchronized void showLoading(){
        Log.e(TAG, ">>>>>>  showLoading");
        // Created on first use only. Touching outside does not close it, but back can still cancel
        // it because setCancelable is never called.
        if (loadingPop==null) {
            loadingPop = new Dialog(this, R.style.NoTitleDialogStyle);
            loadingPop.setContentView(R.layout.popup_loading);
            loadingPop.setCanceledOnTouchOutside(false);
        }
        loadingPop.show();
    }
}
