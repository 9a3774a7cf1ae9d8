/*
 * Previews one chosen photo and lets the user tag, rotate or crop it before handing it back to the
 * screen that opened this one. The photo comes from the "selectFile" extra. imgFile always names
 * the newest version: a rotation result or a successful crop replaces it, so each edit builds on
 * the one before. The tag comes back from the tag screen and is passed on to the rotation and crop
 * screens. Complete puts "imgPath" and "tag" on the launching intent and returns it with
 * RESULT_OK.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenlero.digital.common.photoframe.bean.UploadPhotoFile;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.Objects;

public class PhotoEditActivity extends AppCompatActivity implements View.OnClickListener {

    private AppCompatImageView ivPreview;
    private AppCompatImageView ivReturn;
    private AppCompatTextView tvTag;

    private UploadPhotoFile selectFile;//选择的文件
    /**
     * Starts as the selected file. After a rotation it becomes the path the rotation screen
     * returns, and after a crop it becomes cropFile.
     */
    private File imgFile;//编辑后的图片
    /**
     * Stays null until the tag screen returns OK. onResume hides tvTag while it is empty.
     */
    private String tag;//标签


    /**
     * Only the path is built in init, not the file. It is made once for each activity instance, so
     * repeated crops overwrite the same file.
     */
    private File cropFile;//裁剪图片

    /**
     * The launching intent, reused to carry the result so that any extras it already holds travel
     * back with it.
     */
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_edit);

        init();

        setImg();
    }

    private void init() {
        ivPreview = findViewById(R.id.iv_preview);
        ivReturn = findViewById(R.id.iv_return);
        AppCompatImageView ivEditTag = findViewById(R.id.iv_editTag);
        AppCompatImageView ivEditRotation = findViewById(R.id.iv_editRotation);
        AppCompatImageView ivEditCrop = findViewById(R.id.iv_editCrop);
        AppCompatTextView tvComplete = findViewById(R.id.tv_complete);
        tvTag = findViewById(R.id.tv_tag);

        ivReturn.setOnClickListener(this);
        ivEditTag.setOnClickListener(this);
        ivEditRotation.setOnClickListener(this);
        ivEditCrop.setOnClickListener(this);
        tvComplete.setOnClickListener(this);

        // setImg reads this object straight away, so the launcher must supply the "selectFile"
        // extra.
        selectFile = (UploadPhotoFile) getIntent().getSerializableExtra("selectFile");

        intent = getIntent();

        // The crop output is written into this folder, so it must exist before the crop screen
        // opens. mkdir creates only this last level, under the app's files directory.
        File tempFile = new File(getFilesDir(),"CropImage");
        if(!tempFile.exists())
            tempFile.mkdir();
        cropFile = new File(tempFile,System.currentTimeMillis()+".png");
    }

    private void setImg() {
        imgFile = selectFile.getFile();
        ivPreview.setImageURI(Uri.fromFile(imgFile));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_return) {
            finish();
        } else if (id == R.id.iv_editTag) {
            // The back arrow is hidden while the tag screen is open, and onResume shows it again
            // on return.
            ivReturn.setVisibility(View.INVISIBLE);
            Intent intent = new Intent(this, TagsEditActivity.class);
            // The request codes 2014, 2015 and 2016 are matched one by one in onActivityResult.
            startActivityForResult(intent, 2014);
        } else if (id == R.id.iv_editRotation) {
            Intent intent = new Intent(this, RotationEditActivity.class);
            intent.putExtra("tag", tag);
            // The rotation screen gets the current imgFile, so rotating after a crop rotates the
            // cropped image.
            intent.putExtra("imgPath", imgFile.getAbsolutePath());
            startActivityForResult(intent, 2015);
        } else if (id == R.id.iv_editCrop) {
            UCrop uCrop = UCrop.of(Uri.fromFile(imgFile),Uri.fromFile(cropFile));

            uCrop.withAspectRatio(1,1);
            uCrop.withMaxResultSize(1600,3000);
            UCrop.Options options = new UCrop.Options();
            options.setCompressionFormat(Bitmap.CompressFormat.PNG);
            // PNG is lossless, so Android's bitmap compression ignores this quality value.
            options.setCompressionQuality(100);
            options.setStatusBarColor(getResources().getColor(cn.smssdk.gui.R.color.smssdk_black));
            // 是否显示裁剪图片网格
            options.setShowCropGrid(false);
            options.setHideBottomControls(true);
            options.setFreeStyleCropEnabled(true);
            uCrop.withOptions(options);
            // UCrop builds the intent with all its option extras, then setClass points it at
            // CropEditActivity, which receives those extras plus the tag.
            Intent intent = uCrop.getIntent(this);
            intent.setClass(this, CropEditActivity.class);
            intent.putExtra("tag",tag);
            startActivityForResult(intent, 2016);
        } else if (id == R.id.tv_complete) {
            intent.putExtra("imgPath", imgFile.getPath());
            intent.putExtra("tag", tag);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        ivReturn.setVisibility(View.VISIBLE);
        tvTag.setVisibility(TextUtils.isEmpty(tag)?View.INVISIBLE:View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns a result other than RESULT_OK, so the image and the tag stay as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2014) {
                tag = Objects.requireNonNull(data).getStringExtra("tag");
                tvTag.setText(tag);

            } else if (requestCode == 2015) {
                // The rotation screen reports its output path under "rotationImg".
                imgFile = new File(Objects.requireNonNull(data).getStringExtra("rotationImg"));
                ivPreview.setImageURI(Uri.fromFile(imgFile));

            }else if(requestCode == 2016){
                if(data != null){//判断是否裁剪
                    final Uri resultUri = UCrop.getOutput(data);
                    // Every crop writes the same file: the view reloads an address only once it
                    // has been cleared.
                    ivPreview.setImageURI(null);
                    ivPreview.setImageURI(resultUri);
                    //重新赋值给imgFile
                    imgFile  = cropFile;
                }
            }
        }


    }

}
