package com.welsania;

public final class R {
    public static final class anim {
        public static final int fadein=0x7f040000;
        public static final int flip=0x7f040001;
        public static final int zoomin=0x7f040002;
    }
    public static final class array {
        public static final int background=0x7f070000;
        public static final int cheater=0x7f070002;
        public static final int coins=0x7f070001;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int australia_head=0x7f020000;
        public static final int australia_tail=0x7f020001;
        public static final int back1=0x7f020002;
        public static final int back2=0x7f020003;
        public static final int back3=0x7f020004;
        public static final int back4=0x7f020005;
        public static final int back5=0x7f020006;
        public static final int canada_head=0x7f020007;
        public static final int canada_tail=0x7f020008;
        public static final int china_head=0x7f020009;
        public static final int china_tail=0x7f02000a;
        public static final int ic_launcher=0x7f02000b;
        public static final int india_head=0x7f02000c;
        public static final int india_tail=0x7f02000d;
        public static final int right=0x7f02000e;
        public static final int settings=0x7f02000f;
        public static final int us_head=0x7f020010;
        public static final int us_tail=0x7f020011;
    }
    public static final class id {
        public static final int Exit=0x7f0c0005;
        public static final int Settings=0x7f0c0002;
        public static final int btn_yes=0x7f0c0004;
        public static final int imageView1=0x7f0c0001;
        public static final int relay=0x7f0c0000;
        public static final int webview1=0x7f0c0003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int dialog=0x7f030001;
        public static final int translucent=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
    }
    public static final class raw {
        public static final int coinflip=0x7f060000;
    }
    public static final class string {
        public static final int action_settings=0x7f090001;
        public static final int app_name=0x7f090000;
        public static final int dialog_close=0x7f09000a;
        public static final int hello_world=0x7f090002;
        public static final int pref_about=0x7f090009;
        public static final int pref_background=0x7f090005;
        public static final int pref_cheater=0x7f090007;
        public static final int pref_cheater_summary=0x7f090008;
        public static final int pref_coins=0x7f090006;
        public static final int pref_developer=0x7f090004;
        public static final int pref_update_setting=0x7f090003;
        public static final int trans_screen=0x7f09000b;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class xml {
        public static final int settings=0x7f050000;
    }
}
