package cn.jpush.android.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Stand-in for JPush's full-screen rich-push container (JPush is not served on Maven Central): the
 * root view of the jpush_webview_layout layout.
 */
public class FullScreenView extends RelativeLayout {

    public FullScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
