/*
 * A dialog that offers an app update, with a close icon, an update button and a progress area.
 * initDialog sizes and centres the window, and initData looks up the views and routes both clicks
 * to onClick. Close stops the APK download through the DownloadManager singleton and then
 * dismisses the dialog. Update only notifies the OnClick listener, which must start the download
 * and then call setVisiable and setProgress; both of those use views from initData, so that must
 * have run first.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zenlero.digital.kodakphotoframe.android.base.view.BaseDialog;
import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.qiuguo.download.DownloadManager;

public class UpdateDialog extends BaseDialog implements View.OnClickListener {

    private RelativeLayout relative_progress;
    private Button btn_update;
    private ProgressBar progress;
    private ImageView iv_close;

    /**
     * This field is public, so it can be set directly or through setClickLisener; it stays null
     * until one of them is used.
     */
    public OnClick click;

    public UpdateDialog(Context context) {
        super(context, R.style.NormalDialog);
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.update_dialog;
    }

    @Override
    protected void initDialog() {
       initConfig();
    }

    @Override
    protected void initData() {
        relative_progress = findViewById(R.id.relative_progress);
        btn_update = findViewById(R.id.btn_update);
        progress = findViewById(R.id.progress);
        iv_close = findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this);
        btn_update.setOnClickListener(this);
    }

    private void initConfig() {
        final Window window = this.getWindow();

        final DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // Removing the decor padding and background leaves the layout's own drawing as the only
        // visible frame.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        // The width is the screen width minus 32dp on each side: for example, a 1080px screen at
        // density 3 gives 96px per side, so 1080 - 192 = 888px.
        final float paddingLR = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,32,metrics);
        lp.width = metrics.widthPixels - (int) (paddingLR*2);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            // The download is stopped before dismissing, so closing the dialog also cancels an
            // update that is in progress.
            DownloadManager.getInstance().stopDownloadApk(getContext());
            dismiss();
        } else if (id == R.id.btn_update) {
            // Clicks on update do nothing if no listener is set.
            if (click != null) {
                click.updateClick();
            }
        }
    }

    public interface OnClick {
        void updateClick();
    }

    public void setClickLisener(OnClick click) {
        this.click = click;
    }

    @Override
    protected void initListener() {

    }

    public void setProgress(int progress) {
        this.progress.setProgress(progress);
    }

    /**
     * Switches to progress mode: the update button is always hidden and the progress area shown.
     * With type 1 the close icon is hidden too, so the download can't be stopped from this dialog;
     * any other value keeps it.
     */
    public void setVisiable(int type) {
        if (type == 1) {
            iv_close.setVisibility(View.GONE);
        }
        btn_update.setVisibility(View.GONE);
        relative_progress.setVisibility(View.VISIBLE);
    }
}
