package com.melrotro.viper.shared;

public final class R {
  private R() {}

  public static final class style {
    public static final int TextAppearance_Bold=0x7f120148;
    public static final int TextAppearance_ExtraBold=0x7f12015b;
    public static final int TextAppearance_Light=0x7f12015c;
    public static final int TextAppearance_Regular=0x7f12016c;
    public static final int TextAppearance_Regular_Italic=0x7f12016d;
    public static final int TextAppearance_SBold=0x7f12016e;
    public static final int TextAppearanceCondensedLight=0x7f120173;
    public static final int TextViewSubTitleBold=0x7f120184;
    public static final int TextViewSubTitleBoldLarge=0x7f120185;
    public static final int TextViewSubTitleBoldMedium=0x7f120186;
    public static final int TextViewSubTitleCondensedLight=0x7f120187;
    public static final int TextViewSubTitleItalic=0x7f120188;
    public static final int TextViewSubTitleLarge=0x7f120189;
    public static final int TextViewSubTitleLight=0x7f12018a;
    public static final int TextViewSubTitleMedium=0x7f12018b;
    public static final int TextViewSubTitleRegular=0x7f12018c;
    public static final int TextViewSubTitleSBold=0x7f12018d;
    public static final int TextViewTitleBold=0x7f12018e;
    public static final int TextViewTitleCondensedLight=0x7f12018f;
    public static final int TextViewTitleExtraBold=0x7f120190;
    public static final int TextViewTitleItalic=0x7f120192;
    public static final int TextViewTitleLight=0x7f120193;
    public static final int TextViewTitleRegular=0x7f120194;
    public static final int TextViewTitleSBold=0x7f120195;
    private style() {}
  }

  public static final class string {
    public static final int open_trunk_prompt=0x7f1102c2;
    public static final int open_trunk_title=0x7f1102c3;

    public static final int no=0x7f110298;
    public static final int yes=0x7f1104c6;
    private string() {}
  }

  public static final class font {
    public static final int droid_sans_mono=0x7f090000;
    public static final int font_family_droid_sans=0x7f090001;
    public static final int font_family_proxima_nova=0x7f090002;
    public static final int font_family_roboto_condensed=0x7f090003;
    public static final int proxima_nova_bold=0x7f090004;
    public static final int proxima_nova_light=0x7f090005;
    public static final int proxima_nova_reg=0x7f090006;
    public static final int proxima_nova_reg_it=0x7f090007;
    public static final int proxima_nova_sbold=0x7f090008;
    public static final int proxima_nova_xbold=0x7f090009;
    public static final int roboto_condensed_light=0x7f09000a;
    private font() {}
  }

  public static final class dimen {
    public static final int dashboard_title_size_text=0x7f07005c;
    public static final int large_size_text=0x7f0700a7;
    public static final int medium_size_text=0x7f0700ae;
    public static final int micro_size_text=0x7f0700af;
    public static final int small_size_text=0x7f0700fb;
    public static final int standard_margin=0x7f070103;
    public static final int standard_margin_double=0x7f070104;
    public static final int standard_margin_extra_small=0x7f070105;
    public static final int standard_margin_large=0x7f070106;
    public static final int standard_margin_small=0x7f070107;
    public static final int standard_margin_small_medium=0x7f070108;
    public static final int standard_margin_xlarge=0x7f070109;
    public static final int standard_margin_xxlarge=0x7f07010a;
    public static final int subtitle_size_text=0x7f07010f;
    public static final int x_large_size_text=0x7f070127;
    public static final int x_small_size_text=0x7f070128;
    public static final int xx_small_size_text=0x7f070129;
    private dimen() {}
  }

  public static final class color {
    public static final int background_header=0x7f06001d;
    public static final int background_sliding_menu_body=0x7f060020;
    public static final int button_blue_default=0x7f06002a;
    public static final int button_blue_link=0x7f06002b;
    public static final int button_blue_link_pressed=0x7f06002c;
    public static final int button_blue_pressed=0x7f06002d;
    public static final int button_blue_solid_default=0x7f06002e;
    public static final int button_blue_solid_disabled=0x7f06002f;
    public static final int button_blue_solid_pressed=0x7f060030;
    public static final int button_yellow_default=0x7f060033;
    public static final int button_yellow_link=0x7f060034;
    public static final int button_yellow_link_pressed=0x7f060035;
    public static final int button_yellow_link_white_background=0x7f060036;
    public static final int button_yellow_link_white_background_pressed=0x7f060037;
    public static final int button_yellow_pressed=0x7f060038;
    public static final int button_yellow_solid_default=0x7f060039;
    public static final int button_yellow_solid_disabled=0x7f06003a;
    public static final int button_yellow_solid_pressed=0x7f06003b;
    public static final int divider_dark=0x7f060064;
    public static final int divider_light=0x7f060065;
    public static final int divider_medium=0x7f060066;
    public static final int gray_edittext=0x7f06006d;
    public static final int header_header_vehicle_status_info=0x7f06006e;
    public static final int hint_color=0x7f060071;
    public static final int my_account_text_color_header=0x7f06009c;
    public static final int shadow_image=0x7f0600b5;
    public static final int subtitle_map_view=0x7f0600ba;
    public static final int text_color_description_bluetooth=0x7f0600c1;
    public static final int text_color_unselected_tab=0x7f0600c2;
    private color() {}
  }
}
