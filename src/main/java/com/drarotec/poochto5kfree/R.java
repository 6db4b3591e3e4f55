package com.drarotec.poochto5kfree;

public final class R {
    public static final class array {
        public static final int stringArray=0x7f060000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f070000;
        public static final int darker_blue=0x7f070001;
        public static final int light_blue=0x7f070002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080003;
        public static final int activity_horizontal_padding=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
        public static final int activity_vertical_padding=0x7f080002;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int clouds=0x7f020001;
        public static final int grass=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int p25k_clouds=0x7f020004;
        public static final int p25k_grass=0x7f020005;
    }
    public static final class id {
        public static final int adView=0x7f0c0000;
        public static final int b_skip_back=0x7f0c000c;
        public static final int b_skip_forward=0x7f0c000e;
        public static final int b_start_pause=0x7f0c000d;
        public static final int chrono_main=0x7f0c0008;
        public static final int chrono_remain=0x7f0c000a;
        public static final int clouds=0x7f0c0002;
        public static final int linearLayout=0x7f0c000b;
        public static final int listview=0x7f0c0001;
        public static final int menu_settings=0x7f0c0011;
        public static final int menu_uncheck=0x7f0c0013;
        public static final int menu_upgrade=0x7f0c0012;
        public static final int player=0x7f0c0006;
        public static final int tet=0x7f0c0003;
        public static final int textView5=0x7f0c0009;
        public static final int tv_action_label=0x7f0c0007;
        public static final int tv_day_description=0x7f0c0005;
        public static final int tv_day_label=0x7f0c0004;
        public static final int tv_messages=0x7f0c0010;
        public static final int tv_numberOfReps=0x7f0c000f;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int list_item=0x7f030001;
        public static final int singleday=0x7f030002;
    }
    public static final class menu {
        public static final int main=0x7f0b0000;
        public static final int singleday=0x7f0b0001;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
        public static final int beep2=0x7f050001;
        public static final int complete=0x7f050002;
        public static final int cooldown=0x7f050003;
        public static final int end=0x7f050004;
        public static final int halfwaythere=0x7f050005;
        public static final int running=0x7f050006;
        public static final int walking=0x7f050007;
        public static final int warmup=0x7f050008;
    }
    public static final class string {
        public static final int action_settings=0x7f090000;
        public static final int app_name=0x7f090001;
        public static final int d10d1=0x7f090002;
        public static final int d10d2=0x7f090003;
        public static final int d10d3=0x7f090004;
        public static final int d11d1=0x7f090005;
        public static final int d11d2=0x7f090006;
        public static final int d11d3=0x7f090007;
        public static final int d12d1=0x7f090008;
        public static final int d12d2=0x7f090009;
        public static final int d12d3=0x7f09000a;
        public static final int d1d1=0x7f09000b;
        public static final int d2d1=0x7f09000c;
        public static final int d3d1=0x7f09000d;
        public static final int d3d2=0x7f09000e;
        public static final int d3d3=0x7f09000f;
        public static final int d4d1=0x7f090010;
        public static final int d4d2=0x7f090011;
        public static final int d4d3=0x7f090012;
        public static final int d5d3=0x7f090013;
        public static final int d6d1=0x7f090014;
        public static final int d6d3=0x7f090015;
        public static final int d7d1=0x7f090016;
        public static final int d7d2=0x7f090017;
        public static final int d7d3=0x7f090018;
        public static final int d8d1=0x7f090019;
        public static final int d8d2=0x7f09001a;
        public static final int d8d3=0x7f09001b;
        public static final int d9d1=0x7f09001c;
        public static final int d9d2=0x7f09001d;
        public static final int d9d3=0x7f09001e;
        public static final int lbl_workout_description=0x7f09001f;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class xml {
        public static final int main_pref=0x7f040000;
        public static final int singleday_pref=0x7f040001;
    }
}
