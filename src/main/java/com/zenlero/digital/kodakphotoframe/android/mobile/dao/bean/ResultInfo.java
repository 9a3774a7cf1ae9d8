/*
 * Plain data holder made only of public fields, with no methods or logic. Implementing
 * Serializable lets an instance be written out and read back through Java object serialization,
 * with every field carried across.
 */
package com.zenlero.digital.kodakphotoframe.android.mobile.dao.bean;

import java.io.Serializable;

public class ResultInfo implements Serializable {
    public int id;

    public int type;

    public String resource;

    public String sn;

    public String userId;

    public String putPreUrl;

    public String region;

    public String bucket;

    public int status;

    public String jsonExternal;

    public String previewString;

    public String comment;

    public String getPreUrl;

    public long expired;

    public String createTime;

    public String updateTime;

    public int resourceSize;

    public String focalX;

    public String focalY;

    public String scale;

    public long resourceId;
}
