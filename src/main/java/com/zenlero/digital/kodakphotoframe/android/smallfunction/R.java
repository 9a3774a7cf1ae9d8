package com.zenlero.digital.kodakphotoframe.android.smallfunction;

public final class R {
    private R() {
   }
    public static final class attr {
        public static int duration_max = 2130772986;
        public static int iconLeft = 2130772987;
        public static int iconMargin = 2130772988;
        public static int iconRight = 2130772989;
        public static int iconSize = 2130772230;
        public static int iconSrc = 2130772990;

        private attr() {
        }
    }
    public static final class color {
        public static int colorActionBlueA = 2131099695;
        public static int colorBlack = 2131099699;
        public static int colorBottomSelectText = 2131099702;
        public static int colorLine = 2131099713;
        public static int colorSecondText = 2131099723;
        public static int colorSelectImage = 2131099725;
        public static int colorSelectVideo = 2131099726;
        public static int colorTextHint = 2131099730;
        public static int color_666666 = 2131099735;
        public static int multiple_image_select_accent = 2131099876;
        public static int multiple_image_select_buttonText = 2131099877;
        public static int multiple_image_select_divider = 2131099878;
        public static int multiple_image_select_imageSelectBackground = 2131099879;
        public static int multiple_image_select_primary = 2131099880;
        public static int multiple_image_select_primaryDark = 2131099881;
        public static int multiple_image_select_primaryLight = 2131099882;
        public static int multiple_image_select_secondaryText = 2131099883;
        public static int multiple_image_select_toolbarPrimaryText = 2131099884;

        private color() {
        }
    }
    public static final class drawable {
        public static int ic_back = 2131230847;
        public static int ic_camera = 2131230848;
        public static int ic_flash_auto = 2131230850;
        public static int ic_flash_off = 2131230851;
        public static int ic_flash_on = 2131230852;
        public static int lf_ugc_publish_pos = 2131230877;
        public static int upload_overlay_black = 2131231025;
        public static int upload_overlay_trans = 2131231026;

        private drawable() {
        }
    }
    public static final class Id {
        public static int capture_layout = 2131296377;
        public static int fl_bottom = 2131296504;
        public static int fl_video = 2131296505;
        public static int fouce_view = 2131296509;
        public static int id_image = 2131296534;
        public static int image_flash = 2131296539;
        public static int image_photo = 2131296540;
        public static int image_switch = 2131296541;
        public static int iv_position = 2131296589;
        public static int jcameraview = 2131296603;
        public static int ll_seek_bar = 2131296629;
        public static int recycle_frame = 2131296800;
        public static int tv_cancel = 2131296955;
        public static int tv_second = 2131297012;
        public static int tv_upload = 2131297031;
        public static int video_preview = 2131297053;

        private Id() {
        }
    }
    public static final class layout {
        public static int activity_shoot = 2131492913;
        public static int activity_video_edit = 2131492918;
        public static int camera_view = 2131492921;
        public static int video_item = 2131493091;

        private layout() {
        }
    }
    public static final class mipmap {
        public static int handle_left = 2131623950;

        private mipmap() {
        }
    }
    public static final class string {
        public static int app_name = 2131820572;
        public static int camera_tips = 2131820576;
        public static int text_cancel = 2131820958;
        public static int text_upload = 2131821071;
        public static int time_is_short = 2131821086;

        private string() {
        }
    }
    public static final class styleable {
        public static int[] JCameraView = {
            2130772230, 2130772986, 2130772987, 2130772988,
            2130772989, 2130772990
        };
        public static int JCameraView_duration_max = 1;
        public static int JCameraView_iconLeft = 2;
        public static int JCameraView_iconMargin = 3;
        public static int JCameraView_iconRight = 4;
        public static int JCameraView_iconSize = 0;
        public static int JCameraView_iconSrc = 5;

        private styleable() {
        }
    }

}
