/*
 * A serializable record of one cloud-stored file that can be ordered three ways, chosen by the
 * sort key PreferenceUtil returns on each comparison. compareTo switches on that key: newest
 * creation time first, type number ascending, or a character-by-character name comparison. In the
 * name comparison, Chinese characters are replaced by their first pinyin reading from pinyin4j, so
 * Chinese and Latin names sort together alphabetically. The key is read afresh on every call, so
 * it must stay unchanged while one list is being sorted.
 */
package com.zenlero.digital.common.photoframe.bean;

import com.zenlero.digital.common.photoframe.utils.PreferenceUtil;

import java.io.Serializable;
import java.util.Date;

import net.sourceforge.pinyin4j.PinyinHelper;

public class CloudFileItemInfo implements Serializable, Comparable<CloudFileItemInfo> {
    private String id;             //文件id
    private String resourceAddress;//资源地址
    private long size;             //文件大小
    private long space;            //文件空间
    private String storageId;      //存储Id
    private Date createTime;       //创建时间
    private int state;             //状态
    private int type;              //类型
    private String previewPic;       //预览图
    /**
     * Must be non-null when sorting by Name, since compareTo reads its length and characters.
     */
    private String fileName;

    private String comment;


    @Override
    public int compareTo(CloudFileItemInfo o) {
        // Read on every comparison rather than once per sort.
        switch (PreferenceUtil.getInstance().getSortBy()) {
            case Time:
                // The arguments are swapped so newer files come first: this at 2000 ms and o at
                // 1000 ms gives compare(1000, 2000) = -1, placing this before o.
                return Long.compare(o.getCreateTime().getTime(),
                        createTime.getTime());
            case Name:
                for (int i = 0; i < fileName.length() && i < o.getFileName().length(); i++) {
                    char ac = fileName.charAt(i);
                    char bc = o.getFileName().charAt(i);

                    if (Character.isSupplementaryCodePoint(ac) || Character
                            .isSupplementaryCodePoint(bc)) {
                        if (ac != bc) {
                            return ac - bc;
                        }
                    } else {
                        // pinyin returns null for a character pinyin4j does not know, so the next
                        // two lines fall back to the character itself as a one-letter string.
                        String as = pinyin(ac);
                        String bs = pinyin(bc);
                        as = as == null ? ("" + ac) : as;
                        bs = bs == null ? ("" + bc) : bs;
                        // Case-insensitive first, case-sensitive only as a tie-break: "a" vs "B"
                        // gives a negative result, while "a" vs "A" is equal when lowercased and
                        // then "a".compareTo("A") = 32 puts "A" first.
                        if (!(as.toLowerCase()).equals(bs.toLowerCase())) {
                            return as.toLowerCase().compareTo(bs.toLowerCase());
                        } else if (!as.equals(bs)) {
                            return as.compareTo(bs);
                        }
                    }
                }
                // Reached only when every shared position matched, so a prefix sorts first: "ab"
                // vs "abc" gives 2 - 3 = -1.
                return fileName.length() - o.getFileName().length();
            case Type:
                return Integer.compare(type, o.getType());
            default:
                return 0;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResourceAddress() {
        return resourceAddress;
    }

    public void setResourceAddress(String resourceAddress) {
        this.resourceAddress = resourceAddress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getSpace() {
        return space;
    }

    public void setSpace(long space) {
        this.space = space;
    }

    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPreviewPic() {
        return previewPic;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setPreviewPic(String previewPic) {
        this.previewPic = previewPic;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 获取汉字的拼音
     *
     * @return null if it isn't a Chinese character
     */
    private String pinyin(char c) {
        // pinyin4j returns null for a character that is not Chinese; for a character with several
        // readings only the first is used, and each reading carries its tone digit.
        String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyinArray == null) {
            return null;
        }
        return pinyinArray[0];
    }


}
