package androidx.lifecycle.extensions;

public final class R {
    private R() {}

    public static final class anim {
        public static int fragment_fast_out_extra_slow_in = 2130772016;

        private anim() {}
    }

    public static final class attr {
        public static int alpha = 2130968629;
        public static int font = 2130969161;
        public static int fontProviderAuthority = 2130969163;
        public static int fontProviderCerts = 2130969164;
        public static int fontProviderFetchStrategy = 2130969165;
        public static int fontProviderFetchTimeout = 2130969166;
        public static int fontProviderPackage = 2130969167;
        public static int fontProviderQuery = 2130969168;
        public static int fontStyle = 2130969170;
        public static int fontVariationSettings = 2130969171;
        public static int fontWeight = 2130969172;
        public static int ttcIndex = 2130970072;

        private attr() {}
    }

    public static final class color {
        public static int notification_action_color_filter = 2131100582;
        public static int notification_icon_bg_color = 2131100584;
        public static int ripple_material_light = 2131100614;
        public static int secondary_text_default_material_light = 2131100622;

        private color() {}
    }

    public static final class dimen {
        public static int compat_button_inset_horizontal_material = 2131165369;
        public static int compat_button_inset_vertical_material = 2131165370;
        public static int compat_button_padding_horizontal_material = 2131165371;
        public static int compat_button_padding_vertical_material = 2131165372;
        public static int compat_control_corner_material = 2131165373;
        public static int compat_notification_large_icon_max_height = 2131165374;
        public static int compat_notification_large_icon_max_width = 2131165375;
        public static int notification_action_icon_size = 2131166229;
        public static int notification_action_text_size = 2131166230;
        public static int notification_big_circle_margin = 2131166231;
        public static int notification_content_margin_start = 2131166232;
        public static int notification_large_icon_height = 2131166242;
        public static int notification_large_icon_width = 2131166243;
        public static int notification_main_column_padding_top = 2131166244;
        public static int notification_media_narrow_margin = 2131166248;
        public static int notification_right_icon_size = 2131166251;
        public static int notification_right_side_padding_top = 2131166252;
        public static int notification_small_icon_background_padding = 2131166253;
        public static int notification_small_icon_size_as_large = 2131166254;
        public static int notification_subtext_size = 2131166255;
        public static int notification_top_pad = 2131166256;
        public static int notification_top_pad_large_text = 2131166257;

        private dimen() {}
    }

    public static final class drawable {
        public static int notification_action_background = 2131231949;
        public static int notification_bg = 2131231950;
        public static int notification_bg_low = 2131231951;
        public static int notification_bg_low_normal = 2131231952;
        public static int notification_bg_low_pressed = 2131231953;
        public static int notification_bg_normal = 2131231954;
        public static int notification_bg_normal_pressed = 2131231955;
        public static int notification_icon_background = 2131231956;
        public static int notification_template_icon_bg = 2131231958;
        public static int notification_template_icon_low_bg = 2131231959;
        public static int notification_tile_bg = 2131231960;
        public static int notify_panel_notification_icon_bg = 2131231961;

        private drawable() {}
    }

    public static final class id {
        public static int accessibility_action_clickable_span = 2131361818;
        public static int accessibility_custom_action_0 = 2131361819;
        public static int accessibility_custom_action_1 = 2131361820;
        public static int accessibility_custom_action_10 = 2131361821;
        public static int accessibility_custom_action_11 = 2131361822;
        public static int accessibility_custom_action_12 = 2131361823;
        public static int accessibility_custom_action_13 = 2131361824;
        public static int accessibility_custom_action_14 = 2131361825;
        public static int accessibility_custom_action_15 = 2131361826;
        public static int accessibility_custom_action_16 = 2131361827;
        public static int accessibility_custom_action_17 = 2131361828;
        public static int accessibility_custom_action_18 = 2131361829;
        public static int accessibility_custom_action_19 = 2131361830;
        public static int accessibility_custom_action_2 = 2131361831;
        public static int accessibility_custom_action_20 = 2131361832;
        public static int accessibility_custom_action_21 = 2131361833;
        public static int accessibility_custom_action_22 = 2131361834;
        public static int accessibility_custom_action_23 = 2131361835;
        public static int accessibility_custom_action_24 = 2131361836;
        public static int accessibility_custom_action_25 = 2131361837;
        public static int accessibility_custom_action_26 = 2131361838;
        public static int accessibility_custom_action_27 = 2131361839;
        public static int accessibility_custom_action_28 = 2131361840;
        public static int accessibility_custom_action_29 = 2131361841;
        public static int accessibility_custom_action_3 = 2131361842;
        public static int accessibility_custom_action_30 = 2131361843;
        public static int accessibility_custom_action_31 = 2131361844;
        public static int accessibility_custom_action_4 = 2131361845;
        public static int accessibility_custom_action_5 = 2131361846;
        public static int accessibility_custom_action_6 = 2131361847;
        public static int accessibility_custom_action_7 = 2131361848;
        public static int accessibility_custom_action_8 = 2131361849;
        public static int accessibility_custom_action_9 = 2131361850;
        public static int action_container = 2131361863;
        public static int action_divider = 2131361867;
        public static int action_image = 2131361870;
        public static int action_text = 2131361896;
        public static int actions = 2131361899;
        public static int async = 2131361978;
        public static int blocking = 2131362015;
        public static int chronometer = 2131362090;
        public static int dialog_button = 2131362201;
        public static int forever = 2131362383;
        public static int fragment_container_view_tag = 2131362385;
        public static int icon = 2131362451;
        public static int icon_group = 2131362453;
        public static int info = 2131362477;
        public static int italic = 2131362490;
        public static int line1 = 2131362576;
        public static int line3 = 2131362577;
        public static int normal = 2131362740;
        public static int notification_background = 2131362743;
        public static int notification_main_column = 2131362745;
        public static int notification_main_column_container = 2131362746;
        public static int right_icon = 2131362940;
        public static int right_side = 2131362943;
        public static int tag_accessibility_actions = 2131363254;
        public static int tag_accessibility_clickable_spans = 2131363255;
        public static int tag_accessibility_heading = 2131363256;
        public static int tag_accessibility_pane_title = 2131363257;
        public static int tag_screen_reader_focusable = 2131363261;
        public static int tag_transition_group = 2131363263;
        public static int tag_unhandled_key_event_manager = 2131363264;
        public static int tag_unhandled_key_listeners = 2131363265;
        public static int text = 2131363296;
        public static int text2 = 2131363297;
        public static int time = 2131363346;
        public static int title = 2131363349;
        public static int visible_removing_fragment_view_tag = 2131363477;

        private id() {}
    }

    public static final class integer {
        public static int status_bar_notification_info_maxnum = 2131427443;

        private integer() {}
    }

    public static final class layout {
        public static int custom_dialog = 2131558521;
        public static int notification_action = 2131558718;
        public static int notification_action_tombstone = 2131558719;
        public static int notification_template_custom_big = 2131558722;
        public static int notification_template_icon_group = 2131558723;
        public static int notification_template_part_chronometer = 2131558724;
        public static int notification_template_part_time = 2131558725;

        private layout() {}
    }

    public static final class string {
        public static int status_bar_notification_info_overflow = 2131952778;

        private string() {}
    }

    public static final class style {
        public static int TextAppearance_Compat_Notification = 2132017758;
        public static int TextAppearance_Compat_Notification_Info = 2132017759;
        public static int TextAppearance_Compat_Notification_Line2 = 2132017760;
        public static int TextAppearance_Compat_Notification_Time = 2132017761;
        public static int TextAppearance_Compat_Notification_Title = 2132017762;
        public static int Widget_Compat_NotificationActionContainer = 2132018153;
        public static int Widget_Compat_NotificationActionText = 2132018154;

        private style() {}
    }

    public static final class styleable {
        public static int ColorStateListItem_alpha = 3;
        public static int ColorStateListItem_android_alpha = 1;
        public static int ColorStateListItem_android_color;
        public static int ColorStateListItem_android_lStar = 2;
        public static int ColorStateListItem_lStar = 4;
        public static int[] ColorStateListItem = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969302};
        public static int[] FontFamily = new int[]{2130969163, 2130969164, 2130969165, 2130969166, 2130969167, 2130969168, 2130969169};
        public static int FontFamilyFont_android_font;
        public static int FontFamilyFont_android_fontStyle = 2;
        public static int FontFamilyFont_android_fontVariationSettings = 4;
        public static int FontFamilyFont_android_fontWeight = 1;
        public static int FontFamilyFont_android_ttcIndex = 3;
        public static int FontFamilyFont_font = 5;
        public static int FontFamilyFont_fontStyle = 6;
        public static int FontFamilyFont_fontVariationSettings = 7;
        public static int FontFamilyFont_fontWeight = 8;
        public static int FontFamilyFont_ttcIndex = 9;
        public static int[] FontFamilyFont = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969161, 2130969170, 2130969171, 2130969172, 2130970072};
        public static int FontFamily_fontProviderAuthority;
        public static int FontFamily_fontProviderCerts = 1;
        public static int FontFamily_fontProviderFetchStrategy = 2;
        public static int FontFamily_fontProviderFetchTimeout = 3;
        public static int FontFamily_fontProviderPackage = 4;
        public static int FontFamily_fontProviderQuery = 5;
        public static int FontFamily_fontProviderSystemFontFamily = 6;
        public static int FragmentContainerView_android_name;
        public static int FragmentContainerView_android_tag = 1;
        public static int Fragment_android_id = 1;
        public static int Fragment_android_name;
        public static int Fragment_android_tag = 2;
        public static int[] Fragment = new int[]{16842755, 16842960, 16842961};
        public static int[] FragmentContainerView = new int[]{16842755, 16842961};
        public static int GradientColorItem_android_color;
        public static int GradientColorItem_android_offset = 1;
        public static int GradientColor_android_centerColor = 7;
        public static int GradientColor_android_centerX = 3;
        public static int GradientColor_android_centerY = 4;
        public static int GradientColor_android_endColor = 1;
        public static int GradientColor_android_endX = 10;
        public static int GradientColor_android_endY = 11;
        public static int GradientColor_android_gradientRadius = 5;
        public static int GradientColor_android_startColor;
        public static int GradientColor_android_startX = 8;
        public static int GradientColor_android_startY = 9;
        public static int GradientColor_android_tileMode = 6;
        public static int GradientColor_android_type = 2;
        public static int[] GradientColor = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static int[] GradientColorItem = new int[]{16843173, 16844052};

        private styleable() {}
    }
}
