package com.brarobex.catchthecat;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int dialog_height=0x7f040001;
        public static final int dialog_width=0x7f040000;
        public static final int text_size=0x7f040002;
        public static final int text_size_options=0x7f040003;
        public static final int bottom_text_options=0x7f040004;
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int bg=0x7f020001;
        public static final int brick1=0x7f020002;
        public static final int brick2=0x7f020003;
        public static final int brick3=0x7f020004;
        public static final int button=0x7f020005;
        public static final int button1=0x7f020006;
        public static final int description=0x7f020007;
        public static final int exit_button=0x7f020008;
        public static final int ic_action_search=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int loose=0x7f02000b;
        public static final int minus=0x7f02000c;
        public static final int option_button=0x7f02000d;
        public static final int plus=0x7f02000e;
        public static final int shadow=0x7f02000f;
        public static final int start_button=0x7f020010;
        public static final int to_main=0x7f020011;
        public static final int win=0x7f020012;
    }
    public static final class id {
        public static final int adLayout=0x7f080011;
        public static final int exitButton=0x7f080002;
        public static final int homeText=0x7f080003;
        public static final int level1=0x7f080005;
        public static final int level10=0x7f08000e;
        public static final int level2=0x7f080006;
        public static final int level3=0x7f080007;
        public static final int level4=0x7f080008;
        public static final int level5=0x7f080009;
        public static final int level6=0x7f08000a;
        public static final int level7=0x7f08000b;
        public static final int level8=0x7f08000c;
        public static final int level9=0x7f08000d;
        public static final int main_win_window=0x7f08000f;
        public static final int menu_settings=0x7f080012;
        public static final int optionButton=0x7f080001;
        public static final int restart_button=0x7f080010;
        public static final int startButton=0x7f080000;
        public static final int textView2=0x7f080004;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int options=0x7f030001;
        public static final int win_layout=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class string {
        public static final int again=0x7f05000c;
        public static final int app_name=0x7f050004;
        public static final int back=0x7f05000a;
        public static final int blocked=0x7f050009;
        public static final int description=0x7f05000b;
        public static final int exit=0x7f050008;
        public static final int lose=0x7f050000;
        public static final int menu_settings=0x7f050005;
        public static final int options=0x7f050007;
        public static final int restart=0x7f050003;
        public static final int start=0x7f050006;
        public static final int win=0x7f050001;
        public static final int yes=0x7f050002;
    }
    public static final class style {
        public static final int AppTheme=0x7f060000;
    }
}
