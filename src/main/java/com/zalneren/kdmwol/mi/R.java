package com.zalneren.kdmwol.mi;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f020000;
    }
    public static final class id {
        public static final int button1=0x7f080000;
        public static final int button2=0x7f080001;
        public static final int editText1=0x7f080002;
        public static final int menu_settings=0x7f080004;
        public static final int videoView1=0x7f080003;
    }
    public static final class layout {
        public static final int activity_input=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int activity_video=0x7f030002;
    }
    public static final class menu {
        public static final int activity_main=0x7f070000;
    }
    public static final class raw {
        public static final int intro=0x7f090000;
    }
    public static final class string {
        public static final int action_settings=0x7f050015;
        public static final int app_name=0x7f050000;
        public static final int btnaccount=0x7f050007;
        public static final int check_sign_failed=0x7f050013;
        public static final int close_input=0x7f050016;
        public static final int confirm_install=0x7f050012;
        public static final int confirm_install_hint=0x7f050011;
        public static final int create=0x7f05000f;
        public static final int edit_user_name_def=0x7f05000b;
        public static final int edit_user_pwd_def=0x7f05000c;
        public static final int edit_user_repeat_pwd_def=0x7f05000d;
        public static final int facebook_id=0x7f050017;
        public static final int hello_world=0x7f050001;
        public static final int input_account_password=0x7f050018;
        public static final int laccountname=0x7f050005;
        public static final int laccountpwd=0x7f050006;
        public static final int login=0x7f05000a;
        public static final int login_game=0x7f05001b;
        public static final int menu_settings=0x7f050002;
        public static final int register_account=0x7f05001d;
        public static final int register_button_text=0x7f05001e;
        public static final int register_fast=0x7f05001f;
        public static final int remote_call_failed=0x7f050010;
        public static final int return_main_game=0x7f05001c;
        public static final int return_main_page=0x7f050019;
        public static final int show_password=0x7f05001a;
        public static final int title_activity_acount=0x7f050004;
        public static final int title_activity_main=0x7f050003;
        public static final int title_activity_payment=0x7f050014;
        public static final int user_name=0x7f050008;
        public static final int user_password=0x7f050009;
        public static final int user_repeat_pwd=0x7f05000e;
        public static final int xiaomi_bytes_unit=0x7f050024;
        public static final int xiaomi_external_storage_unavailable=0x7f050023;
        public static final int xiaomi_kilobytes_unit=0x7f050025;
        public static final int xiaomi_megabytes_unit=0x7f050026;
        public static final int xiaomi_update_dialog_message=0x7f050021;
        public static final int xiaomi_update_dialog_message_diff=0x7f050022;
        public static final int xiaomi_update_dialog_title=0x7f050020;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
    }
}
