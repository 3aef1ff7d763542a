/*
 * Maps style resource names to the int ids that Android calls take wherever a style or theme is
 * passed by id, such as an activity theme or a dialog style. The class is final and has only
 * public static final int fields, so it carries no instance state and is read purely statically.
 * Each field is a compile-time constant, so javac copies its value into every class that reads it.
 * Changing a number here without recompiling those readers leaves them holding the old value.
 */
package com.ixrolix.soda;

/**
 * Field names follow the standard resource naming in which the dots of a style name become
 * underscores. A field such as Theme_Sherlock_Light is therefore the Java spelling of that style,
 * not its XML spelling.
 */
public final class R$style {
    /**
     * Values do not follow declaration order. ActionSheetStyleIOS7 is 2131427423, while the next
     * field, AppTheme, is 2131427417, so a field's position says nothing about its id.
     */
    public static final int ActionSheetStyleIOS7 = 2131427423;
    public static final int AppTheme = 2131427417;
    public static final int ExampleTheme = 2131427422;
    /**
     * These three dialog styles happen to hold consecutive ids: 2131427436, 2131427437 and
     * 2131427438. Code should still name each one, because nothing in this class ties the styles
     * to that sequence.
     */
    public static final int MyDialog = 2131427436;
    public static final int MyDialogA = 2131427437;
    public static final int MyDialogC = 2131427438;
    public static final int NavPage = 2131427421;
    public static final int NoticeDialog = 2131427434;
    public static final int Progressdialog = 2131427418;
    /**
     * Sherlock___ entries carry ids of their own, apart from their Theme_Sherlock and
     * Widget_Sherlock neighbours. For example, Sherlock___Theme is 2131427409 while Theme_Sherlock
     * is 2131427412, so one cannot stand in for the other.
     */
    public static final int Sherlock___TextAppearance_Small = 2131427398;
    public static final int Sherlock___Theme = 2131427409;
    public static final int Sherlock___Theme_DarkActionBar = 2131427411;
    public static final int Sherlock___Theme_Light = 2131427410;
    public static final int Sherlock___Widget_ActionBar = 2131427329;
    public static final int Sherlock___Widget_ActionMode = 2131427350;
    public static final int Sherlock___Widget_ActivityChooserView = 2131427358;
    public static final int Sherlock___Widget_Holo_DropDownItem = 2131427369;
    public static final int Sherlock___Widget_Holo_ListView = 2131427366;
    public static final int Sherlock___Widget_Holo_Spinner = 2131427363;
    public static final int Sherlock___Widget_SearchAutoCompleteTextView = 2131427379;
    public static final int TestStyle = 2131427435;
    /**
     * TextAppearance constants are bare ints like every other field here. The compiler therefore
     * cannot catch a text-appearance id passed where a full theme or widget style is expected.
     */
    public static final int TextAppearance_Sherlock = 2131427402;
    public static final int TextAppearance_Sherlock_Light_SearchResult = 2131427406;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle = 2131427408;
    public static final int TextAppearance_Sherlock_Light_SearchResult_Title = 2131427407;
    public static final int TextAppearance_Sherlock_Light_Small = 2131427400;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large = 2131427393;
    public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small = 2131427395;
    public static final int TextAppearance_Sherlock_SearchResult = 2131427403;
    public static final int TextAppearance_Sherlock_SearchResult_Subtitle = 2131427405;
    public static final int TextAppearance_Sherlock_SearchResult_Title = 2131427404;
    public static final int TextAppearance_Sherlock_Small = 2131427399;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu = 2131427382;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle = 2131427385;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse = 2131427386;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title = 2131427383;
    public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse = 2131427384;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle = 2131427389;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse = 2131427390;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title = 2131427387;
    public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse = 2131427388;
    public static final int TextAppearance_Sherlock_Widget_DropDownHint = 2131427401;
    public static final int TextAppearance_Sherlock_Widget_DropDownItem = 2131427397;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu = 2131427391;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large = 2131427392;
    public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small = 2131427394;
    public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem = 2131427396;
    /**
     * The five Theme_ constants span 2131427412 to 2131427416. Light and NoActionBar variants each
     * get a separate id rather than being combined from flags, so switching variant means picking
     * a different field.
     */
    public static final int Theme_Sherlock = 2131427412;
    public static final int Theme_Sherlock_Light = 2131427413;
    public static final int Theme_Sherlock_Light_DarkActionBar = 2131427414;
    public static final int Theme_Sherlock_Light_NoActionBar = 2131427416;
    public static final int Theme_Sherlock_NoActionBar = 2131427415;
    /**
     * Widget holds the lowest value in the class, 2131427328. The Widget_Sherlock entries that
     * follow come in dark and Light forms with separate ids, for example Widget_Sherlock_ActionBar
     * at 2131427330 and Widget_Sherlock_Light_ActionBar at 2131427332.
     */
    public static final int Widget = 2131427328;
    public static final int Widget_Sherlock_ActionBar = 2131427330;
    public static final int Widget_Sherlock_ActionBar_Solid = 2131427331;
    public static final int Widget_Sherlock_ActionBar_TabBar = 2131427338;
    public static final int Widget_Sherlock_ActionBar_TabText = 2131427341;
    public static final int Widget_Sherlock_ActionBar_TabView = 2131427335;
    public static final int Widget_Sherlock_ActionButton = 2131427344;
    public static final int Widget_Sherlock_ActionButton_CloseMode = 2131427346;
    public static final int Widget_Sherlock_ActionButton_Overflow = 2131427348;
    public static final int Widget_Sherlock_ActionMode = 2131427351;
    public static final int Widget_Sherlock_ActivityChooserView = 2131427359;
    public static final int Widget_Sherlock_Button_Small = 2131427361;
    /**
     * Spinner drop-down items have a dark and a Light id as well: 2131427370 here and 2131427371
     * two lines below. A caller choosing between them must pick the one matching its theme, since
     * nothing here links a widget id to a theme id.
     */
    public static final int Widget_Sherlock_DropDownItem_Spinner = 2131427370;
    public static final int Widget_Sherlock_Light_ActionBar = 2131427332;
    public static final int Widget_Sherlock_Light_ActionBar_Solid = 2131427333;
    public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse = 2131427334;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar = 2131427339;
    public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse = 2131427340;
    public static final int Widget_Sherlock_Light_ActionBar_TabText = 2131427342;
    public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse = 2131427343;
    public static final int Widget_Sherlock_Light_ActionBar_TabView = 2131427336;
    public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse = 2131427337;
    public static final int Widget_Sherlock_Light_ActionButton = 2131427345;
    public static final int Widget_Sherlock_Light_ActionButton_CloseMode = 2131427347;
    public static final int Widget_Sherlock_Light_ActionButton_Overflow = 2131427349;
    public static final int Widget_Sherlock_Light_ActionMode = 2131427352;
    public static final int Widget_Sherlock_Light_ActionMode_Inverse = 2131427353;
    public static final int Widget_Sherlock_Light_ActivityChooserView = 2131427360;
    public static final int Widget_Sherlock_Light_Button_Small = 2131427362;
    public static final int Widget_Sherlock_Light_DropDownItem_Spinner = 2131427371;
    public static final int Widget_Sherlock_Light_ListPopupWindow = 2131427355;
    public static final int Widget_Sherlock_Light_ListView_DropDown = 2131427368;
    public static final int Widget_Sherlock_Light_PopupMenu = 2131427357;
    public static final int Widget_Sherlock_Light_PopupWindow_ActionMode = 2131427373;
    public static final int Widget_Sherlock_Light_ProgressBar = 2131427375;
    public static final int Widget_Sherlock_Light_ProgressBar_Horizontal = 2131427377;
    public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView = 2131427381;
    public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar = 2131427365;
    public static final int Widget_Sherlock_ListPopupWindow = 2131427354;
    public static final int Widget_Sherlock_ListView_DropDown = 2131427367;
    public static final int Widget_Sherlock_PopupMenu = 2131427356;
    public static final int Widget_Sherlock_PopupWindow_ActionMode = 2131427372;
    public static final int Widget_Sherlock_ProgressBar = 2131427374;
    public static final int Widget_Sherlock_ProgressBar_Horizontal = 2131427376;
    public static final int Widget_Sherlock_SearchAutoCompleteTextView = 2131427380;
    public static final int Widget_Sherlock_Spinner_DropDown_ActionBar = 2131427364;
    public static final int Widget_Sherlock_TextView_SpinnerItem = 2131427378;
    /**
     * Lower-case names are used exactly as written. Their order is not value order either:
     * title_linearlayout_tv1, at 2131427425, sits before textStyle, at 2131427419.
     */
    public static final int all_red_button = 2131427433;
    public static final int content_textview = 2131427430;
    public static final int dialog = 2131427420;
    public static final int item_linearlayout = 2131427429;
    public static final int title_linearlayout_tv1 = 2131427425;
    public static final int textStyle = 2131427419;
    public static final int title_linearlayout = 2131427424;
    public static final int title_linearlayout_bt1 = 2131427431;
    public static final int title_linearlayout_content = 2131427426;
    public static final int title_linearlayout_right_button = 2131427432;
    public static final int view_title = 2131427427;
    /**
     * The last field does not hold the highest value. view_1px is 2131427428, below all_red_button
     * at 2131427433, and the maximum in the class is MyDialogC at 2131427438.
     */
    public static final int view_1px = 2131427428;
}
