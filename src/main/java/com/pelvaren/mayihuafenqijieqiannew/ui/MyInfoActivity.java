/*
 * Edits a profile made of a name, a code and two images kept under the side keys "zheng" and
 * "fan", and saves the profile as JSON through SPUtils under the key "titlename". initData reads
 * that JSON back into myInfoBean and fills the form from it. Tapping either image calls camer with
 * that side's key, which shows CropMenuDialog and starts a gallery pick or a camera capture with a
 * request code for that side. onActivityResult matches the code, stores the resulting File on
 * myInfoBean and shows it with Glide. The confirm view checks both text fields, copies them into
 * the bean, saves the whole bean and finishes.
 */
package com.pelvaren.mayihuafenqijieqiannew.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.pelvaren.mayihuafenqijieqiannew.R;
import com.pelvaren.mayihuafenqijieqiannew.base.BaseActivity;
import com.pelvaren.mayihuafenqijieqiannew.entity.MyInfoBean;
import com.pelvaren.mayihuafenqijieqiannew.utils.Permission.PermissionUtils;
import com.pelvaren.mayihuafenqijieqiannew.utils.SPUtils;
import com.pelvaren.mayihuafenqijieqiannew.utils.ToastUtil;
import com.pelvaren.mayihuafenqijieqiannew.widgets.CropMenuDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity {
    @BindView(R.id.et_storeinformation_dianpumingc)
    EditText et_name;
    @BindView(R.id.et_storeinformation_shenfenzheng)
    EditText et_Shenfenzheng;
    @BindView(R.id.iv_storeinformation_zheng)
    ImageView iv_Zheng;
    @BindView(R.id.iv_storeinformation_fan)
    ImageView iv_Fan;
    @BindView(R.id.tv_openstore_kaidian)
    TextView tv_ok;

    /**
     * Request codes for startActivityForResult; onActivityResult tells side and source apart by
     * which of these comes back.
     */
    private int ZHENG_CAMERA_RESULT=100;
    private int FAN_CAMERA_RESULT=101;
    private int ZHENG_RESULT_LOAD_IMAGE=200;
    private int FAN_RESULT_LOAD_IMAGE=201;
    /**
     * Request code handed to requestPermissionsWrapper when runtime permissions are missing.
     */
    private int CAMERA_RESULT=100;
    private String titlename;
    /**
     * Folder in the app's private storage, set in initData; each side's camera capture has its own
     * file here.
     */
    private String saveDir;
    CropMenuDialog cropMenuDialog;
    /**
     * bitmap is reassigned after each camera capture with a one-eighth-size decode of the captured
     * file.
     */
    private Bitmap bitmap,photo;
    /**
     * Target file of the latest camera launch, shared by clickCamera and onActivityResult, so a
     * capture result reads whichever file the most recent launch created.
     */
    private File mPhotoFile;
    /**
     * Holds the edits between picks and the final save: it starts empty, initData replaces it with
     * the saved bean if one exists, and the confirm button serializes it, so image picks are only
     * kept once the user confirms.
     */
    MyInfoBean myInfoBean;
    @Override
    protected int createLayout() {
        return R.layout.myinfo_activity;
    }

    @Override
    public void initData() {
        super.initData();
        cropMenuDialog=new CropMenuDialog(this);
        saveDir = getFilesDir().getPath()+"/temp_image";
        myInfoBean=new MyInfoBean();
        // When nothing is saved, the default comes back, the check below fails, and the form stays
        // blank with a new empty bean.
        String titlename=SPUtils.get(this,"titlename","");
        Log.e("taggg","=========="+titlename);
        if (titlename != null&&!titlename.isEmpty()){
            // Gson replaces the empty bean, so image files picked earlier survive a later save
            // that changes only the text fields.
            myInfoBean=new Gson().fromJson(titlename,MyInfoBean.class);
            et_name.setText(myInfoBean.getName());
            et_Shenfenzheng.setText(myInfoBean.getInfocode());
            // The images are loaded from the File values saved in the bean, scaled to 300x300 for
            // the preview.
            Glide.with(this).load(myInfoBean.getZhengfile()).override(300,300).into(iv_Zheng);
            Glide.with(this).load(myInfoBean.getFanfile()).override(300,300).into(iv_Fan);
        }
    }

    /**
     * shenstate is the side key passed by onViewClicked; the listener captures it, so each call
     * replaces the dialog listener with one for the current side before the user chooses album or
     * camera.
     */
    private void camer(String shenstate){
        cropMenuDialog.show();
        cropMenuDialog.setOnMenuListener(new CropMenuDialog.MenuListener() {
            @Override
            public void clickAlbum() {
                // From API 23, missing permissions are requested together and the click returns
                // without opening the picker, so the user has to choose again after granting;
                // below API 23 this check is skipped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    List<String> data = new ArrayList<>();
                    boolean hasCameraPermission = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.CAMERA);
                    boolean hasWritePermission = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean hasReadPermission = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!hasCameraPermission) {
                        data.add(Manifest.permission.CAMERA);
                    }
                    if (!hasWritePermission) {
                        data.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!hasReadPermission) {
                        data.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (!data.isEmpty()) {
                        // Copies the missing names into an array; for example, if only CAMERA is
                        // missing, the array has one element.
                        String[] permissions = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            permissions[i] = data.get(i);
                        }
                        PermissionUtils.requestPermissionsWrapper(MyInfoActivity.this, permissions,CAMERA_RESULT);
                        return;
                    }
                }
                // Any key other than "zheng" takes the FAN request code.
                if (shenstate.equals("zheng")){
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, ZHENG_RESULT_LOAD_IMAGE);
                }else {
                    Intent galleryIntent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(galleryIntent, FAN_RESULT_LOAD_IMAGE);
                }
            }

            @Override
            public void clickCamera() {
                // Same permission gate as clickAlbum: one request for everything missing, then
                // return.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    List<String> data = new ArrayList<>();
                    boolean hasCameraPermission = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.CAMERA);
                    boolean hasWritePermission = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    boolean hasReadPermission = PermissionUtils.cheackPermission(MyInfoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE);
                    if (!hasCameraPermission) {
                        data.add(Manifest.permission.CAMERA);
                    }
                    if (!hasWritePermission) {
                        data.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    if (!hasReadPermission) {
                        data.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                    }
                    if (!data.isEmpty()) {
                        String[] permissions = new String[data.size()];
                        for (int i = 0; i < data.size(); i++) {
                            permissions[i] = data.get(i);
                        }
                        PermissionUtils.requestPermissionsWrapper(MyInfoActivity.this, permissions,CAMERA_RESULT);
                        return;
                    }
                }
                // The camera is only offered while external storage is mounted.
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    // The file name is the side key plus ".jpg", for example saveDir/zheng.jpg, so
                    // a capture for one side never overwrites the other side's file.
                    mPhotoFile = new File(saveDir, shenstate + ".jpg");
                    // The side's old file is removed first so that an image left over from an earlier
                    // capture is not read as the new one.
                    mPhotoFile.delete();
                    if (!mPhotoFile.exists()) {
                        // The parent folder is created here because saveDir may not exist yet; if
                        // createNewFile fails, the capture is dropped after the stack trace is
                        // printed.
                        mPhotoFile.getParentFile().mkdirs();
                        try {
                            mPhotoFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    Uri uri;
                    // The camera app can write the private file only through the FileProvider.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // The authority must equal the one the FileProvider is registered under,
                        // or getUriForFile throws.
                        uri = FileProvider.getUriForFile(MyInfoActivity.this, "com.pelvaren.mayihuafenqijieqiannew.fileprovider", mPhotoFile);
                    } else {
                        uri = Uri.fromFile(mPhotoFile);
                    }
                // With EXTRA_OUTPUT set, the camera writes to the given Uri, so onActivityResult
                // reads mPhotoFile rather than the result intent.
                if (shenstate.equals("zheng")){
                    //调用系统相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, ZHENG_CAMERA_RESULT);
                }else {
                    //调用系统相机
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, FAN_CAMERA_RESULT);
                }
                } else {
                    ToastUtil.showToast(MyInfoActivity.this, "sdcard无效或没有插入");
                }
            }
        });

    }

    /**
     * One handler serves all three bound views; MyInfoActivity_ViewBinding routes their clicks
     * here.
     */
    @OnClick({R.id.iv_storeinformation_zheng, R.id.iv_storeinformation_fan, R.id.tv_openstore_kaidian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_storeinformation_zheng:
                camer("zheng");
                break;
            case R.id.iv_storeinformation_fan:
                camer("fan");
                break;
            case R.id.tv_openstore_kaidian:
                // Checks run in order: name, then code, then code length. The first failure shows
                // a toast and returns, so the activity stays open and nothing is saved.
                if (et_name.getText().toString() == null || et_name.getText().toString().isEmpty()){
                    ToastUtil.showToast(this,"请填写姓名");
                    return;
                }

                if (et_Shenfenzheng.getText().toString() == null|| et_Shenfenzheng.getText().toString().isEmpty()){
                    ToastUtil.showToast(this,"请填写身份证号");
                    return;
                }
                // Only a length of 15 or 18 passes; 17 characters are rejected, while the
                // characters themselves are not checked.
                if ((et_Shenfenzheng.getText().toString().length() != 15) && (et_Shenfenzheng.getText().toString().length() != 18)){
                    ToastUtil.showToast(this,"请填正确的身份证号码");
                    return;
                }
                myInfoBean.setName(et_name.getText().toString());
                myInfoBean.setInfocode(et_Shenfenzheng.getText().toString());
                // The whole bean is serialized, including the image Files set in onActivityResult;
                // initData parses this string on the next open.
                String jsonTitlename= new Gson().toJson(myInfoBean);
                SPUtils.put(this,"titlename",jsonTitlename);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Each branch below also needs RESULT_OK, so a cancelled capture or pick leaves the bean
        // and the preview as they were.
        super.onActivityResult(requestCode, resultCode, intent);
        //调用相机
        if (requestCode == ZHENG_CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            if (mPhotoFile != null && mPhotoFile.exists()) {
                BitmapFactory.Options opts=new BitmapFactory.Options();
                // inSampleSize 8 decodes at one eighth of each dimension, so a 4000x3000 photo
                // becomes 500x375.
                opts.inSampleSize=8;
                bitmap= BitmapFactory.decodeFile(mPhotoFile.getPath(),opts);
                // The bean keeps the File, not the bitmap, and Glide reloads the preview from disk
                // at 200x200.
                myInfoBean.setZhengfile(mPhotoFile);
                Glide.with(this).load(mPhotoFile).override(200,200).into(iv_Zheng);
            }

        }
        if (requestCode == FAN_CAMERA_RESULT && resultCode == Activity.RESULT_OK) {
            if (mPhotoFile != null && mPhotoFile.exists()) {
                BitmapFactory.Options opts=new BitmapFactory.Options();
                opts.inSampleSize=8;
                bitmap= BitmapFactory.decodeFile(mPhotoFile.getPath(),opts);
                myInfoBean.setFanfile(mPhotoFile);
                Glide.with(this).load(mPhotoFile).override(200,200).into(iv_Fan);
            }

        }
        //调用相册
        if (requestCode == ZHENG_RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            // For a gallery pick, the chosen image comes as the Uri in intent.getData(), which is
            // why these branches also need a non-null intent.
            Uri selectedImage = intent.getData();
            String picturePath = picturePath(selectedImage);
            // Returning here ends the whole method, which is harmless because each request code
            // matches only one branch.
            if (picturePath == null) {
                return;
            }
            // The File points at the picked image where it lies; no copy is made into saveDir.
            File file=new File(picturePath);
            myInfoBean.setZhengfile(file);
            Glide.with(this).load(file).override(200,200).into(iv_Zheng);
        }
        if (requestCode == FAN_RESULT_LOAD_IMAGE && resultCode == Activity.RESULT_OK && intent != null) {
            Uri selectedImage = intent.getData();
            Log.e("tagxiangce",""+selectedImage);
            String picturePath = picturePath(selectedImage);
            if (picturePath == null) {
                return;
            }
            File file=new File(picturePath);
            myInfoBean.setFanfile(file);
            Glide.with(this).load(file).override(200,200).into(iv_Fan);
        }
    }

    /**
     * The path comes from the MediaStore DATA column; a pick without one gives null.
     */
    private String picturePath(Uri selectedImage) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        String picturePath = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            // An empty cursor fails moveToFirst, and a provider without the DATA column gives
            // index -1; both leave the path null.
            if (cursor.moveToFirst() && columnIndex >= 0) {
                picturePath = cursor.getString(columnIndex);
            }
            // The cursor is closed once the one value has been read, on every non-null path.
            cursor.close();
        }
        return picturePath;
    }
}
