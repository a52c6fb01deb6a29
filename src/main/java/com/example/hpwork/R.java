package com.example.hpwork;

public final class R {
    public static final class attr {
        public static final int actionSheetBackground=0x7f010001;
        public static final int actionSheetPadding=0x7f010009;
        public static final int actionSheetStyle=0x7f010000;
        public static final int actionSheetTextSize=0x7f01000c;
        public static final int cancelButtonBackground=0x7f010002;
        public static final int cancelButtonMarginTop=0x7f01000b;
        public static final int cancelButtonTextColor=0x7f010007;
        public static final int civ_border_color=0x7f01001f;
        public static final int civ_border_overlay=0x7f010020;
        public static final int civ_border_width=0x7f01001e;
        public static final int civ_fill_color=0x7f010021;
        public static final int dividerWidth=0x7f010029;
        public static final int hold_adjust_type=0x7f010013;
        public static final int kswAnimationDuration=0x7f010039;
        public static final int kswBackColor=0x7f010036;
        public static final int kswBackDrawable=0x7f010035;
        public static final int kswBackMeasureRatio=0x7f010038;
        public static final int kswBackRadius=0x7f010034;
        public static final int kswFadeBack=0x7f010037;
        public static final int kswTextMarginH=0x7f01003d;
        public static final int kswTextOff=0x7f01003c;
        public static final int kswTextOn=0x7f01003b;
        public static final int kswThumbColor=0x7f01002b;
        public static final int kswThumbDrawable=0x7f01002a;
        public static final int kswThumbHeight=0x7f010032;
        public static final int kswThumbMargin=0x7f01002c;
        public static final int kswThumbMarginBottom=0x7f01002e;
        public static final int kswThumbMarginLeft=0x7f01002f;
        public static final int kswThumbMarginRight=0x7f010030;
        public static final int kswThumbMarginTop=0x7f01002d;
        public static final int kswThumbRadius=0x7f010033;
        public static final int kswThumbWidth=0x7f010031;
        public static final int kswTintColor=0x7f01003a;
        public static final int matProg_barColor=0x7f010015;
        public static final int matProg_barSpinCycleTime=0x7f010019;
        public static final int matProg_barWidth=0x7f01001c;
        public static final int matProg_circleRadius=0x7f01001a;
        public static final int matProg_fillRadius=0x7f01001b;
        public static final int matProg_linearProgress=0x7f01001d;
        public static final int matProg_progressIndeterminate=0x7f010014;
        public static final int matProg_rimColor=0x7f010016;
        public static final int matProg_rimWidth=0x7f010017;
        public static final int matProg_spinSpeed=0x7f010018;
        public static final int orientation1=0x7f01000d;
        public static final int otherButtonBottomBackground=0x7f010005;
        public static final int otherButtonMiddleBackground=0x7f010004;
        public static final int otherButtonSingleBackground=0x7f010006;
        public static final int otherButtonSpacing=0x7f01000a;
        public static final int otherButtonTextColor=0x7f010008;
        public static final int otherButtonTopBackground=0x7f010003;
        public static final int pinned_item1=0x7f01000f;
        public static final int pinned_item_array1=0x7f010010;
        public static final int pinned_view1=0x7f01000e;
        public static final int pull_limit=0x7f010011;
        public static final int sriv_border_color=0x7f010027;
        public static final int sriv_border_width=0x7f010026;
        public static final int sriv_left_bottom_corner_radius=0x7f010024;
        public static final int sriv_left_top_corner_radius=0x7f010022;
        public static final int sriv_oval=0x7f010028;
        public static final int sriv_right_bottom_corner_radius=0x7f010025;
        public static final int sriv_right_top_corner_radius=0x7f010023;
        public static final int support_over=0x7f010012;
    }
    public static final class color {
        public static final int black_textview=0x7f070000;
        public static final int button_backgroud=0x7f070006;
        public static final int de_action_color=0x7f07000b;
        public static final int de_action_white=0x7f07000c;
        public static final int de_actionbar_bg=0x7f07000a;
        public static final int de_draft_color=0x7f07000e;
        public static final int de_title_bg=0x7f070007;
        public static final int de_transparent=0x7f07000d;
        public static final int group_list_black_textview=0x7f070001;
        public static final int group_list_gray=0x7f070002;
        public static final int group_list_liner=0x7f070003;
        public static final int ksw_md_back_color=0x7f07001c;
        public static final int ksw_md_ripple_normal=0x7f070017;
        public static final int ksw_md_solid_checked_disable=0x7f07001b;
        public static final int ksw_md_solid_disable=0x7f07001a;
        public static final int ksw_md_solid_normal=0x7f070019;
        public static final int ksw_md_solid_shadow=0x7f070018;
        public static final int main_regist=0x7f070005;
        public static final int main_theme_color=0x7f07000f;
        public static final int main_title_backgroud=0x7f070004;
        public static final int mine_head_color=0x7f070015;
        public static final int press=0x7f070010;
        public static final int rc_text_color_secondary_inverse=0x7f070009;
        public static final int seal_bg=0x7f070008;
        public static final int text_black_color=0x7f070013;
        public static final int text_color=0x7f070016;
        public static final int text_line_color=0x7f070012;
        public static final int text_tips_color=0x7f070014;
        public static final int white=0x7f070011;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080008;
        public static final int activity_vertical_margin=0x7f080009;
        public static final int de_conversation_item_data_size=0x7f080002;
        public static final int de_conversation_item_name_size=0x7f080000;
        public static final int de_message_send_status_image_size=0x7f080001;
        public static final int ksw_md_thumb_ripple_size=0x7f080003;
        public static final int ksw_md_thumb_shadow_inset=0x7f080005;
        public static final int ksw_md_thumb_shadow_inset_bottom=0x7f080007;
        public static final int ksw_md_thumb_shadow_inset_top=0x7f080006;
        public static final int ksw_md_thumb_solid_inset=0x7f080004;
    }
    public static final class drawable {
        public static final int cancel_btn_select=0x7f020000;
        public static final int confirm_btn_select=0x7f020001;
        public static final int confirm_btn_select_single=0x7f020002;
        public static final int contact_more=0x7f020003;
        public static final int contact_more_hover=0x7f020004;
        public static final int de_actionbar_back=0x7f020005;
        public static final int de_pic_chebox_photo=0x7f020006;
        public static final int de_pic_checkbox=0x7f020007;
        public static final int de_pic_image_selected=0x7f020008;
        public static final int de_pic_image_unselect=0x7f020009;
        public static final int dialog_bg=0x7f02000a;
        public static final int hello=0x7f02000b;
        public static final int hp_icon=0x7f02000c;
        public static final int hpicon=0x7f02000d;
        public static final int ksw_md_thumb=0x7f02000e;
        public static final int main_activity_contact_more=0x7f02000f;
        public static final int pic_btn_selected=0x7f020010;
        public static final int pic_btn_unselected=0x7f020011;
        public static final int push=0x7f020012;
        public static final int push_small=0x7f020013;
        public static final int qr_code_bg=0x7f020014;
        public static final int qrcode_scan_btn_flash_nor=0x7f020015;
        public static final int qrcode_scan_btn_scan_off=0x7f020016;
        public static final int rc_bg_toast=0x7f020017;
        public static final int rs_select_btn_blue=0x7f020018;
        public static final int rs_select_btn_red=0x7f020019;
        public static final int scan_line=0x7f02001a;
        public static final int search_clear_pressed_write=0x7f02001b;
        public static final int shadow=0x7f02001c;
        public static final int slt_as_ios7_cancel_bt=0x7f02001d;
        public static final int slt_as_ios7_other_bt_bottom=0x7f02001e;
        public static final int slt_as_ios7_other_bt_middle=0x7f02001f;
        public static final int slt_as_ios7_other_bt_single=0x7f020020;
        public static final int slt_as_ios7_other_bt_top=0x7f020021;
    }
    public static final class id {
        public static final int adjust_content=0x7f090008;
        public static final int cancel_btn=0x7f09002b;
        public static final int capture_container=0x7f090017;
        public static final int capture_crop_view=0x7f090019;
        public static final int capture_mask_bottom=0x7f09001b;
        public static final int capture_mask_left=0x7f09001c;
        public static final int capture_mask_right=0x7f09001d;
        public static final int capture_mask_top=0x7f090018;
        public static final int capture_preview=0x7f090016;
        public static final int capture_scan_line=0x7f09001a;
        public static final int confirm_btn=0x7f09002d;
        public static final int contact_more=0x7f09000c;
        public static final int de_bind_flag=0x7f09000e;
        public static final int de_bind_name=0x7f090012;
        public static final int de_bind_num=0x7f090010;
        public static final int de_bind_sign=0x7f090013;
        public static final int de_login_custcode=0x7f090022;
        public static final int de_login_forgot=0x7f090014;
        public static final int de_login_logo=0x7f09001f;
        public static final int de_login_password=0x7f090021;
        public static final int de_login_register=0x7f090015;
        public static final int de_login_sign=0x7f090023;
        public static final int de_login_zh=0x7f090020;
        public static final int decode=0x7f090000;
        public static final int decode_failed=0x7f090001;
        public static final int decode_succeeded=0x7f090002;
        public static final int elasticity_adjust=0x7f090009;
        public static final int getui_big_bigtext_defaultView=0x7f090052;
        public static final int getui_big_bigview_defaultView=0x7f090051;
        public static final int getui_big_defaultView=0x7f090049;
        public static final int getui_big_default_Content=0x7f090048;
        public static final int getui_big_imageView_headsup=0x7f090046;
        public static final int getui_big_imageView_headsup2=0x7f090041;
        public static final int getui_big_notification=0x7f09004d;
        public static final int getui_big_notification_content=0x7f090050;
        public static final int getui_big_notification_date=0x7f09004b;
        public static final int getui_big_notification_icon=0x7f09004a;
        public static final int getui_big_notification_icon2=0x7f09004c;
        public static final int getui_big_notification_title=0x7f09004e;
        public static final int getui_big_notification_title_center=0x7f09004f;
        public static final int getui_big_text_headsup=0x7f090047;
        public static final int getui_bigview_banner=0x7f09003e;
        public static final int getui_bigview_expanded=0x7f09003d;
        public static final int getui_headsup_banner=0x7f090040;
        public static final int getui_icon_headsup=0x7f090042;
        public static final int getui_message_headsup=0x7f090045;
        public static final int getui_notification_L=0x7f09005b;
        public static final int getui_notification_L_context=0x7f090060;
        public static final int getui_notification_L_icon=0x7f090054;
        public static final int getui_notification_L_line1=0x7f090058;
        public static final int getui_notification_L_line2=0x7f09005c;
        public static final int getui_notification_L_line3=0x7f09005f;
        public static final int getui_notification_L_right_icon=0x7f090061;
        public static final int getui_notification_L_time=0x7f09005e;
        public static final int getui_notification__style2_title=0x7f090037;
        public static final int getui_notification_bg=0x7f09002f;
        public static final int getui_notification_date=0x7f090031;
        public static final int getui_notification_download_L=0x7f090055;
        public static final int getui_notification_download_content=0x7f09003b;
        public static final int getui_notification_download_content_L=0x7f090059;
        public static final int getui_notification_download_info_L=0x7f09005a;
        public static final int getui_notification_download_progressBar_L=0x7f090057;
        public static final int getui_notification_download_progressbar=0x7f09003c;
        public static final int getui_notification_download_title_L=0x7f090056;
        public static final int getui_notification_headsup=0x7f09003f;
        public static final int getui_notification_icon=0x7f090030;
        public static final int getui_notification_icon2=0x7f090032;
        public static final int getui_notification_l_layout=0x7f090053;
        public static final int getui_notification_style1=0x7f090033;
        public static final int getui_notification_style1_content=0x7f090035;
        public static final int getui_notification_style1_title=0x7f090034;
        public static final int getui_notification_style2=0x7f090036;
        public static final int getui_notification_style3=0x7f090038;
        public static final int getui_notification_style3_content=0x7f090039;
        public static final int getui_notification_style4=0x7f09003a;
        public static final int getui_notification_title_L=0x7f09005d;
        public static final int getui_root_view=0x7f09002e;
        public static final int getui_time_headsup=0x7f090044;
        public static final int getui_title_headsup=0x7f090043;
        public static final int horizontal=0x7f090006;
        public static final int imageView1=0x7f09001e;
        public static final int layout=0x7f090027;
        public static final int liner1=0x7f09000d;
        public static final int liner2=0x7f09000f;
        public static final int liner3=0x7f090011;
        public static final int not_adjust=0x7f09000a;
        public static final int password=0x7f09002a;
        public static final int progress_wheel=0x7f090062;
        public static final int quit=0x7f090003;
        public static final int restart_preview=0x7f090004;
        public static final int return_scan_result=0x7f090005;
        public static final int rongweb_webview=0x7f090026;
        public static final int set_lin=0x7f09002c;
        public static final int set_msg=0x7f090029;
        public static final int set_title=0x7f090028;
        public static final int show_message=0x7f090063;
        public static final int title=0x7f09000b;
        public static final int vertical=0x7f090007;
        public static final int result_image=0x7f090024;
        public static final int result_text=0x7f090025;
    }
    public static final class layout {
        public static final int activity_bind=0x7f040000;
        public static final int activity_capture=0x7f040001;
        public static final int activity_hello=0x7f040002;
        public static final int activity_login=0x7f040003;
        public static final int activity_result=0x7f040004;
        public static final int activity_rong_web=0x7f040005;
        public static final int customdialogedit=0x7f040006;
        public static final int customdialogok=0x7f040007;
        public static final int getui_notification=0x7f040008;
        public static final int layout_dialog_loading=0x7f040009;
    }
    public static final class mipmap {
        public static final int actionsheet_bg_ios6=0x7f030000;
        public static final int actionsheet_bottom_normal=0x7f030001;
        public static final int actionsheet_bottom_pressed=0x7f030002;
        public static final int actionsheet_cancel_bt_bg=0x7f030003;
        public static final int actionsheet_middle_normal=0x7f030004;
        public static final int actionsheet_middle_pressed=0x7f030005;
        public static final int actionsheet_other_bt_bg=0x7f030006;
        public static final int actionsheet_single_normal=0x7f030007;
        public static final int actionsheet_single_pressed=0x7f030008;
        public static final int actionsheet_top_normal=0x7f030009;
        public static final int actionsheet_top_pressed=0x7f03000a;
    }
    public static final class raw {
        public static final int beep=0x7f050000;
    }
    public static final class string {
        public static final int app_name=0x7f0a0000;
        public static final int check_network=0x7f0a0001;
    }
    public static final class style {
        public static final int ActionBarSettingImg=0x7f060003;
        public static final int ActionBarSettingTextView=0x7f060004;
        public static final int ActionSheetStyleiOS6=0x7f060000;
        public static final int ActionSheetStyleiOS7=0x7f060001;
        public static final int AppBaseTheme=0x7f060012;
        public static final int AppTheme=0x7f060011;
        public static final int DemoMainPublic=0x7f060006;
        public static final int DemoTextStyleBig1=0x7f060007;
        public static final int DemoTextStyleBigBlack=0x7f060008;
        public static final int DemoTextStyleMiddle=0x7f06000a;
        public static final int DemoTextStyleSmall=0x7f060009;
        public static final int MyCheckBox=0x7f06000b;
        public static final int PicCheckBox=0x7f06000c;
        public static final int PublicLineView=0x7f060005;
        public static final int SwitchButtonMD=0x7f06000e;
        public static final int SwitchButtonStyle=0x7f06000f;
        public static final int WinDialog=0x7f060002;
        public static final int dialogFullscreen=0x7f06000d;
        public static final int mystyle=0x7f060010;
    }
    public static final class styleable {
        public static final int[] ActionSheet={
            0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004,
            0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008,
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c
        };
        public static final int[] ActionSheets={
            0x7f010000
        };
        public static final int ActionSheets_actionSheetStyle = 0;
        public static final int ActionSheet_actionSheetBackground = 0;
        public static final int ActionSheet_actionSheetPadding = 8;
        public static final int ActionSheet_actionSheetTextSize = 11;
        public static final int ActionSheet_cancelButtonBackground = 1;
        public static final int ActionSheet_cancelButtonMarginTop = 10;
        public static final int ActionSheet_cancelButtonTextColor = 6;
        public static final int ActionSheet_otherButtonBottomBackground = 4;
        public static final int ActionSheet_otherButtonMiddleBackground = 3;
        public static final int ActionSheet_otherButtonSingleBackground = 5;
        public static final int ActionSheet_otherButtonSpacing = 9;
        public static final int ActionSheet_otherButtonTextColor = 7;
        public static final int ActionSheet_otherButtonTopBackground = 2;
        public static final int[] CircleImageView={
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021
        };
        public static final int CircleImageView_civ_border_color = 1;
        public static final int CircleImageView_civ_border_overlay = 2;
        public static final int CircleImageView_civ_border_width = 0;
        public static final int CircleImageView_civ_fill_color = 3;
        public static final int[] HorizontalListView={
            0x010100e0, 0x01010129, 0x010103a5, 0x7f010029
        };
        public static final int HorizontalListView_android_divider = 1;
        public static final int HorizontalListView_android_fadingEdgeLength = 0;
        public static final int HorizontalListView_android_requiresFadingEdge = 2;
        public static final int HorizontalListView_dividerWidth = 3;
        public static final int[] ProgressWheel={
            0x7f010014, 0x7f010015, 0x7f010016, 0x7f010017,
            0x7f010018, 0x7f010019, 0x7f01001a, 0x7f01001b,
            0x7f01001c, 0x7f01001d
        };
        public static final int ProgressWheel_matProg_barColor = 1;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 5;
        public static final int ProgressWheel_matProg_barWidth = 8;
        public static final int ProgressWheel_matProg_circleRadius = 6;
        public static final int ProgressWheel_matProg_fillRadius = 7;
        public static final int ProgressWheel_matProg_linearProgress = 9;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0;
        public static final int ProgressWheel_matProg_rimColor = 2;
        public static final int ProgressWheel_matProg_rimWidth = 3;
        public static final int ProgressWheel_matProg_spinSpeed = 4;
        public static final int[] PullLayout={
            0x7f010011, 0x7f010012, 0x7f010013
        };
        public static final int PullLayout_hold_adjust_type = 2;
        public static final int PullLayout_pull_limit = 0;
        public static final int PullLayout_support_over = 1;
        public static final int[] SelectableRoundedImageView={
            0x0101011d, 0x7f010022, 0x7f010023, 0x7f010024,
            0x7f010025, 0x7f010026, 0x7f010027, 0x7f010028
        };
        public static final int SelectableRoundedImageView_android_scaleType = 0;
        public static final int SelectableRoundedImageView_sriv_border_color = 6;
        public static final int SelectableRoundedImageView_sriv_border_width = 5;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 1;
        public static final int SelectableRoundedImageView_sriv_oval = 7;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 4;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 2;
        public static final int[] SwitchButton={
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d,
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031,
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035,
            0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039,
            0x7f01003a, 0x7f01003b, 0x7f01003c, 0x7f01003d
        };
        public static final int SwitchButton_kswThumbDrawable = 0;
        public static final int SwitchButton_kswThumbColor = 1;
        public static final int SwitchButton_kswThumbMargin = 2;
        public static final int SwitchButton_kswThumbMarginTop = 3;
        public static final int SwitchButton_kswThumbMarginBottom = 4;
        public static final int SwitchButton_kswThumbMarginLeft = 5;
        public static final int SwitchButton_kswThumbMarginRight = 6;
        public static final int SwitchButton_kswThumbWidth = 7;
        public static final int SwitchButton_kswThumbHeight = 8;
        public static final int SwitchButton_kswThumbRadius = 9;
        public static final int SwitchButton_kswBackRadius = 10;
        public static final int SwitchButton_kswBackDrawable = 11;
        public static final int SwitchButton_kswBackColor = 12;
        public static final int SwitchButton_kswFadeBack = 13;
        public static final int SwitchButton_kswBackMeasureRatio = 14;
        public static final int SwitchButton_kswAnimationDuration = 15;
        public static final int SwitchButton_kswTintColor = 16;
        public static final int SwitchButton_kswTextOn = 17;
        public static final int SwitchButton_kswTextOff = 18;
        public static final int SwitchButton_kswTextMarginH = 19;
        public static final int[] SwitchGroup={
            0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010
        };
        public static final int SwitchGroup_orientation1 = 0;
        public static final int SwitchGroup_pinned_view1 = 1;
        public static final int SwitchGroup_pinned_item1 = 2;
        public static final int SwitchGroup_pinned_item_array1 = 3;
    };
}
