package com.zenlero.digital.common.photoframe;

public final class R {
    private R() {

    }

}
