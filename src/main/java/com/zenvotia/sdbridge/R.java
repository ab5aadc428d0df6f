package com.zenvotia.sdbridge;

public final class R {

    public static final class dimen {

        public static final int dp_100 = 0x7F070094;
        public static final int dp_15 = 0x7F070096;
        public static final int dp_30 = 0x7F070098;
        public static final int dp_50 = 0x7F07009A;
        public static final int sp_16 = 0x7F070206;
    }

    public static final class id {

        public static final int iv_back = 0x7F0900C8;
        public static final int iv_closed = 0x7F0900CE;
        public static final int iv_share = 0x7F0900E3;
        public static final int ll_actionbar_right = 0x7F0900F5;
        public static final int rl_actionbar_root = 0x7F090177;
        public static final int title_container = 0x7F090202;
        public static final int tv_right = 0x7F09024A;
        public static final int tv_title = 0x7F09025B;
        public static final int v_status_bar = 0x7F090284;
    }

    public static final class layout {

        public static final int sd_actionbar = 0x7f0c006d;
    }

    public static final class mipmap {

        public static final int sd_iv_closed_icon = 0x7f0d0007;
        public static final int sd_login_back = 0x7f0d0008;
        public static final int sd_share = 0x7f0d0009;
    }
}
