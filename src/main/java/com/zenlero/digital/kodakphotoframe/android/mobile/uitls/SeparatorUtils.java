/*
 * Splits stored strings on fixed separators to get avatar URLs, music metadata and cloud-file
 * details. Each method uses String.split, which treats the separator as a regex and drops trailing
 * empty parts, then keeps or adjusts parts based on how many there are.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.uitls;

import com.zenlero.digital.kodakphotoframe.android.base.utils.GsonUtil;
import com.zenlero.digital.media.android.tmediapicke.utils.LogUtils;

/**
 * 分隔符工具类<br>
 *
 */

public class SeparatorUtils {

    //音乐的数据信息分隔符
    public static String MUSIC_SEPARATOR = "musicSeparator";

    public static String CLOUD_FILE_SEPARATOR = "##";

    public static String AVATAR_SEPARATOR = "##";

    /**
     * Returns the second part only when the string splits into exactly two, e.g. "id##url" gives
     * "url"; any other count returns the input unchanged.
     */
    public static String splitAvatarURL(String avatarURL) {
        String[] split = avatarURL.split(AVATAR_SEPARATOR);
        if (split.length == 2) {
            return split[1];
        }
        return avatarURL;
    }

    /**
     * 分割音乐的数据集合
     */
    public static String[] splitMusicMetadata(String musicMetaData) {
        String[] split = musicMetaData.split(MUSIC_SEPARATOR);
        // Only a three-part result has its third part turned into a file name, and only when it
        // contains a dot.
        if (split.length == 3) {
            if (split[2].contains(".")) {
                split[2] = FileUtils.getFileName(split[2]);
            }
        }
        return split;
    }


    /**
     * 分割云文件的对应的信息，封装到数组返回
     *
     * @param cloudFileStr 云文件字符串
     */
    public static String[] splitCloudFile(String cloudFileStr) {
        LogUtils.i("分割前音乐信息" + cloudFileStr);
        String[] split = cloudFileStr.split(CLOUD_FILE_SEPARATOR);
        // Only a two-part result has its second part turned into a file name, and only when it
        // contains a dot.
        if (split.length == 2) {
            if (split[1].contains(".")) {
                split[1] = FileUtils.getFileName(split[1]);
            }
        }
        LogUtils.i("分割前后音乐信息" + GsonUtil.gsonString(split));
        return split;
    }

}
