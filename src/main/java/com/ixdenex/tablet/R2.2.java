package com.ixdenex.tablet;
import androidx.annotation.StyleableRes;

// Styleable attribute index constants for a range of view groups.
public final class R2 {
    /**
     * Every member is a public static final int with a constant initializer, so each is a
     * compile-time constant. Java copies the value into each class that reads it. Code built
     * against an older value keeps that value until it is recompiled. Because the values are
     * constants and pairwise distinct, they can serve as switch case labels and annotation
     * arguments; a repeated value would make two case labels clash at compile time.
     */
    public static final class styleable {
        /**
         * The annotation lets lint flag places where a plain int or another resource type is
         * passed where a styleable index is expected. It does not change the value. The run starts
         * at 0x3e8b, and each following constant is exactly one higher than the one before it.
         */
        @StyleableRes
        public static final int ClassicsHeader_srlTextPulling = 0x00003e8b;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRefreshing = 0x00003e8c;
        @StyleableRes
        public static final int ClassicsHeader_srlTextRelease = 0x00003e8d;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSecondary = 0x00003e8e;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTime = 0x00003e8f;
        @StyleableRes
        public static final int ClassicsHeader_srlTextSizeTitle = 0x00003e90;
        @StyleableRes
        public static final int ClassicsHeader_srlTextTimeMarginTop = 0x00003e91;
        @StyleableRes
        public static final int ClassicsHeader_srlTextUpdate = 0x00003e92;

        /**
         * Numbering does not restart for a new prefix. ClassicsHeader_srlTextUpdate is 0x3e92, and
         * this first CollapsingToolbarLayout entry continues at 0x3e93. Each group is therefore
         * one contiguous run, and inserting or removing a name shifts the value of everything
         * after it.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 0x00003e93;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 0x00003e94;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 0x00003e95;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 0x00003e96;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 0x00003e97;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 0x00003e98;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 0x00003e99;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 0x00003e9a;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 0x00003e9b;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 0x00003e9c;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 0x00003e9d;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 0x00003e9e;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 0x00003e9f;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 0x00003ea0;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 0x00003ea1;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 0x00003ea2;

        /**
         * CollapsingToolbarLayout_Layout is its own prefix, separate from CollapsingToolbarLayout.
         * It follows the 15 CollapsingToolbarLayout entries, 0x3e93 through 0x3ea2, and these two
         * start at 0x3ea3.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0x00003ea3;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 0x00003ea4;

        /**
         * The entries of a group are not in alphabetical order, so re-sorting them would reassign
         * values.
         */
        @StyleableRes
        public static final int ColorStateListItem_android_color = 0x00003ea5;
        /**
         * ColorStateListItem_android_alpha at 0x3ea6 and ColorStateListItem_alpha at 0x3ea7 are
         * separate constants that differ only by the android_ prefix. Reading one in place of the
         * other reads a different slot.
         */
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 0x00003ea6;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 0x00003ea7;

        /**
         * The CommonTabLayout group holds 37 entries, from 0x3ea8 through 0x3ecc. Every name keeps
         * the tl_ segment after the group prefix.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_background_normal = 0x00003ea8;
        @StyleableRes
        public static final int CommonTabLayout_tl_background_select = 0x00003ea9;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_color = 0x00003eaa;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_padding = 0x00003eab;
        @StyleableRes
        public static final int CommonTabLayout_tl_divider_width = 0x00003eac;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconGravity = 0x00003ead;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconHeight = 0x00003eae;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconMargin = 0x00003eaf;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconVisible = 0x00003eb0;
        @StyleableRes
        public static final int CommonTabLayout_tl_iconWidth = 0x00003eb1;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_duration = 0x00003eb2;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_anim_enable = 0x00003eb3;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 0x00003eb4;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_color = 0x00003eb5;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_corner_radius = 0x00003eb6;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_gravity = 0x00003eb7;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_height = 0x00003eb8;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 0x00003eb9;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_left = 0x00003eba;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_right = 0x00003ebb;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_margin_top = 0x00003ebc;
        @StyleableRes
        public static final int CommonTabLayout_tl_indicator_width = 0x00003ebd;
        /**
         * Names are case-sensitive and used as they stand. tl_mMsgUnSelectColor at 0x3ebe and
         * tl_msgColor at 0x3ebf are distinct constants.
         */
        @StyleableRes
        public static final int CommonTabLayout_tl_mMsgUnSelectColor = 0x00003ebe;
        @StyleableRes
        public static final int CommonTabLayout_tl_msgColor = 0x00003ebf;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_divider = 0x00003ec0;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_padding = 0x00003ec1;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_space_equal = 0x00003ec2;
        @StyleableRes
        public static final int CommonTabLayout_tl_tab_width = 0x00003ec3;
        @StyleableRes
        public static final int CommonTabLayout_tl_textAllCaps = 0x00003ec4;
        @StyleableRes
        public static final int CommonTabLayout_tl_textBold = 0x00003ec5;
        @StyleableRes
        public static final int CommonTabLayout_tl_textMarginBottom = 0x00003ec6;
        @StyleableRes
        public static final int CommonTabLayout_tl_textSelectColor = 0x00003ec7;
        @StyleableRes
        public static final int CommonTabLayout_tl_textUnselectColor = 0x00003ec8;
        @StyleableRes
        public static final int CommonTabLayout_tl_textsize = 0x00003ec9;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_color = 0x00003eca;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_gravity = 0x00003ecb;
        @StyleableRes
        public static final int CommonTabLayout_tl_underline_height = 0x00003ecc;

        @StyleableRes
        public static final int CompoundButton_android_button = 0x00003ecd;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 0x00003ece;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 0x00003ecf;

        /**
         * These android_ entries come before the rest of the group and are not alphabetical:
         * orientation, maxWidth, maxHeight, minWidth, minHeight. Sorting them would move every
         * later value in the group.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 0x00003ed0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 0x00003ed1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 0x00003ed2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 0x00003ed3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 0x00003ed4;

        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 0x00003ed5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 0x00003ed6;

        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 0x00003ed7;

        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 0x00003ed8;

        /**
         * This name has no layout_ segment, unlike its neighbours, so a lookup that builds names
         * with layout_ in front will not find it.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 0x00003ed9;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 0x00003eda;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 0x00003edb;
        /**
         * Each side has both a _creator constant and one or more _to...Of constants with their own
         * values. For the baseline side these are 0x3edc and 0x3edd.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 0x00003edc;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 0x00003edd;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 0x00003ede;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 0x00003edf;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 0x00003ee0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircle = 0x00003ee1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 0x00003ee2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 0x00003ee3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 0x00003ee4;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 0x00003ee5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 0x00003ee6;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 0x00003ee7;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 0x00003ee8;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 0x00003ee9;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 0x00003eea;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 0x00003eeb;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 0x00003eec;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 0x00003eed;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 0x00003eee;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 0x00003eef;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 0x00003ef0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 0x00003ef1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 0x00003ef2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 0x00003ef3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 0x00003ef4;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 0x00003ef5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 0x00003ef6;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 0x00003ef7;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 0x00003ef8;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 0x00003ef9;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 0x00003efa;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 0x00003efb;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 0x00003efc;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 0x00003efd;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 0x00003efe;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 0x00003eff;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 0x00003f00;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 0x00003f01;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 0x00003f02;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 0x00003f03;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 0x00003f04;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 0x00003f05;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 0x00003f06;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 0x00003f07;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 0x00003f08;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 0x00003f09;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 0x00003f0a;
        /**
         * This is the last of the 60 ConstraintLayout_Layout entries, which run from 0x3ed0
         * through 0x3f0b.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 0x00003f0b;

        /**
         * The placeholder prefix forms its own two-entry group, 0x3f0c and 0x3f0d, between
         * ConstraintLayout_Layout and ConstraintSet.
         */
        @StyleableRes
        public static final int ConstraintLayout_placeholder_content = 0x00003f0c;
        @StyleableRes
        public static final int ConstraintLayout_placeholder_emptyVisibility = 0x00003f0d;

        /**
         * ConstraintSet repeats many suffixes from ConstraintLayout_Layout but has its own values.
         * For example, ConstraintLayout_Layout_layout_constrainedHeight is 0x3eda, while
         * ConstraintSet_layout_constrainedHeight is 0x3f25. Constants with matching suffixes are
         * not interchangeable. This group holds 72 entries, from 0x3f0e through 0x3f55.
         */
        @StyleableRes
        public static final int ConstraintSet_android_orientation = 0x00003f0e;
        /**
         * Each android_orientation constant belongs to its own group.
         * ConstraintSet_android_orientation is 0x3f0e, and
         * ConstraintLayout_Layout_android_orientation is 0x3ed0.
         */
        @StyleableRes
        public static final int ConstraintSet_android_id = 0x00003f0f;
        @StyleableRes
        public static final int ConstraintSet_android_visibility = 0x00003f10;
        @StyleableRes
        public static final int ConstraintSet_android_layout_width = 0x00003f11;
        @StyleableRes
        public static final int ConstraintSet_android_layout_height = 0x00003f12;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginLeft = 0x00003f13;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginTop = 0x00003f14;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginRight = 0x00003f15;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginBottom = 0x00003f16;
        @StyleableRes
        public static final int ConstraintSet_android_alpha = 0x00003f17;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotX = 0x00003f18;
        @StyleableRes
        public static final int ConstraintSet_android_transformPivotY = 0x00003f19;
        @StyleableRes
        public static final int ConstraintSet_android_translationX = 0x00003f1a;
        @StyleableRes
        public static final int ConstraintSet_android_translationY = 0x00003f1b;
        @StyleableRes
        public static final int ConstraintSet_android_scaleX = 0x00003f1c;
        @StyleableRes
        public static final int ConstraintSet_android_scaleY = 0x00003f1d;
        @StyleableRes
        public static final int ConstraintSet_android_rotation = 0x00003f1e;
        @StyleableRes
        public static final int ConstraintSet_android_rotationX = 0x00003f1f;
        @StyleableRes
        public static final int ConstraintSet_android_rotationY = 0x00003f20;
        /**
         * marginStart and marginEnd sit after rotationY, not beside the other margins. Moving them
         * next to marginLeft would shift the values of everything after them.
         */
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginStart = 0x00003f21;
        @StyleableRes
        public static final int ConstraintSet_android_layout_marginEnd = 0x00003f22;
        @StyleableRes
        public static final int ConstraintSet_android_translationZ = 0x00003f23;
        @StyleableRes
        public static final int ConstraintSet_android_elevation = 0x00003f24;
        /**
         * In ConstraintSet the names go straight from the group prefix to layout_, with no second
         * Layout segment. This differs from the ConstraintLayout_Layout_layout_ form above.
         */
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedHeight = 0x00003f25;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedWidth = 0x00003f26;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x00003f27;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x00003f28;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x00003f29;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x00003f2a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x00003f2b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircle = 0x00003f2c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x00003f2d;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x00003f2e;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x00003f2f;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x00003f30;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x00003f31;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x00003f32;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_end = 0x00003f33;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x00003f34;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_default = 0x00003f35;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_max = 0x00003f36;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_min = 0x00003f37;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x00003f38;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x00003f39;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x00003f3a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x00003f3b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x00003f3c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x00003f3d;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x00003f3e;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_creator = 0x00003f3f;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x00003f40;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x00003f41;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x00003f42;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x00003f43;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 0x00003f44;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x00003f45;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x00003f46;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x00003f47;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x00003f48;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x00003f49;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 0x00003f4a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 0x00003f4b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 0x00003f4c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x00003f4d;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 0x00003f4e;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 0x00003f4f;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 0x00003f50;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 0x00003f51;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 0x00003f52;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 0x00003f53;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 0x00003f54;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 0x00003f55;

        /**
         * CoordinatorLayout has two entries, and CoordinatorLayout_Layout follows with seven, from
         * 0x3f58 through 0x3f5e.
         */
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 0x00003f56;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 0x00003f57;
        /**
         * Within one group, layout_gravity carries the android_ prefix while layout_anchorGravity
         * does not. The prefix is part of the name and must be kept when the constant is
         * referenced.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x00003f58;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x00003f59;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x00003f5a;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x00003f5b;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x00003f5c;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x00003f5d;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x00003f5e;

        @StyleableRes
        public static final int CustomInputEditText_isClickRight = 0x00003f5f;
        @StyleableRes
        public static final int CustomInputEditText_isShowIcon = 0x00003f60;

        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 0x00003f61;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 0x00003f62;
        @StyleableRes
        public static final int DesignTheme_textColorError = 0x00003f63;

        /**
         * This unprefixed orientation, 0x3f64, is a different constant from every
         * android_orientation entry above.
         */
        @StyleableRes
        public static final int DrawableCenterTextView_orientation = 0x00003f64;

        /**
         * DrawableSizeEditView uses edit_drawable_* names. DrawableSizeTextView below uses
         * drawable* names with the same five roles and different values. For example, the sizes
         * entry is 0x3f68 here and 0x3f6d there.
         */
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_bottom = 0x00003f65;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_left = 0x00003f66;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_right = 0x00003f67;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_sizes = 0x00003f68;
        @StyleableRes
        public static final int DrawableSizeEditView_edit_drawable_top = 0x00003f69;

        /**
         * Several groups share attribute suffixes such as drawableLeft, orientation and alpha, but
         * each constant is tied to its own group prefix and value.
         */
        @StyleableRes
        public static final int DrawableSizeTextView_drawableBottom = 0x00003f6a;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableLeft = 0x00003f6b;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableRight = 0x00003f6c;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableSizes = 0x00003f6d;
        @StyleableRes
        public static final int DrawableSizeTextView_drawableTop = 0x00003f6e;

        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 0x00003f6f;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 0x00003f70;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 0x00003f71;
        /**
         * This is the last entry of the run. From 0x3e8b through 0x3f72 there are 232 constants
         * with no gap and no repeat. A constant added at the end would take 0x3f73 to keep the run
         * unbroken.
         */
        @StyleableRes
        public static final int DrawerArrowToggle_color = 0x00003f72;
    }
}
