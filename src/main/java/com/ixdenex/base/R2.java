package com.ixdenex.base;

import androidx.annotation.StyleableRes;

// Styleable attribute index constants.
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * It can appear in annotation arguments and switch case labels, and javac copies the value
     * into each class that uses it. After changing a value, recompile every dependent class, or
     * those classes keep the old number.
     */
    public static final class styleable {
        /**
         * The values run from 0x2c2b here to 0x2d10 on the last field with no gaps and no repeats.
         * That makes 230 constants for 230 fields. A new entry needs a value outside this run, or
         * every later value has to shift.
         */
        @StyleableRes public static final int ClassicsHeader_srlTextRelease = 0x2c2b;
        @StyleableRes public static final int ClassicsHeader_srlTextSecondary = 0x2c2c;
        @StyleableRes public static final int ClassicsHeader_srlTextSizeTime = 0x2c2d;
        @StyleableRes public static final int ClassicsHeader_srlTextSizeTitle = 0x2c2e;
        @StyleableRes public static final int ClassicsHeader_srlTextTimeMarginTop = 0x2c2f;
        @StyleableRes public static final int ClassicsHeader_srlTextUpdate = 0x2c30;
        /**
         * Fields are ordered by name, and uppercase sorts before lowercase, so this nested Layout
         * group comes before collapsedTitleGravity. Its values are 0x2c41 and 0x2c42, after the
         * outer group's 0x2c31 to 0x2c40. Don't infer a field's value from its position in the
         * list.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x2c41;
        @StyleableRes public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x2c42;
        /**
         * The outer CollapsingToolbarLayout attributes hold the contiguous values 0x2c31 through
         * 0x2c40. This sits between ClassicsHeader, which ends at 0x2c30, and the nested Layout
         * entries above, which start at 0x2c41.
         */
        @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x2c31;
        @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x2c32;
        @StyleableRes public static final int CollapsingToolbarLayout_contentScrim = 0x2c33;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x2c34;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x2c35;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x2c36;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x2c37;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x2c38;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x2c39;
        @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x2c3a;
        @StyleableRes public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x2c3b;
        @StyleableRes public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x2c3c;
        @StyleableRes public static final int CollapsingToolbarLayout_statusBarScrim = 0x2c3d;
        @StyleableRes public static final int CollapsingToolbarLayout_title = 0x2c3e;
        @StyleableRes public static final int CollapsingToolbarLayout_titleEnabled = 0x2c3f;
        @StyleableRes public static final int CollapsingToolbarLayout_toolbarId = 0x2c40;
        /**
         * ColorStateListItem_alpha (0x2c43) and ColorStateListItem_android_alpha (0x2c44) are
         * separate constants with separate values. Reading one in place of the other gives a
         * different index.
         */
        @StyleableRes public static final int ColorStateListItem_alpha = 0x2c43;
        @StyleableRes public static final int ColorStateListItem_android_alpha = 0x2c44;
        @StyleableRes public static final int ColorStateListItem_android_color = 0x2c45;
        /**
         * The CommonTabLayout tl_ attributes take 0x2c46 through 0x2c6a, one value per name in
         * name order. Names differ only in case or underscores, such as tl_msgColor and
         * tl_mMsgUnSelectColor, so match them exactly.
         */
        @StyleableRes public static final int CommonTabLayout_tl_background_normal = 0x2c46;
        @StyleableRes public static final int CommonTabLayout_tl_background_select = 0x2c47;
        @StyleableRes public static final int CommonTabLayout_tl_divider_color = 0x2c48;
        @StyleableRes public static final int CommonTabLayout_tl_divider_padding = 0x2c49;
        @StyleableRes public static final int CommonTabLayout_tl_divider_width = 0x2c4a;
        @StyleableRes public static final int CommonTabLayout_tl_iconGravity = 0x2c4b;
        @StyleableRes public static final int CommonTabLayout_tl_iconHeight = 0x2c4c;
        @StyleableRes public static final int CommonTabLayout_tl_iconMargin = 0x2c4d;
        @StyleableRes public static final int CommonTabLayout_tl_iconVisible = 0x2c4e;
        @StyleableRes public static final int CommonTabLayout_tl_iconWidth = 0x2c4f;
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
        @StyleableRes public static final int CommonTabLayout_tl_mMsgUnSelectColor = 0x2c5c;
        @StyleableRes public static final int CommonTabLayout_tl_msgColor = 0x2c5d;
        @StyleableRes public static final int CommonTabLayout_tl_tab_divider = 0x2c5e;
        @StyleableRes public static final int CommonTabLayout_tl_tab_padding = 0x2c5f;
        @StyleableRes public static final int CommonTabLayout_tl_tab_space_equal = 0x2c60;
        @StyleableRes public static final int CommonTabLayout_tl_tab_width = 0x2c61;
        @StyleableRes public static final int CommonTabLayout_tl_textAllCaps = 0x2c62;
        @StyleableRes public static final int CommonTabLayout_tl_textBold = 0x2c63;
        @StyleableRes public static final int CommonTabLayout_tl_textMarginBottom = 0x2c64;
        @StyleableRes public static final int CommonTabLayout_tl_textSelectColor = 0x2c65;
        @StyleableRes public static final int CommonTabLayout_tl_textUnselectColor = 0x2c66;
        @StyleableRes public static final int CommonTabLayout_tl_textsize = 0x2c67;
        @StyleableRes public static final int CommonTabLayout_tl_underline_color = 0x2c68;
        @StyleableRes public static final int CommonTabLayout_tl_underline_gravity = 0x2c69;
        @StyleableRes public static final int CommonTabLayout_tl_underline_height = 0x2c6a;
        /**
         * CompoundButton has three entries, 0x2c6b to 0x2c6d, mixing an android_ name with two
         * unprefixed ones.
         */
        @StyleableRes public static final int CompoundButton_android_button = 0x2c6b;
        @StyleableRes public static final int CompoundButton_buttonTint = 0x2c6c;
        @StyleableRes public static final int CompoundButton_buttonTintMode = 0x2c6d;
        /**
         * The ConstraintLayout_Layout group runs from 0x2c6e to 0x2ca9 in name order. Entries with
         * the android_ prefix sort first because "a" comes before "b", "c", "l".
         */
        @StyleableRes public static final int ConstraintLayout_Layout_android_maxHeight = 0x2c6e;
        @StyleableRes public static final int ConstraintLayout_Layout_android_maxWidth = 0x2c6f;
        @StyleableRes public static final int ConstraintLayout_Layout_android_minHeight = 0x2c70;
        @StyleableRes public static final int ConstraintLayout_Layout_android_minWidth = 0x2c71;
        @StyleableRes public static final int ConstraintLayout_Layout_android_orientation = 0x2c72;
        @StyleableRes public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x2c73;
        @StyleableRes public static final int ConstraintLayout_Layout_barrierDirection = 0x2c74;
        @StyleableRes public static final int ConstraintLayout_Layout_chainUseRtl = 0x2c75;
        @StyleableRes public static final int ConstraintLayout_Layout_constraintSet = 0x2c76;
        @StyleableRes public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x2c77;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x2c78;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x2c79;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x2c7a;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x2c7b;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x2c7c;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x2c7d;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x2c7e;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x2c7f;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x2c80;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x2c81;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x2c82;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x2c83;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x2c84;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x2c85;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x2c86;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x2c87;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x2c88;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x2c89;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x2c8a;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x2c8b;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x2c8c;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x2c8d;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x2c8e;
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
        @StyleableRes public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x2ca1;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x2ca2;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x2ca3;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x2ca4;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x2ca5;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x2ca6;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x2ca7;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x2ca8;
        @StyleableRes public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x2ca9;
        /**
         * The placeholder entries follow the whole Layout group because lowercase "p" sorts after
         * uppercase "L". Here name order and value order agree: 0x2caa, 0x2cab.
         */
        @StyleableRes public static final int ConstraintLayout_placeholder_content = 0x2caa;
        @StyleableRes public static final int ConstraintLayout_placeholder_emptyVisibility = 0x2cab;
        /**
         * ConstraintSet repeats many attribute names from ConstraintLayout_Layout, but each has
         * its own value in 0x2cac to 0x2cf3. The constant must come from the group whose array is
         * being read. For example, layout_constraintDimensionRatio is 0x2c82 under
         * ConstraintLayout_Layout and 0x2ccd under ConstraintSet.
         */
        @StyleableRes public static final int ConstraintSet_android_alpha = 0x2cac;
        @StyleableRes public static final int ConstraintSet_android_elevation = 0x2cad;
        @StyleableRes public static final int ConstraintSet_android_id = 0x2cae;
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
        @StyleableRes public static final int ConstraintSet_android_visibility = 0x2cc2;
        @StyleableRes public static final int ConstraintSet_layout_constrainedHeight = 0x2cc3;
        @StyleableRes public static final int ConstraintSet_layout_constrainedWidth = 0x2cc4;
        @StyleableRes public static final int ConstraintSet_layout_constraintBaseline_creator = 0x2cc5;
        @StyleableRes public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x2cc6;
        @StyleableRes public static final int ConstraintSet_layout_constraintBottom_creator = 0x2cc7;
        @StyleableRes public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x2cc8;
        @StyleableRes public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x2cc9;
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
        @StyleableRes public static final int ConstraintSet_layout_goneMarginBottom = 0x2cee;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginEnd = 0x2cef;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginLeft = 0x2cf0;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginRight = 0x2cf1;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginStart = 0x2cf2;
        @StyleableRes public static final int ConstraintSet_layout_goneMarginTop = 0x2cf3;
        /**
         * As with CollapsingToolbarLayout, the nested Layout group is declared before the outer
         * attributes, but its values 0x2cf6 to 0x2cfc come after keylines (0x2cf4) and
         * statusBarBackground (0x2cf5) below.
         */
        @StyleableRes public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x2cf6;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_anchor = 0x2cf7;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x2cf8;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_behavior = 0x2cf9;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x2cfa;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x2cfb;
        @StyleableRes public static final int CoordinatorLayout_Layout_layout_keyline = 0x2cfc;
        /**
         * These two outer CoordinatorLayout entries hold the lowest values of that prefix even
         * though they are declared last.
         */
        @StyleableRes public static final int CoordinatorLayout_keylines = 0x2cf4;
        @StyleableRes public static final int CoordinatorLayout_statusBarBackground = 0x2cf5;
        /**
         * The CustomInputEditText entries, 0x2cfd and 0x2cfe, pick up directly after the last
         * CoordinatorLayout value, so the run stays unbroken.
         */
        @StyleableRes public static final int CustomInputEditText_isClickRight = 0x2cfd;
        @StyleableRes public static final int CustomInputEditText_isShowIcon = 0x2cfe;
        /**
         * DesignTheme takes 0x2cff to 0x2d01. The run crosses from 0x2cff to 0x2d00 with no gap,
         * so nothing is reserved at that boundary.
         */
        @StyleableRes public static final int DesignTheme_bottomSheetDialogTheme = 0x2cff;
        @StyleableRes public static final int DesignTheme_bottomSheetStyle = 0x2d00;
        @StyleableRes public static final int DesignTheme_textColorError = 0x2d01;
        /**
         * DrawableCenterTextView has a single entry, 0x2d02.
         */
        @StyleableRes public static final int DrawableCenterTextView_orientation = 0x2d02;
        /**
         * DrawableSizeEditView uses edit_drawable_ names while DrawableSizeTextView below uses
         * plain drawable names. They are different groups with different values, 0x2d03 to 0x2d07
         * against 0x2d08 to 0x2d0c, and are not interchangeable.
         */
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_bottom = 0x2d03;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_left = 0x2d04;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_right = 0x2d05;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_sizes = 0x2d06;
        @StyleableRes public static final int DrawableSizeEditView_edit_drawable_top = 0x2d07;
        /**
         * The plain names here (drawableLeft, drawableTop and so on) belong only to
         * DrawableSizeTextView, and the full prefixed name must be used. drawableSizes (0x2d0b)
         * sorts between drawableRight and drawableTop because "S" and "T" compare after "R".
         */
        @StyleableRes public static final int DrawableSizeTextView_drawableBottom = 0x2d08;
        @StyleableRes public static final int DrawableSizeTextView_drawableLeft = 0x2d09;
        @StyleableRes public static final int DrawableSizeTextView_drawableRight = 0x2d0a;
        @StyleableRes public static final int DrawableSizeTextView_drawableSizes = 0x2d0b;
        @StyleableRes public static final int DrawableSizeTextView_drawableTop = 0x2d0c;
        /**
         * DrawerArrowToggle closes the run at 0x2d10. A new group sorting after this name
         * continues from 0x2d11. One sorting earlier lands inside the run, and every value after
         * it has to be reassigned.
         */
        @StyleableRes public static final int DrawerArrowToggle_arrowHeadLength = 0x2d0d;
        @StyleableRes public static final int DrawerArrowToggle_arrowShaftLength = 0x2d0e;
        @StyleableRes public static final int DrawerArrowToggle_barLength = 0x2d0f;
        @StyleableRes public static final int DrawerArrowToggle_color = 0x2d10;
    }
}
