package com.mv.cosplay;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int ashy=0x7f040004;
        public static final int black=0x7f040002;
        public static final int gray=0x7f040000;
        public static final int lucency=0x7f040003;
        public static final int mask=0x7f040005;
        public static final int white=0x7f040001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int buttont_a=0x7f020001;
        public static final int buttont_b=0x7f020002;
        public static final int buttont_c=0x7f020003;
        public static final int buttont_d=0x7f020004;
        public static final int buttont_e=0x7f020005;
        public static final int buttont_f=0x7f020006;
        public static final int icon=0x7f020007;
    }
    public static final class id {
        public static final int ViewShow=0x7f06000e;
        public static final int adLayout=0x7f06000f;
        public static final int btn_a=0x7f060004;
        public static final int btn_b=0x7f060005;
        public static final int btn_c=0x7f060008;
        public static final int btn_d=0x7f060009;
        public static final int btn_e=0x7f06000c;
        public static final int btn_f=0x7f06000d;
        public static final int layoutwelcome_bottom=0x7f06000a;
        public static final int layoutwelcome_mid=0x7f060006;
        public static final int layoutwelcome_one=0x7f060003;
        public static final int layoutwelcome_three=0x7f06000b;
        public static final int layoutwelcome_two=0x7f060007;
        public static final int text_tip=0x7f060002;
        public static final int text_title=0x7f060001;
        public static final int topviewtopLayout=0x7f060000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int show=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
