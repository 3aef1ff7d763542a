package com.ixrolix.soda;

/**
 * Animation IDs use type byte 0x04; these three take entries 0 to 2.
 */
public final class R$anim {
    public static final int expandable_hide=0x7f040000;
    public static final int expandable_show=0x7f040001;
    public static final int update_loading_progressbar_anim=0x7f040002;
}
