package com.alibaba.digitalexpo;

public final class R {

    public static final class color {
        public static final int capture_text_cover_bg = 2131034159;
        public static final int contents_text = 2131034238;
        public static final int encode_view = 2131034287;
        public static final int possible_result_points = 2131034433;
        public static final int result_minor_text = 2131034446;
        public static final int result_points = 2131034447;
        public static final int result_text = 2131034448;
        public static final int result_view = 2131034449;
        public static final int seek_bar_text = 2131034457;
        public static final int status_text = 2131034466;
        public static final int viewfinder_laser = 2131034536;
        public static final int viewfinder_mask = 2131034537;

        private color() {
        }
    }

    public static final class drawable {
        public static final int capture_light_normal = 2131165319;
        public static final int capture_light_press = 2131165320;
        public static final int capture_photo = 2131165321;
        public static final int scan_corner_bottom_left = 2131165642;
        public static final int scan_corner_bottom_right = 2131165643;
        public static final int scan_corner_top_left = 2131165644;
        public static final int scan_corner_top_right = 2131165645;
        public static final int scan_flashlight = 2131165646;
        public static final int scan_laser = 2131165647;
        public static final int scan_photo = 2131165648;
        public static final int selector_capture_light = 2131165653;

        private drawable() {
        }
    }

    public static final class id {
        public static final int auto_focus = 2131296362;
        public static final int decode = 2131296503;
        public static final int decode_failed = 2131296504;
        public static final int decode_succeeded = 2131296505;
        public static final int launch_product_query = 2131296754;
        public static final int quit = 2131296979;
        public static final int restart_preview = 2131296986;
        public static final int return_scan_result = 2131296987;
        public static final int search_book_contents_failed = 2131297067;
        public static final int search_book_contents_succeeded = 2131297068;

        private id() {
        }
    }

    public static final class raw {
        public static final int beep = 2131755008;
        public static final int em_outgoing = 2131755009;
        public static final int ring = 2131755011;

        private raw() {
        }
    }

    public static final class string {
        public static final int button_ok = 2131820588;
        public static final int capture_error_tip = 2131820589;
        public static final int capture_light = 2131820590;
        public static final int capture_photo = 2131820591;
        public static final int capture_result = 2131820592;
        public static final int capture_tip = 2131820593;
        public static final int capture_title = 2131820594;
        public static final int create = 2131820623;
        public static final int scan_failed = 2131820904;
        public static final int seekbar_add = 2131820906;
        public static final int seekbar_minus = 2131820907;

        private string() {
        }
    }

    private R() {
    }
}
