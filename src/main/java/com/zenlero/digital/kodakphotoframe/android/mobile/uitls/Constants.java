package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

public class Constants {

    /**
     * What a picked photo or a camera capture is for: sent to the frame, or the user's avatar.
     */
    public enum ActionType {
        UploadFile,
        SelectAvatar
    }
}
