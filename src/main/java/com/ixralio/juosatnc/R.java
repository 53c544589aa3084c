package com.ixralio.juosatnc;

public final class R {
    public static final class attr {
        /**  可以是两个值 left/right
             <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>left</code></td><td>0</td><td></td></tr>
<tr><td><code>right</code></td><td>1</td><td></td></tr>
</table>
          */
        public static final int mode=0x7f010000;
        /** 上面的布局
         */
        public static final int viewAbove=0x7f010001;
        /**  下面的View
         */
        public static final int viewBehind=0x7f010002;
        /**  自身的偏移值
         */
        public static final int behindOffset=0x7f010003;
        /**  下面View的宽度
         */
        public static final int behindWidth=0x7f010004;
        /**  下面View的缩放值
         */
        public static final int behindScrollScale=0x7f010005;
        /**  操作区域 body中的 enum 三个值 margin, fullscreen, none
             <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>margin</code></td><td>0x01</td><td></td></tr>
<tr><td><code>fullscreen</code></td><td>0x02</td><td></td></tr>
<tr><td><code>none</code></td><td>0x00</td><td></td></tr>
</table>
          */
        public static final int touchModeAbove=0x7f010006;
        /**  下面布局的触摸模式
             <p>Must be one of the following constant values.</p>
<table>
<colgroup align="left" />
<colgroup align="left" />
<colgroup align="left" />
<tr><th>Constant</th><th>Value</th><th>Description</th></tr>
<tr><td><code>margin</code></td><td>0x01</td><td></td></tr>
<tr><td><code>fullscreen</code></td><td>0x02</td><td></td></tr>
<tr><td><code>none</code></td><td>0x00</td><td></td></tr>
</table>
          */
        public static final int touchModeBehind=0x7f010007;
        /**  视图阴影的阴影资源
         */
        public static final int shadowDrawable=0x7f010008;
        /**  阴影的宽度
         */
        public static final int shadowWidth=0x7f010009;
        /**  渐变
         */
        public static final int fadeEnabled=0x7f01000a;
        /**  渐变度
         */
        public static final int fadeDegree=0x7f01000b;
        /**  选择View
         */
        public static final int selectorEnabled=0x7f01000c;
        /**  选择视图的可绘制的
         */
        public static final int selectorDrawable=0x7f01000d;
        /**  边缘顶部的
         */
        public static final int rightPadding=0x7f01000e;
    }
    public static final class color {
        public static final int color_black=0x7f060094;
        public static final int color_dark_grey=0x7f060093;
        public static final int color_green=0x7f060095;
        public static final int color_red=0x7f060096;
        public static final int color_white=0x7f060097;
        public static final int sc_transparent_background=0x7f060007;
        public static final int seaShell=0x7f060009;
        public static final int shen_blue=0x7f060098;
        public static final int tab_text_color=0x7f060099;
        public static final int aliceblue=0x7f06002d;
        public static final int antiquewhite=0x7f060023;
        public static final int aqua=0x7f060083;
        public static final int aquamarine=0x7f060064;
        public static final int azure=0x7f06002b;
        public static final int beige=0x7f060028;
        public static final int bisque=0x7f06000e;
        public static final int black=0x7f060092;
        public static final int blanchedalmond=0x7f06000c;
        public static final int blue=0x7f06008e;
        public static final int blueviolet=0x7f06005c;
        public static final int brown=0x7f060051;
        public static final int burlywood=0x7f060035;
        public static final int cadetblue=0x7f060072;
        public static final int chartreuse=0x7f060065;
        public static final int chocolate=0x7f060040;
        public static final int coral=0x7f060018;
        public static final int cornflowerblue=0x7f060071;
        public static final int cornsilk=0x7f060008;
        public static final int crimson=0x7f060038;
        public static final int cyan=0x7f060084;
        public static final int darkblue=0x7f060090;
        public static final int darkcyan=0x7f06008a;
        public static final int darkgoldenrod=0x7f060048;
        public static final int darkgray=0x7f06004f;
        public static final int darkgreen=0x7f06008d;
        public static final int darkgrey=0x7f060050;
        public static final int darkkhaki=0x7f060045;
        public static final int darkmagenta=0x7f06005a;
        public static final int darkolivegreen=0x7f060073;
        public static final int darkorange=0x7f060017;
        public static final int darkorchid=0x7f060053;
        public static final int darkred=0x7f06005b;
        public static final int darksalmon=0x7f060032;
        public static final int darkseagreen=0x7f060058;
        public static final int darkslateblue=0x7f060076;
        public static final int darkslategray=0x7f06007c;
        public static final int darkslategrey=0x7f06007d;
        public static final int darkturquoise=0x7f060088;
        public static final int darkviolet=0x7f060055;
        public static final int deeppink=0x7f06001c;
        public static final int deepskyblue=0x7f060089;
        public static final int dimgray=0x7f06006e;
        public static final int dimgrey=0x7f06006f;
        public static final int dodgerblue=0x7f060081;
        public static final int firebrick=0x7f060049;
        public static final int floralwhite=0x7f060005;
        public static final int forestgreen=0x7f06007f;
        public static final int fuchsia=0x7f06001d;
        public static final int gainsboro=0x7f060037;
        public static final int ghostwhite=0x7f060025;
        public static final int gold=0x7f060012;
        public static final int goldenrod=0x7f06003a;
        public static final int gray=0x7f06005f;
        public static final int green=0x7f06008c;
        public static final int greenyellow=0x7f06004d;
        public static final int grey=0x7f060060;
        public static final int honeydew=0x7f06002c;
        public static final int hotpink=0x7f060019;
        public static final int indianred=0x7f060042;
        public static final int indigo=0x7f060074;
        public static final int ivory=0x7f060001;
        public static final int khaki=0x7f06002e;
        public static final int lavender=0x7f060033;
        public static final int lavenderblush=0x7f06000a;
        public static final int lawngreen=0x7f060066;
        public static final int lemonchiffon=0x7f060006;
        public static final int lightblue=0x7f06004e;
        public static final int lightcoral=0x7f06002f;
        public static final int lightcyan=0x7f060034;
        public static final int lightgoldenrodyellow=0x7f060021;
        public static final int lightgray=0x7f06003d;
        public static final int lightgreen=0x7f060057;
        public static final int lightgrey=0x7f06003e;
        public static final int lightpink=0x7f060014;
        public static final int lightsalmon=0x7f060016;
        public static final int lightseagreen=0x7f060080;
        public static final int lightskyblue=0x7f06005d;
        public static final int lightslategray=0x7f060068;
        public static final int lightslategrey=0x7f060069;
        public static final int lightsteelblue=0x7f06004b;
        public static final int lightyellow=0x7f060002;
        public static final int lime=0x7f060086;
        public static final int limegreen=0x7f06007b;
        public static final int linen=0x7f060022;
        public static final int magenta=0x7f06001e;
        public static final int maroon=0x7f060063;
        public static final int mediumaquamarine=0x7f060070;
        public static final int mediumblue=0x7f06008f;
        public static final int mediumorchid=0x7f060047;
        public static final int mediumpurple=0x7f060056;
        public static final int mediumseagreen=0x7f06007a;
        public static final int mediumslateblue=0x7f060067;
        public static final int mediumspringgreen=0x7f060087;
        public static final int mediumturquoise=0x7f060075;
        public static final int mediumvioletred=0x7f060043;
        public static final int midnightblue=0x7f060082;
        public static final int mintcream=0x7f060026;
        public static final int mistyrose=0x7f06000d;
        public static final int moccasin=0x7f06000f;
        public static final int navajowhite=0x7f060010;
        public static final int navy=0x7f060091;
        public static final int oldlace=0x7f060020;
        public static final int olive=0x7f060061;
        public static final int olivedrab=0x7f06006c;
        public static final int orange=0x7f060015;
        public static final int orangered=0x7f06001b;
        public static final int orchid=0x7f06003b;
        public static final int palegoldenrod=0x7f060030;
        public static final int palegreen=0x7f060054;
        public static final int paleturquoise=0x7f06004c;
        public static final int palevioletred=0x7f060039;
        public static final int papayawhip=0x7f06000b;
        public static final int peachpuff=0x7f060011;
        public static final int peru=0x7f060041;
        public static final int pink=0x7f060013;
        public static final int plum=0x7f060036;
        public static final int powderblue=0x7f06004a;
        public static final int purple=0x7f060062;
        public static final int red=0x7f06001f;
        public static final int rosybrown=0x7f060046;
        public static final int royalblue=0x7f060078;
        public static final int saddlebrown=0x7f060059;
        public static final int salmon=0x7f060024;
        public static final int sandybrown=0x7f06002a;
        public static final int seagreen=0x7f06007e;
        public static final int sienna=0x7f060052;
        public static final int silver=0x7f060044;
        public static final int skyblue=0x7f06005e;
        public static final int slateblue=0x7f06006d;
        public static final int slategray=0x7f06006a;
        public static final int slategrey=0x7f06006b;
        public static final int snow=0x7f060004;
        public static final int springgreen=0x7f060085;
        public static final int steelblue=0x7f060077;
        public static final int tan=0x7f06003f;
        public static final int teal=0x7f06008b;
        public static final int thistle=0x7f06003c;
        public static final int tomato=0x7f06001a;
        public static final int turquoise=0x7f060079;
        public static final int violet=0x7f060031;
        public static final int wheat=0x7f060029;
        public static final int white=0x7f060000;
        public static final int whitesmoke=0x7f060027;
        public static final int yellow=0x7f060003;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
        public static final int mon=0x7f080003;
        public static final int tue=0x7f080004;
        public static final int wen=0x7f080005;
        public static final int thu=0x7f080006;
        public static final int fri=0x7f080007;
        public static final int sta=0x7f080008;
        public static final int sun=0x7f080009;
        public static final int strPoint=0x7f080001;
        public static final int empty=0x7f080002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int text_size_micro=0x7f070002;
        public static final int text_size_small=0x7f070003;
        public static final int text_size_medium=0x7f070004;
        public static final int text_size_large=0x7f070005;
        public static final int tab_height=0x7f070006;
        public static final int tab_padding_top_bottom=0x7f070007;
        public static final int tab_padding_left_right=0x7f070008;
        public static final int sliding_menu_offset=0x7f070009;
    }
    public static final class id {
        public static final int fullscreen=0x7f040003;
        public static final int left=0x7f040001;
        public static final int right=0x7f040002;
        public static final int selected_view=0x7f040000;
        public static final int viewpager=0x7f040006;
        public static final int ll=0x7f040007;
        public static final int iv_back=0x7f040008;
        public static final int tv=0x7f04000a;
        public static final int login_edit_account=0x7f040009;
        public static final int login_edit_pwd=0x7f04000b;
        public static final int btn_login=0x7f04000c;
        public static final int btn_cancel=0x7f04000d;
        public static final int wv_news=0x7f040010;
        public static final int tv_title=0x7f040011;
        public static final int frame_main=0x7f04000e;
        public static final int margin=0x7f040004;
        public static final int none=0x7f040005;
        public static final int test_empty=0x7f040012;
        public static final int test_monday_course=0x7f040013;
        public static final int test_tuesday_course=0x7f040014;
        public static final int test_wednesday_course=0x7f040015;
        public static final int test_thursday_course=0x7f040016;
        public static final int test_friday_course=0x7f040017;
        public static final int test_saturday_course=0x7f040018;
        public static final int test_sunday_course=0x7f040019;
        public static final int test_course_rl=0x7f04001b;
        public static final int scroll_body=0x7f04001a;
        public static final int spin_year=0x7f04001d;
        public static final int spin_term=0x7f04001e;
        public static final int img_search=0x7f04001f;
        public static final int ll_head=0x7f040020;
        public static final int slid_menu=0x7f04001c;
        public static final int img_slid_menu=0x7f040028;
        public static final int tv_score=0x7f040025;
        public static final int tv_grade=0x7f040026;
        public static final int tv_year=0x7f040021;
        public static final int tv_term=0x7f040022;
        public static final int tv_project=0x7f040023;
        public static final int tv_type=0x7f040024;
        public static final int lv=0x7f040027;
        public static final int lv_news_xinxi=0x7f04002f;
        public static final int lv_news_jianzi=0x7f04002b;
        public static final int lv_news_jinguan=0x7f04002c;
        public static final int lv_news_point=0x7f04002d;
        public static final int lv_info_android=0x7f04002a;
        public static final int tabs=0x7f040029;
        public static final int lv_news_wenli=0x7f04002e;
        public static final int lv_postbar=0x7f040030;
        public static final int lv_tech=0x7f040031;
        public static final int id_img1=0x7f040042;
        public static final int info=0x7f040049;
        public static final int id_img4=0x7f040048;
        public static final int id_img5=0x7f04004a;
        public static final int id_img2=0x7f040044;
        public static final int tv_1=0x7f040032;
        public static final int tv_2=0x7f040033;
        public static final int tv_3=0x7f040034;
        public static final int tv_4=0x7f040035;
        public static final int tv_5=0x7f040036;
        public static final int tv_6=0x7f040037;
        public static final int tv_7=0x7f040038;
        public static final int selectGrade=0x7f040041;
        public static final int selectCourse=0x7f040043;
        public static final int selectNews=0x7f040045;
        public static final int select_posrbar=0x7f040047;
        public static final int id_img3=0x7f040046;
        public static final int tv_id=0x7f04003b;
        public static final int tv_read_count=0x7f04003a;
        public static final int tv_time=0x7f040039;
        public static final int id_img6=0x7f04004c;
        public static final int tv_content=0x7f04003c;
        public static final int tv_talk=0x7f04003d;
        public static final int id_img7=0x7f04004e;
        public static final int version=0x7f04004d;
        public static final int slidingmenulayout=0x7f04003e;
        public static final int slidingmenumain=0x7f04004f;
        public static final int login=0x7f04003f;
        public static final int iv_login=0x7f040040;
        public static final int tech=0x7f04004b;
        public static final int iv_share=0x7f04000f;
    }
    public static final class array {
        /** 学年
         */
        public static final int spin_year=0x7f050000;
        /** 学期
         */
        public static final int spin_term=0x7f050001;
    }
    public static final class drawable {
        public static final int button_sharp_red=0x7f02000a;
        public static final int button_sharp_gray=0x7f020009;
        public static final int button_selector_back=0x7f020003;
        public static final int button_selector_menu=0x7f020006;
        public static final int button_selector_search=0x7f020007;
        public static final int button_selector_share=0x7f020008;
        public static final int button_selector_cancel=0x7f020004;
        public static final int img_frame_background=0x7f020028;
        public static final int biz_main_back_normal=0x7f020001;
        public static final int consult=0x7f02000c;
        public static final int forum=0x7f02001d;
        public static final int grade=0x7f02001e;
        public static final int news=0x7f02002a;
        public static final int tech=0x7f020032;
        public static final int timetable=0x7f020036;
        public static final int base_actionbar_bg=0x7f020000;
        public static final int button_gray=0x7f020002;
        public static final int divider=0x7f02001c;
        public static final int course_text_view_bg=0x7f020013;
        public static final int course_table_last_colum=0x7f020012;
        public static final int course_info_blue=0x7f02000d;
        public static final int course_info_green=0x7f02000e;
        public static final int course_info_light_grey=0x7f02000f;
        public static final int course_info_red=0x7f020010;
        public static final int course_info_yellow=0x7f020011;
        public static final int custom_tab_indicator_focused=0x7f020015;
        public static final int custom_tab_indicator_selected=0x7f020016;
        public static final int custom_tab_indicator_selected_focused=0x7f020017;
        public static final int custom_tab_indicator_selected_pressed=0x7f020018;
        public static final int custom_tab_indicator_unselected=0x7f020019;
        public static final int custom_tab_indicator_unselected_focused=0x7f02001a;
        public static final int custom_tab_indicator_unselected_pressed=0x7f02001b;
        public static final int custom_tab_indicator_divider=0x7f020014;
        public static final int icon_login_user=0x7f020026;
        public static final int icon_login_pwd=0x7f020025;
        public static final int button_selector_login=0x7f020005;
        public static final int button_shenblue=0x7f02000b;
        public static final int icon_login_head=0x7f020024;
        public static final int image_selector_login_head=0x7f020027;
        public static final int login_div_bg=0x7f020029;
        public static final int news_back=0x7f02002b;
        public static final int icon=0x7f020023;
        public static final int point=0x7f02002c;
        public static final int point_normal=0x7f02002d;
        public static final int point_select=0x7f02002e;
        public static final int version=0x7f020037;
        public static final int share_normal=0x7f02002f;
        public static final int share_pressed=0x7f020030;
        public static final int tab=0x7f020031;
        public static final int textview_selector_bg=0x7f020033;
        public static final int textview_sharp_gray=0x7f020034;
        public static final int textview_sharp_zhuse=0x7f020035;
        public static final int guide1=0x7f02001f;
        public static final int guide2=0x7f020020;
        public static final int guide3=0x7f020021;
        public static final int guide4=0x7f020022;

    }
    public static final class layout {
        public static final int fragment_news_point=0x7f03000f;
        public static final int tabs_news=0x7f03001c;
        public static final int footer=0x7f030005;
        public static final int menu_button=0x7f030019;
        public static final int menu_left=0x7f03001a;
        public static final int fragment_grade=0x7f030007;
        public static final int fragment_grade_head=0x7f030008;
        public static final int fragment_news_jinguan=0x7f03000e;
        public static final int item_list_grade=0x7f030015;
        public static final int item_list_news_ponit=0x7f030016;
        public static final int item_list_news_xinxi=0x7f030017;
        public static final int item_list_tech=0x7f030018;
        public static final int fragment_news_xinxi=0x7f030011;
        public static final int fragment_news_jidian=0x7f03000d;
        public static final int fragment_info=0x7f030009;
        public static final int fragment_info_android=0x7f03000a;
        public static final int fragment_postbar=0x7f030012;
        public static final int fragment_tech=0x7f030013;
        public static final int fragment_news_jianzi=0x7f03000c;
        public static final int fragment_news_wenli=0x7f030010;
        public static final int fragment_news=0x7f03000b;
        public static final int fragment_version=0x7f030014;
        public static final int activity_news=0x7f030003;
        public static final int divider=0x7f030004;
        public static final int activity_main=0x7f030002;
        public static final int activity_guidepage=0x7f030000;
        public static final int activity_login=0x7f030001;
        public static final int fragment_course=0x7f030006;
        public static final int slidingmenumain=0x7f03001b;
    }
    public static final class style {
        public static final int custom_title_background=0x7f090003;
        public static final int tabs=0x7f090002;
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int custom_title=0x7f090004;
        public static final int basicText=0x7f090005;
        public static final int courseTableText=0x7f090006;
        public static final int statusListItemText=0x7f090007;
        public static final int errorReportItemText=0x7f090008;
    }
    public static final class styleable {
        public static final int[] SlidingMenu={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        /** 可以是两个值 left/right
                 <p>Must be one of the following constant values.</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
        <tr><td><code>left</code></td><td>0</td><td></td></tr>
        <tr><td><code>right</code></td><td>1</td><td></td></tr>
        </table>
         */
        public static final int SlidingMenu_mode = 0;
        /** 上面的布局
         */
        public static final int SlidingMenu_viewAbove = 1;
        /** 下面的View
         */
        public static final int SlidingMenu_viewBehind = 2;
        /** 自身的偏移值
         */
        public static final int SlidingMenu_behindOffset = 3;
        /** 下面View的宽度
         */
        public static final int SlidingMenu_behindWidth = 4;
        /** 下面View的缩放值
         */
        public static final int SlidingMenu_behindScrollScale = 5;
        /** 操作区域 body中的 enum 三个值 margin, fullscreen, none
                 <p>Must be one of the following constant values.</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
        <tr><td><code>margin</code></td><td>0x01</td><td></td></tr>
        <tr><td><code>fullscreen</code></td><td>0x02</td><td></td></tr>
        <tr><td><code>none</code></td><td>0x00</td><td></td></tr>
        </table>
         */
        public static final int SlidingMenu_touchModeAbove = 6;
        /** 下面布局的触摸模式
                 <p>Must be one of the following constant values.</p>
        <table>
        <colgroup align="left" />
        <colgroup align="left" />
        <colgroup align="left" />
        <tr><th>Constant</th><th>Value</th><th>Description</th></tr>
        <tr><td><code>margin</code></td><td>0x01</td><td></td></tr>
        <tr><td><code>fullscreen</code></td><td>0x02</td><td></td></tr>
        <tr><td><code>none</code></td><td>0x00</td><td></td></tr>
        </table>
         */
        public static final int SlidingMenu_touchModeBehind = 7;
        /** 视图阴影的阴影资源
         */
        public static final int SlidingMenu_shadowDrawable = 8;
        /** 阴影的宽度
         */
        public static final int SlidingMenu_shadowWidth = 9;
        /** 渐变
         */
        public static final int SlidingMenu_fadeEnabled = 10;
        /** 渐变度
         */
        public static final int SlidingMenu_fadeDegree = 11;
        /** 选择View
         */
        public static final int SlidingMenu_selectorEnabled = 12;
        /** 选择视图的可绘制的
         */
        public static final int SlidingMenu_selectorDrawable = 13;
        /** 边缘顶部的
         */
        public static final int SlidingMenu_rightPadding = 14;
        public static final int[] Gallery = {android.R.attr.galleryItemBackground};
        /**  Background drawable for Gallery items. 
         */
        public static final int Gallery_android_galleryItemBackground = 0;
    }
}
