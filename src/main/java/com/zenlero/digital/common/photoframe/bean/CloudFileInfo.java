/*
 * Groups a frame's cloud files into three lists, one per media kind. None of the lists is created
 * here, so any of them may be null until something fills the fields.
 */
package com.zenlero.digital.common.photoframe.bean;

import java.util.List;

/**
 * A frame's cloud album, by kind.
 */
public class CloudFileInfo {
    private List<CloudFileItemInfo> picture;
    private List<CloudFileItemInfo> video;
    private List<CloudFileItemInfo> music;

    public List<CloudFileItemInfo> getPicture() {
        return picture;
    }

    public List<CloudFileItemInfo> getVideo() {
        return video;
    }

    public List<CloudFileItemInfo> getMusic() {
        return music;
    }
}
