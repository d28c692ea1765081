package com.android.dreamwork.diehardguesspic;

public final class R {
    public static final class anim {
        public static final int radar_anim=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black_color=0x7f060002;
        public static final int title_color=0x7f060003;
        public static final int transparent=0x7f060000;
        public static final int wall_color=0x7f060004;
        public static final int white_color=0x7f060001;
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int a_btn_bkg=0x7f020001;
        public static final int a_c=0x7f020002;
        public static final int answer_btn_bg=0x7f020003;
        public static final int b=0x7f020004;
        public static final int b_btn_bkg=0x7f020005;
        public static final int b_c=0x7f020006;
        public static final int background=0x7f020007;
        public static final int c=0x7f020008;
        public static final int c_btn_bkg=0x7f020009;
        public static final int c_c=0x7f02000a;
        public static final int confirm_btn_bkg=0x7f02000b;
        public static final int d=0x7f02000c;
        public static final int d_btn_bkg=0x7f02000d;
        public static final int d_c=0x7f02000e;
        public static final int delete=0x7f02000f;
        public static final int delete_btn_bkg=0x7f020010;
        public static final int delete_c=0x7f020011;
        public static final int e=0x7f020012;
        public static final int e_btn_bkg=0x7f020013;
        public static final int e_c=0x7f020014;
        public static final int f=0x7f020015;
        public static final int f_btn_bkg=0x7f020016;
        public static final int f_c=0x7f020017;
        public static final int g=0x7f020018;
        public static final int g_btn_bkg=0x7f020019;
        public static final int g_c=0x7f02001a;
        public static final int guide_dot_black=0x7f02001b;
        public static final int guide_dot_white=0x7f02001c;
        public static final int h=0x7f02001d;
        public static final int h_btn_bkg=0x7f02001e;
        public static final int h_c=0x7f02001f;
        public static final int help_bg=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        public static final int icon=0x7f020022;
        public static final int icon_512=0x7f020023;
        public static final int icon_answer=0x7f020024;
        public static final int icon_answer_c=0x7f020025;
        public static final int icon_back=0x7f020026;
        public static final int icon_bg=0x7f020027;
        public static final int icon_bg_01=0x7f020028;
        public static final int icon_bg_02=0x7f020029;
        public static final int icon_checkpoint_bg=0x7f02002a;
        public static final int icon_checkpoint_bg_old=0x7f02002b;
        public static final int icon_close=0x7f02002c;
        public static final int icon_confirm=0x7f02002d;
        public static final int icon_confirm_c=0x7f02002e;
        public static final int icon_gold=0x7f02002f;
        public static final int icon_help=0x7f020030;
        public static final int icon_home_btn=0x7f020031;
        public static final int icon_lock=0x7f020032;
        public static final int icon_lock01=0x7f020033;
        public static final int icon_menu_btn=0x7f020034;
        public static final int icon_next_btn=0x7f020035;
        public static final int icon_no=0x7f020036;
        public static final int icon_no_c=0x7f020037;
        public static final int icon_obtain=0x7f020038;
        public static final int icon_obtain_c=0x7f020039;
        public static final int icon_refresh_btn=0x7f02003a;
        public static final int icon_resume_btn=0x7f02003b;
        public static final int icon_select01=0x7f02003c;
        public static final int icon_select02=0x7f02003d;
        public static final int icon_share=0x7f02003e;
        public static final int icon_share_c=0x7f02003f;
        public static final int icon_start=0x7f020040;
        public static final int icon_start_c=0x7f020041;
        public static final int icon_stop=0x7f020042;
        public static final int icon_text_bg=0x7f020043;
        public static final int icon_total_gold=0x7f020044;
        public static final int icon_unlock=0x7f020045;
        public static final int icon_update=0x7f020046;
        public static final int icon_wait=0x7f020047;
        public static final int icon_yes=0x7f020048;
        public static final int icon_yes_c=0x7f020049;
        public static final int j=0x7f02004a;
        public static final int j_btn_bkg=0x7f02004b;
        public static final int j_c=0x7f02004c;
        public static final int k=0x7f02004d;
        public static final int k_btn_bkg=0x7f02004e;
        public static final int k_c=0x7f02004f;
        public static final int kl=0x7f020050;
        public static final int l=0x7f020051;
        public static final int l_btn_bkg=0x7f020052;
        public static final int l_c=0x7f020053;
        public static final int loading_bg=0x7f020054;
        public static final int m=0x7f020055;
        public static final int m_btn_bkg=0x7f020056;
        public static final int m_c=0x7f020057;
        public static final int n=0x7f020058;
        public static final int n_btn_bkg=0x7f020059;
        public static final int n_c=0x7f02005a;
        public static final int no_btn_bkg=0x7f02005b;
        public static final int o=0x7f02005c;
        public static final int o_btn_bkg=0x7f02005d;
        public static final int o_c=0x7f02005e;
        public static final int obtain_btn_bkg=0x7f02005f;
        public static final int p=0x7f020060;
        public static final int p_btn_bkg=0x7f020061;
        public static final int p_c=0x7f020062;
        public static final int print=0x7f020063;
        public static final int q=0x7f020064;
        public static final int q_btn_bkg=0x7f020065;
        public static final int q_c=0x7f020066;
        public static final int r=0x7f020067;
        public static final int r_btn_bkg=0x7f020068;
        public static final int r_c=0x7f020069;
        public static final int s=0x7f02006a;
        public static final int s_btn_bkg=0x7f02006b;
        public static final int s_c=0x7f02006c;
        public static final int share_btn_bg=0x7f02006d;
        public static final int start_bg=0x7f02006e;
        public static final int start_btn_bkg=0x7f02006f;
        public static final int stop_bg=0x7f020070;
        public static final int t=0x7f020071;
        public static final int t_btn_bkg=0x7f020072;
        public static final int t_c=0x7f020073;
        public static final int w=0x7f020074;
        public static final int w_btn_bkg=0x7f020075;
        public static final int w_c=0x7f020076;
        public static final int x=0x7f020077;
        public static final int x_btn_bkg=0x7f020078;
        public static final int x_c=0x7f020079;
        public static final int y=0x7f02007a;
        public static final int y_btn_bkg=0x7f02007b;
        public static final int y_c=0x7f02007c;
        public static final int yes_btn_bkg=0x7f02007d;
        public static final int z=0x7f02007e;
        public static final int z_btn_bkg=0x7f02007f;
        public static final int z_c=0x7f020080;
    }
    public static final class id {
        public static final int exit_no_btn=0x7f070026;
        public static final int exit_yes_btn=0x7f070025;
        public static final int finish_answer_txt=0x7f07001f;
        public static final int finish_checkpoint_txt=0x7f07001e;
        public static final int finish_menu_btn=0x7f07001d;
        public static final int finish_next_btn=0x7f07001c;
        public static final int finish_refresh_btn=0x7f07001b;
        public static final int finish_reward_layout=0x7f070020;
        public static final int grid_item_txt=0x7f070021;
        public static final int main_help_btn=0x7f070002;
        public static final int main_main_layout=0x7f070027;
        public static final int main_start_btn=0x7f070001;
        public static final int menu_img_layout=0x7f070022;
        public static final int menu_item_grid=0x7f070008;
        public static final int menu_update_img=0x7f070009;
        public static final int menu_view_pager=0x7f070007;
        public static final int scene_answer_key_layout=0x7f070010;
        public static final int scene_answer_layout=0x7f07000e;
        public static final int scene_checkpoint_text=0x7f07000b;
        public static final int scene_gold_number_text=0x7f07000f;
        public static final int scene_key1_layout=0x7f070013;
        public static final int scene_key2_layout=0x7f070014;
        public static final int scene_key3_layout=0x7f070015;
        public static final int scene_key4_layout=0x7f070016;
        public static final int scene_key_layout=0x7f070011;
        public static final int scene_man_layout=0x7f070012;
        public static final int scene_question_img=0x7f07000c;
        public static final int scene_share_img=0x7f07000d;
        public static final int scene_stop_img=0x7f070017;
        public static final int scene_type_text=0x7f07000a;
        public static final int select_back_img=0x7f070003;
        public static final int select_content_layout=0x7f070004;
        public static final int select_item_layout=0x7f070005;
        public static final int select_item_lock_img=0x7f070006;
        public static final int stop_home_btn=0x7f070019;
        public static final int stop_resume_btn=0x7f07001a;
        public static final int text_item_text=0x7f070018;
        public static final int wall_close_img=0x7f070023;
        public static final int wall_function_btn=0x7f070024;
        public static final int welcome_wait_img=0x7f070000;
        public static final int menu_settings=0x7f070028;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int layout_answer_text=0x7f030001;
        public static final int layout_exit=0x7f030002;
        public static final int layout_finish=0x7f030003;
        public static final int layout_grid_item=0x7f030004;
        public static final int layout_help=0x7f030005;
        public static final int layout_loading=0x7f030006;
        public static final int layout_menu=0x7f030007;
        public static final int layout_menu_item=0x7f030008;
        public static final int layout_scene=0x7f030009;
        public static final int layout_select=0x7f03000a;
        public static final int layout_select_item=0x7f03000b;
        public static final int layout_stop=0x7f03000c;
        public static final int layout_wall=0x7f03000d;
        public static final int layout_welcome=0x7f03000e;
    }
    public static final class menu {
        public static final int activity_main=0x7f0a0000;
    }
    public static final class raw {
        public static final int click=0x7f050000;
        public static final int click_correct=0x7f050001;
        public static final int click_error=0x7f050002;
        public static final int click_error_1=0x7f050003;
        public static final int coin=0x7f050004;
        public static final int go_next_level=0x7f050005;
        public static final int unlock=0x7f050006;
    }
    public static final class string {
        public static final int answer_gold_number=0x7f080005;
        public static final int app_name=0x7f080000;
        public static final int exit_conten=0x7f08000b;
        public static final int exit_title=0x7f08000a;
        public static final int gamge_mode=0x7f080004;
        public static final int hello_world=0x7f080001;
        public static final int menu_settings=0x7f080002;
        public static final int number_text=0x7f080008;
        public static final int reward_text=0x7f080007;
        public static final int true_text=0x7f080006;
        public static final int wait_text=0x7f080003;
        public static final int wall_text=0x7f080009;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
}
