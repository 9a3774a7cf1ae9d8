/*
 * Collects the context and media type for a TMediaData; the type defaults to PHOTO, which loads
 * every image newest first. Each build() call creates a new instance with its own worker thread.
 */
package com.zenlero.digital.media.android.tmediapicke.manager;

import android.content.Context;

import com.zenlero.digital.media.android.tmediapicke.loader.LoaderMediaType;

public class TMediaDataBuilder {
    private final Context context;
    private LoaderMediaType defLoaderMediaType = LoaderMediaType.PHOTO;

    public TMediaDataBuilder(Context context) {
        this.context = context;
    }

    /**
     * What load() reads.
     */
    public TMediaDataBuilder setDefLoaderMediaType(LoaderMediaType defLoaderMediaType) {
        this.defLoaderMediaType = defLoaderMediaType;
        return this;
    }

    public TMediaData build() {
        return new TMediaData(context, defLoaderMediaType);
    }
}
