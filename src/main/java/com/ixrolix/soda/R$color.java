package com.ixrolix.soda;

/**
 * Color IDs use type byte 0x07 and name a color resource, not an ARGB value, so black=0x7f070007
 * must be resolved through Resources, for example getColor(id). Passed straight to a paint or
 * text-color setter, the number would be read as ARGB with alpha 0x7f, roughly half opaque, and a
 * colour unrelated to the resource.
 */
public final class R$color {
    public static final int abs__background_holo_dark=0x7f070000;
    public static final int abs__background_holo_light=0x7f070001;
    public static final int abs__bright_foreground_disabled_holo_dark=0x7f070004;
    public static final int abs__bright_foreground_disabled_holo_light=0x7f070005;
    public static final int abs__bright_foreground_holo_dark=0x7f070002;
    public static final int abs__bright_foreground_holo_light=0x7f070003;
    public static final int abs__primary_text_disable_only_holo_dark=0x7f07003d;
    public static final int abs__primary_text_disable_only_holo_light=0x7f07003e;
    public static final int abs__primary_text_holo_dark=0x7f07003f;
    public static final int abs__primary_text_holo_light=0x7f070040;
    /**
     * Entries run from white at 6 up to abs__primary_text_holo_light at 0x40. Similar names such
     * as black and blackcolor are separate entries with separate IDs and may resolve to different
     * colors.
     */
    public static final int back=0x7f07002a;
    public static final int black=0x7f070007;
    public static final int blackcolor=0x7f070014;
    public static final int blue_font=0x7f07001f;
    public static final int darkgray=0x7f07000c;
    public static final int deep_black=0x7f070018;
    public static final int deep_gray=0x7f070019;
    public static final int dialog_background=0x7f07003b;
    public static final int dialog_blue=0x7f07002f;
    public static final int fontblack=0x7f07000d;
    public static final int fontcolor=0x7f070013;
    public static final int gray=0x7f07000b;
    public static final int gray_front=0x7f070035;
    public static final int green_font=0x7f070020;
    public static final int introcolor=0x7f070016;
    public static final int introcolor2=0x7f070017;
    public static final int item_linearlayout=0x7f070034;
    public static final int navpage=0x7f070030;
    public static final int orange=0x7f070008;
    public static final int red=0x7f07000a;
    public static final int statuscolor=0x7f07001c;
    public static final int transparent=0x7f07001d;
    public static final int white=0x7f070006;
    public static final int yellow=0x7f070009;
    public static final int all_background=0x7f070036;
    public static final int all_blue=0x7f070038;
    public static final int all_red=0x7f070037;
    public static final int anthorcolor=0x7f070015;
    public static final int books_name=0x7f070026;
    public static final int change_pwd=0x7f070025;
    public static final int crop__button_bar=0x7f07002b;
    public static final int crop__button_text=0x7f07002c;
    public static final int crop__selector_focused=0x7f07002e;
    public static final int crop__selector_pressed=0x7f07002d;
    public static final int fee_normal=0x7f070024;
    public static final int font_hint_gay=0x7f07001e;
    public static final int icon_red_text_normal=0x7f070039;
    public static final int icon_red_text_press=0x7f07003a;
    public static final int icon_text_normal=0x7f070031;
    public static final int icon_text_press=0x7f070032;
    public static final int jp_bookname=0x7f070022;
    public static final int jp_category=0x7f070023;
    public static final int money_color=0x7f07001b;
    public static final int more=0x7f070021;
    public static final int tb_munion_item_force=0x7f07003c;
    public static final int temp_word=0x7f07001a;
    public static final int text_manager=0x7f070012;
    public static final int text_new_price=0x7f070028;
    public static final int text_status=0x7f070027;
    public static final int text_time=0x7f070029;
    public static final int title_content=0x7f070033;
    public static final int white_bg=0x7f07000e;
    public static final int white_text=0x7f07000f;
    public static final int white_text_bg=0x7f070010;
    public static final int white_text_btn=0x7f070011;
}
