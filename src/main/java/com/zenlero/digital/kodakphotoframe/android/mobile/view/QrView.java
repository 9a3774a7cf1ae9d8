/*
 * A viewfinder for the barcode scanner that draws its own overlay using the parent's framing
 * rectangle. onDraw masks the area outside the frame, then either paints the result bitmap or
 * animates a gradient laser line stepping down the frame. It then draws the current and the
 * previous possible result points, scaled from preview to frame coordinates, and adds four corner
 * brackets. Finally it schedules a redraw of only the frame area about every 16 ms. Colours are
 * loaded from resources in the constructor and can be replaced through the setters.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zenlero.digital.kodakphotoframe.android.mobile.R;
import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

public class QrView extends ViewfinderView {
    /**
     * 四个边角对应的长度
     */
    private int cornerLength;

    public QrView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 边角长度按屏幕密度换算
        cornerLength = (int) (15 * context.getResources().getDisplayMetrics().density);
        colorScanQr = ContextCompat.getColor(context, R.color.colorScanQr);
        // Three gradient stops, paired one-to-one with the three offsets in position;
        // LinearGradient rejects arrays of unequal length.
        laserLineColors = new int[]{ContextCompat.getColor(context, R.color.colorScanQrLaserLineS),
                ContextCompat.getColor(context, R.color.colorScanQrLaserLineS)
                , ContextCompat.getColor(context, R.color.colorScanQrLaserLineS)};
    }

    public int laserLineColors[];


    //扫描线移动的y轴位置
    public int laserLinePosition=0;
    /**
     * Gradient stop offsets at the start, middle and end of the laser band.
     */
    public  float[] position = {0f, 0.5f, 1};
    public LinearGradient linearGradient;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    private int colorScanQr;

    @Override
    public void onDraw(Canvas canvas) {
        // refreshSizes lets the parent recompute framingRect. If either rectangle is missing,
        // nothing is drawn and no redraw is scheduled by this pass.
        refreshSizes();
        if (framingRect == null || cameraPreview.getPreviewFramingRect() == null) {
            return;
        }

        Rect frame = framingRect;
        Rect previewFrame = cameraPreview.getPreviewFramingRect();
        int width = canvas.getWidth();
        int height = canvas.getHeight();


        // Draw the exterior (i.e. outside the framing rect) darkened.
        paint.setColor(resultBitmap != null ? resultColor : maskColor);
        //上 ，左，右 ，下
        canvas.drawRect(0, 0, width, frame.top, paint);
        // The mask is four rectangles: full-width strips above and below the frame, and side
        // strips level with it, so the frame itself stays clear.
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right + 0, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom + 0, width, height, paint);

        if (resultBitmap != null) {
            // Draw the result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        } else {
            //绘制扫描线
            laserLinePosition += 8;
            // The line moves 8 px per frame and wraps back to the top. For example, with a 500 px
            // frame it is drawn at 8, 16 … 496, then reaches 504 and resets to 0.
            if (laserLinePosition>=frame.height()){
                laserLinePosition=0;
            }
            // A new 10 px tall band is built every frame at the current offset, with the gradient
            // running from its left edge to its right edge.
            linearGradient = new LinearGradient(frame.left + 1, frame.top + laserLinePosition, frame.right - 1, frame.top + 10 + laserLinePosition, laserLineColors, position,
                    Shader.TileMode.CLAMP);
            paint.setShader(linearGradient);
            //左                 上            右               下
            canvas.drawRect(frame.left + 1, frame.top + laserLinePosition, frame.right - 1, frame.top + 10 + laserLinePosition, paint);
            // Clears the shader so the point and corner drawing below uses plain colours.
            paint.setShader(null);

            // 绘制可能的结果点
            float scaleX = frame.width() / (float) previewFrame.width();
            // Converts preview coordinates to frame coordinates. For example, a 600 px frame over
            // a 1200 px preview gives 0.5, so a point at x = 400 lands at frame.left + 200.
            float scaleY = frame.height() / (float) previewFrame.height();

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = frame.left;
            int frameTop = frame.top;

            // Points drawn this frame move to lastPossibleResultPoints and the live list is
            // replaced with a new one. The old points are drawn once more at half size and half
            // alpha, and an empty current list clears them.
            if (currentPossible.isEmpty()) {
                lastPossibleResultPoints = null;
            } else {
                possibleResultPoints = new ArrayList<ResultPoint>(5);
                lastPossibleResultPoints = currentPossible;
                paint.setAlpha(CURRENT_POINT_OPACITY);
                paint.setColor(getResources().getColor(R.color.colorAlpha));
                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            POINT_SIZE, paint);
                }
            }
            if (currentLast != null) {
                paint.setAlpha(CURRENT_POINT_OPACITY / 2);
                paint.setColor(getResources().getColor(R.color.colorAlpha));
                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(frameLeft + (int) (point.getX() * scaleX),
                            frameTop + (int) (point.getY() * scaleY),
                            POINT_SIZE / 2, paint);
                }
            }
            //自定义的扫描框
            paint.setColor(colorScanQr);
            // 左上角
            canvas.drawRect(frame.left -15, frame.top -15,frame.left + cornerLength, frame.top, paint); // 左上角
            // Together with the rectangle above, this forms the top-left L. Each arm is 15 px
            // thick outside the frame (not density-scaled) and extends cornerLength px along the
            // edge; the other three corners mirror this.
            canvas.drawRect(frame.left -15, frame.top -15,frame.left , frame.top +  cornerLength, paint); // 左上角
            // 右上角
            canvas.drawRect(frame.right -  cornerLength, frame.top -15,frame.right +15, frame.top, paint); // 右上角
            canvas.drawRect(frame.right, frame.top -15, frame.right + 15, frame.top +  cornerLength,
                    paint); // 右上角
            // 左下角
            canvas.drawRect(frame.left -15, frame.bottom, frame.left + cornerLength,frame.bottom + 15, paint); // 左下角
            canvas.drawRect(frame.left -15, frame.bottom -  cornerLength,  frame.left, frame.bottom, paint); // 左下角
            // 右下角
            canvas.drawRect(frame.right -  cornerLength, frame.bottom, frame.right + 15, frame.bottom +  15, paint); // 右下角
            canvas.drawRect(frame.right, frame.bottom -  cornerLength, frame.right + 15, frame.bottom, paint); // 右下角

            // 只刷新扫描框的内容，其他地方不刷新
            postInvalidateDelayed(
                    16L, frame.left, frame.top, frame.right, frame.bottom);
        }
    }

    /**
     * Takes effect on the next onDraw, which also applies to setLaserLineColors.
     */
    public void   setColorScanQr(int  colorScanQr){
        this.colorScanQr=colorScanQr;
    }


    /**
     * The array needs exactly three colours to match position, or building the gradient in onDraw
     * fails.
     */
    public void setLaserLineColors(int[] laserLineColors) {
        this.laserLineColors = laserLineColors;
    }
}
