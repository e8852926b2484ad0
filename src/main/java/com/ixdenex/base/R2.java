/*
 * Declares resource-reference constants, grouped into nested holder classes by resource kind:
 * styleable, style, string, drawable, id, integer, layout, dimen, color, anim and attr. Every
 * member is a public static final int set from a literal, so Java treats each one as a constant
 * variable and copies its value into every class that reads it; a changed value reaches callers
 * only once they are recompiled. Because they are constants, they can also serve as switch case
 * labels and annotation arguments. The file has no methods and no mutable state, and no two
 * constants in it share a value. Each field carries the matching androidx resource annotation, so
 * lint can flag, for example, a layout constant passed where a color is expected.
 */
package com.ixdenex.base;

import androidx.annotation.StyleableRes;
import androidx.annotation.StyleRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.DimenRes;
import androidx.annotation.ColorRes;
import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

// Styleable attribute index constants.

public final class R2 {


    public static final class styleable {

        /**
         * 0x2c2b is 11264 + 43 = 11307, the lowest value in this class. The six
         * ClassicsHeader_srlText* fields step by one up to 0x2c30 = 11312. The next value, 0x2c31,
         * belongs to the first CollapsingToolbarLayout field that has no Layout_ infix.
         */
        @StyleableRes public static final int ClassicsHeader_srlTextRelease = 0x2c2b;
        @StyleableRes public static final int ClassicsHeader_srlTextSecondary = 0x2c2c;
        @StyleableRes public static final int ClassicsHeader_srlTextSizeTime = 0x2c2d;
        @StyleableRes public static final int ClassicsHeader_srlTextSizeTitle = 0x2c2e;
        @StyleableRes public static final int ClassicsHeader_srlTextTimeMarginTop = 0x2c2f;
        /**
         * Each ClassicsHeader field here sits exactly 10845 above the attr constant of the same
         * srlText* name. For example, srlTextRelease is 0x2c2b = 11307 against attr 462, and
         * srlTextUpdate is 0x2c30 = 11312 against attr 467. That fixed gap holds only for these
         * six fields, not across the class.
         */
        @StyleableRes public static final int ClassicsHeader_srlTextUpdate = 0x2c30;

        /**
         * These two CollapsingToolbarLayout_Layout_* fields are declared ahead of the other
         * CollapsingToolbarLayout_* fields but carry the larger values 0x2c41 = 11329 and 0x2c42 =
         * 11330. The fields declared after them start lower, at 0x2c31 = 11313. Declaration order
         * here is not numeric order, so choosing a value for a new entry by its position in the
         * source would place it wrongly in the sequence.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x2c41;
        /**
         * 0x2c42 is followed numerically by ColorStateListItem_alpha at 0x2c43. In value order
         * this pair therefore closes the CollapsingToolbarLayout block, even though it opens it in
         * the source.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x2c42;

        /**
         * This field is the numeric start of the CollapsingToolbarLayout block: 0x2c31 = 11313,
         * directly after ClassicsHeader_srlTextUpdate at 0x2c30. From here the sixteen fields step
         * by one through 0x2c40 = 11328, which leaves 0x2c41 and 0x2c42 to the two Layout_ fields
         * declared above.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x2c31;
        @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x2c32;
        @StyleableRes public static final int CollapsingToolbarLayout_contentScrim = 0x2c33;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x2c34;
        /**
         * expandedTitleMargin (0x2c35 = 11317) comes before its four side variants Bottom, End,
         * Start and Top, which take 0x2c36 to 0x2c39. A name that is a prefix of another sorts
         * first, and the suffixes then follow alphabetically.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x2c35;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x2c36;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x2c37;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x2c38;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x2c39;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x2c3a;
        /**
         * scrimAnimationDuration (0x2c3b = 11323) and scrimVisibleHeightTrigger (0x2c3c = 11324)
         * have attr counterparts of the same names at 378 and 379. Both pairs are 10945 apart. The
         * hex digits continue from 9 through a to f, so 0x2c3a directly follows 0x2c39 with no
         * gap.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x2c3b;
        @StyleableRes public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x2c3c;
        @StyleableRes public static final int CollapsingToolbarLayout_statusBarScrim = 0x2c3d;
        /**
         * title (0x2c3e = 11326) and titleEnabled (0x2c3f = 11327) are adjacent because the
         * shorter name sorts ahead of its extension. The attr constants title and titleEnabled,
         * 528 and 529, sit side by side in the same order.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_title = 0x2c3e;
        @StyleableRes public static final int CollapsingToolbarLayout_titleEnabled = 0x2c3f;
        /**
         * 0x2c40 = 11328 is the last CollapsingToolbarLayout value below the Layout_ pair. The
         * attr constant toolbarId is 577. 11329 and 11330, which come next numerically, belong to
         * the two Layout_ fields declared at the top of this block.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_toolbarId = 0x2c40;

        /**
         * The three ColorStateListItem fields take 0x2c43 to 0x2c45 (11331 to 11333). alpha
         * precedes android_alpha because their second characters are 'l' and 'n', and 'l' sorts
         * first. The unprefixed attribute therefore gets the lower value here.
         */
        @StyleableRes public static final int ColorStateListItem_alpha = 0x2c43;
        @StyleableRes public static final int ColorStateListItem_android_alpha = 0x2c44;
        @StyleableRes public static final int ColorStateListItem_android_color = 0x2c45;

        /**
         * The CommonTabLayout_tl_* block runs unbroken from 0x2c46 = 11334 to 0x2c6a = 11370, 37
         * fields in all. Each field up to tl_indicator_width is 10795 above the attr constant of
         * the same tl_ name: tl_background_normal is 11334 against attr 539. From
         * tl_mMsgUnSelectColor onward the gap is 10794, because attr has an extra entry,
         * tl_indicator_width_equal_title at 561, in between. For example, tl_textsize is 0x2c67 =
         * 11367, and 11367 − 10794 = 573.
         */
        @StyleableRes public static final int CommonTabLayout_tl_background_normal = 0x2c46;
        @StyleableRes public static final int CommonTabLayout_tl_background_select = 0x2c47;
        @StyleableRes public static final int CommonTabLayout_tl_divider_color = 0x2c48;
        @StyleableRes public static final int CommonTabLayout_tl_divider_padding = 0x2c49;
        @StyleableRes public static final int CommonTabLayout_tl_divider_width = 0x2c4a;
        /**
         * tl_iconGravity, tl_iconHeight, tl_iconMargin, tl_iconVisible and tl_iconWidth take
         * 0x2c4b to 0x2c4f. They are ordered by the capital letter after "icon": G, H, M, V, W.
         */
        @StyleableRes public static final int CommonTabLayout_tl_iconGravity = 0x2c4b;
        @StyleableRes public static final int CommonTabLayout_tl_iconHeight = 0x2c4c;
        @StyleableRes public static final int CommonTabLayout_tl_iconMargin = 0x2c4d;
        @StyleableRes public static final int CommonTabLayout_tl_iconVisible = 0x2c4e;
        @StyleableRes public static final int CommonTabLayout_tl_iconWidth = 0x2c4f;
        /**
         * The twelve tl_indicator_* fields span 0x2c50 = 11344 to 0x2c5b = 11355. The four
         * tl_indicator_margin_* entries take 0x2c57 to 0x2c5a, in the order bottom, left, right,
         * top.
         */
        @StyleableRes public static final int CommonTabLayout_tl_indicator_anim_duration = 0x2c50;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_anim_enable = 0x2c51;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_bounce_enable = 0x2c52;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_color = 0x2c53;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_corner_radius = 0x2c54;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_gravity = 0x2c55;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_height = 0x2c56;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_margin_bottom = 0x2c57;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_margin_left = 0x2c58;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_margin_right = 0x2c59;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_margin_top = 0x2c5a;
        @StyleableRes public static final int CommonTabLayout_tl_indicator_width = 0x2c5b;
        /**
         * tl_mMsgUnSelectColor (0x2c5c) comes before tl_msgColor (0x2c5d) because at the fifth
         * character the capital 'M' (code 77) sorts ahead of the lowercase 's' (code 115).
         * Spellings that differ only in case are therefore kept apart by value.
         */
        @StyleableRes public static final int CommonTabLayout_tl_mMsgUnSelectColor = 0x2c5c;
        @StyleableRes public static final int CommonTabLayout_tl_msgColor = 0x2c5d;
        @StyleableRes public static final int CommonTabLayout_tl_tab_divider = 0x2c5e;
        @StyleableRes public static final int CommonTabLayout_tl_tab_padding = 0x2c5f;
        @StyleableRes public static final int CommonTabLayout_tl_tab_space_equal = 0x2c60;
        @StyleableRes public static final int CommonTabLayout_tl_tab_width = 0x2c61;
        /**
         * tl_textAllCaps through tl_textsize take 0x2c62 to 0x2c67. tl_textsize is all lowercase,
         * so it lands after tl_textSelectColor and tl_textUnselectColor: 's' (115) sorts after
         * both 'S' (83) and 'U' (85).
         */
        @StyleableRes public static final int CommonTabLayout_tl_textAllCaps = 0x2c62;
        @StyleableRes public static final int CommonTabLayout_tl_textBold = 0x2c63;
        @StyleableRes public static final int CommonTabLayout_tl_textMarginBottom = 0x2c64;
        @StyleableRes public static final int CommonTabLayout_tl_textSelectColor = 0x2c65;
        @StyleableRes public static final int CommonTabLayout_tl_textUnselectColor = 0x2c66;
        @StyleableRes public static final int CommonTabLayout_tl_textsize = 0x2c67;
        /**
         * The three tl_underline_* fields close the CommonTabLayout block at 0x2c68 to 0x2c6a.
         * CompoundButton_android_button follows at 0x2c6b = 11371.
         */
        @StyleableRes public static final int CommonTabLayout_tl_underline_color = 0x2c68;
        @StyleableRes public static final int CommonTabLayout_tl_underline_gravity = 0x2c69;
        @StyleableRes public static final int CommonTabLayout_tl_underline_height = 0x2c6a;

        /**
         * The three CompoundButton fields take 0x2c6b to 0x2c6d (11371 to 11373). buttonTint
         * precedes buttonTintMode because a name that is a prefix of another sorts first.
         */
        @StyleableRes public static final int CompoundButton_android_button = 0x2c6b;
        @StyleableRes public static final int CompoundButton_buttonTint = 0x2c6c;
        @StyleableRes public static final int CompoundButton_buttonTintMode = 0x2c6d;

        /**
         * The ConstraintLayout_Layout_* block is the largest contiguous run in the hex part: 60
         * fields from 0x2c6e = 11374 to 0x2ca9 = 11433. It opens with five android_* entries. Then
         * come barrierAllowsGoneWidgets, barrierDirection, chainUseRtl, constraintSet and
         * constraint_referenced_ids. The layout_* entries follow from 0x2c78.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_android_maxHeight = 0x2c6e;
        @StyleableRes public static final int ConstraintLayout_Layout_android_maxWidth = 0x2c6f;
        @StyleableRes public static final int ConstraintLayout_Layout_android_minHeight = 0x2c70;
        @StyleableRes public static final int ConstraintLayout_Layout_android_minWidth = 0x2c71;
        @StyleableRes public static final int ConstraintLayout_Layout_android_orientation = 0x2c72;
        @StyleableRes public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x2c73;
        @StyleableRes public static final int ConstraintLayout_Layout_barrierDirection = 0x2c74;
        @StyleableRes public static final int ConstraintLayout_Layout_chainUseRtl = 0x2c75;
        /**
         * constraintSet (0x2c76) precedes constraint_referenced_ids (0x2c77) because after
         * "constraint" the character 'S' (83) sorts below '_' (95).
         */
        @StyleableRes public static final int ConstraintLayout_Layout_constraintSet = 0x2c76;
        @StyleableRes public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x2c77;
        /**
         * layout_constrainedHeight and layout_constrainedWidth (0x2c78 and 0x2c79) come before
         * every layout_constraint* field. After the shared "constrain", 'e' sorts ahead of 't'.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x2c78;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x2c79;
        /**
         * Each anchor side appears as a _creator field followed by its _to*Of targets. Baseline
         * takes 0x2c7a and 0x2c7b, and Bottom takes 0x2c7c to 0x2c7e. Left, Right and Top use the
         * same creator-first shape further down, and Start has only the two _to*Of targets.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x2c7a;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x2c7b;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x2c7c;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x2c7d;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x2c7e;
        /**
         * layout_constraintCircle, CircleAngle and CircleRadius take 0x2c7f, 0x2c80 and 0x2c81.
         * The hex value rolls over from 7f to 80 here, which in decimal is simply 11391 to 11392.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x2c7f;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x2c80;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x2c81;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x2c82;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x2c83;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x2c84;
        /**
         * Guide_begin, Guide_end and Guide_percent take 0x2c85 to 0x2c87 (11397 to 11399). The
         * matching attr names do not occur among the attr constants in this file, so no attr value
         * can be cross-checked for them here.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x2c85;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x2c86;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x2c87;
        /**
         * Height_default, _max, _min and _percent take 0x2c88 to 0x2c8b. The Width_* group repeats
         * the same four suffixes in the same order at 0x2c9d to 0x2ca0.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x2c88;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x2c89;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x2c8a;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x2c8b;
        /**
         * Horizontal_bias, _chainStyle and _weight take 0x2c8c to 0x2c8e. The Vertical_* trio
         * repeats them at 0x2c9a to 0x2c9c. The attr class has layout_constraintVertical_bias,
         * _chainStyle and _weight at 278 to 280.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x2c8c;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x2c8d;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x2c8e;
        /**
         * Left_creator, Left_toLeftOf and Left_toRightOf take 0x2c8f to 0x2c91. Right_* takes the
         * next three values, 0x2c92 to 0x2c94, with the same creator-first order.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x2c8f;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x2c90;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x2c91;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x2c92;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x2c93;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x2c94;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x2c95;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x2c96;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x2c97;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x2c98;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x2c99;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x2c9a;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x2c9b;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x2c9c;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x2c9d;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x2c9e;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x2c9f;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x2ca0;
        /**
         * layout_editor_absoluteX and layout_editor_absoluteY are 0x2ca1 = 11425 and 0x2ca2 =
         * 11426. The attr constants of the same names are 286 and 287.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x2ca1;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x2ca2;
        /**
         * These are six layout_goneMargin* fields, Bottom, End, Left, Right, Start and Top, at
         * 0x2ca3 to 0x2ca8. The same six names reappear in ConstraintSet at 0x2cee to 0x2cf3 and
         * as attr constants 291 to 296, in the same order each time.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x2ca3;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x2ca4;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x2ca5;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x2ca6;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x2ca7;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x2ca8;
        /**
         * layout_optimizationLevel, 0x2ca9 = 11433, ends the ConstraintLayout_Layout_* block. Its
         * attr counterpart is 311. This is the only layout_* name in this block with no
         * ConstraintSet_* twin.
         */
        @StyleableRes public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x2ca9;

        /**
         * ConstraintLayout_placeholder_content and _emptyVisibility take 0x2caa and 0x2cab (11434
         * and 11435). They follow the whole Layout_ block because lowercase 'p' sorts after
         * uppercase 'L'.
         */
        @StyleableRes public static final int ConstraintLayout_placeholder_content = 0x2caa;
        @StyleableRes public static final int ConstraintLayout_placeholder_emptyVisibility = 0x2cab;

        /**
         * The ConstraintSet_* block holds 72 fields from 0x2cac = 11436 to 0x2cf3 = 11507. The
         * first 23 are android_* entries. The remaining 49 are layout_* entries with the same
         * names as the ConstraintLayout_Layout_* layout_ fields, minus layout_optimizationLevel.
         */
        @StyleableRes public static final int ConstraintSet_android_alpha = 0x2cac;
        @StyleableRes public static final int ConstraintSet_android_elevation = 0x2cad;
        @StyleableRes public static final int ConstraintSet_android_id = 0x2cae;
        /**
         * android_layout_height (0x2caf) and android_layout_width (0x2cb6) are separated by the
         * six android_layout_margin* entries. Those names sort between "height" and "width"
         * because 'm' falls between 'h' and 'w'.
         */
        @StyleableRes public static final int ConstraintSet_android_layout_height = 0x2caf;
        @StyleableRes public static final int ConstraintSet_android_layout_marginBottom = 0x2cb0;
        @StyleableRes public static final int ConstraintSet_android_layout_marginEnd = 0x2cb1;
        @StyleableRes public static final int ConstraintSet_android_layout_marginLeft = 0x2cb2;
        @StyleableRes public static final int ConstraintSet_android_layout_marginRight = 0x2cb3;
        @StyleableRes public static final int ConstraintSet_android_layout_marginStart = 0x2cb4;
        @StyleableRes public static final int ConstraintSet_android_layout_marginTop = 0x2cb5;
        @StyleableRes public static final int ConstraintSet_android_layout_width = 0x2cb6;
        @StyleableRes public static final int ConstraintSet_android_orientation = 0x2cb7;
        @StyleableRes public static final int ConstraintSet_android_rotation = 0x2cb8;
        @StyleableRes public static final int ConstraintSet_android_rotationX = 0x2cb9;
        @StyleableRes public static final int ConstraintSet_android_rotationY = 0x2cba;
        @StyleableRes public static final int ConstraintSet_android_scaleX = 0x2cbb;
        @StyleableRes public static final int ConstraintSet_android_scaleY = 0x2cbc;
        @StyleableRes public static final int ConstraintSet_android_transformPivotX = 0x2cbd;
        @StyleableRes public static final int ConstraintSet_android_transformPivotY = 0x2cbe;
        @StyleableRes public static final int ConstraintSet_android_translationX = 0x2cbf;
        @StyleableRes public static final int ConstraintSet_android_translationY = 0x2cc0;
        @StyleableRes public static final int ConstraintSet_android_translationZ = 0x2cc1;
        /**
         * android_visibility, at 0x2cc2 = 11458, is the last android_ entry.
         * layout_constrainedHeight at 0x2cc3 opens the layout_ half.
         */
        @StyleableRes public static final int ConstraintSet_android_visibility = 0x2cc2;
        /**
         * From here to 0x2cf3, the layout_* fields keep the order of their
         * ConstraintLayout_Layout_* namesakes, each shifted by the same amount.
         * layout_constrainedHeight is 0x2c78 there and 0x2cc3 here, a difference of 0x4b = 75. The
         * difference is still 75 at layout_goneMarginTop, 0x2ca8 against 0x2cf3.
         */
        @StyleableRes public static final int ConstraintSet_layout_constrainedHeight = 0x2cc3;
        @StyleableRes public static final int ConstraintSet_layout_constrainedWidth = 0x2cc4;
        @StyleableRes public static final int ConstraintSet_layout_constraintBaseline_creator = 0x2cc5;
        @StyleableRes public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x2cc6;
        @StyleableRes public static final int ConstraintSet_layout_constraintBottom_creator = 0x2cc7;
        @StyleableRes public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x2cc8;
        @StyleableRes public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x2cc9;
        /**
         * The Circle trio here is 0x2cca to 0x2ccc. Subtracting the shift of 75 gives 0x2c7f to
         * 0x2c81, the values of the ConstraintLayout_Layout_* Circle trio.
         */
        @StyleableRes public static final int ConstraintSet_layout_constraintCircle = 0x2cca;
        @StyleableRes public static final int ConstraintSet_layout_constraintCircleAngle = 0x2ccb;
        @StyleableRes public static final int ConstraintSet_layout_constraintCircleRadius = 0x2ccc;
        @StyleableRes public static final int ConstraintSet_layout_constraintDimensionRatio = 0x2ccd;
        @StyleableRes public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x2cce;
        @StyleableRes public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x2ccf;
        @StyleableRes public static final int ConstraintSet_layout_constraintGuide_begin = 0x2cd0;
        @StyleableRes public static final int ConstraintSet_layout_constraintGuide_end = 0x2cd1;
        @StyleableRes public static final int ConstraintSet_layout_constraintGuide_percent = 0x2cd2;
        @StyleableRes public static final int ConstraintSet_layout_constraintHeight_default = 0x2cd3;
        @StyleableRes public static final int ConstraintSet_layout_constraintHeight_max = 0x2cd4;
        @StyleableRes public static final int ConstraintSet_layout_constraintHeight_min = 0x2cd5;
        @StyleableRes public static final int ConstraintSet_layout_constraintHeight_percent = 0x2cd6;
        @StyleableRes public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x2cd7;
        @StyleableRes public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x2cd8;
        @StyleableRes public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x2cd9;
        @StyleableRes public static final int ConstraintSet_layout_constraintLeft_creator = 0x2cda;
        @StyleableRes public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x2cdb;
        @StyleableRes public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x2cdc;
        @StyleableRes public static final int ConstraintSet_layout_constraintRight_creator = 0x2cdd;
        @StyleableRes public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x2cde;
        @StyleableRes public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x2cdf;
        @StyleableRes public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x2ce0;
        @StyleableRes public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x2ce1;
        @StyleableRes public static final int ConstraintSet_layout_constraintTop_creator = 0x2ce2;
        @StyleableRes public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x2ce3;
        @StyleableRes public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x2ce4;
        @StyleableRes public static final int ConstraintSet_layout_constraintVertical_bias = 0x2ce5;
        @StyleableRes public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x2ce6;
        @StyleableRes public static final int ConstraintSet_layout_constraintVertical_weight = 0x2ce7;
        @StyleableRes public static final int ConstraintSet_layout_constraintWidth_default = 0x2ce8;
        @StyleableRes public static final int ConstraintSet_layout_constraintWidth_max = 0x2ce9;
        @StyleableRes public static final int ConstraintSet_layout_constraintWidth_min = 0x2cea;
        @StyleableRes public static final int ConstraintSet_layout_constraintWidth_percent = 0x2ceb;
        @StyleableRes public static final int ConstraintSet_layout_editor_absoluteX = 0x2cec;
        @StyleableRes public static final int ConstraintSet_layout_editor_absoluteY = 0x2ced;
        /**
         * The six goneMargin fields take 0x2cee to 0x2cf3 (11502 to 11507), in the same Bottom,
         * End, Left, Right, Start, Top order as at 0x2ca3 to 0x2ca8.
         */
        @StyleableRes public static final int ConstraintSet_layout_goneMarginBottom = 0x2cee;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginEnd = 0x2cef;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginLeft = 0x2cf0;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginRight = 0x2cf1;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginStart = 0x2cf2;
        /**
         * 0x2cf3 = 11507 ends ConstraintSet. The next value, 0x2cf4, goes to
         * CoordinatorLayout_keylines, even though that field is declared after the
         * CoordinatorLayout_Layout_* fields.
         */
        @StyleableRes public static final int ConstraintSet_layout_goneMarginTop = 0x2cf3;

        /**
         * These fields are declared before CoordinatorLayout_keylines and statusBarBackground but
         * valued higher: 0x2cf6 = 11510 to 0x2cfc = 11516. As with CollapsingToolbarLayout, the
         * Layout_ sub-group comes after the parent's own fields in numeric order but before them
         * in the source.
         */
        @StyleableRes public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2cf6;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_anchor = 0x2cf7;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2cf8;
        /**
         * layout_behavior is 0x2cf9 = 11513. layout_dodgeInsetEdges follows at 0x2cfa. Its attr
         * counterpart is 285, and layout_insetEdge and layout_keyline are attr 298 and 299.
         */
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_behavior = 0x2cf9;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x2cfa;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x2cfb;
        /**
         * 0x2cfc = 11516 is the highest CoordinatorLayout value. CustomInputEditText_isClickRight
         * follows at 0x2cfd.
         */
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_keyline = 0x2cfc;

        /**
         * 0x2cf4 = 11508 and 0x2cf5 = 11509 fill the two values between
         * ConstraintSet_layout_goneMarginTop (0x2cf3) and the CoordinatorLayout_Layout_* run
         * (0x2cf6). statusBarBackground has the attr counterpart 472.
         */
        @StyleableRes public static final int CoordinatorLayout_keylines = 0x2cf4;
        @StyleableRes public static final int CoordinatorLayout_statusBarBackground = 0x2cf5;

        /**
         * isClickRight and isShowIcon take 0x2cfd = 11517 and 0x2cfe = 11518. The capital 'C'
         * sorts before 'S' after the shared "is".
         */
        @StyleableRes public static final int CustomInputEditText_isClickRight = 0x2cfd;
        @StyleableRes public static final int CustomInputEditText_isShowIcon = 0x2cfe;

        /**
         * DesignTheme_* spans the change of the third hex digit: 0x2cff = 11519, 0x2d00 = 11520
         * and 0x2d01 = 11521. The values stay consecutive across the rollover. textColorError has
         * the attr counterpart 513.
         */
        @StyleableRes public static final int DesignTheme_bottomSheetDialogTheme = 0x2cff;
        @StyleableRes public static final int DesignTheme_bottomSheetStyle = 0x2d00;
        @StyleableRes public static final int DesignTheme_textColorError = 0x2d01;

        /**
         * This is a single-entry group at 0x2d02 = 11522. The attr class has its own orientation
         * constant, 348, which is a different value from a different nested class.
         */
        @StyleableRes public static final int DrawableCenterTextView_orientation = 0x2d02;

        /**
         * The five DrawableSizeEditView fields take 0x2d03 to 0x2d07 (11523 to 11527).
         * edit_drawable_sizes falls between _right and _top because 's' sorts between 'r' and 't'.
         */
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_bottom = 0x2d03;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_left = 0x2d04;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_right = 0x2d05;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_sizes = 0x2d06;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_top = 0x2d07;

        /**
         * The five DrawableSizeTextView fields take 0x2d08 to 0x2d0c (11528 to 11532). They follow
         * the same bottom, left, right, sizes, top pattern as the DrawableSizeEditView group,
         * without the edit_ prefix.
         */
        @StyleableRes public static final int DrawableSizeTextView_drawableBottom = 0x2d08;
        @StyleableRes public static final int DrawableSizeTextView_drawableLeft = 0x2d09;
        @StyleableRes public static final int DrawableSizeTextView_drawableRight = 0x2d0a;
        @StyleableRes public static final int DrawableSizeTextView_drawableSizes = 0x2d0b;
        @StyleableRes public static final int DrawableSizeTextView_drawableTop = 0x2d0c;

        /**
         * The four DrawerArrowToggle fields take 0x2d0d = 11533 to 0x2d10 = 11536. The last of
         * them is the highest hex literal in the class.
         */
        @StyleableRes public static final int DrawerArrowToggle_arrowHeadLength = 0x2d0d;
        @StyleableRes public static final int DrawerArrowToggle_arrowShaftLength = 0x2d0e;
        @StyleableRes public static final int DrawerArrowToggle_barLength = 0x2d0f;
        /**
         * 0x2d10 = 11536 is the largest value written in hex. The next field in the source,
         * TabLayout_tabTextColor, is 11794, which is 258 higher.
         */
        @StyleableRes public static final int DrawerArrowToggle_color = 0x2d10;

        /**
         * This is the first decimal-literal styleable entry. From here each field is exactly one
         * more than the one before, up to 11875. The annotation sits on its own line and the
         * modifiers read "final static" rather than "static final". Both spellings declare
         * identical fields. The attr class has tabTextColor at 501.
         */
        @StyleableRes
        public final static int TabLayout_tabTextColor = 11794;
        /**
         * TextAppearance_* takes 11795 to 11807. The first eleven are android_* attributes,
         * fontFamily through typeface. Then come fontFamily and textAllCaps without the prefix,
         * because "android_" begins with 'a', which sorts before 'f' and 't'.
         */
        @StyleableRes
        public final static int TextAppearance_android_fontFamily = 11795;
        @StyleableRes
        public final static int TextAppearance_android_shadowColor = 11796;
        /**
         * shadowColor, shadowDx, shadowDy and shadowRadius take 11796 to 11799. They are ordered
         * by the capital after "shadow": C, D, R.
         */
        @StyleableRes
        public final static int TextAppearance_android_shadowDx = 11797;
        @StyleableRes
        public final static int TextAppearance_android_shadowDy = 11798;
        @StyleableRes
        public final static int TextAppearance_android_shadowRadius = 11799;
        @StyleableRes
        public final static int TextAppearance_android_textColor = 11800;
        /**
         * textColor, textColorHint and textColorLink take 11800 to 11802. The bare name comes
         * first, then the two extensions ordered H before L.
         */
        @StyleableRes
        public final static int TextAppearance_android_textColorHint = 11801;
        @StyleableRes
        public final static int TextAppearance_android_textColorLink = 11802;
        @StyleableRes
        public final static int TextAppearance_android_textSize = 11803;
        @StyleableRes
        public final static int TextAppearance_android_textStyle = 11804;
        @StyleableRes
        public final static int TextAppearance_android_typeface = 11805;
        @StyleableRes
        public final static int TextAppearance_fontFamily = 11806;
        @StyleableRes
        public final static int TextAppearance_textAllCaps = 11807;
        /**
         * TextInputLayout_* takes 11808 to 11823, sixteen fields. android_hint and
         * android_textColorHint come first, followed by the counter*, error*, hint* and
         * passwordToggle* groups in alphabetical order.
         */
        @StyleableRes
        public final static int TextInputLayout_android_hint = 11808;
        @StyleableRes
        public final static int TextInputLayout_android_textColorHint = 11809;
        @StyleableRes
        public final static int TextInputLayout_counterEnabled = 11810;
        @StyleableRes
        public final static int TextInputLayout_counterMaxLength = 11811;
        @StyleableRes
        public final static int TextInputLayout_counterOverflowTextAppearance = 11812;
        @StyleableRes
        public final static int TextInputLayout_counterTextAppearance = 11813;
        @StyleableRes
        public final static int TextInputLayout_errorEnabled = 11814;
        @StyleableRes
        public final static int TextInputLayout_errorTextAppearance = 11815;
        /**
         * hintAnimationEnabled (11816), hintEnabled (11817) and hintTextAppearance (11818) are
         * ordered A, E, T by the character after "hint".
         */
        @StyleableRes
        public final static int TextInputLayout_hintAnimationEnabled = 11816;
        @StyleableRes
        public final static int TextInputLayout_hintEnabled = 11817;
        @StyleableRes
        public final static int TextInputLayout_hintTextAppearance = 11818;
        /**
         * The five passwordToggle* fields take 11819 to 11823. The attr constants of the same
         * names are 357 to 361, in the same order, so each attr value is 11462 below its styleable
         * twin.
         */
        @StyleableRes
        public final static int TextInputLayout_passwordToggleContentDescription = 11819;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleDrawable = 11820;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleEnabled = 11821;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleTint = 11822;
        @StyleableRes
        public final static int TextInputLayout_passwordToggleTintMode = 11823;
        /**
         * TitleDialogLayout_dialog_title (11824) sorts before TitleLayout_title (11825) because
         * 'D' precedes 'L'.
         */
        @StyleableRes
        public final static int TitleDialogLayout_dialog_title = 11824;
        @StyleableRes
        public final static int TitleLayout_title = 11825;
        /**
         * Toolbar_* takes 11826 to 11854, twenty-nine fields. The two android_* entries open it,
         * and the title* entries close it.
         */
        @StyleableRes
        public final static int Toolbar_android_gravity = 11826;
        @StyleableRes
        public final static int Toolbar_android_minHeight = 11827;
        @StyleableRes
        public final static int Toolbar_buttonGravity = 11828;
        @StyleableRes
        public final static int Toolbar_collapseContentDescription = 11829;
        @StyleableRes
        public final static int Toolbar_collapseIcon = 11830;
        /**
         * The six contentInset* fields take 11831 to 11836: End, EndWithActions, Left, Right,
         * Start and StartWithNavigation. Each bare side name directly precedes its longer
         * extension.
         */
        @StyleableRes
        public final static int Toolbar_contentInsetEnd = 11831;
        @StyleableRes
        public final static int Toolbar_contentInsetEndWithActions = 11832;
        @StyleableRes
        public final static int Toolbar_contentInsetLeft = 11833;
        @StyleableRes
        public final static int Toolbar_contentInsetRight = 11834;
        @StyleableRes
        public final static int Toolbar_contentInsetStart = 11835;
        @StyleableRes
        public final static int Toolbar_contentInsetStartWithNavigation = 11836;
        /**
         * logo (11837) and logoDescription (11838) have attr counterparts 330 and 331.
         * maxButtonHeight (11839) pairs with attr 333.
         */
        @StyleableRes
        public final static int Toolbar_logo = 11837;
        @StyleableRes
        public final static int Toolbar_logoDescription = 11838;
        @StyleableRes
        public final static int Toolbar_maxButtonHeight = 11839;
        @StyleableRes
        public final static int Toolbar_navigationContentDescription = 11840;
        @StyleableRes
        public final static int Toolbar_navigationIcon = 11841;
        @StyleableRes
        public final static int Toolbar_popupTheme = 11842;
        /**
         * subtitle, subtitleTextAppearance and subtitleTextColor take 11843 to 11845. The attr
         * constants of the same names are 477 to 479.
         */
        @StyleableRes
        public final static int Toolbar_subtitle = 11843;
        @StyleableRes
        public final static int Toolbar_subtitleTextAppearance = 11844;
        @StyleableRes
        public final static int Toolbar_subtitleTextColor = 11845;
        @StyleableRes
        public final static int Toolbar_title = 11846;
        /**
         * The titleMargin* fields take 11847 to 11852. titleMargins comes last, after
         * titleMarginTop, because 's' (115) sorts after 'T' (84).
         */
        @StyleableRes
        public final static int Toolbar_titleMargin = 11847;
        @StyleableRes
        public final static int Toolbar_titleMarginBottom = 11848;
        @StyleableRes
        public final static int Toolbar_titleMarginEnd = 11849;
        @StyleableRes
        public final static int Toolbar_titleMarginStart = 11850;
        @StyleableRes
        public final static int Toolbar_titleMarginTop = 11851;
        @StyleableRes
        public final static int Toolbar_titleMargins = 11852;
        @StyleableRes
        public final static int Toolbar_titleTextAppearance = 11853;
        @StyleableRes
        public final static int Toolbar_titleTextColor = 11854;
        /**
         * TwoLevelHeader_* takes ten consecutive values, 11855 to 11864. The attr constants of the
         * same names are scattered: srlEnablePullToCloseTwoLevel 427, srlEnableRefresh 429,
         * srlEnableTwoLevel 432, srlFloorDuration 436. So no single offset maps this group onto
         * attr.
         */
        @StyleableRes
        public final static int TwoLevelHeader_srlEnablePullToCloseTwoLevel = 11855;
        @StyleableRes
        public final static int TwoLevelHeader_srlEnableRefresh = 11856;
        @StyleableRes
        public final static int TwoLevelHeader_srlEnableTwoLevel = 11857;
        @StyleableRes
        public final static int TwoLevelHeader_srlFloorDuration = 11858;
        /**
         * srlFloorRage (11859) and srlFloorRate (11860) are adjacent, 'g' before 't'.
         * srlMaxRage/srlMaxRate (11861 and 11862) and srlRefreshRage/srlRefreshRate (11863 and
         * 11864) repeat the pattern. Their attr counterparts are 437/438, 449/450 and 454/455.
         */
        @StyleableRes
        public final static int TwoLevelHeader_srlFloorRage = 11859;
        @StyleableRes
        public final static int TwoLevelHeader_srlFloorRate = 11860;
        @StyleableRes
        public final static int TwoLevelHeader_srlMaxRage = 11861;
        @StyleableRes
        public final static int TwoLevelHeader_srlMaxRate = 11862;
        @StyleableRes
        public final static int TwoLevelHeader_srlRefreshRage = 11863;
        @StyleableRes
        public final static int TwoLevelHeader_srlRefreshRate = 11864;
        /**
         * The five View_* fields take 11865 to 11869. View_paddingEnd, View_paddingStart and
         * View_theme have the attr counterparts 351, 352 and 518.
         */
        @StyleableRes
        public final static int View_android_focusable = 11865;
        @StyleableRes
        public final static int View_android_theme = 11866;
        @StyleableRes
        public final static int View_paddingEnd = 11867;
        @StyleableRes
        public final static int View_paddingStart = 11868;
        @StyleableRes
        public final static int View_theme = 11869;
        /**
         * ViewBackgroundHelper_* takes 11870 to 11872, after all View_* fields, even though '_'
         * (95) has a higher character code than 'B' (66). Here the shorter group name View comes
         * first.
         */
        @StyleableRes
        public final static int ViewBackgroundHelper_android_background = 11870;
        @StyleableRes
        public final static int ViewBackgroundHelper_backgroundTint = 11871;
        @StyleableRes
        public final static int ViewBackgroundHelper_backgroundTintMode = 11872;
        /**
         * The three ViewStubCompat fields take 11873 to 11875. android_layout, at 11875, is the
         * highest value in this class.
         */
        @StyleableRes
        public final static int ViewStubCompat_android_id = 11873;
        @StyleableRes
        public final static int ViewStubCompat_android_inflatedId = 11874;
        @StyleableRes
        public final static int ViewStubCompat_android_layout = 11875;
    }


    public final static class style {

        /**
         * AlertDialog_AppCompat (10662) is the lowest style value. Its _Light variant follows at
         * 10663 because a name that is a prefix of another sorts first.
         */
        @StyleRes
        public final static int AlertDialog_AppCompat = 10662;
        @StyleRes
        public final static int AlertDialog_AppCompat_Light = 10663;
        /**
         * The four Animation_* styles take 10664 to 10667. The three AppCompat ones come before
         * Animation_Design_BottomSheetDialog because 'A' sorts before 'D'.
         */
        @StyleRes
        public final static int Animation_AppCompat_Dialog = 10664;
        @StyleRes
        public final static int Animation_AppCompat_DropDownUp = 10665;
        @StyleRes
        public final static int Animation_AppCompat_Tooltip = 10666;
        @StyleRes
        public final static int Animation_Design_BottomSheetDialog = 10667;
        /**
         * The Base_* styles begin here at 10668 and continue through Base_Widget_Design_TabLayout
         * at 10825. That is 158 consecutive values.
         */
        @StyleRes
        public final static int Base_AlertDialog_AppCompat = 10668;
        @StyleRes
        public final static int Base_AlertDialog_AppCompat_Light = 10669;
        @StyleRes
        public final static int Base_Animation_AppCompat_Dialog = 10670;
        @StyleRes
        public final static int Base_Animation_AppCompat_DropDownUp = 10671;
        @StyleRes
        public final static int Base_Animation_AppCompat_Tooltip = 10672;
        /**
         * Base_DialogWindowTitleBackground_AppCompat (10673) precedes
         * Base_DialogWindowTitle_AppCompat (10674). After "Title", the character 'B' (66) sorts
         * below '_' (95).
         */
        @StyleRes
        public final static int Base_DialogWindowTitleBackground_AppCompat = 10673;
        @StyleRes
        public final static int Base_DialogWindowTitle_AppCompat = 10674;
        /**
         * Base_TextAppearance_AppCompat (10675) opens a run that lasts through
         * Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem at 10719. The three
         * Base_TextAppearance_Widget_* styles then follow at 10720 to 10722.
         */
        @StyleRes
        public final static int Base_TextAppearance_AppCompat = 10675;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Body1 = 10676;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Body2 = 10677;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Button = 10678;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Caption = 10679;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display1 = 10680;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display2 = 10681;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display3 = 10682;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Display4 = 10683;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Headline = 10684;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Inverse = 10685;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Large = 10686;
        /**
         * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large (10688) comes right after
         * Base_TextAppearance_AppCompat_Large_Inverse (10687). "La" sorts before "Li".
         */
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Large_Inverse = 10687;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10688;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10689;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Medium = 10690;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Medium_Inverse = 10691;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Menu = 10692;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_SearchResult = 10693;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 10694;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_SearchResult_Title = 10695;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Small = 10696;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Small_Inverse = 10697;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Subhead = 10698;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Subhead_Inverse = 10699;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Title = 10700;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Title_Inverse = 10701;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Tooltip = 10702;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 10703;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10704;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10705;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 10706;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10707;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10708;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 10709;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button = 10710;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10711;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Colored = 10712;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 10713;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_DropDownItem = 10714;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 10715;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 10716;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 10717;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_Switch = 10718;
        @StyleRes
        public final static int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10719;
        @StyleRes
        public final static int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10720;
        @StyleRes
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10721;
        @StyleRes
        public final static int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 10722;
        /**
         * Base_ThemeOverlay_* takes 10723 to 10729, ahead of Base_Theme_* at 10730. After
         * "Base_Theme", the character 'O' (79) sorts below '_' (95).
         */
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat = 10723;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_ActionBar = 10724;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dark = 10725;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 10726;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dialog = 10727;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Dialog_Alert = 10728;
        @StyleRes
        public final static int Base_ThemeOverlay_AppCompat_Light = 10729;

        /**
         * The fourteen Base_Theme_AppCompat* styles take 10730 to 10743.
         * Base_Theme_AppCompat_Dialog (10732) precedes Base_Theme_AppCompat_DialogWhenLarge
         * (10733) because a name that is a prefix of another sorts first.
         */
        @StyleRes
        public final static int Base_Theme_AppCompat = 10730;
        @StyleRes
        public final static int Base_Theme_AppCompat_CompactMenu = 10731;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog = 10732;
        @StyleRes
        public final static int Base_Theme_AppCompat_DialogWhenLarge = 10733;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog_Alert = 10734;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog_FixedSize = 10735;
        @StyleRes
        public final static int Base_Theme_AppCompat_Dialog_MinWidth = 10736;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light = 10737;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_DarkActionBar = 10738;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog = 10739;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_DialogWhenLarge = 10740;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog_Alert = 10741;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog_FixedSize = 10742;
        @StyleRes
        public final static int Base_Theme_AppCompat_Light_Dialog_MinWidth = 10743;

        /**
         * The version-tagged Base_V* styles take 10744 to 10766. Digits are compared as
         * characters, so Base_V14 (10744), V21, V22, V23 and V26 (to 10758) all come before
         * Base_V7 (10759 to 10766), because '7' sorts after '2'.
         */
        @StyleRes
        public final static int Base_V14_Widget_Design_AppBarLayout = 10744;
        @StyleRes
        public final static int Base_V21_ThemeOverlay_AppCompat_Dialog = 10745;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat = 10746;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat_Dialog = 10747;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat_Light = 10748;
        @StyleRes
        public final static int Base_V21_Theme_AppCompat_Light_Dialog = 10749;
        @StyleRes
        public final static int Base_V21_Widget_Design_AppBarLayout = 10750;
        @StyleRes
        public final static int Base_V22_Theme_AppCompat = 10751;
        @StyleRes
        public final static int Base_V22_Theme_AppCompat_Light = 10752;
        @StyleRes
        public final static int Base_V23_Theme_AppCompat = 10753;
        @StyleRes
        public final static int Base_V23_Theme_AppCompat_Light = 10754;
        @StyleRes
        public final static int Base_V26_Theme_AppCompat = 10755;
        @StyleRes
        public final static int Base_V26_Theme_AppCompat_Light = 10756;
        @StyleRes
        public final static int Base_V26_Widget_AppCompat_Toolbar = 10757;
        @StyleRes
        public final static int Base_V26_Widget_Design_AppBarLayout = 10758;
        /**
         * Base_V7_* spans 10759 to 10766. It comes after every Base_V2* style even though 7 is
         * smaller than 21, which follows from the character-by-character ordering.
         */
        @StyleRes
        public final static int Base_V7_ThemeOverlay_AppCompat_Dialog = 10759;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat = 10760;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat_Dialog = 10761;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat_Light = 10762;
        @StyleRes
        public final static int Base_V7_Theme_AppCompat_Light_Dialog = 10763;
        @StyleRes
        public final static int Base_V7_Widget_AppCompat_AutoCompleteTextView = 10764;
        @StyleRes
        public final static int Base_V7_Widget_AppCompat_EditText = 10765;
        @StyleRes
        public final static int Base_V7_Widget_AppCompat_Toolbar = 10766;
        /**
         * Base_Widget_AppCompat_* starts at 10767 and runs through
         * Base_Widget_AppCompat_Toolbar_Button_Navigation at 10823. The two Base_Widget_Design_*
         * styles follow at 10824 and 10825.
         */
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar = 10767;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_Solid = 10768;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_TabBar = 10769;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_TabText = 10770;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionBar_TabView = 10771;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionButton = 10772;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionButton_CloseMode = 10773;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionButton_Overflow = 10774;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActionMode = 10775;
        @StyleRes
        public final static int Base_Widget_AppCompat_ActivityChooserView = 10776;
        @StyleRes
        public final static int Base_Widget_AppCompat_AutoCompleteTextView = 10777;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button = 10778;
        /**
         * Base_Widget_AppCompat_ButtonBar (10779) and its _AlertDialog variant (10780) sit between
         * Button (10778) and Button_Borderless (10781). After "Button", 'B' (66) sorts below '_'
         * (95).
         */
        @StyleRes
        public final static int Base_Widget_AppCompat_ButtonBar = 10779;
        @StyleRes
        public final static int Base_Widget_AppCompat_ButtonBar_AlertDialog = 10780;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Borderless = 10781;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Borderless_Colored = 10782;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 10783;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Colored = 10784;
        @StyleRes
        public final static int Base_Widget_AppCompat_Button_Small = 10785;
        @StyleRes
        public final static int Base_Widget_AppCompat_CompoundButton_CheckBox = 10786;
        @StyleRes
        public final static int Base_Widget_AppCompat_CompoundButton_RadioButton = 10787;
        @StyleRes
        public final static int Base_Widget_AppCompat_CompoundButton_Switch = 10788;
        @StyleRes
        public final static int Base_Widget_AppCompat_DrawerArrowToggle = 10789;
        @StyleRes
        public final static int Base_Widget_AppCompat_DrawerArrowToggle_Common = 10790;
        @StyleRes
        public final static int Base_Widget_AppCompat_DropDownItem_Spinner = 10791;
        @StyleRes
        public final static int Base_Widget_AppCompat_EditText = 10792;
        @StyleRes
        public final static int Base_Widget_AppCompat_ImageButton = 10793;
        /**
         * The Base_Widget_AppCompat_Light_* styles take 10794 to 10801. They come after
         * ImageButton (10793) because 'I' sorts before 'L'.
         */
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar = 10794;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_Solid = 10795;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabBar = 10796;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabText = 10797;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10798;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_ActionBar_TabView = 10799;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_PopupMenu = 10800;
        @StyleRes
        public final static int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 10801;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListMenuView = 10802;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListPopupWindow = 10803;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListView = 10804;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListView_DropDown = 10805;
        @StyleRes
        public final static int Base_Widget_AppCompat_ListView_Menu = 10806;
        @StyleRes
        public final static int Base_Widget_AppCompat_PopupMenu = 10807;
        @StyleRes
        public final static int Base_Widget_AppCompat_PopupMenu_Overflow = 10808;
        @StyleRes
        public final static int Base_Widget_AppCompat_PopupWindow = 10809;
        @StyleRes
        public final static int Base_Widget_AppCompat_ProgressBar = 10810;
        @StyleRes
        public final static int Base_Widget_AppCompat_ProgressBar_Horizontal = 10811;
        @StyleRes
        public final static int Base_Widget_AppCompat_RatingBar = 10812;
        @StyleRes
        public final static int Base_Widget_AppCompat_RatingBar_Indicator = 10813;
        @StyleRes
        public final static int Base_Widget_AppCompat_RatingBar_Small = 10814;
        @StyleRes
        public final static int Base_Widget_AppCompat_SearchView = 10815;
        @StyleRes
        public final static int Base_Widget_AppCompat_SearchView_ActionBar = 10816;
        @StyleRes
        public final static int Base_Widget_AppCompat_SeekBar = 10817;
        @StyleRes
        public final static int Base_Widget_AppCompat_SeekBar_Discrete = 10818;

        /**
         * From here on, the annotation is written with its full package name and the modifiers
         * read "static final". Both forms name the same imported StyleRes annotation and declare
         * identical fields.
         */
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 10819;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 10820;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 10821;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 10822;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 10823;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_AppBarLayout = 10824;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_TabLayout = 10825;

        /**
         * MyDialogStyle is 10826, directly after Base_Widget_Design_TabLayout (10825). 'M' falls
         * between 'B' and 'P'.
         */
        @androidx.annotation.StyleRes
        public static final int MyDialogStyle = 10826;
        /**
         * Platform_* takes 10827 to 10836. Platform_V21_* and Platform_V25_* come after the
         * unversioned Platform_ThemeOverlay_* entries because 'V' sorts after 'T'.
         */
        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat = 10827;
        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat_Light = 10828;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 10829;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 10830;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 10831;
        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat = 10832;
        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat_Light = 10833;
        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat = 10834;
        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat_Light = 10835;
        @androidx.annotation.StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 10836;
        /**
         * PopWindowAnimStyle (10837) follows every Platform_* style because "Po" sorts after "Pl".
         */
        @androidx.annotation.StyleRes
        public static final int PopWindowAnimStyle = 10837;

        /**
         * RtlOverlay_* takes 10838 to 10849, and RtlUnderlay_* follows at 10850 and 10851. Within
         * the overlay group, Search_DropDown* (10845 to 10849) comes after SearchView_MagIcon
         * (10844) because 'V' (86) sorts below '_' (95).
         */
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 10838;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 10839;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 10840;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 10841;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 10842;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 10843;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 10844;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 10845;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 10846;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 10847;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 10848;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 10849;
        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 10850;
        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 10851;

        /**
         * TabLayoutTextStyle (10852) precedes every TextAppearance_* style because "Ta" sorts
         * before "Te".
         */
        @androidx.annotation.StyleRes
        public static final int TabLayoutTextStyle = 10852;
        /**
         * TextAppearance_AppCompat_* takes 10853 to 10900. The Compat_Notification group follows
         * at 10901 to 10910, then Design_* at 10911 to 10917 and Widget_* at 10918 to 10920.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat = 10853;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 10854;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 10855;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Button = 10856;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Caption = 10857;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 10858;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 10859;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 10860;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 10861;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Headline = 10862;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 10863;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large = 10864;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 10865;
        /**
         * The TextAppearance_AppCompat_Light_* entries (10866 to 10869) sit between Large_Inverse
         * (10865) and Medium (10870). "La" < "Li" < "Me" in character order.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 10866;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 10867;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10868;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10869;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium = 10870;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 10871;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Menu = 10872;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 10873;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 10874;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small = 10875;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 10876;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 10877;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 10878;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title = 10879;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 10880;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 10881;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 10882;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10883;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10884;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 10885;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10886;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10887;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 10888;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 10889;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 10890;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 10891;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10892;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 10893;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 10894;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 10895;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 10896;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 10897;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 10898;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 10899;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10900;
        /**
         * The ten TextAppearance_Compat_Notification* styles take 10901 to 10910. Each base name
         * is directly followed by its _Media variant, for example Info at 10902 and Info_Media at
         * 10903.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification = 10901;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 10902;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 10903;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 10904;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 10905;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 10906;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 10907;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 10908;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 10909;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 10910;
        /**
         * TextAppearance_Design_* takes 10911 to 10917. Counter (10912) and Counter_Overflow
         * (10913) are adjacent because a name that is a prefix of another sorts first.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 10911;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Counter = 10912;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 10913;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Error = 10914;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Hint = 10915;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 10916;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Design_Tab = 10917;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10918;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10919;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 10920;

        /**
         * ThemeOverlay_AppCompat* (10921 to 10927) precedes Theme_AppCompat* (10928 onward). This
         * is the same 'O' before '_' rule that orders the Base_ pair above.
         */
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat = 10921;
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 10922;
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 10923;
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 10924;
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 10925;
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 10926;
        @androidx.annotation.StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 10927;

        /**
         * Theme_AppCompat_* takes 10928 to 10948. The seven DayNight variants, 10930 to 10936,
         * come before Dialog (10937) because "Da" sorts before "Di".
         */
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat = 10928;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_CompactMenu = 10929;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight = 10930;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 10931;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 10932;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 10933;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 10934;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 10935;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 10936;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Dialog = 10937;
        /**
         * Theme_AppCompat_DialogWhenLarge (10938) precedes Theme_AppCompat_Dialog_Alert (10939)
         * because 'W' (87) sorts below '_' (95).
         */
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 10938;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 10939;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 10940;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light = 10941;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 10942;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 10943;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 10944;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 10945;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 10946;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 10947;
        @androidx.annotation.StyleRes
        public static final int Theme_AppCompat_NoActionBar = 10948;
        /**
         * The six Theme_Design* styles take 10949 to 10954. Theme_Design_BottomSheetDialog (10950)
         * precedes Theme_Design_Light (10951) because 'B' sorts before 'L'.
         */
        @androidx.annotation.StyleRes
        public static final int Theme_Design = 10949;
        @androidx.annotation.StyleRes
        public static final int Theme_Design_BottomSheetDialog = 10950;
        @androidx.annotation.StyleRes
        public static final int Theme_Design_Light = 10951;
        @androidx.annotation.StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 10952;
        @androidx.annotation.StyleRes
        public static final int Theme_Design_Light_NoActionBar = 10953;
        @androidx.annotation.StyleRes
        public static final int Theme_Design_NoActionBar = 10954;

        /**
         * Transparent (10955) sorts after every Theme* entry because "Tr" follows "Th". It
         * separates the theme styles from the Widget_* ones.
         */
        @androidx.annotation.StyleRes
        public static final int Transparent = 10955;
        /**
         * Widget_AppCompat_* takes 10956 to 11027. Then come Widget_Compat_* at 11028 and 11029,
         * Widget_Design_* at 11030 to 11040, and Widget_Support_CoordinatorLayout at 11041.
         */
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar = 10956;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 10957;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 10958;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 10959;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 10960;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionButton = 10961;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 10962;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 10963;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActionMode = 10964;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 10965;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 10966;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button = 10967;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ButtonBar = 10968;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 10969;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 10970;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 10971;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 10972;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Colored = 10973;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Button_Small = 10974;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 10975;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 10976;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 10977;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 10978;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10979;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_EditText = 10980;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ImageButton = 10981;
        /**
         * Widget_AppCompat_Light_* takes 10982 to 11003. Several entries have an _Inverse twin on
         * the next value, for example ActionBar_Solid at 10983 and ActionBar_Solid_Inverse at
         * 10984.
         */
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 10982;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10983;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10984;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10985;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10986;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10987;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10988;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10989;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10990;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 10991;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10992;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10993;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10994;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10995;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10996;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10997;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10998;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10999;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 11000;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 11001;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 11002;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 11003;
        /**
         * Widget_AppCompat_ListMenuView (11004) follows the last Light_* entry (11003) because
         * "Lis" sorts after "Lig".
         */
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListMenuView = 11004;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 11005;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListView = 11006;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 11007;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 11008;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_PopupMenu = 11009;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 11010;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_PopupWindow = 11011;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ProgressBar = 11012;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 11013;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_RatingBar = 11014;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 11015;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 11016;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SearchView = 11017;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 11018;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SeekBar = 11019;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 11020;
        /**
         * The four Widget_AppCompat_Spinner* styles take 11021 to 11024: Spinner, DropDown,
         * DropDown_ActionBar, Underlined.
         */
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner = 11021;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 11022;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 11023;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 11024;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 11025;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Toolbar = 11026;
        @androidx.annotation.StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 11027;
        @androidx.annotation.StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 11028;
        @androidx.annotation.StyleRes
        public static final int Widget_Compat_NotificationActionText = 11029;
        /**
         * The eleven Widget_Design_* styles take 11030 to 11040, in alphabetical order from
         * AppBarLayout to TextInputLayout.
         */
        @androidx.annotation.StyleRes
        public static final int Widget_Design_AppBarLayout = 11030;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_BottomNavigationView = 11031;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 11032;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_CollapsingToolbar = 11033;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_CoordinatorLayout = 11034;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_FloatingActionButton = 11035;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_NavigationView = 11036;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 11037;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_Snackbar = 11038;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_TabLayout = 11039;
        @androidx.annotation.StyleRes
        public static final int Widget_Design_TextInputLayout = 11040;
        /**
         * Widget_Support_CoordinatorLayout (11041) is the last style whose name starts with an
         * uppercase letter. Every value from 11042 up belongs to a lowercase-initial name.
         */
        @androidx.annotation.StyleRes
        public static final int Widget_Support_CoordinatorLayout = 11041;

        /**
         * The ten base_* styles take 11042 to 11051. base_text_32, _34 and _36 (11047 to 11049)
         * come before base_title_text (11050) because 'e' sorts before 'i'.
         */
        @androidx.annotation.StyleRes
        public static final int base_back_text = 11042;
        @androidx.annotation.StyleRes
        public static final int base_bg_dialog_title = 11043;
        @androidx.annotation.StyleRes
        public static final int base_bg_title = 11044;
        @androidx.annotation.StyleRes
        public static final int base_dialog_payback = 11045;
        @androidx.annotation.StyleRes
        public static final int base_grey_btn = 11046;
        @androidx.annotation.StyleRes
        public static final int base_text_32 = 11047;
        @androidx.annotation.StyleRes
        public static final int base_text_34 = 11048;
        @androidx.annotation.StyleRes
        public static final int base_text_36 = 11049;
        @androidx.annotation.StyleRes
        public static final int base_title_text = 11050;
        @androidx.annotation.StyleRes
        public static final int base_yellow_btn = 11051;
        /**
         * The two common_* styles take 11052 and 11053, ordered c before o after the prefix.
         */
        @androidx.annotation.StyleRes
        public static final int common_choose_input = 11052;
        @androidx.annotation.StyleRes
        public static final int common_one_text_dialog = 11053;
        @androidx.annotation.StyleRes
        public static final int dialog_black = 11054;
        @androidx.annotation.StyleRes
        public static final int dialog_text = 11055;
        /**
         * login_dialog (11056) and login_dialog_base (11057) are adjacent because a name that is a
         * prefix of another sorts first.
         */
        @androidx.annotation.StyleRes
        public static final int login_dialog = 11056;
        @androidx.annotation.StyleRes
        public static final int login_dialog_base = 11057;

        /**
         * reserve_num_keyboard_base (11058) is the highest style value.
         */
        @androidx.annotation.StyleRes
        public static final int reserve_num_keyboard_base = 11058;
    }


    public static final class string {

        /**
         * The three abc_action_bar_* and abc_action_menu_* strings take 5979 to 5981.
         * abc_action_mode_done (5982) follows because "mo" sorts after "me".
         */
        @androidx.annotation.StringRes
        public static final int abc_action_bar_home_description = 5979;
        @androidx.annotation.StringRes
        public static final int abc_action_bar_up_description = 5980;
        @androidx.annotation.StringRes
        public static final int abc_action_menu_overflow_description = 5981;
        @androidx.annotation.StringRes
        public static final int abc_action_mode_done = 5982;

        /**
         * abc_activity_chooser_view_see_all (5983) is the highest string value. It sorts after
         * every abc_action_* name because "acti" continues with 'v' after "activ", which comes
         * after 'o' in "actio".
         */
        @androidx.annotation.StringRes
        public static final int abc_activity_chooser_view_see_all = 5983;
    }


    public static final class drawable {

        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 5111;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 5112;
        @DrawableRes
        public static final int abc_btn_borderless_material = 5113;
        @DrawableRes
        public static final int abc_btn_check_material = 5114;
        /**
         * abc_btn_check_to_on_mtrl_000 (5115) and abc_btn_check_to_on_mtrl_015 (5116) differ only
         * in their numeric suffix. Their values are one apart and follow the suffixes' character
         * order.
         */
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 5115;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 5116;
        @DrawableRes
        public static final int abc_btn_colored_material = 5117;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 5118;
        @DrawableRes
        public static final int abc_btn_radio_material = 5119;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 5120;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 5121;
        /**
         * abc_btn_switch_to_on_mtrl_00001 (5122) and _00012 (5123) differ only in the last two
         * digits. Copy the name exactly, because the constants are distinct.
         */
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 5122;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 5123;
        /**
         * abc_cab_background_internal_bg (5124) is the highest drawable value. It sorts after
         * every abc_btn_* name because 'c' follows 'b'.
         */
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 5124;
    }


    public static final class id {

        /**
         * The twelve names that start with an uppercase letter, BOTH through Translate, take 5631
         * to 5642 ahead of every lowercase name. SELECT (5639) precedes Scale (5640) because 'E'
         * (69) sorts below 'c' (99).
         */
        @IdRes
        public static final int BOTH = 5631;
        @IdRes
        public static final int BOTTOM = 5632;
        @IdRes
        public static final int FixedBehind = 5633;
        @IdRes
        public static final int FixedFront = 5634;
        @IdRes
        public static final int LEFT = 5635;
        @IdRes
        public static final int MatchLayout = 5636;

        /**
         * NONE (5637) and none (5760) are separate constants. Picking the wrong case silently
         * yields the other value.
         */
        @IdRes
        public static final int NONE = 5637;
        @IdRes
        public static final int RIGHT = 5638;
        @IdRes
        public static final int SELECT = 5639;
        @IdRes
        public static final int Scale = 5640;
        @IdRes
        public static final int TOP = 5641;
        @IdRes
        public static final int Translate = 5642;
        /**
         * action0 (5643) comes before action_bar (5644) because '0' (48) sorts below '_' (95).
         */
        @IdRes
        public static final int action0 = 5643;
        /**
         * The action_bar* ids take 5644 to 5650. action_bar itself comes first because a name that
         * is a prefix of another sorts first.
         */
        @IdRes
        public static final int action_bar = 5644;
        @IdRes
        public static final int action_bar_activity_content = 5645;
        @IdRes
        public static final int action_bar_container = 5646;
        @IdRes
        public static final int action_bar_root = 5647;
        @IdRes
        public static final int action_bar_spinner = 5648;
        @IdRes
        public static final int action_bar_subtitle = 5649;
        @IdRes
        public static final int action_bar_title = 5650;
        @IdRes
        public static final int action_container = 5651;
        @IdRes
        public static final int action_context_bar = 5652;
        @IdRes
        public static final int action_divider = 5653;
        @IdRes
        public static final int action_image = 5654;
        @IdRes
        public static final int action_menu_divider = 5655;
        @IdRes
        public static final int action_menu_presenter = 5656;
        @IdRes
        public static final int action_mode_bar = 5657;
        @IdRes
        public static final int action_mode_bar_stub = 5658;
        @IdRes
        public static final int action_mode_close_button = 5659;
        @IdRes
        public static final int action_text = 5660;
        @IdRes
        public static final int actions = 5661;
        @IdRes
        public static final int activity_chooser_view_content = 5662;
        @IdRes
        public static final int add = 5663;
        @IdRes
        public static final int alertTitle = 5664;
        @IdRes
        public static final int async = 5665;
        @IdRes
        public static final int auto = 5666;
        @IdRes
        public static final int barrier = 5667;
        @IdRes
        public static final int baseline = 5668;
        @IdRes
        public static final int blocking = 5669;
        /**
         * bottom (5670) comes before the btn_key_* ids because "bo" sorts before "bt".
         */
        @IdRes
        public static final int bottom = 5670;

        /**
         * The ten digit-key ids follow one formula: btn_key_N_base = 5671 + N for N from 0 to 9.
         * For example, btn_key_7_base is 5671 + 7 = 5678.
         */
        @IdRes
        public static final int btn_key_0_base = 5671;
        @IdRes
        public static final int btn_key_1_base = 5672;
        @IdRes
        public static final int btn_key_2_base = 5673;
        @IdRes
        public static final int btn_key_3_base = 5674;
        @IdRes
        public static final int btn_key_4_base = 5675;
        @IdRes
        public static final int btn_key_5_base = 5676;
        @IdRes
        public static final int btn_key_6_base = 5677;
        @IdRes
        public static final int btn_key_7_base = 5678;
        @IdRes
        public static final int btn_key_8_base = 5679;
        @IdRes
        public static final int btn_key_9_base = 5680;

        /**
         * btn_key_delete_base (5681) and btn_key_point_base (5682) come after the ten digit keys
         * because digits sort before letters.
         */
        @IdRes
        public static final int btn_key_delete_base = 5681;
        @IdRes
        public static final int btn_key_point_base = 5682;
        @IdRes
        public static final int buttonPanel = 5683;
        @IdRes
        public static final int cancel_action = 5684;
        @IdRes
        public static final int center = 5685;
        @IdRes
        public static final int chains = 5686;
        @IdRes
        public static final int checkbox = 5687;
        @IdRes
        public static final int chronometer = 5688;
        @IdRes
        public static final int column = 5689;
        @IdRes
        public static final int column_reverse = 5690;
        @IdRes
        public static final int container = 5691;
        @IdRes
        public static final int contentPanel = 5692;
        @IdRes
        public static final int coordinator = 5693;
        @IdRes
        public static final int custom = 5694;
        @IdRes
        public static final int customPanel = 5695;
        @IdRes
        public static final int decor_content_parent = 5696;
        @IdRes
        public static final int default_activity_button = 5697;
        @IdRes
        public static final int design_bottom_sheet = 5698;

        @IdRes
        public static final int design_menu_item_action_area = 5699;
        @IdRes
        public static final int design_menu_item_action_area_stub = 5700;
        @IdRes
        public static final int design_menu_item_text = 5701;
        @IdRes
        public static final int design_navigation_view = 5702;
        @IdRes
        public static final int dialog_loading_view = 5703;
        @IdRes
        public static final int dialog_view_bg = 5704;
        @IdRes
        public static final int dialog_window_background = 5705;
        @IdRes
        public static final int dimensions = 5706;
        @IdRes
        public static final int direct = 5707;
        @IdRes
        public static final int edit_query = 5708;
        @IdRes
        public static final int end = 5709;
        @IdRes
        public static final int end_padder = 5710;
        @IdRes
        public static final int expand_activities_button = 5711;
        @IdRes
        public static final int expanded_menu = 5712;
        @IdRes
        public static final int fill = 5713;
        @IdRes
        public static final int fixed = 5714;
        @IdRes
        public static final int flex_end = 5715;
        @IdRes
        public static final int flex_start = 5716;
        @IdRes
        public static final int forever = 5717;
        @IdRes
        public static final int ghost_view = 5718;
        @IdRes
        public static final int gone = 5719;
        @IdRes
        public static final int gv_data = 5720;
        /**
         * The id home (5721) shares its name with no other constant in this file. Several other id
         * names do recur in other nested classes, so always qualify them with the class.
         */
        @IdRes
        public static final int home = 5721;
        @IdRes
        public static final int horizontal = 5722;
        @IdRes
        public static final int icon = 5723;
        @IdRes
        public static final int icon_group = 5724;
        @IdRes
        public static final int image = 5725;
        @IdRes
        public static final int imageStatus = 5726;
        @IdRes
        public static final int info = 5727;
        @IdRes
        public static final int invisible = 5728;
        @IdRes
        public static final int italic = 5729;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 5730;
        @IdRes
        public static final int iv_back = 5731;
        @IdRes
        public static final int iv_close = 5732;
        @IdRes
        public static final int iv_left = 5733;
        @IdRes
        public static final int iv_left_double = 5734;
        @IdRes
        public static final int iv_msg_icon = 5735;
        @IdRes
        public static final int iv_right = 5736;
        @IdRes
        public static final int iv_right_double = 5737;
        @IdRes
        public static final int iv_tab_icon = 5738;
        @IdRes
        public static final int iv_tip = 5739;
        @IdRes
        public static final int keyboard_view = 5740;
        @IdRes
        public static final int largeLabel = 5741;
        @IdRes
        public static final int left = 5742;
        @IdRes
        public static final int line = 5743;
        /**
         * line (5743), line1 (5744) and line3 (5745) are consecutive. Each suffix is compared as a
         * character after the shared "line".
         */
        @IdRes
        public static final int line1 = 5744;
        @IdRes
        public static final int line3 = 5745;
        /**
         * listMode (5746) precedes list_item (5747) because 'M' (77) sorts below '_' (95).
         */
        @IdRes
        public static final int listMode = 5746;
        @IdRes
        public static final int list_item = 5747;
        @IdRes
        public static final int ll_close = 5748;
        @IdRes
        public static final int ll_full_small = 5749;
        @IdRes
        public static final int ll_tap = 5750;
        @IdRes
        public static final int ll_top = 5751;
        @IdRes
        public static final int ll_view_line = 5752;
        @IdRes
        public static final int ll_week = 5753;
        @IdRes
        public static final int masked = 5754;
        @IdRes
        public static final int media_actions = 5755;
        @IdRes
        public static final int message = 5756;
        @IdRes
        public static final int mini = 5757;
        @IdRes
        public static final int multiply = 5758;
        @IdRes
        public static final int navigation_header_container = 5759;
        /**
         * none (5760) is the lowercase counterpart of NONE (5637). The two are 123 apart.
         */
        @IdRes
        public static final int none = 5760;
        @IdRes
        public static final int normal = 5761;
        @IdRes
        public static final int notification_background = 5762;
        @IdRes
        public static final int notification_main_column = 5763;
        @IdRes
        public static final int notification_main_column_container = 5764;
        @IdRes
        public static final int nowrap = 5765;
        @IdRes
        public static final int packed = 5766;
        @IdRes
        public static final int parallax = 5767;
        @IdRes
        public static final int parent = 5768;
        @IdRes
        public static final int parentPanel = 5769;
        @IdRes
        public static final int parent_matrix = 5770;
        @IdRes
        public static final int pb_login = 5771;
        @IdRes
        public static final int percent = 5772;
        @IdRes
        public static final int pin = 5773;
        @IdRes
        public static final int progressBar = 5774;
        @IdRes
        public static final int progress_circular = 5775;
        @IdRes
        public static final int progress_horizontal = 5776;
        @IdRes
        public static final int radio = 5777;
        @IdRes
        public static final int recycle_view = 5778;
        @IdRes
        public static final int right = 5779;
        @IdRes
        public static final int right_icon = 5780;
        @IdRes
        public static final int right_side = 5781;
        @IdRes
        public static final int rl_close = 5782;
        @IdRes
        public static final int rl_common = 5783;
        @IdRes
        public static final int rl_right_custom = 5784;
        @IdRes
        public static final int row = 5785;
        @IdRes
        public static final int row_reverse = 5786;
        @IdRes
        public static final int rtv_msg_tip = 5787;
        @IdRes
        public static final int save_image_matrix = 5788;
        @IdRes
        public static final int save_non_transition_alpha = 5789;
        @IdRes
        public static final int save_scale_type = 5790;
        @IdRes
        public static final int screen = 5791;
        @IdRes
        public static final int scrollIndicatorDown = 5792;
        @IdRes
        public static final int scrollIndicatorUp = 5793;
        @IdRes
        public static final int scrollView = 5794;
        @IdRes
        public static final int scrollable = 5795;
        @IdRes
        public static final int search_badge = 5796;
        @IdRes
        public static final int search_bar = 5797;
        @IdRes
        public static final int search_button = 5798;
        @IdRes
        public static final int search_close_btn = 5799;
        @IdRes
        public static final int search_edit_frame = 5800;
        @IdRes
        public static final int search_go_btn = 5801;
        @IdRes
        public static final int search_mag_icon = 5802;
        @IdRes
        public static final int search_plate = 5803;
        @IdRes
        public static final int search_src_text = 5804;
        @IdRes
        public static final int search_voice_btn = 5805;
        @IdRes
        public static final int select_cb = 5806;
        @IdRes
        public static final int select_dialog_listview = 5807;
        @IdRes
        public static final int shortcut = 5808;
        @IdRes
        public static final int smallLabel = 5809;
        @IdRes
        public static final int snackbar_action = 5810;
        @IdRes
        public static final int snackbar_text = 5811;
        /**
         * space_around, space_between and space_evenly (5812 to 5814) precede spacer (5815)
         * because '_' (95) sorts below 'r' (114).
         */
        @IdRes
        public static final int space_around = 5812;
        @IdRes
        public static final int space_between = 5813;
        @IdRes
        public static final int space_evenly = 5814;
        @IdRes
        public static final int spacer = 5815;
        @IdRes
        public static final int split_action_bar = 5816;
        @IdRes
        public static final int spread = 5817;
        @IdRes
        public static final int spread_inside = 5818;
        @IdRes
        public static final int src_atop = 5819;
        @IdRes
        public static final int src_in = 5820;
        @IdRes
        public static final int src_over = 5821;
        /**
         * The five srl_classics_* ids take 5822 to 5826, ordered arrow, center, progress, title,
         * update.
         */
        @IdRes
        public static final int srl_classics_arrow = 5822;
        @IdRes
        public static final int srl_classics_center = 5823;
        @IdRes
        public static final int srl_classics_progress = 5824;
        @IdRes
        public static final int srl_classics_title = 5825;
        @IdRes
        public static final int srl_classics_update = 5826;
        @IdRes
        public static final int standard = 5827;
        @IdRes
        public static final int start = 5828;
        @IdRes
        public static final int status_bar_latest_event_content = 5829;
        @IdRes
        public static final int stretch = 5830;
        @IdRes
        public static final int submenuarrow = 5831;
        @IdRes
        public static final int submit_area = 5832;
        /**
         * The id tabMode (5833) and the attr tabMode (493) are different constants in different
         * nested classes. Passing the wrong one compiles, and only the annotations let lint tell
         * them apart.
         */
        @IdRes
        public static final int tabMode = 5833;
        @IdRes
        public static final int table_data_view = 5834;
        @IdRes
        public static final int table_header_view = 5835;
        @IdRes
        public static final int tag_transition_group = 5836;
        /**
         * text (5837), text2 (5838), textSpacerNoButtons (5839), text_input_password_toggle (5841)
         * and textinput_counter (5842) show the ordering: digits, then uppercase, then '_', then
         * lowercase. The id text and the attr text (502) are separate constants.
         */
        @IdRes
        public static final int text = 5837;
        @IdRes
        public static final int text2 = 5838;
        @IdRes
        public static final int textSpacerNoButtons = 5839;
        @IdRes
        public static final int textSpacerNoTitle = 5840;
        @IdRes
        public static final int text_input_password_toggle = 5841;
        @IdRes
        public static final int textinput_counter = 5842;
        @IdRes
        public static final int textinput_error = 5843;
        @IdRes
        public static final int time = 5844;
        @IdRes
        public static final int tip = 5845;
        /**
         * title (5846) is followed by titleDividerNoCustom (5847), then title_template (5848),
         * then tl_title (5849). The order is 'D' < '_', and then "ti" < "tl".
         */
        @IdRes
        public static final int title = 5846;
        @IdRes
        public static final int titleDividerNoCustom = 5847;
        @IdRes
        public static final int title_template = 5848;
        @IdRes
        public static final int tl_title = 5849;
        /**
         * top (5850) and topPanel (5851) are adjacent because a name that is a prefix of another
         * sorts first. TOP is the separate value 5641.
         */
        @IdRes
        public static final int top = 5850;
        @IdRes
        public static final int topPanel = 5851;
        @IdRes
        public static final int touch_outside = 5852;
        @IdRes
        public static final int transition_current_scene = 5853;
        @IdRes
        public static final int transition_layout_save = 5854;
        @IdRes
        public static final int transition_position = 5855;
        @IdRes
        public static final int transition_scene_layoutid_cache = 5856;
        @IdRes
        public static final int transition_transform = 5857;
        /**
         * tv (5858), tvShow (5859) and tv_back_base (5860) are consecutive because 'S' (83) sorts
         * below '_' (95). The other tv_* ids follow up to tv_toast_msg at 5871.
         */
        @IdRes
        public static final int tv = 5858;
        @IdRes
        public static final int tvShow = 5859;
        @IdRes
        public static final int tv_back_base = 5860;
        @IdRes
        public static final int tv_cancel = 5861;
        @IdRes
        public static final int tv_close = 5862;
        @IdRes
        public static final int tv_confirm = 5863;
        @IdRes
        public static final int tv_describtion = 5864;
        @IdRes
        public static final int tv_full_small = 5865;
        @IdRes
        public static final int tv_name = 5866;
        @IdRes
        public static final int tv_tab_title = 5867;
        @IdRes
        public static final int tv_tell = 5868;
        @IdRes
        public static final int tv_title = 5869;
        @IdRes
        public static final int tv_title_base = 5870;
        @IdRes
        public static final int tv_toast_msg = 5871;
        @IdRes
        public static final int uniform = 5872;
        @IdRes
        public static final int up = 5873;
        @IdRes
        public static final int vertical = 5874;
        @IdRes
        public static final int view_line = 5875;
        @IdRes
        public static final int view_offset_helper = 5876;
        @IdRes
        public static final int visible = 5877;
        @IdRes
        public static final int window_layout = 5878;
        /**
         * wrap (5879), wrap_content (5880) and wrap_reverse (5881) end the id class. wrap_reverse
         * is the highest id value.
         */
        @IdRes
        public static final int wrap = 5879;
        @IdRes
        public static final int wrap_content = 5880;
        @IdRes
        public static final int wrap_reverse = 5881;
    }


    public static final class integer {

        /**
         * abc_config_activityDefaultDur (5882) precedes abc_config_activityShortDur (5883) because
         * 'D' sorts before 'S'.
         */
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 5882;
        @IntegerRes
        public static final int abc_config_activityShortDur = 5883;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 5884;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 5885;
        @IntegerRes
        public static final int cancel_button_image_alpha = 5886;
        @IntegerRes
        public static final int config_tooltipAnimTime = 5887;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 5888;
        /**
         * hide_password_duration (5889) and show_password_duration (5890) are one apart. Their
         * names differ only in the first word.
         */
        @IntegerRes
        public static final int hide_password_duration = 5889;
        @IntegerRes
        public static final int show_password_duration = 5890;
        /**
         * status_bar_notification_info_maxnum (5891) is the highest integer value.
         */
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 5891;
    }


    public static final class layout {
        /**
         * abc_action_bar_title_item (5892) opens the abc_* layouts, which run through abc_tooltip
         * at 5918. activity_common follows at 5919.
         */
        @LayoutRes
        public static final int abc_action_bar_title_item = 5892;
        @LayoutRes
        public static final int abc_action_bar_up_container = 5893;
        @LayoutRes
        public static final int abc_action_menu_item_layout = 5894;
        @LayoutRes
        public static final int abc_action_menu_layout = 5895;
        @LayoutRes
        public static final int abc_action_mode_bar = 5896;
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 5897;
        @LayoutRes
        public static final int abc_activity_chooser_view = 5898;
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 5899;
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 5900;
        @LayoutRes
        public static final int abc_alert_dialog_material = 5901;
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 5902;
        @LayoutRes
        public static final int abc_dialog_title_material = 5903;
        @LayoutRes
        public static final int abc_expanded_menu_layout = 5904;
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 5905;
        @LayoutRes
        public static final int abc_list_menu_item_icon = 5906;
        @LayoutRes
        public static final int abc_list_menu_item_layout = 5907;
        @LayoutRes
        public static final int abc_list_menu_item_radio = 5908;
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 5909;
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 5910;
        @LayoutRes
        public static final int abc_screen_content_include = 5911;
        @LayoutRes
        public static final int abc_screen_simple = 5912;
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 5913;
        @LayoutRes
        public static final int abc_screen_toolbar = 5914;
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 5915;
        @LayoutRes
        public static final int abc_search_view = 5916;
        @LayoutRes
        public static final int abc_select_dialog_material = 5917;
        @LayoutRes
        public static final int abc_tooltip = 5918;
        /**
         * activity_common, activity_resource and activity_transparent take 5919 to 5921 and sort
         * after every abc_* layout. The base_* layouts follow at 5922 to 5924.
         */
        @LayoutRes
        public static final int activity_common = 5919;
        @LayoutRes
        public static final int activity_resource = 5920;
        @LayoutRes
        public static final int activity_transparent = 5921;
        @LayoutRes
        public static final int base_item_date_tv = 5922;
        @LayoutRes
        public static final int base_title_dialog_layout = 5923;
        @LayoutRes
        public static final int base_title_layout = 5924;
        /**
         * common_1px_d9d9d9_horizontal_line (5925) precedes common_1px_horizontal_line (5926)
         * because 'd' sorts before 'h' at the first differing character.
         */
        @LayoutRes
        public static final int common_1px_d9d9d9_horizontal_line = 5925;
        @LayoutRes
        public static final int common_1px_horizontal_line = 5926;
        @LayoutRes
        public static final int common_1px_vertical_line = 5927;
        /**
         * common_2px_line (5928) follows every common_1px_* layout because '2' sorts after '1'.
         */
        @LayoutRes
        public static final int common_2px_line = 5928;
        @LayoutRes
        public static final int common_drop_down_dialog = 5929;
        /**
         * The design_* layouts take 5930 to 5943. design_layout_tab_icon (5934) and
         * design_layout_tab_text (5935) are ordered by the character after "tab_".
         */
        @LayoutRes
        public static final int design_bottom_navigation_item = 5930;
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 5931;
        @LayoutRes
        public static final int design_layout_snackbar = 5932;
        @LayoutRes
        public static final int design_layout_snackbar_include = 5933;
        @LayoutRes
        public static final int design_layout_tab_icon = 5934;
        @LayoutRes
        public static final int design_layout_tab_text = 5935;

        @LayoutRes
        public static final int design_menu_item_action_area = 5936;
        @LayoutRes
        public static final int design_navigation_item = 5937;
        @LayoutRes
        public static final int design_navigation_item_header = 5938;
        @LayoutRes
        public static final int design_navigation_item_separator = 5939;
        @LayoutRes
        public static final int design_navigation_item_subheader = 5940;
        @LayoutRes
        public static final int design_navigation_menu = 5941;
        @LayoutRes
        public static final int design_navigation_menu_item = 5942;
        @LayoutRes
        public static final int design_text_input_password_icon = 5943;
        /**
         * dialog_date_pick, dialog_loading_white, dialog_login and dialog_progress_base take 5944
         * to 5947. dialog_loading_white comes before dialog_login because "loa" sorts before
         * "log".
         */
        @LayoutRes
        public static final int dialog_date_pick = 5944;
        @LayoutRes
        public static final int dialog_loading_white = 5945;
        @LayoutRes
        public static final int dialog_login = 5946;
        @LayoutRes
        public static final int dialog_progress_base = 5947;
        @LayoutRes
        public static final int float_full_window = 5948;
        @LayoutRes
        public static final int include_num_keyboard_base = 5949;
        @LayoutRes
        public static final int key_preview_layout = 5950;
        @LayoutRes
        public static final int layout_common_dialog_title = 5951;
        @LayoutRes
        public static final int layout_common_one_text_dialog = 5952;
        @LayoutRes
        public static final int layout_common_select_dialog = 5953;
        @LayoutRes
        public static final int layout_dialog_common_title = 5954;
        @LayoutRes
        public static final int layout_tab_top = 5955;
        @LayoutRes
        public static final int layout_toast_msg = 5956;
        /**
         * mn_status_dialog_layout (5957) sits between layout_toast_msg (5956) and
         * notification_action (5958). The layouts are ordered l, m, n.
         */
        @LayoutRes
        public static final int mn_status_dialog_layout = 5957;
        /**
         * The notification_* layouts take 5958 to 5972. The template entries start at
         * notification_template_big_media (5962).
         */
        @LayoutRes
        public static final int notification_action = 5958;
        @LayoutRes
        public static final int notification_action_tombstone = 5959;
        @LayoutRes
        public static final int notification_media_action = 5960;
        @LayoutRes
        public static final int notification_media_cancel_action = 5961;
        @LayoutRes
        public static final int notification_template_big_media = 5962;
        @LayoutRes
        public static final int notification_template_big_media_custom = 5963;
        @LayoutRes
        public static final int notification_template_big_media_narrow = 5964;
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 5965;
        @LayoutRes
        public static final int notification_template_custom_big = 5966;
        @LayoutRes
        public static final int notification_template_icon_group = 5967;
        @LayoutRes
        public static final int notification_template_lines_media = 5968;
        @LayoutRes
        public static final int notification_template_media = 5969;
        @LayoutRes
        public static final int notification_template_media_custom = 5970;
        @LayoutRes
        public static final int notification_template_part_chronometer = 5971;
        @LayoutRes
        public static final int notification_template_part_time = 5972;
        /**
         * The three select_dialog_* layouts take 5973 to 5975, ordered item, multichoice,
         * singlechoice.
         */
        @LayoutRes
        public static final int select_dialog_item_material = 5973;
        @LayoutRes
        public static final int select_dialog_multichoice_material = 5974;
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 5975;
        /**
         * srl_classics_footer (5976) and srl_classics_header (5977) are adjacent, 'f' before 'h'.
         */
        @LayoutRes
        public static final int srl_classics_footer = 5976;
        @LayoutRes
        public static final int srl_classics_header = 5977;
        /**
         * support_simple_spinner_dropdown_item (5978) is the highest layout value.
         * abc_action_bar_home_description in the string class takes the next number, 5979.
         */
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 5978;
    }


    public static final class dimen{
        /**
         * x1182 (1315) is the lowest dimen value. Its neighbours rise by one in character order of
         * the names: x1183 is 1316 and so on.
         */
        @DimenRes
        public static final int x1182 = 1315;
        @DimenRes
        public static final int x1183 = 1316;
        @DimenRes
        public static final int x1184 = 1317;
        @DimenRes
        public static final int x1185 = 1318;
        @DimenRes
        public static final int x1186 = 1319;
        @DimenRes
        public static final int x1187 = 1320;
        @DimenRes
        public static final int x1188 = 1321;
        @DimenRes
        public static final int x1189 = 1322;

        /**
         * x119 (1323) sits between x1189 (1322) and x1190 (1324). The three-character suffix "119"
         * sorts just ahead of every "119N" suffix.
         */
        @DimenRes
        public static final int x119 = 1323;
        @DimenRes
        public static final int x1190 = 1324;
        @DimenRes
        public static final int x1191 = 1325;
        @DimenRes
        public static final int x1192 = 1326;
        @DimenRes
        public static final int x1193 = 1327;
        @DimenRes
        public static final int x1194 = 1328;
        @DimenRes
        public static final int x1195 = 1329;
        @DimenRes
        public static final int x1196 = 1330;
        @DimenRes
        public static final int x1197 = 1331;
        @DimenRes
        public static final int x1198 = 1332;
        @DimenRes
        public static final int x1199 = 1333;

        /**
         * x12 is 1334, directly after x1199 (1333) and before x120 (1335). Its value is larger
         * than that of every x11xx name, even though 12 is the smaller number.
         */
        @DimenRes
        public static final int x12 = 1334;
        /**
         * x120 (1335) and x1200 (1336) are adjacent because a name that is a prefix of another
         * sorts first. x121 then waits until 1346, after x1209.
         */
        @DimenRes
        public static final int x120 = 1335;
        @DimenRes
        public static final int x1200 = 1336;
        @DimenRes
        public static final int x1201 = 1337;
        @DimenRes
        public static final int x1202 = 1338;
        @DimenRes
        public static final int x1203 = 1339;
        @DimenRes
        public static final int x1204 = 1340;
        @DimenRes
        public static final int x1205 = 1341;
        @DimenRes
        public static final int x1206 = 1342;
        @DimenRes
        public static final int x1207 = 1343;
        @DimenRes
        public static final int x1208 = 1344;
        @DimenRes
        public static final int x1209 = 1345;
        /**
         * x121 (1346) follows x1209 (1345). The same pattern repeats for every two-digit step:
         * each xNNN (a three-digit suffix) sits right before xNNN0 through xNNN9.
         */
        @DimenRes
        public static final int x121 = 1346;
        @DimenRes
        public static final int x1210 = 1347;
        @DimenRes
        public static final int x1211 = 1348;
        @DimenRes
        public static final int x1212 = 1349;
        @DimenRes
        public static final int x1213 = 1350;
        @DimenRes
        public static final int x1214 = 1351;
        @DimenRes
        public static final int x1215 = 1352;
        @DimenRes
        public static final int x1216 = 1353;
        @DimenRes
        public static final int x1217 = 1354;
        @DimenRes
        public static final int x1218 = 1355;
        @DimenRes
        public static final int x1219 = 1356;
        @DimenRes
        public static final int x122 = 1357;
        @DimenRes
        public static final int x1220 = 1358;
        @DimenRes
        public static final int x1221 = 1359;
        @DimenRes
        public static final int x1222 = 1360;
        @DimenRes
        public static final int x1223 = 1361;
        @DimenRes
        public static final int x1224 = 1362;
        @DimenRes
        public static final int x1225 = 1363;
        @DimenRes
        public static final int x1226 = 1364;
        @DimenRes
        public static final int x1227 = 1365;
        @DimenRes
        public static final int x1228 = 1366;
        @DimenRes
        public static final int x1229 = 1367;
        @DimenRes
        public static final int x123 = 1368;
        @DimenRes
        public static final int x1230 = 1369;
        @DimenRes
        public static final int x1231 = 1370;
        @DimenRes
        public static final int x1232 = 1371;
        @DimenRes
        public static final int x1233 = 1372;
        @DimenRes
        public static final int x1234 = 1373;
        @DimenRes
        public static final int x1235 = 1374;
        @DimenRes
        public static final int x1236 = 1375;
        @DimenRes
        public static final int x1237 = 1376;
        @DimenRes
        public static final int x1238 = 1377;
        @DimenRes
        public static final int x1239 = 1378;
        @DimenRes
        public static final int x124 = 1379;
        @DimenRes
        public static final int x1240 = 1380;
        @DimenRes
        public static final int x1241 = 1381;
        @DimenRes
        public static final int x1242 = 1382;
        @DimenRes
        public static final int x1243 = 1383;
        @DimenRes
        public static final int x1244 = 1384;
        @DimenRes
        public static final int x1245 = 1385;
        @DimenRes
        public static final int x1246 = 1386;
        @DimenRes
        public static final int x1247 = 1387;
        @DimenRes
        public static final int x1248 = 1388;
        @DimenRes
        public static final int x1249 = 1389;
        @DimenRes
        public static final int x125 = 1390;
        @DimenRes
        public static final int x1250 = 1391;
        @DimenRes
        public static final int x1251 = 1392;
        @DimenRes
        public static final int x1252 = 1393;
        @DimenRes
        public static final int x1253 = 1394;
        @DimenRes
        public static final int x1254 = 1395;
        @DimenRes
        public static final int x1255 = 1396;
        @DimenRes
        public static final int x1256 = 1397;
        @DimenRes
        public static final int x1257 = 1398;
        @DimenRes
        public static final int x1258 = 1399;
        @DimenRes
        public static final int x1259 = 1400;
        @DimenRes
        public static final int x126 = 1401;
        @DimenRes
        public static final int x1260 = 1402;
        @DimenRes
        public static final int x1261 = 1403;
        @DimenRes
        public static final int x1262 = 1404;
        @DimenRes
        public static final int x1263 = 1405;
        @DimenRes
        public static final int x1264 = 1406;
        @DimenRes
        public static final int x1265 = 1407;
        @DimenRes
        public static final int x1266 = 1408;
        @DimenRes
        public static final int x1267 = 1409;
        @DimenRes
        public static final int x1268 = 1410;
        @DimenRes
        public static final int x1269 = 1411;
        @DimenRes
        public static final int x127 = 1412;
        @DimenRes
        public static final int x1270 = 1413;
        @DimenRes
        public static final int x1271 = 1414;
        @DimenRes
        public static final int x1272 = 1415;
        @DimenRes
        public static final int x1273 = 1416;
        @DimenRes
        public static final int x1274 = 1417;
        @DimenRes
        public static final int x1275 = 1418;
        @DimenRes
        public static final int x1276 = 1419;
        @DimenRes
        public static final int x1277 = 1420;
        @DimenRes
        public static final int x1278 = 1421;
        @DimenRes
        public static final int x1279 = 1422;
        @DimenRes
        public static final int x128 = 1423;
        @DimenRes
        public static final int x1280 = 1424;
        @DimenRes
        public static final int x1281 = 1425;
        @DimenRes
        public static final int x1282 = 1426;
        @DimenRes
        public static final int x1283 = 1427;
        @DimenRes
        public static final int x1284 = 1428;
        @DimenRes
        public static final int x1285 = 1429;
        @DimenRes
        public static final int x1286 = 1430;
        @DimenRes
        public static final int x1287 = 1431;
        @DimenRes
        public static final int x1288 = 1432;
        @DimenRes
        public static final int x1289 = 1433;
        @DimenRes
        public static final int x129 = 1434;
        @DimenRes
        public static final int x1290 = 1435;
        @DimenRes
        public static final int x1291 = 1436;
        @DimenRes
        public static final int x1292 = 1437;
        @DimenRes
        public static final int x1293 = 1438;
        @DimenRes
        public static final int x1294 = 1439;
        @DimenRes
        public static final int x1295 = 1440;
        @DimenRes
        public static final int x1296 = 1441;
        @DimenRes
        public static final int x1297 = 1442;
        @DimenRes
        public static final int x1298 = 1443;
        @DimenRes
        public static final int x1299 = 1444;

        /**
         * x13 (1445) follows x1299 (1444), and x130 (1446) comes next. This is the same pattern as
         * x12 at 1334, eleven-plus-hundred values later.
         */
        @DimenRes
        public static final int x13 = 1445;
        @DimenRes
        public static final int x130 = 1446;
        @DimenRes
        public static final int x1300 = 1447;
        @DimenRes
        public static final int x1301 = 1448;
        @DimenRes
        public static final int x1302 = 1449;
        @DimenRes
        public static final int x1303 = 1450;
        @DimenRes
        public static final int x1304 = 1451;
        @DimenRes
        public static final int x1305 = 1452;
        @DimenRes
        public static final int x1306 = 1453;
        @DimenRes
        public static final int x1307 = 1454;
        @DimenRes
        public static final int x1308 = 1455;
        @DimenRes
        public static final int x1309 = 1456;
        @DimenRes
        public static final int x131 = 1457;
        @DimenRes
        public static final int x1310 = 1458;
        @DimenRes
        public static final int x1311 = 1459;
        @DimenRes
        public static final int x1312 = 1460;
        @DimenRes
        public static final int x1313 = 1461;
        @DimenRes
        public static final int x1314 = 1462;
        @DimenRes
        public static final int x1315 = 1463;
        @DimenRes
        public static final int x1316 = 1464;
        @DimenRes
        public static final int x1317 = 1465;
        @DimenRes
        public static final int x1318 = 1466;
        @DimenRes
        public static final int x1319 = 1467;
        @DimenRes
        public static final int x132 = 1468;
        @DimenRes
        public static final int x1320 = 1469;
        @DimenRes
        public static final int x1321 = 1470;
        @DimenRes
        public static final int x1322 = 1471;
        @DimenRes
        public static final int x1323 = 1472;
        @DimenRes
        public static final int x1324 = 1473;
        @DimenRes
        public static final int x1325 = 1474;
        @DimenRes
        public static final int x1326 = 1475;
        @DimenRes
        public static final int x1327 = 1476;
        @DimenRes
        public static final int x1328 = 1477;
        @DimenRes
        public static final int x1329 = 1478;
        @DimenRes
        public static final int x133 = 1479;
        @DimenRes
        public static final int x1330 = 1480;
        @DimenRes
        public static final int x1331 = 1481;
        @DimenRes
        public static final int x1332 = 1482;
        @DimenRes
        public static final int x1333 = 1483;
        @DimenRes
        public static final int x1334 = 1484;
        @DimenRes
        public static final int x1335 = 1485;
        @DimenRes
        public static final int x1336 = 1486;
        @DimenRes
        public static final int x1337 = 1487;
        @DimenRes
        public static final int x1338 = 1488;
        @DimenRes
        public static final int x1339 = 1489;
        @DimenRes
        public static final int x134 = 1490;
        @DimenRes
        public static final int x1340 = 1491;
        @DimenRes
        public static final int x1341 = 1492;
        @DimenRes
        public static final int x1342 = 1493;
        @DimenRes
        public static final int x1343 = 1494;
        @DimenRes
        public static final int x1344 = 1495;
        @DimenRes
        public static final int x1345 = 1496;
        @DimenRes
        public static final int x1346 = 1497;
        @DimenRes
        public static final int x1347 = 1498;
        @DimenRes
        public static final int x1348 = 1499;
        @DimenRes
        public static final int x1349 = 1500;
        @DimenRes
        public static final int x135 = 1501;
        @DimenRes
        public static final int x1350 = 1502;
        @DimenRes
        public static final int x1351 = 1503;
        @DimenRes
        public static final int x1352 = 1504;
        @DimenRes
        public static final int x1353 = 1505;
        @DimenRes
        public static final int x1354 = 1506;
        @DimenRes
        public static final int x1355 = 1507;
        @DimenRes
        public static final int x1356 = 1508;
        @DimenRes
        public static final int x1357 = 1509;
        @DimenRes
        public static final int x1358 = 1510;
        @DimenRes
        public static final int x1359 = 1511;
        @DimenRes
        public static final int x136 = 1512;
        @DimenRes
        public static final int x1360 = 1513;
        @DimenRes
        public static final int x1361 = 1514;
        @DimenRes
        public static final int x1362 = 1515;
        @DimenRes
        public static final int x1363 = 1516;
        @DimenRes
        public static final int x1364 = 1517;
        @DimenRes
        public static final int x1365 = 1518;
        @DimenRes
        public static final int x1366 = 1519;
        @DimenRes
        public static final int x1367 = 1520;
        @DimenRes
        public static final int x1368 = 1521;
        @DimenRes
        public static final int x1369 = 1522;
        @DimenRes
        public static final int x137 = 1523;
        @DimenRes
        public static final int x1370 = 1524;
        @DimenRes
        public static final int x1371 = 1525;
        @DimenRes
        public static final int x1372 = 1526;
        @DimenRes
        public static final int x1373 = 1527;
        @DimenRes
        public static final int x1374 = 1528;
        @DimenRes
        public static final int x1375 = 1529;
        @DimenRes
        public static final int x1376 = 1530;
        @DimenRes
        public static final int x1377 = 1531;
        @DimenRes
        public static final int x1378 = 1532;
        @DimenRes
        public static final int x1379 = 1533;
        @DimenRes
        public static final int x138 = 1534;
        @DimenRes
        public static final int x1380 = 1535;
        @DimenRes
        public static final int x1381 = 1536;
        @DimenRes
        public static final int x1382 = 1537;
        @DimenRes
        public static final int x1383 = 1538;
        @DimenRes
        public static final int x1384 = 1539;
        @DimenRes
        public static final int x1385 = 1540;
        @DimenRes
        public static final int x1386 = 1541;
        @DimenRes
        public static final int x1387 = 1542;
        @DimenRes
        public static final int x1388 = 1543;
        @DimenRes
        public static final int x1389 = 1544;
        @DimenRes
        public static final int x139 = 1545;
        @DimenRes
        public static final int x1390 = 1546;
        @DimenRes
        public static final int x1391 = 1547;
        @DimenRes
        public static final int x1392 = 1548;
        @DimenRes
        public static final int x1393 = 1549;
        @DimenRes
        public static final int x1394 = 1550;
        @DimenRes
        public static final int x1395 = 1551;
        @DimenRes
        public static final int x1396 = 1552;
        @DimenRes
        public static final int x1397 = 1553;
        @DimenRes
        public static final int x1398 = 1554;
        @DimenRes
        public static final int x1399 = 1555;
        /**
         * x14 (1556) follows x1399 (1555) with no blank line before it, but the ordering rule is
         * unchanged.
         */
        @DimenRes
        public static final int x14 = 1556;
        @DimenRes
        public static final int x140 = 1557;
        @DimenRes
        public static final int x1400 = 1558;
        @DimenRes
        public static final int x1401 = 1559;
        @DimenRes
        public static final int x1402 = 1560;
        @DimenRes
        public static final int x1403 = 1561;
        @DimenRes
        public static final int x1404 = 1562;
        @DimenRes
        public static final int x1405 = 1563;
        @DimenRes
        public static final int x1406 = 1564;
        @DimenRes
        public static final int x1407 = 1565;
        @DimenRes
        public static final int x1408 = 1566;
        @DimenRes
        public static final int x1409 = 1567;
        @DimenRes
        public static final int x141 = 1568;
        @DimenRes
        public static final int x1410 = 1569;
        @DimenRes
        public static final int x1411 = 1570;
        @DimenRes
        public static final int x1412 = 1571;
        @DimenRes
        public static final int x1413 = 1572;
        @DimenRes
        public static final int x1414 = 1573;
        @DimenRes
        public static final int x1415 = 1574;
        @DimenRes
        public static final int x1416 = 1575;
        @DimenRes
        public static final int x1417 = 1576;
        @DimenRes
        public static final int x1418 = 1577;
        @DimenRes
        public static final int x1419 = 1578;
        @DimenRes
        public static final int x142 = 1579;
        @DimenRes
        public static final int x1420 = 1580;
        @DimenRes
        public static final int x1421 = 1581;
        @DimenRes
        public static final int x1422 = 1582;
        @DimenRes
        public static final int x1423 = 1583;
        @DimenRes
        public static final int x1424 = 1584;
        @DimenRes
        public static final int x1425 = 1585;
        @DimenRes
        public static final int x1426 = 1586;
        @DimenRes
        public static final int x1427 = 1587;
        @DimenRes
        public static final int x1428 = 1588;
        @DimenRes
        public static final int x1429 = 1589;
        @DimenRes
        public static final int x143 = 1590;
        @DimenRes
        public static final int x1430 = 1591;
        @DimenRes
        public static final int x1431 = 1592;
        @DimenRes
        public static final int x1432 = 1593;
        @DimenRes
        public static final int x1433 = 1594;
        @DimenRes
        public static final int x1434 = 1595;
        @DimenRes
        public static final int x1435 = 1596;
        @DimenRes
        public static final int x1436 = 1597;
        @DimenRes
        public static final int x1437 = 1598;
        @DimenRes
        public static final int x1438 = 1599;
        @DimenRes
        public static final int x1439 = 1600;
        /**
         * x144 is 1601 and x1440 is 1602, while x145 is 1603. The larger number 1440 carries the
         * smaller value 1602 compared with x145.
         */
        @DimenRes
        public static final int x144 = 1601;

        /**
         * x1440 (1602) is the longest suffix in this region. Every three-digit name from x145 to
         * x199 follows it at 1603 to 1662.
         */
        @DimenRes
        public static final int x1440 = 1602;

        /**
         * From x145 (1603) on, the names are three-digit suffixes interleaved with two-digit ones:
         * x15 is 1608 between x149 (1607) and x150 (1609).
         */
        @DimenRes
        public static final int x145 = 1603;
        @DimenRes
        public static final int x146 = 1604;
        @DimenRes
        public static final int x147 = 1605;
        @DimenRes
        public static final int x148 = 1606;
        @DimenRes
        public static final int x149 = 1607;
        @DimenRes
        public static final int x15 = 1608;
        @DimenRes
        public static final int x150 = 1609;
        @DimenRes
        public static final int x151 = 1610;
        @DimenRes
        public static final int x152 = 1611;
        @DimenRes
        public static final int x153 = 1612;
        @DimenRes
        public static final int x154 = 1613;
        @DimenRes
        public static final int x155 = 1614;
        @DimenRes
        public static final int x156 = 1615;
        @DimenRes
        public static final int x157 = 1616;
        @DimenRes
        public static final int x158 = 1617;
        @DimenRes
        public static final int x159 = 1618;
        @DimenRes
        public static final int x16 = 1619;
        @DimenRes
        public static final int x160 = 1620;
        @DimenRes
        public static final int x161 = 1621;
        @DimenRes
        public static final int x162 = 1622;
        @DimenRes
        public static final int x163 = 1623;
        @DimenRes
        public static final int x164 = 1624;
        @DimenRes
        public static final int x165 = 1625;
        @DimenRes
        public static final int x166 = 1626;
        @DimenRes
        public static final int x167 = 1627;
        @DimenRes
        public static final int x168 = 1628;
        @DimenRes
        public static final int x169 = 1629;
        @DimenRes
        public static final int x17 = 1630;
        @DimenRes
        public static final int x170 = 1631;
        @DimenRes
        public static final int x171 = 1632;
        @DimenRes
        public static final int x172 = 1633;
        @DimenRes
        public static final int x173 = 1634;
        @DimenRes
        public static final int x174 = 1635;
        @DimenRes
        public static final int x175 = 1636;
        @DimenRes
        public static final int x176 = 1637;
        @DimenRes
        public static final int x177 = 1638;
        @DimenRes
        public static final int x178 = 1639;
        @DimenRes
        public static final int x179 = 1640;
        @DimenRes
        public static final int x18 = 1641;
        @DimenRes
        public static final int x180 = 1642;
        @DimenRes
        public static final int x181 = 1643;
        @DimenRes
        public static final int x182 = 1644;
        @DimenRes
        public static final int x183 = 1645;
        @DimenRes
        public static final int x184 = 1646;
        @DimenRes
        public static final int x185 = 1647;
        @DimenRes
        public static final int x186 = 1648;
        @DimenRes
        public static final int x187 = 1649;
        @DimenRes
        public static final int x188 = 1650;
        @DimenRes
        public static final int x189 = 1651;
        @DimenRes
        public static final int x19 = 1652;
        @DimenRes
        public static final int x190 = 1653;
        @DimenRes
        public static final int x191 = 1654;
        @DimenRes
        public static final int x192 = 1655;
        @DimenRes
        public static final int x193 = 1656;
        @DimenRes
        public static final int x194 = 1657;
        @DimenRes
        public static final int x195 = 1658;
        @DimenRes
        public static final int x196 = 1659;
        @DimenRes
        public static final int x197 = 1660;
        @DimenRes
        public static final int x198 = 1661;
        @DimenRes
        public static final int x199 = 1662;

        /**
         * x2 (1663) follows x199 (1662). x20 (1664) and x200 (1665) come next, so the
         * one-character suffix sorts ahead of everything that starts with "2".
         */
        @DimenRes
        public static final int x2 = 1663;
        @DimenRes
        public static final int x20 = 1664;
        @DimenRes
        public static final int x200 = 1665;
        @DimenRes
        public static final int x201 = 1666;
        @DimenRes
        public static final int x202 = 1667;
        @DimenRes
        public static final int x203 = 1668;
        @DimenRes
        public static final int x204 = 1669;
        @DimenRes
        public static final int x205 = 1670;
        @DimenRes
        public static final int x206 = 1671;
        @DimenRes
        public static final int x207 = 1672;
        @DimenRes
        public static final int x208 = 1673;
        @DimenRes
        public static final int x209 = 1674;
        @DimenRes
        public static final int x21 = 1675;
        @DimenRes
        public static final int x210 = 1676;
        @DimenRes
        public static final int x211 = 1677;
        @DimenRes
        public static final int x212 = 1678;
        @DimenRes
        public static final int x213 = 1679;
        @DimenRes
        public static final int x214 = 1680;
        @DimenRes
        public static final int x215 = 1681;
        @DimenRes
        public static final int x216 = 1682;
        @DimenRes
        public static final int x217 = 1683;
        @DimenRes
        public static final int x218 = 1684;
        @DimenRes
        public static final int x219 = 1685;
        @DimenRes
        public static final int x22 = 1686;
        @DimenRes
        public static final int x220 = 1687;
        @DimenRes
        public static final int x221 = 1688;
        @DimenRes
        public static final int x222 = 1689;
        @DimenRes
        public static final int x223 = 1690;
        @DimenRes
        public static final int x224 = 1691;
        @DimenRes
        public static final int x225 = 1692;
        @DimenRes
        public static final int x226 = 1693;
        @DimenRes
        public static final int x227 = 1694;
        @DimenRes
        public static final int x228 = 1695;
        @DimenRes
        public static final int x229 = 1696;
        @DimenRes
        public static final int x23 = 1697;
        @DimenRes
        public static final int x230 = 1698;
        @DimenRes
        public static final int x231 = 1699;
        @DimenRes
        public static final int x232 = 1700;
        @DimenRes
        public static final int x233 = 1701;
        @DimenRes
        public static final int x234 = 1702;
        @DimenRes
        public static final int x235 = 1703;
        @DimenRes
        public static final int x236 = 1704;
        @DimenRes
        public static final int x237 = 1705;
        @DimenRes
        public static final int x238 = 1706;
        @DimenRes
        public static final int x239 = 1707;
        @DimenRes
        public static final int x24 = 1708;
        @DimenRes
        public static final int x240 = 1709;
        @DimenRes
        public static final int x241 = 1710;
        @DimenRes
        public static final int x242 = 1711;
        @DimenRes
        public static final int x243 = 1712;
        @DimenRes
        public static final int x244 = 1713;
        @DimenRes
        public static final int x245 = 1714;
        @DimenRes
        public static final int x246 = 1715;
        @DimenRes
        public static final int x247 = 1716;
        @DimenRes
        public static final int x248 = 1717;
        @DimenRes
        public static final int x249 = 1718;
        /**
         * x25 is 1719, followed by x250 (1720), x251 (1721) and x252 (1722).
         */
        @DimenRes
        public static final int x25 = 1719;
        @DimenRes
        public static final int x250 = 1720;
        @DimenRes
        public static final int x251 = 1721;

        /**
         * x252 (1722) is the highest x value. The next declared constant, y912, is 5015, so the x
         * and y runs do not share any value.
         */
        @DimenRes
        public static final int x252 = 1722;
        /**
         * y912 (5015) opens the y run. y913 to y919 follow at 5016 to 5022.
         */
        @DimenRes
        public static final int y912=5015;
        @DimenRes
        public static final int y913=5016;
        @DimenRes
        public static final int y914=5017;
        @DimenRes
        public static final int y915=5018;
        @DimenRes
        public static final int y916=5019;
        @DimenRes
        public static final int y917=5020;
        @DimenRes
        public static final int y918=5021;
        @DimenRes
        public static final int y919=5022;

        /**
         * y92 (5023) sits between y919 (5022) and y920 (5024), the same ordering seen with x12 in
         * the x run.
         */
        @DimenRes
        public static final int y92=5023;
        @DimenRes
        public static final int y920=5024;
        @DimenRes
        public static final int y921=5025;
        @DimenRes
        public static final int y922=5026;
        @DimenRes
        public static final int y923=5027;
        @DimenRes
        public static final int y924=5028;
        @DimenRes
        public static final int y925=5029;
        @DimenRes
        public static final int y926=5030;
        @DimenRes
        public static final int y927=5031;
        @DimenRes
        public static final int y928=5032;
        @DimenRes
        public static final int y929=5033;
        /**
         * y93 (5034) follows y929 (5033). Each two-digit y name is placed just before the
         * three-digit names that extend it.
         */
        @DimenRes
        public static final int y93=5034;
        @DimenRes
        public static final int y930=5035;
        @DimenRes
        public static final int y931=5036;
        @DimenRes
        public static final int y932=5037;
        @DimenRes
        public static final int y933=5038;
        @DimenRes
        public static final int y934=5039;
        @DimenRes
        public static final int y935=5040;
        @DimenRes
        public static final int y936=5041;
        @DimenRes
        public static final int y937=5042;
        @DimenRes
        public static final int y938=5043;
        @DimenRes
        public static final int y939=5044;
        @DimenRes
        public static final int y94=5045;
        @DimenRes
        public static final int y940=5046;
        @DimenRes
        public static final int y941=5047;
        @DimenRes
        public static final int y942=5048;
        @DimenRes
        public static final int y943=5049;
        @DimenRes
        public static final int y944=5050;
        @DimenRes
        public static final int y945=5051;
        @DimenRes
        public static final int y946=5052;
        @DimenRes
        public static final int y947=5053;
        @DimenRes
        public static final int y948=5054;
        @DimenRes
        public static final int y949=5055;
        @DimenRes
        public static final int y95=5056;
        @DimenRes
        public static final int y950=5057;
        @DimenRes
        public static final int y951=5058;
        @DimenRes
        public static final int y952=5059;
        @DimenRes
        public static final int y953=5060;
        @DimenRes
        public static final int y954=5061;
        @DimenRes
        public static final int y955=5062;
        @DimenRes
        public static final int y956=5063;
        @DimenRes
        public static final int y957=5064;
        @DimenRes
        public static final int y958=5065;
        @DimenRes
        public static final int y959=5066;
        @DimenRes
        public static final int y96=5067;
        @DimenRes
        public static final int y960=5068;
        @DimenRes
        public static final int y961=5069;
        @DimenRes
        public static final int y962=5070;
        @DimenRes
        public static final int y963=5071;
        @DimenRes
        public static final int y964=5072;
        @DimenRes
        public static final int y965=5073;
        @DimenRes
        public static final int y966=5074;
        @DimenRes
        public static final int y967=5075;
        @DimenRes
        public static final int y968=5076;
        @DimenRes
        public static final int y969=5077;
        @DimenRes
        public static final int y97=5078;
        @DimenRes
        public static final int y970=5079;
        @DimenRes
        public static final int y971=5080;
        @DimenRes
        public static final int y972=5081;
        @DimenRes
        public static final int y973=5082;
        @DimenRes
        public static final int y974=5083;
        @DimenRes
        public static final int y975=5084;
        @DimenRes
        public static final int y976=5085;
        @DimenRes
        public static final int y977=5086;
        @DimenRes
        public static final int y978=5087;
        @DimenRes
        public static final int y979=5088;
        @DimenRes
        public static final int y98=5089;
        @DimenRes
        public static final int y980=5090;
        @DimenRes
        public static final int y981=5091;
        @DimenRes
        public static final int y982=5092;
        @DimenRes
        public static final int y983=5093;
        @DimenRes
        public static final int y984=5094;
        @DimenRes
        public static final int y985=5095;
        @DimenRes
        public static final int y986=5096;
        @DimenRes
        public static final int y987=5097;
        @DimenRes
        public static final int y988=5098;
        @DimenRes
        public static final int y989=5099;
        /**
         * y99 (5100) follows y989 (5099), and y990 to y999 then take 5101 to 5110.
         */
        @DimenRes
        public static final int y99=5100;
        @DimenRes
        public static final int y990=5101;
        @DimenRes
        public static final int y991=5102;
        @DimenRes
        public static final int y992=5103;
        @DimenRes
        public static final int y993=5104;
        @DimenRes
        public static final int y994=5105;
        @DimenRes
        public static final int y995=5106;
        @DimenRes
        public static final int y996=5107;
        @DimenRes
        public static final int y997=5108;
        @DimenRes
        public static final int y998=5109;

        /**
         * y999 (5110) is the highest dimen value. The drawable class continues at 5111.
         */
        @DimenRes
        public static final int y999=5110;
    }


    public static final class color {

        /**
         * The abc_* colors take 604 to 627, ending with abc_tint_switch_track. Each _dark entry
         * directly precedes its _light twin because 'd' sorts before 'l'.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=604;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=605;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=606;
        @ColorRes
        public static final int abc_btn_colored_text_material=607;
        @ColorRes
        public static final int abc_color_highlight_material=608;
        @ColorRes
        public static final int abc_hint_foreground_material_dark=609;
        @ColorRes
        public static final int abc_hint_foreground_material_light=610;
        @ColorRes
        public static final int abc_input_method_navigation_guard=611;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=612;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=613;
        @ColorRes
        public static final int abc_primary_text_material_dark=614;
        @ColorRes
        public static final int abc_primary_text_material_light=615;
        @ColorRes
        public static final int abc_search_url_text=616;
        @ColorRes
        public static final int abc_search_url_text_normal=617;
        @ColorRes
        public static final int abc_search_url_text_pressed=618;
        @ColorRes
        public static final int abc_search_url_text_selected=619;
        @ColorRes
        public static final int abc_secondary_text_material_dark=620;
        @ColorRes
        public static final int abc_secondary_text_material_light=621;
        @ColorRes
        public static final int abc_tint_btn_checkable=622;
        @ColorRes
        public static final int abc_tint_default=623;
        @ColorRes
        public static final int abc_tint_edittext=624;
        @ColorRes
        public static final int abc_tint_seek_thumb=625;
        @ColorRes
        public static final int abc_tint_spinner=626;
        @ColorRes
        public static final int abc_tint_switch_track=627;

        /**
         * accent_material_dark (628) and accent_material_light (629) follow every abc_* color
         * because "acc" sorts after "abc".
         */
        @ColorRes
        public static final int accent_material_dark=628;
        @ColorRes
        public static final int accent_material_light=629;
        @ColorRes
        public static final int background_floating_material_dark=630;
        @ColorRes
        public static final int background_floating_material_light=631;
        @ColorRes
        public static final int background_material_dark=632;
        @ColorRes
        public static final int background_material_light=633;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=634;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=635;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=636;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=637;
        @ColorRes
        public static final int bright_foreground_material_dark=638;
        @ColorRes
        public static final int bright_foreground_material_light=639;
        @ColorRes
        public static final int button_material_dark=640;
        @ColorRes
        public static final int button_material_light=641;
        /**
         * The color_* names start at 642 and run through color_ffffff at 870. The suffixes are
         * compared as text, so a longer suffix can sit between shorter ones.
         */
        @ColorRes
        public static final int color_000000=642;
        @ColorRes
        public static final int color_00000000=643;

        @ColorRes
        public static final int color_0037220d=644;
        /**
         * color_00a0e9 (645) precedes color_00a0ea (646) because the digit '9' sorts before the
         * letter 'a'.
         */
        @ColorRes
        public static final int color_00a0e9=645;
        @ColorRes
        public static final int color_00a0ea=646;
        @ColorRes
        public static final int color_00a2ff=647;
        @ColorRes
        public static final int color_067d8b=648;
        @ColorRes
        public static final int color_07373e=649;
        @ColorRes
        public static final int color_0a151b=650;
        @ColorRes
        public static final int color_0a96ff=651;
        @ColorRes
        public static final int color_0bb7b9=652;
        @ColorRes
        public static final int color_103c8d=653;
        @ColorRes
        public static final int color_1077a8=654;
        @ColorRes
        public static final int color_1092f2=655;
        @ColorRes
        public static final int color_111111=656;
        @ColorRes
        public static final int color_1a1a1a=657;
        @ColorRes
        public static final int color_2007e6ed=658;
        @ColorRes
        public static final int color_20111111=659;
        @ColorRes
        public static final int color_222222=660;
        @ColorRes
        public static final int color_22ac78=661;
        @ColorRes
        public static final int color_242324=662;
        @ColorRes
        public static final int color_25282b=663;
        @ColorRes
        public static final int color_332410=664;
        @ColorRes
        public static final int color_333333=665;
        @ColorRes
        public static final int color_339fee=666;
        @ColorRes
        public static final int color_37220d=667;
        @ColorRes
        public static final int color_383135=668;
        @ColorRes
        public static final int color_38a5f5=669;
        @ColorRes
        public static final int color_3d3a36=670;
        @ColorRes
        public static final int color_40000000=671;
        @ColorRes
        public static final int color_44cecece=672;
        @ColorRes
        public static final int color_4d37220d=673;
        @ColorRes
        public static final int color_4d5f5245=674;
        @ColorRes
        public static final int color_50ffffff=675;
        @ColorRes
        public static final int color_52402c=676;
        @ColorRes
        public static final int color_535353=677;
        @ColorRes
        public static final int color_543d4d=678;
        @ColorRes
        public static final int color_545454=679;
        @ColorRes
        public static final int color_545c60=680;
        @ColorRes
        public static final int color_55000000=681;
        @ColorRes
        public static final int color_575757=682;
        @ColorRes
        public static final int color_57b446=683;
        @ColorRes
        public static final int color_585858=684;
        @ColorRes
        public static final int color_5a2d14=685;
        @ColorRes
        public static final int color_5f5144=686;
        @ColorRes
        public static final int color_5f5245=687;
        @ColorRes
        public static final int color_60543b=688;
        @ColorRes
        public static final int color_626262=689;
        @ColorRes
        public static final int color_66000000=690;
        @ColorRes
        public static final int color_66154d7a=691;
        @ColorRes
        public static final int color_666666=692;
        @ColorRes
        public static final int color_6a6a6a=693;
        @ColorRes
        public static final int color_6c6c6c=694;
        @ColorRes
        public static final int color_6cb71e=695;
        @ColorRes
        public static final int color_6d6d6d=696;
        @ColorRes
        public static final int color_7f000000=697;
        /**
         * color_7fb276 (698) and color_7fb277 (699) differ only in the last character and are one
         * value apart. Choose by exact spelling.
         */
        @ColorRes
        public static final int color_7fb276=698;
        @ColorRes
        public static final int color_7fb277=699;
        @ColorRes
        public static final int color_7fcff4=700;
        @ColorRes
        public static final int color_8007e6ed=701;
        @ColorRes
        public static final int color_806a4a=702;
        @ColorRes
        public static final int color_808080=703;
        @ColorRes
        public static final int color_80a26919=704;
        @ColorRes
        public static final int color_80b2ab91=705;
        @ColorRes
        public static final int color_80e6dfcf=706;
        @ColorRes
        public static final int color_816a4a=707;
        @ColorRes
        public static final int color_88000000=708;
        @ColorRes
        public static final int color_887253=709;
        @ColorRes
        public static final int color_897250=710;
        @ColorRes
        public static final int color_8a7350=711;
        @ColorRes
        public static final int color_8a7d67=712;
        @ColorRes
        public static final int color_8d8375=713;
        @ColorRes
        public static final int color_90111111=714;
        @ColorRes
        public static final int color_9470b8=715;
        @ColorRes
        public static final int color_967864=716;
        @ColorRes
        public static final int color_96c7bfa1=717;
        @ColorRes
        public static final int color_99000000=718;
        @ColorRes
        public static final int color_990efcff=719;
        @ColorRes
        public static final int color_99242324=720;
        /**
         * color_999999 (721) precedes color_9c825b (722) because '9' sorts before 'c' at the first
         * differing character.
         */
        @ColorRes
        public static final int color_999999=721;
        @ColorRes
        public static final int color_9c825b=722;
        @ColorRes
        public static final int color_9c866e=723;
        @ColorRes
        public static final int color_9da1a4=724;
        @ColorRes
        public static final int color_a77341=725;
        @ColorRes
        public static final int color_a7734e=726;
        @ColorRes
        public static final int color_a7a7a7=727;
        @ColorRes
        public static final int color_aaa5a0=728;
        @ColorRes
        public static final int color_aba497=729;
        @ColorRes
        public static final int color_ac7c4c=730;
        @ColorRes
        public static final int color_ac9d88=731;
        @ColorRes
        public static final int color_acacac=732;
        @ColorRes
        public static final int color_b0aeae=733;
        @ColorRes
        public static final int color_b1b1b1=734;
        @ColorRes
        public static final int color_b2ab91=735;
        @ColorRes
        public static final int color_b3ab91=736;
        @ColorRes
        public static final int color_b3aca0=737;
        @ColorRes
        public static final int color_b3b1b1=738;
        @ColorRes
        public static final int color_b9b9b9=739;
        @ColorRes
        public static final int color_baa478=740;
        @ColorRes
        public static final int color_bababa=741;
        @ColorRes
        public static final int color_bdb76b=742;
        @ColorRes
        public static final int color_bdbdbd=743;
        @ColorRes
        public static final int color_bf2b19=744;
        /**
         * color_c3986d (745), color_c3996c (746) and color_c3996d (747) differ by one or two
         * characters. Each is a separate constant.
         */
        @ColorRes
        public static final int color_c3986d=745;
        @ColorRes
        public static final int color_c3996c=746;
        @ColorRes
        public static final int color_c3996d=747;
        @ColorRes
        public static final int color_c5976c=748;
        @ColorRes
        public static final int color_c6bfa2=749;
        @ColorRes
        public static final int color_c7bfa1=750;
        @ColorRes
        public static final int color_c7c1ad=751;
        @ColorRes
        public static final int color_c8bfa2=752;
        @ColorRes
        public static final int color_c8c0a2=753;
        @ColorRes
        public static final int color_c8c7cc=754;
        @ColorRes
        public static final int color_c8c8c8=755;
        @ColorRes
        public static final int color_c9bfaf=756;
        @ColorRes
        public static final int color_cac8c8=757;
        @ColorRes
        public static final int color_cccccc=758;
        @ColorRes
        public static final int color_cfc8ad=759;
        @ColorRes
        public static final int color_d1cab0=760;
        @ColorRes
        public static final int color_d1d1d1=761;
        @ColorRes
        public static final int color_d1d1d6=762;
        @ColorRes
        public static final int color_d2d1d7=763;
        @ColorRes
        public static final int color_d2d2d2=764;
        @ColorRes
        public static final int color_d3bea4=765;
        @ColorRes
        public static final int color_d4d3d3=766;
        @ColorRes
        public static final int color_d8d2bd=767;
        @ColorRes
        public static final int color_d8d8d8=768;
        @ColorRes
        public static final int color_d9c9aa=769;
        @ColorRes
        public static final int color_d9caa7=770;
        @ColorRes
        public static final int color_d9cfb4=771;
        @ColorRes
        public static final int color_d9d9d9=772;
        @ColorRes
        public static final int color_dadada=773;
        @ColorRes
        public static final int color_db520d=774;
        @ColorRes
        public static final int color_dcb95f=775;
        @ColorRes
        public static final int color_dcdcdc=776;
        @ColorRes
        public static final int color_dddddd=777;
        @ColorRes
        public static final int color_dea543=778;
        @ColorRes
        public static final int color_dec0a7=779;
        @ColorRes
        public static final int color_ded9ce=780;
        @ColorRes
        public static final int color_e3e3e3=781;
        @ColorRes
        public static final int color_e4e4e4=782;
        @ColorRes
        public static final int color_e5dfce=783;
        @ColorRes
        public static final int color_e5dfd0=784;
        @ColorRes
        public static final int color_e6d0bc=785;
        @ColorRes
        public static final int color_e6dcc8=786;
        @ColorRes
        public static final int color_e6dfcf=787;
        @ColorRes
        public static final int color_e6e0cf=788;
        @ColorRes
        public static final int color_e6e6df=789;
        @ColorRes
        public static final int color_e6e6e6=790;
        @ColorRes
        public static final int color_e75d4b=791;
        @ColorRes
        public static final int color_e7e7e7=792;
        @ColorRes
        public static final int color_e8470b=793;
        @ColorRes
        public static final int color_e8b050=794;
        @ColorRes
        public static final int color_e8e8e8=795;
        @ColorRes
        public static final int color_e9e8e8=796;
        @ColorRes
        public static final int color_eae4d6=797;
        @ColorRes
        public static final int color_eae4d7=798;
        @ColorRes
        public static final int color_eae6dd=799;
        @ColorRes
        public static final int color_ebebeb=800;
        @ColorRes
        public static final int color_ec4321=801;
        @ColorRes
        public static final int color_ec432e=802;
        @ColorRes
        public static final int color_edebeb=803;
        @ColorRes
        public static final int color_edede8=804;
        @ColorRes
        public static final int color_eeeeee=805;
        @ColorRes
        public static final int color_ef5b48=806;
        @ColorRes
        public static final int color_ef6a59=807;
        @ColorRes
        public static final int color_f0a075=808;
        @ColorRes
        public static final int color_f0ece1=809;
        @ColorRes
        public static final int color_f0f0f0=810;
        @ColorRes
        public static final int color_f1ead9=811;
        @ColorRes
        public static final int color_f1eee4=812;
        @ColorRes
        public static final int color_f24e3e=813;
        @ColorRes
        public static final int color_f28614=814;
        @ColorRes
        public static final int color_f38512=815;
        @ColorRes
        public static final int color_f3a646=816;
        @ColorRes
        public static final int color_f48512=817;
        @ColorRes
        public static final int color_f57861=818;
        @ColorRes
        public static final int color_f57d09=819;
        @ColorRes
        public static final int color_f57e07=820;
        @ColorRes
        public static final int color_f58c61=821;
        @ColorRes
        public static final int color_f5f2ea=822;
        @ColorRes
        public static final int color_f5f5f5=823;
        @ColorRes
        public static final int color_f6770c=824;
        @ColorRes
        public static final int color_f6780c=825;
        @ColorRes
        public static final int color_f67812=826;
        @ColorRes
        public static final int color_f6790f=827;
        @ColorRes
        public static final int color_f6f6f5=828;
        @ColorRes
        public static final int color_f7a353=829;
        @ColorRes
        public static final int color_f7f7f7=830;
        @ColorRes
        public static final int color_f8711c=831;
        @ColorRes
        public static final int color_f8721a=832;
        @ColorRes
        public static final int color_f8f8f8=833;
        @ColorRes
        public static final int color_f9513f=834;
        @ColorRes
        public static final int color_f96929=835;
        @ColorRes
        public static final int color_f96b25=836;
        @ColorRes
        public static final int color_f96b26=837;
        @ColorRes
        public static final int color_f96d23=838;
        @ColorRes
        public static final int color_f99567=839;
        @ColorRes
        public static final int color_fa5041=840;
        @ColorRes
        public static final int color_fa6a27=841;
        @ColorRes
        public static final int color_fa6a28=842;
        @ColorRes
        public static final int color_fa6b27=843;
        @ColorRes
        public static final int color_fa6c25=844;
        @ColorRes
        public static final int color_fa7814=845;
        @ColorRes
        public static final int color_fa9568=846;
        @ColorRes
        public static final int color_fbfbfb=847;
        @ColorRes
        public static final int color_fc4545=848;
        @ColorRes
        public static final int color_fcba85=849;
        @ColorRes
        public static final int color_fce4d6=850;
        @ColorRes
        public static final int color_fd5d0e=851;
        @ColorRes
        public static final int color_fde7d0=852;
        @ColorRes
        public static final int color_fde8d0=853;
        @ColorRes
        public static final int color_fedcd9=854;
        @ColorRes
        public static final int color_fef9f1=855;
        @ColorRes
        public static final int color_fefefe=856;
        @ColorRes
        public static final int color_ff0000=857;
        @ColorRes
        public static final int color_ff4500=858;
        @ColorRes
        public static final int color_ff5152=859;
        @ColorRes
        public static final int color_ff5c30=860;
        @ColorRes
        public static final int color_ff6359=861;
        @ColorRes
        public static final int color_ff757677=862;
        @ColorRes
        public static final int color_ff8259=863;
        @ColorRes
        public static final int color_ff8d1f=864;
        @ColorRes
        public static final int color_ff9930=865;
        /**
         * color_fff58512 (866) precedes color_fffdf7 (867) because '5' sorts before 'd', even
         * though the first name is longer.
         */
        @ColorRes
        public static final int color_fff58512=866;
        @ColorRes
        public static final int color_fffdf7=867;
        @ColorRes
        public static final int color_fffdf8=868;
        @ColorRes
        public static final int color_ffff00=869;
        /**
         * color_ffffff (870) is the last color_* entry. The design_* colors follow from 871.
         */
        @ColorRes
        public static final int color_ffffff=870;

        /**
         * The design_* colors take 871 to 878. The fab shadow entries (873 to 875) are ordered
         * end, mid, start.
         */
        @ColorRes
        public static final int design_bottom_navigation_shadow_color=871;
        @ColorRes
        public static final int design_error=872;
        @ColorRes
        public static final int design_fab_shadow_end_color=873;
        @ColorRes
        public static final int design_fab_shadow_mid_color=874;
        @ColorRes
        public static final int design_fab_shadow_start_color=875;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=876;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=877;

        /**
         * design_fab_stroke_top_inner_color (878) is the highest color value.
         */
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=878;
    }


    public static final class anim {
        /**
         * The twelve abc_* animations take 1 to 12. Each _in or enter entry comes before its out
         * or exit partner.
         */
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        /**
         * anim_right_in (13) and anim_right_out (14) precede animdraw2 (15) because '_' (95) sorts
         * below 'd' (100).
         */
        @AnimRes
        public static final int anim_right_in = 13;
        @AnimRes
        public static final int anim_right_out = 14;

        @AnimRes
        public static final int animdraw2 = 15;
        /**
         * The four design_* animations take 16 to 19: bottom sheet slide in and out, then snackbar
         * in and out.
         */
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 16;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 17;
        @AnimRes
        public static final int design_snackbar_in = 18;
        @AnimRes
        public static final int design_snackbar_out = 19;
        /**
         * dialog_enter (20) and dialog_exit (21) are adjacent, 'n' before 'x'.
         */
        @AnimRes
        public static final int dialog_enter = 20;
        @AnimRes
        public static final int dialog_exit = 21;
        /**
         * print_search_img (22) is the highest anim value.
         */
        @AnimRes
        public static final int print_search_img = 22;
    }


    public static final class attr {
        /**
         * layout_constraintVertical_bias, _chainStyle and _weight (278 to 280) match the
         * ConstraintLayout_Layout_* styleable fields 0x2c9a to 0x2c9c in name, but not in value.
         */
        @AttrRes
        public static final int layout_constraintVertical_bias = 278;
        @AttrRes
        public static final int layout_constraintVertical_chainStyle = 279;
        @AttrRes
        public static final int layout_constraintVertical_weight = 280;
        @AttrRes
        public static final int layout_constraintWidth_default = 281;
        @AttrRes
        public static final int layout_constraintWidth_max = 282;
        @AttrRes
        public static final int layout_constraintWidth_min = 283;
        @AttrRes
        public static final int layout_constraintWidth_percent = 284;
        /**
         * layout_dodgeInsetEdges (285) matches CoordinatorLayout_Layout_layout_dodgeInsetEdges
         * (0x2cfa = 11514). It sits among the layout_constraint* and layout_editor* names because
         * 'd' falls between 'c' and 'e'.
         */
        @AttrRes
        public static final int layout_dodgeInsetEdges = 285;
        @AttrRes
        public static final int layout_editor_absoluteX = 286;
        @AttrRes
        public static final int layout_editor_absoluteY = 287;
        /**
         * layout_flexBasisPercent, layout_flexGrow and layout_flexShrink take 288 to 290, ordered
         * B, G, S.
         */
        @AttrRes
        public static final int layout_flexBasisPercent = 288;
        @AttrRes
        public static final int layout_flexGrow = 289;
        @AttrRes
        public static final int layout_flexShrink = 290;
        @AttrRes
        public static final int layout_goneMarginBottom = 291;
        @AttrRes
        public static final int layout_goneMarginEnd = 292;
        @AttrRes
        public static final int layout_goneMarginLeft = 293;
        @AttrRes
        public static final int layout_goneMarginRight = 294;
        @AttrRes
        public static final int layout_goneMarginStart = 295;
        @AttrRes
        public static final int layout_goneMarginTop = 296;
        @AttrRes
        public static final int layout_heightPercent = 297;
        @AttrRes
        public static final int layout_insetEdge = 298;
        @AttrRes
        public static final int layout_keyline = 299;
        /**
         * The seven layout_margin*Percent attrs take 300 to 306. layout_marginPercent (303) falls
         * between Left (302) and Right (304) because 'P' sorts between 'L' and 'R'.
         */
        @AttrRes
        public static final int layout_marginBottomPercent = 300;
        @AttrRes
        public static final int layout_marginEndPercent = 301;
        @AttrRes
        public static final int layout_marginLeftPercent = 302;
        @AttrRes
        public static final int layout_marginPercent = 303;
        @AttrRes
        public static final int layout_marginRightPercent = 304;
        @AttrRes
        public static final int layout_marginStartPercent = 305;
        @AttrRes
        public static final int layout_marginTopPercent = 306;
        @AttrRes
        public static final int layout_maxHeight = 307;
        @AttrRes
        public static final int layout_maxWidth = 308;
        @AttrRes
        public static final int layout_minHeight = 309;
        @AttrRes
        public static final int layout_minWidth = 310;
        @AttrRes
        public static final int layout_optimizationLevel = 311;
        @AttrRes
        public static final int layout_order = 312;
        @AttrRes
        public static final int layout_scrollFlags = 313;
        @AttrRes
        public static final int layout_scrollInterpolator = 314;
        /**
         * layout_srlBackgroundColor (315) and layout_srlSpinnerStyle (316) sit between
         * layout_scrollInterpolator (314) and layout_widthPercent (317).
         */
        @AttrRes
        public static final int layout_srlBackgroundColor = 315;
        @AttrRes
        public static final int layout_srlSpinnerStyle = 316;
        @AttrRes
        public static final int layout_widthPercent = 317;
        @AttrRes
        public static final int layout_wrapBefore = 318;
        @AttrRes
        public static final int listChoiceBackgroundIndicator = 319;
        @AttrRes
        public static final int listDividerAlertDialog = 320;
        @AttrRes
        public static final int listItemLayout = 321;
        @AttrRes
        public static final int listLayout = 322;
        @AttrRes
        public static final int listMenuViewStyle = 323;
        @AttrRes
        public static final int listPopupWindowStyle = 324;
        @AttrRes
        public static final int listPreferredItemHeight = 325;
        @AttrRes
        public static final int listPreferredItemHeightLarge = 326;
        @AttrRes
        public static final int listPreferredItemHeightSmall = 327;
        @AttrRes
        public static final int listPreferredItemPaddingLeft = 328;
        @AttrRes
        public static final int listPreferredItemPaddingRight = 329;
        @AttrRes
        public static final int logo = 330;
        @AttrRes
        public static final int logoDescription = 331;
        @AttrRes
        public static final int maxActionInlineWidth = 332;
        @AttrRes
        public static final int maxButtonHeight = 333;
        @AttrRes
        public static final int maxLine = 334;
        @AttrRes
        public static final int measureWithLargestChild = 335;
        @AttrRes
        public static final int menu = 336;
        @AttrRes
        public static final int multiChoiceItemLayout = 337;
        /**
         * The six mv_* attrs take 338 to 343. mv_isRadiusHalfHeight and mv_isWidthHeightEqual are
         * adjacent, 'R' before 'W'.
         */
        @AttrRes
        public static final int mv_backgroundColor = 338;
        @AttrRes
        public static final int mv_cornerRadius = 339;
        @AttrRes
        public static final int mv_isRadiusHalfHeight = 340;
        @AttrRes
        public static final int mv_isWidthHeightEqual = 341;
        @AttrRes
        public static final int mv_strokeColor = 342;
        @AttrRes
        public static final int mv_strokeWidth = 343;
        @AttrRes
        public static final int navigationContentDescription = 344;
        @AttrRes
        public static final int navigationIcon = 345;
        @AttrRes
        public static final int navigationMode = 346;
        @AttrRes
        public static final int numericModifiers = 347;
        @AttrRes
        public static final int orientation = 348;
        @AttrRes
        public static final int overlapAnchor = 349;
        @AttrRes
        public static final int paddingBottomNoButtons = 350;
        @AttrRes
        public static final int paddingEnd = 351;
        @AttrRes
        public static final int paddingStart = 352;
        @AttrRes
        public static final int paddingTopNoTitle = 353;
        @AttrRes
        public static final int panelBackground = 354;
        @AttrRes
        public static final int panelMenuListTheme = 355;
        @AttrRes
        public static final int panelMenuListWidth = 356;
        /**
         * The five passwordToggle* attrs take 357 to 361. They match
         * TextInputLayout_passwordToggle* at 11819 to 11823 in the same order, 11462 apart.
         */
        @AttrRes
        public static final int passwordToggleContentDescription = 357;
        @AttrRes
        public static final int passwordToggleDrawable = 358;
        @AttrRes
        public static final int passwordToggleEnabled = 359;
        @AttrRes
        public static final int passwordToggleTint = 360;
        @AttrRes
        public static final int passwordToggleTintMode = 361;
        @AttrRes
        public static final int popupMenuStyle = 362;
        @AttrRes
        public static final int popupTheme = 363;
        @AttrRes
        public static final int popupWindowStyle = 364;
        @AttrRes
        public static final int preserveIconSpacing = 365;
        @AttrRes
        public static final int pressedTranslationZ = 366;
        @AttrRes
        public static final int progressBarPadding = 367;
        @AttrRes
        public static final int progressBarStyle = 368;
        @AttrRes
        public static final int queryBackground = 369;
        @AttrRes
        public static final int queryHint = 370;
        @AttrRes
        public static final int radioButtonStyle = 371;
        @AttrRes
        public static final int radius = 372;
        @AttrRes
        public static final int ratingBarStyle = 373;
        @AttrRes
        public static final int ratingBarStyleIndicator = 374;
        @AttrRes
        public static final int ratingBarStyleSmall = 375;
        @AttrRes
        public static final int reverseLayout = 376;
        @AttrRes
        public static final int rippleColor = 377;
        @AttrRes
        public static final int scrimAnimationDuration = 378;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 379;
        @AttrRes
        public static final int searchHintIcon = 380;
        @AttrRes
        public static final int searchIcon = 381;
        @AttrRes
        public static final int searchViewStyle = 382;
        @AttrRes
        public static final int seekBarStyle = 383;
        @AttrRes
        public static final int selectableItemBackground = 384;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 385;
        @AttrRes
        public static final int showAsAction = 386;
        @AttrRes
        public static final int showDivider = 387;
        @AttrRes
        public static final int showDividerHorizontal = 388;
        @AttrRes
        public static final int showDividerVertical = 389;
        @AttrRes
        public static final int showDividers = 390;
        @AttrRes
        public static final int showText = 391;
        @AttrRes
        public static final int showTitle = 392;
        @AttrRes
        public static final int singleChoiceItemLayout = 393;
        @AttrRes
        public static final int spanCount = 394;
        @AttrRes
        public static final int spinBars = 395;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 396;
        @AttrRes
        public static final int spinnerStyle = 397;
        @AttrRes
        public static final int splitTrack = 398;
        @AttrRes
        public static final int srcCompat = 399;
        /**
         * The srl* attrs start at srlAccentColor (400) and run through srlTextUpdate (467).
         */
        @AttrRes
        public static final int srlAccentColor = 400;
        @AttrRes
        public static final int srlAnimatingColor = 401;
        @AttrRes
        public static final int srlClassicsSpinnerStyle = 402;
        @AttrRes
        public static final int srlDisableContentWhenLoading = 403;
        @AttrRes
        public static final int srlDisableContentWhenRefresh = 404;
        @AttrRes
        public static final int srlDragRate = 405;
        @AttrRes
        public static final int srlDrawableArrow = 406;
        @AttrRes
        public static final int srlDrawableArrowSize = 407;
        @AttrRes
        public static final int srlDrawableMarginRight = 408;
        @AttrRes
        public static final int srlDrawableProgress = 409;
        @AttrRes
        public static final int srlDrawableProgressSize = 410;
        @AttrRes
        public static final int srlDrawableSize = 411;
        /**
         * The 21 srlEnable* attrs take 412 to 432, from srlEnableAutoLoadMore to
         * srlEnableTwoLevel.
         */
        @AttrRes
        public static final int srlEnableAutoLoadMore = 412;
        @AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 413;
        @AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 414;
        @AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 415;
        @AttrRes
        public static final int srlEnableFooterFollowWhenNoMoreData = 416;
        @AttrRes
        public static final int srlEnableFooterTranslationContent = 417;
        @AttrRes
        public static final int srlEnableHeaderTranslationContent = 418;
        @AttrRes
        public static final int srlEnableHorizontalDrag = 419;
        @AttrRes
        public static final int srlEnableLastTime = 420;
        @AttrRes
        public static final int srlEnableLoadMore = 421;
        @AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 422;
        @AttrRes
        public static final int srlEnableNestedScrolling = 423;
        @AttrRes
        public static final int srlEnableOverScrollBounce = 424;
        @AttrRes
        public static final int srlEnableOverScrollDrag = 425;
        @AttrRes
        public static final int srlEnablePreviewInEditMode = 426;
        /**
         * srlEnablePullToCloseTwoLevel (427), srlEnableRefresh (429) and srlEnableTwoLevel (432)
         * are the attrs named like the first three TwoLevelHeader styleable fields, which are
         * consecutive at 11855 to 11857.
         */
        @AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 427;
        @AttrRes
        public static final int srlEnablePureScrollMode = 428;
        @AttrRes
        public static final int srlEnableRefresh = 429;
        @AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 430;
        @AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 431;
        @AttrRes
        public static final int srlEnableTwoLevel = 432;
        @AttrRes
        public static final int srlFinishDuration = 433;
        @AttrRes
        public static final int srlFixedFooterViewId = 434;
        @AttrRes
        public static final int srlFixedHeaderViewId = 435;
        @AttrRes
        public static final int srlFloorDuration = 436;

        /**
         * srlFloorRage (437) and srlFloorRate (438) match TwoLevelHeader_srlFloorRage and
         * _srlFloorRate at 11859 and 11860.
         */
        @AttrRes
        public static final int srlFloorRage = 437;
        @AttrRes
        public static final int srlFloorRate = 438;
        @AttrRes
        public static final int srlFooterHeight = 439;
        @AttrRes
        public static final int srlFooterInsetStart = 440;
        @AttrRes
        public static final int srlFooterMaxDragRate = 441;
        @AttrRes
        public static final int srlFooterTranslationViewId = 442;
        @AttrRes
        public static final int srlFooterTriggerRate = 443;
        @AttrRes
        public static final int srlHeaderHeight = 444;
        @AttrRes
        public static final int srlHeaderInsetStart = 445;
        @AttrRes
        public static final int srlHeaderMaxDragRate = 446;
        @AttrRes
        public static final int srlHeaderTranslationViewId = 447;
        @AttrRes
        public static final int srlHeaderTriggerRate = 448;
        /**
         * srlMaxRage (449) and srlMaxRate (450) match TwoLevelHeader fields at 11861 and 11862.
         * srlRefreshRage and srlRefreshRate follow later at 454 and 455.
         */
        @AttrRes
        public static final int srlMaxRage = 449;
        @AttrRes
        public static final int srlMaxRate = 450;
        @AttrRes
        public static final int srlNormalColor = 451;
        @AttrRes
        public static final int srlPrimaryColor = 452;
        @AttrRes
        public static final int srlReboundDuration = 453;
        @AttrRes
        public static final int srlRefreshRage = 454;
        @AttrRes
        public static final int srlRefreshRate = 455;
        @AttrRes
        public static final int srlTextFailed = 456;
        @AttrRes
        public static final int srlTextFinish = 457;
        @AttrRes
        public static final int srlTextLoading = 458;
        @AttrRes
        public static final int srlTextNothing = 459;
        @AttrRes
        public static final int srlTextPulling = 460;
        @AttrRes
        public static final int srlTextRefreshing = 461;
        /**
         * srlTextRelease through srlTextUpdate (462 to 467) are 10845 below the ClassicsHeader_*
         * styleable fields of the same names, 0x2c2b to 0x2c30.
         */
        @AttrRes
        public static final int srlTextRelease = 462;
        @AttrRes
        public static final int srlTextSecondary = 463;
        @AttrRes
        public static final int srlTextSizeTime = 464;
        @AttrRes
        public static final int srlTextSizeTitle = 465;
        @AttrRes
        public static final int srlTextTimeMarginTop = 466;
        /**
         * srlTextUpdate (467) is the last srl* attr. stackFromEnd follows at 468.
         */
        @AttrRes
        public static final int srlTextUpdate = 467;
        @AttrRes
        public static final int stackFromEnd = 468;
        @AttrRes
        public static final int state_above_anchor = 469;
        @AttrRes
        public static final int state_collapsed = 470;
        @AttrRes
        public static final int state_collapsible = 471;
        @AttrRes
        public static final int statusBarBackground = 472;
        @AttrRes
        public static final int statusBarScrim = 473;
        @AttrRes
        public static final int strokeWidth = 474;
        @AttrRes
        public static final int subMenuArrow = 475;
        @AttrRes
        public static final int submitBackground = 476;
        @AttrRes
        public static final int subtitle = 477;
        @AttrRes
        public static final int subtitleTextAppearance = 478;
        @AttrRes
        public static final int subtitleTextColor = 479;
        @AttrRes
        public static final int subtitleTextStyle = 480;
        @AttrRes
        public static final int suggestionRowLayout = 481;
        @AttrRes
        public static final int switchMinWidth = 482;
        @AttrRes
        public static final int switchPadding = 483;
        @AttrRes
        public static final int switchStyle = 484;
        @AttrRes
        public static final int switchTextAppearance = 485;
        /**
         * The tab* attrs take 486 to 501. tabPadding (494) comes before its four side variants
         * because a name that is a prefix of another sorts first.
         */
        @AttrRes
        public static final int tabBackground = 486;
        @AttrRes
        public static final int tabContentStart = 487;
        @AttrRes
        public static final int tabGravity = 488;
        @AttrRes
        public static final int tabIndicatorColor = 489;
        @AttrRes
        public static final int tabIndicatorHeight = 490;
        @AttrRes
        public static final int tabMaxWidth = 491;
        @AttrRes
        public static final int tabMinWidth = 492;
        @AttrRes
        public static final int tabMode = 493;
        @AttrRes
        public static final int tabPadding = 494;
        @AttrRes
        public static final int tabPaddingBottom = 495;
        @AttrRes
        public static final int tabPaddingEnd = 496;
        @AttrRes
        public static final int tabPaddingStart = 497;
        @AttrRes
        public static final int tabPaddingTop = 498;
        @AttrRes
        public static final int tabSelectedTextColor = 499;
        @AttrRes
        public static final int tabTextAppearance = 500;
        @AttrRes
        public static final int tabTextColor = 501;
        /**
         * The attr text (502) is distinct from the id text (5837). They live in different nested
         * classes and carry different annotations.
         */
        @AttrRes
        public static final int text = 502;
        @AttrRes
        public static final int textAllCaps = 503;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 504;
        @AttrRes
        public static final int textAppearanceListItem = 505;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 506;
        @AttrRes
        public static final int textAppearanceListItemSmall = 507;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 508;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 509;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 510;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 511;
        @AttrRes
        public static final int textColorAlertDialogListItem = 512;
        /**
         * textColorError (513) matches DesignTheme_textColorError at 0x2d01 = 11521.
         */
        @AttrRes
        public static final int textColorError = 513;
        @AttrRes
        public static final int textColorSearchUrl = 514;

        /**
         * textColor_normal (515) and textColor_select (516) follow textColorSearchUrl (514)
         * because 'S' (83) sorts below '_' (95). textSize (517) comes next because "textS" sorts
         * after "textC".
         */
        @AttrRes
        public static final int textColor_normal = 515;
        @AttrRes
        public static final int textColor_select = 516;
        @AttrRes
        public static final int textSize = 517;
        @AttrRes
        public static final int theme = 518;
        @AttrRes
        public static final int thickness = 519;
        @AttrRes
        public static final int thumbTextPadding = 520;
        @AttrRes
        public static final int thumbTint = 521;
        @AttrRes
        public static final int thumbTintMode = 522;
        @AttrRes
        public static final int tickMark = 523;
        @AttrRes
        public static final int tickMarkTint = 524;
        @AttrRes
        public static final int tickMarkTintMode = 525;
        @AttrRes
        public static final int tint = 526;
        @AttrRes
        public static final int tintMode = 527;
        /**
         * title (528) and titleEnabled (529) match CollapsingToolbarLayout_title and _titleEnabled
         * at 0x2c3e and 0x2c3f. The titleMargin* attrs follow at 530 to 535.
         */
        @AttrRes
        public static final int title = 528;
        @AttrRes
        public static final int titleEnabled = 529;
        @AttrRes
        public static final int titleMargin = 530;
        @AttrRes
        public static final int titleMarginBottom = 531;
        @AttrRes
        public static final int titleMarginEnd = 532;
        @AttrRes
        public static final int titleMarginStart = 533;
        @AttrRes
        public static final int titleMarginTop = 534;
        @AttrRes
        public static final int titleMargins = 535;
        @AttrRes
        public static final int titleTextAppearance = 536;
        @AttrRes
        public static final int titleTextColor = 537;
        @AttrRes
        public static final int titleTextStyle = 538;
        /**
         * The tl_* attrs take 539 to 576. Through tl_indicator_width (560), each is 10795 below
         * its CommonTabLayout_tl_* styleable twin.
         */
        @AttrRes
        public static final int tl_background_normal = 539;
        @AttrRes
        public static final int tl_background_select = 540;
        @AttrRes
        public static final int tl_divider_color = 541;
        @AttrRes
        public static final int tl_divider_padding = 542;
        @AttrRes
        public static final int tl_divider_width = 543;
        @AttrRes
        public static final int tl_iconGravity = 544;
        @AttrRes
        public static final int tl_iconHeight = 545;
        @AttrRes
        public static final int tl_iconMargin = 546;
        @AttrRes
        public static final int tl_iconVisible = 547;
        @AttrRes
        public static final int tl_iconWidth = 548;
        @AttrRes
        public static final int tl_indicator_anim_duration = 549;
        @AttrRes
        public static final int tl_indicator_anim_enable = 550;
        @AttrRes
        public static final int tl_indicator_bounce_enable = 551;
        @AttrRes
        public static final int tl_indicator_color = 552;
        @AttrRes
        public static final int tl_indicator_corner_radius = 553;
        @AttrRes
        public static final int tl_indicator_gravity = 554;
        @AttrRes
        public static final int tl_indicator_height = 555;
        @AttrRes
        public static final int tl_indicator_margin_bottom = 556;
        @AttrRes
        public static final int tl_indicator_margin_left = 557;
        @AttrRes
        public static final int tl_indicator_margin_right = 558;
        @AttrRes
        public static final int tl_indicator_margin_top = 559;
        @AttrRes
        public static final int tl_indicator_width = 560;
        /**
         * tl_indicator_width_equal_title (561) sits between tl_indicator_width (560) and
         * tl_mMsgUnSelectColor (562). Because of this entry, the styleable-to-attr gap for the
         * remaining tl_* names is 10794 instead of 10795.
         */
        @AttrRes
        public static final int tl_indicator_width_equal_title = 561;

        /**
         * tl_mMsgUnSelectColor (562) corresponds to the styleable field at 0x2c5c = 11356, and
         * 11356 − 562 = 10794.
         */
        @AttrRes
        public static final int tl_mMsgUnSelectColor = 562;
        @AttrRes
        public static final int tl_msgColor = 563;
        @AttrRes
        public static final int tl_tab_divider = 564;
        @AttrRes
        public static final int tl_tab_padding = 565;
        @AttrRes
        public static final int tl_tab_space_equal = 566;
        @AttrRes
        public static final int tl_tab_width = 567;
        @AttrRes
        public static final int tl_textAllCaps = 568;
        @AttrRes
        public static final int tl_textBold = 569;
        @AttrRes
        public static final int tl_textMarginBottom = 570;
        @AttrRes
        public static final int tl_textSelectColor = 571;
        @AttrRes
        public static final int tl_textUnselectColor = 572;

        /**
         * tl_textsize (573) corresponds to the styleable field at 0x2c67 = 11367, and 11367 − 573
         * = 10794. The three tl_underline_* attrs follow at 574 to 576.
         */
        @AttrRes
        public static final int tl_textsize = 573;
        @AttrRes
        public static final int tl_underline_color = 574;
        @AttrRes
        public static final int tl_underline_gravity = 575;
        @AttrRes
        public static final int tl_underline_height = 576;
        /**
         * toolbarId (577) matches CollapsingToolbarLayout_toolbarId at 0x2c40 = 11328.
         * toolbarNavigationButtonStyle and toolbarStyle follow because "toolbarI" sorts before
         * "toolbarN" and "toolbarS".
         */
        @AttrRes
        public static final int toolbarId = 577;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 578;
        @AttrRes
        public static final int toolbarStyle = 579;
        @AttrRes
        public static final int tooltipForegroundColor = 580;
        @AttrRes
        public static final int tooltipFrameBackground = 581;
        @AttrRes
        public static final int tooltipText = 582;
        @AttrRes
        public static final int track = 583;
        @AttrRes
        public static final int trackTint = 584;
        @AttrRes
        public static final int trackTintMode = 585;
        @AttrRes
        public static final int useCompatPadding = 586;
        @AttrRes
        public static final int viewInflaterClass = 587;
        @AttrRes
        public static final int voiceIcon = 588;
        /**
         * width (589) precedes windowActionBar (590) because 'd' sorts before 'n' at the fourth
         * character.
         */
        @AttrRes
        public static final int width = 589;
        @AttrRes
        public static final int windowActionBar = 590;
        @AttrRes
        public static final int windowActionBarOverlay = 591;
        @AttrRes
        public static final int windowActionModeOverlay = 592;
        @AttrRes
        public static final int windowFixedHeightMajor = 593;
        @AttrRes
        public static final int windowFixedHeightMinor = 594;
        @AttrRes
        public static final int windowFixedWidthMajor = 595;
        @AttrRes
        public static final int windowFixedWidthMinor = 596;
        @AttrRes
        public static final int windowMinWidthMajor = 597;
        @AttrRes
        public static final int windowMinWidthMinor = 598;

        /**
         * windowNoTitle (599) is the highest attr value. The color class starts at 604.
         */
        @AttrRes
        public static final int windowNoTitle = 599;
    }
}
