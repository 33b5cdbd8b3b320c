/*
 * Lets the user replace their avatar. The screen opens the camera or the gallery straight away,
 * scales the returned picture into a CropImageView, and uploads the cropped result when the user
 * commits. showPage and the source-choice dialog start it with a source type and an optional JS
 * callback name, carried as Intent extras and read back in onCreate. The camera launch and
 * onActivityResult share the cache file photo.jpg. On success, UploadAvatarTask updates
 * AppData.userinfo and posts a HeadImageChangedEvent with the callback name and the new image
 * address, then closes the screen.
 */
package me.garbevo.money.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;

import java.io.File;
import java.util.ArrayList;

import me.garbevo.money.AppData;
import me.garbevo.money.R;
import me.garbevo.money.entity.UserInfoBean;
import me.garbevo.money.event.HeadImageChangedEvent;
import me.garbevo.money.task.BaseAsyncTask;
import me.garbevo.money.util.AppLog;
import me.garbevo.money.util.BitmapUtils;
import me.garbevo.money.util.DialogUtils;
import me.garbevo.money.util.FileUtils;
import me.garbevo.money.widget.CropImageView;

public class HeadImageSelectActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values for the "type" extra. Any other value, including the SOURCE_UNKOWN default that
     * onCreate falls back to, makes launchImageSource show a toast and close the screen.
     */
    public static final int SOURCE_CAMERA = 1;
    public static final int SOURCE_ALBUM = 2;
    private static final int SOURCE_UNKOWN = -1;
    private CropImageView cropImageView;
    private Button reselectButton;

    /**
     * These request codes let onActivityResult tell a camera capture from a gallery pick.
     */
    private final int cameraRequestCode = 100;
    private final int albumRequestCode = 200;
    /**
     * This is the capture file's name inside the cache directory. The camera writes there, and
     * onActivityResult decodes the same path.
     */
    private final String photoFileName = "photo.jpg";

    private int sourceType;

    // 跳转页面需要的调用JS函数名参数
    String callback;

    /**
     * Holds the last upload started, so a commit tap while it runs only re-shows the loading
     * dialog instead of starting a second upload.
     */
    private UploadAvatarTask uploadTask;

    /**
     * 
     * @param curActivity
     *            调用页面的Activity
     * @param type
     *            图片源类型，SOURCE_ALBUM、SOURCE_CAMERA
     */
    public static void showPage(Activity curActivity, int type) {
        showPage(curActivity, type, "");
    }

    /**
     * 
     * @param curActivity
     *            调用页面的Activity
     * @param type
     *            图片源类型，SOURCE_ALBUM、SOURCE_CAMERA
     * @param callback
     *            页面完成后，回调JS函数名
     */
    public static void showPage(Activity curActivity, int type, String callback) {
        // The source type and callback name travel as the "type" and "callback" extras that
        // onCreate reads back.
        Intent intent = new Intent(curActivity, HeadImageSelectActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("callback", callback);
        curActivity.startActivity(intent);
    }

    public static void showImageSourceSelectDialog(final BaseActivity curActivity) {
        showImageSourceSelectDialog(curActivity, "");
    }

    public static void showImageSourceSelectDialog(final BaseActivity curActivity, final String callback) {
        // The options are listed camera first, album second. ImageSourceSelectCallback receives
        // the choice together with the callback name.
        ArrayList<DialogUtils.ConditionBean> conditions = new ArrayList<DialogUtils.ConditionBean>();
        conditions.add(new DialogUtils.ConditionBean("拍照"));
        conditions.add(new DialogUtils.ConditionBean("从相册中选取"));

        DialogUtils.showConditionSelectDialog(curActivity, conditions, new ImageSourceSelectCallback(curActivity, callback));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sourceType = getIntent().getIntExtra("type", SOURCE_UNKOWN);
        callback = getIntent().getStringExtra("callback");
        setContentView(R.layout.ixlefen_activity_headimg_select);
        showPageTitleRes(R.string.headimg_set);

        reselectButton = (Button) findViewById(R.id.headimg_reselect);
        // Reselect repeats the source the screen was opened with, so its label follows the type.
        reselectButton.setText(SOURCE_CAMERA == sourceType ? R.string.reselect_camera : R.string.reselect_album);
        reselectButton.setOnClickListener(this);
        findViewById(R.id.headimg_commit).setOnClickListener(this);

        cropImageView = (CropImageView) findViewById(R.id.headimg_cropimg);
        // The current avatar, or the default drawable when it can't be loaded, stays visible until
        // a new picture arrives.
        Bitmap userAvater = app.getImageLoader().loadBitmap(AppData.userinfo.getAbsolute());
        if (null != userAvater) {
            cropImageView.setImageBitmap(userAvater);
        } else {
            cropImageView.setImageResource(R.drawable.default_headimg);
        }

        // The picker opens on top of this screen at once, so the user lands in the camera or
        // gallery first.
        launchImageSource();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) { // 操作失败
            return;
        }

        Bitmap bitmap = null;
        Bitmap cropBitmap = null;
        try {
            switch (requestCode) {
            case cameraRequestCode: // 相机拍照返回
                bitmap = BitmapFactory.decodeFile(FileUtils.getCachePath(activity) + File.separator + photoFileName);
                break;
            case albumRequestCode: // 图库选择返回
                // The gallery returns a content uri in the result Intent, and the bitmap is read
                // through the content resolver.
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                break;
            }

            int currentWidth = cropImageView.getMeasuredWidth();
            int currentHeight = cropImageView.getMeasuredHeight();
            // Before the view is measured its width is 0, so a square as wide as the shorter
            // window side is used instead. For example, a 1080 by 1920 window gives 1080 by 1080.
            if (0 == currentWidth) {
                int horizentalWidth = BitmapUtils.getWindowWidth(activity);
                int horizentalHeight = BitmapUtils.getWindowHeight(activity);
                currentWidth = horizentalWidth < horizentalHeight ? horizentalWidth : horizentalHeight;
                currentHeight = currentWidth;
            }
            cropBitmap = BitmapUtils.zoomBitmap(bitmap, currentWidth, currentHeight, true);
            cropImageView.setImageBitmap(cropBitmap);
        } catch (Exception e) {
            AppLog.e(simpleName, e.getMessage());
            showToast("图片获取失败：" + e.getMessage());
            activity.finish();
        } finally {
            // 无用照片删除
            if (null != bitmap && cameraRequestCode == requestCode) {
                // Only the camera bitmap decoded from the file is recycled, whether or not scaling
                // succeeded. A gallery bitmap is left alone.
                bitmap.recycle();
            }
        }
    }

    private void launchImageSource() {
        if (SOURCE_CAMERA == sourceType) { // 相机拍照
            Intent takePicIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // With EXTRA_OUTPUT the camera stores the full-size photo at the content uri of the
            // cache file, rather than returning a thumbnail.
            takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                    FileUtils.getContentUri(activity, new File(FileUtils.getCachePath(activity), photoFileName)));
            startActivityForResult(takePicIntent, cameraRequestCode);
        } else if (SOURCE_ALBUM == sourceType) { // 图库选择
            Intent albumIntent = new Intent(Intent.ACTION_GET_CONTENT);
            albumIntent.setType("image/*");
            startActivityForResult(albumIntent, albumRequestCode);
        } else {
            showToast("未知图片来源");
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The reselect and commit checks are independent. Reselect just runs the picker again.
        if (v.getId() == R.id.headimg_reselect) {
            launchImageSource();
        }
        if (v.getId() == R.id.headimg_commit) {
            // Crops taller than 512 pixels are scaled down. For example, an 800-high crop is
            // scaled with a 512 by 512 request, while one 512 high or less is uploaded as is.
            Bitmap finalBitmap = cropImageView.getCroppedImage();
            if (finalBitmap.getHeight() > 512) {
                finalBitmap = BitmapUtils.zoomBitmap(finalBitmap, 512, 512, true);
            }
            if (null != uploadTask && uploadTask.isRunning()) { // 已经启动
                activity.showLoading("正在为您更新头像，请稍候...", uploadTask);
                return;
            }
            uploadTask = new UploadAvatarTask(this);
            uploadTask.execute(finalBitmap);
        }
    }

    /**
     * Saves the bitmap to a file and uploads it in the background, then reports the result on the
     * UI thread. As a static nested class, it reaches its screen only through owner, for dialogs,
     * the API and finishing.
     */
    static class UploadAvatarTask extends BaseAsyncTask<Bitmap, Void, UserInfoBean> {
        final HeadImageSelectActivity owner;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            owner.activity.showLoading("正在为您更新头像，请稍候...", this);
        }

        @Override
        protected UserInfoBean doInBackground(Bitmap... params) {
            // The file FileUtils.saveBitmap writes under the name "avatar" is what the API
            // uploads.
            File headImg = FileUtils.saveBitmap(params[0], "avatar");
            return owner.app.getApi().uploadAvatar(owner.activity, headImg, null);
        }

        @Override
        protected void onPostExecute(UserInfoBean result) {
            super.onPostExecute(result);
            owner.activity.dismissLoading();
            if (null != result && result.isOk()) {
                owner.showToast("头像更新成功");
                // The new address goes into AppData.userinfo, and refreshLocalUserInfo runs before
                // the event is posted.
                AppData.userinfo.setAbsolute(result.getAbsolute());
                AppData.refreshLocalUserInfo(owner.activity);
                // MainActivity receives this event and, when the callback is a valid JS function
                // name, calls it in the WebView with the new address.
                de.greenrobot.event.EventBus.getDefault().post(new HeadImageChangedEvent(owner.callback, result.getAbsolute()));
                owner.activity.finish();
            } else {
                // A null result, or one that isn't ok, leaves the screen open with a warning. The
                // result's getError text is shown, with the generic message as its fallback.
                DialogUtils.showWarningDialog(owner.activity, "", (null == result ? "头像更新失败，请稍后再试" : result.getError("头像更新失败，请稍后再试")),
                        owner.getString(R.string.ok), null);
            }
        }

        UploadAvatarTask(HeadImageSelectActivity owner)
        {
            super();
            this.owner = owner;
        }
    }
}
