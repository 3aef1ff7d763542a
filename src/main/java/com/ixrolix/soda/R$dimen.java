package com.ixrolix.soda;

/**
 * Dimension IDs use type byte 0x08. The constant is an ID, not a size: length100=0x7f08002b is
 * entry 0x2b (43), and the 100 in its name plays no part in that number. Read the size through
 * Resources, for example getDimensionPixelSize(id), which applies display density to dp and sp
 * values.
 */
public final class R$dimen {
    public static final int abs__action_bar_default_height=0x7f080001;
    public static final int abs__action_bar_icon_vertical_padding=0x7f080002;
    public static final int abs__action_bar_subtitle_bottom_margin=0x7f080006;
    public static final int abs__action_bar_subtitle_text_size=0x7f080004;
    public static final int abs__action_bar_subtitle_top_margin=0x7f080005;
    public static final int abs__action_bar_title_text_size=0x7f080003;
    public static final int abs__action_button_min_width=0x7f080007;
    /**
     * Entries run from abs__config_prefDialogWidth at 0 up to
     * picture_pull_to_refresh_footer_height at 0x5c (92).
     */
    public static final int abs__config_prefDialogWidth=0x7f080000;
    public static final int abs__dialog_min_width_major=0x7f08000d;
    public static final int abs__dialog_min_width_minor=0x7f08000e;
    public static final int abs__dropdownitem_icon_width=0x7f08000a;
    public static final int abs__dropdownitem_text_padding_left=0x7f080008;
    public static final int abs__dropdownitem_text_padding_right=0x7f080009;
    public static final int abs__search_view_preferred_width=0x7f08000c;
    public static final int abs__search_view_text_min_width=0x7f08000b;
    /**
     * Code reaches each dimension by this exact constant name; renaming a constant here alone does
     * not rename the resource it points to.
     */
    public static final int activity_horizontal_margin=0x7f08000f;
    public static final int activity_vertical_margin=0x7f080010;
    public static final int bottom_tab_font_size=0x7f080015;
    public static final int bottom_tab_padding_drawable=0x7f080013;
    public static final int bottom_tab_padding_up=0x7f080014;
    public static final int bt_login_h=0x7f08001c;
    public static final int bt_start_h=0x7f08001a;
    public static final int bt_start_margintop=0x7f08001b;
    public static final int bt_start_w=0x7f080019;
    public static final int crop__bar_height=0x7f080018;
    public static final int front15=0x7f08003e;
    public static final int front18=0x7f08003f;
    public static final int front20=0x7f080040;
    public static final int item_height=0x7f080016;
    public static final int length100=0x7f08002b;
    public static final int length116=0x7f08002c;
    /**
     * A suffix like px or a number in a name has no part in the lookup. The unit and amount come
     * from the resource value, which may be overridden per screen configuration while this ID
     * stays the same.
     */
    public static final int length120px=0x7f08003c;
    public static final int length124=0x7f08002d;
    public static final int length15=0x7f08001d;
    public static final int length2=0x7f080037;
    public static final int length22=0x7f08001e;
    public static final int length225=0x7f080044;
    public static final int length232=0x7f08002e;
    public static final int length236=0x7f080043;
    public static final int length25=0x7f08001f;
    public static final int length255=0x7f080048;
    public static final int length27=0x7f080020;
    public static final int length270=0x7f08002f;
    public static final int length291=0x7f080030;
    public static final int length302=0x7f080031;
    public static final int length30px=0x7f08003a;
    public static final int length31=0x7f080021;
    public static final int length310=0x7f080032;
    public static final int length320=0x7f080033;
    public static final int length353=0x7f080034;
    public static final int length36=0x7f080022;
    public static final int length370=0x7f080047;
    public static final int length375=0x7f080035;
    public static final int length40px=0x7f08003b;
    public static final int length42=0x7f080023;
    public static final int length45=0x7f08003d;
    public static final int length450=0x7f080045;
    public static final int length47=0x7f080024;
    public static final int length50=0x7f080025;
    public static final int length52=0x7f080026;
    public static final int length560=0x7f080046;
    public static final int length57=0x7f080049;
    public static final int length60=0x7f080027;
    public static final int length62=0x7f080028;
    public static final int length66=0x7f080041;
    public static final int length70=0x7f080029;
    public static final int length77=0x7f08002a;
    public static final int length8=0x7f080038;
    public static final int length80=0x7f080042;
    public static final int length9=0x7f080039;
    public static final int list_padding=0x7f080011;
    public static final int pciture_view_pager_margin=0x7f08004a;
    public static final int picture_action_bar_button_margin=0x7f08004b;
    public static final int picture_action_bar_height=0x7f08004c;
    public static final int picture_action_bar_page_index_text_size=0x7f080056;
    public static final int picture_album_column_margin=0x7f080053;
    public static final int picture_album_item_title_height=0x7f080055;
    public static final int picture_album_text_margin=0x7f080052;
    public static final int picture_album_title_text_size=0x7f08004e;
    public static final int picture_album_top_margin=0x7f080054;
    public static final int picture_album_view_margin=0x7f080050;
    public static final int picture_album_view_margin_bottom=0x7f080051;
    public static final int picture_count_text_size=0x7f08004f;
    public static final int picture_loading_text_top_margin=0x7f080058;
    public static final int picture_pull_to_refresh_footer_height=0x7f08005c;
    public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f08005a;
    public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f08005b;
    public static final int picture_pull_to_refresh_loading_text_size=0x7f080059;
    public static final int picture_reload_text_size=0x7f08004d;
    public static final int picture_user_guide_margin=0x7f080057;
    public static final int section_div_height=0x7f080017;
    public static final int shadow_width=0x7f080012;
    public static final int slidingmenu_offset=0x7f080036;
}
