package com.ixdenex.tablet;

/**
 * Each field below is a static final int set from a literal, so each one is a compile-time
 * constant. That is what lets it appear in annotation arguments and as a switch case label. It
 * also means the compiler copies the number into every class that reads it, so changing a value
 * here reaches a caller only after that caller is recompiled as well.
 */
public final class R2 {

    /**
     * Animation constants. Values run from 1 to 26 in the same order as the names, one apart, so
     * each number here matches exactly one name.
     */
    public static final class anim {
        @androidx.annotation.AnimRes
        public static final int abc_fade_in = 1;
        @androidx.annotation.AnimRes
        public static final int abc_fade_out = 2;
        @androidx.annotation.AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @androidx.annotation.AnimRes
        public static final int abc_popup_enter = 4;
        @androidx.annotation.AnimRes
        public static final int abc_popup_exit = 5;
        @androidx.annotation.AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @androidx.annotation.AnimRes
        public static final int abc_slide_in_bottom = 7;
        @androidx.annotation.AnimRes
        public static final int abc_slide_in_top = 8;
        @androidx.annotation.AnimRes
        public static final int abc_slide_out_bottom = 9;
        @androidx.annotation.AnimRes
        public static final int abc_slide_out_top = 10;
        @androidx.annotation.AnimRes
        public static final int abc_tooltip_enter = 11;
        @androidx.annotation.AnimRes
        public static final int abc_tooltip_exit = 12;
        @androidx.annotation.AnimRes
        public static final int anim_right_in = 13;
        @androidx.annotation.AnimRes
        public static final int anim_right_out = 14;
        @androidx.annotation.AnimRes
        public static final int animdraw2 = 15;
        @androidx.annotation.AnimRes
        public static final int design_bottom_sheet_slide_in = 16;
        @androidx.annotation.AnimRes
        public static final int design_bottom_sheet_slide_out = 17;
        @androidx.annotation.AnimRes
        public static final int design_snackbar_in = 18;
        @androidx.annotation.AnimRes
        public static final int design_snackbar_out = 19;
        @androidx.annotation.AnimRes
        public static final int dialog_enter = 20;
        @androidx.annotation.AnimRes
        public static final int dialog_exit = 21;
        @androidx.annotation.AnimRes
        public static final int print_search_img = 22;
        @androidx.annotation.AnimRes
        public static final int right_in = 23;
        @androidx.annotation.AnimRes
        public static final int right_out = 24;
        @androidx.annotation.AnimRes
        public static final int ucrop_loader_circle_path = 25;
        @androidx.annotation.AnimRes
        public static final int ucrop_loader_circle_scale = 26;
    }

    /**
     * This class holds a single constant. Its value, 27, follows straight on from the last
     * animation constant (26), so it does not clash with anything in anim.
     */
    public static final class array {
        @androidx.annotation.ArrayRes
        public static final int checkout_member_refund_reason = 27;
    }

    /**
     * Attribute constants, 406 through 728: 323 names in alphabetical order, each one higher than
     * the one before. None of these values repeats one used in anim or array.
     */
    public static final class attr {
        /**
         * No value in this file is used twice, across anim, array and attr. Keep it that way when
         * adding a constant: two constants with the same number could not both label cases in one
         * switch, because Java rejects duplicate case labels at compile time.
         */
        @androidx.annotation.AttrRes
        public static final int mask_color = 406;
        @androidx.annotation.AttrRes
        public static final int maxActionInlineWidth = 407;
        @androidx.annotation.AttrRes
        public static final int maxButtonHeight = 408;
        @androidx.annotation.AttrRes
        public static final int maxLine = 409;
        @androidx.annotation.AttrRes
        public static final int measureWithLargestChild = 410;
        @androidx.annotation.AttrRes
        public static final int menu = 411;
        @androidx.annotation.AttrRes
        public static final int multiChoiceItemLayout = 412;
        @androidx.annotation.AttrRes
        public static final int mv_backgroundColor = 413;
        @androidx.annotation.AttrRes
        public static final int mv_cornerRadius = 414;
        @androidx.annotation.AttrRes
        public static final int mv_isRadiusHalfHeight = 415;
        @androidx.annotation.AttrRes
        public static final int mv_isWidthHeightEqual = 416;
        @androidx.annotation.AttrRes
        public static final int mv_strokeColor = 417;
        @androidx.annotation.AttrRes
        public static final int mv_strokeWidth = 418;
        @androidx.annotation.AttrRes
        public static final int name = 419;
        @androidx.annotation.AttrRes
        public static final int navigationContentDescription = 420;
        @androidx.annotation.AttrRes
        public static final int navigationIcon = 421;
        @androidx.annotation.AttrRes
        public static final int navigationMode = 422;
        @androidx.annotation.AttrRes
        public static final int numericModifiers = 423;
        @androidx.annotation.AttrRes
        public static final int orientation = 424;
        @androidx.annotation.AttrRes
        public static final int overlapAnchor = 425;
        @androidx.annotation.AttrRes
        public static final int paddingBottomNoButtons = 426;
        @androidx.annotation.AttrRes
        public static final int paddingEnd = 427;
        @androidx.annotation.AttrRes
        public static final int paddingStart = 428;
        @androidx.annotation.AttrRes
        public static final int paddingTopNoTitle = 429;
        @androidx.annotation.AttrRes
        public static final int padding_bottom = 430;
        @androidx.annotation.AttrRes
        public static final int padding_left = 431;
        @androidx.annotation.AttrRes
        public static final int padding_right = 432;
        @androidx.annotation.AttrRes
        public static final int padding_top = 433;
        @androidx.annotation.AttrRes
        public static final int pager_animation = 434;
        @androidx.annotation.AttrRes
        public static final int pager_animation_span = 435;
        @androidx.annotation.AttrRes
        public static final int panelBackground = 436;
        @androidx.annotation.AttrRes
        public static final int panelMenuListTheme = 437;
        @androidx.annotation.AttrRes
        public static final int panelMenuListWidth = 438;
        @androidx.annotation.AttrRes
        public static final int passwordToggleContentDescription = 439;
        @androidx.annotation.AttrRes
        public static final int passwordToggleDrawable = 440;
        @androidx.annotation.AttrRes
        public static final int passwordToggleEnabled = 441;
        @androidx.annotation.AttrRes
        public static final int passwordToggleTint = 442;
        @androidx.annotation.AttrRes
        public static final int passwordToggleTintMode = 443;
        @androidx.annotation.AttrRes
        public static final int popupMenuStyle = 444;
        @androidx.annotation.AttrRes
        public static final int popupTheme = 445;
        @androidx.annotation.AttrRes
        public static final int popupWindowStyle = 446;
        @androidx.annotation.AttrRes
        public static final int preserveIconSpacing = 447;
        @androidx.annotation.AttrRes
        public static final int pressedTranslationZ = 448;
        @androidx.annotation.AttrRes
        public static final int progressBarPadding = 449;
        @androidx.annotation.AttrRes
        public static final int progressBarStyle = 450;
        @androidx.annotation.AttrRes
        public static final int queryBackground = 451;
        @androidx.annotation.AttrRes
        public static final int queryHint = 452;
        @androidx.annotation.AttrRes
        public static final int radioButtonStyle = 453;
        @androidx.annotation.AttrRes
        public static final int radius = 454;
        @androidx.annotation.AttrRes
        public static final int ratingBarStyle = 455;
        @androidx.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 456;
        @androidx.annotation.AttrRes
        public static final int ratingBarStyleSmall = 457;
        @androidx.annotation.AttrRes
        public static final int reverseLayout = 458;
        @androidx.annotation.AttrRes
        public static final int right_bottom_radius = 459;
        @androidx.annotation.AttrRes
        public static final int right_top_radius = 460;
        @androidx.annotation.AttrRes
        public static final int rippleColor = 461;
        @androidx.annotation.AttrRes
        public static final int rotateToCenter = 462;
        @androidx.annotation.AttrRes
        public static final int scrimAnimationDuration = 463;
        @androidx.annotation.AttrRes
        public static final int scrimVisibleHeightTrigger = 464;
        @androidx.annotation.AttrRes
        public static final int searchHintIcon = 465;
        @androidx.annotation.AttrRes
        public static final int searchIcon = 466;
        @androidx.annotation.AttrRes
        public static final int searchViewStyle = 467;
        @androidx.annotation.AttrRes
        public static final int seekBarStyle = 468;
        @androidx.annotation.AttrRes
        public static final int selectableItemBackground = 469;
        @androidx.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 470;
        /**
         * The selected_* group (471 to 478) and the unselected_* group (706 to 713) use the same
         * suffixes in the same order. Each pair differs by 235, for example selected_color 471 and
         * unselected_color 706. That gap comes only from alphabetical placement, so it changes if
         * a name that sorts between the two groups is added.
         */
        @androidx.annotation.AttrRes
        public static final int selected_color = 471;
        @androidx.annotation.AttrRes
        public static final int selected_drawable = 472;
        @androidx.annotation.AttrRes
        public static final int selected_height = 473;
        @androidx.annotation.AttrRes
        public static final int selected_padding_bottom = 474;
        @androidx.annotation.AttrRes
        public static final int selected_padding_left = 475;
        @androidx.annotation.AttrRes
        public static final int selected_padding_right = 476;
        @androidx.annotation.AttrRes
        public static final int selected_padding_top = 477;
        @androidx.annotation.AttrRes
        public static final int selected_width = 478;
        @androidx.annotation.AttrRes
        public static final int shape = 479;
        @androidx.annotation.AttrRes
        public static final int showAsAction = 480;
        @androidx.annotation.AttrRes
        public static final int showDivider = 481;
        @androidx.annotation.AttrRes
        public static final int showDividerHorizontal = 482;
        @androidx.annotation.AttrRes
        public static final int showDividerVertical = 483;
        @androidx.annotation.AttrRes
        public static final int showDividers = 484;
        @androidx.annotation.AttrRes
        public static final int showText = 485;
        @androidx.annotation.AttrRes
        public static final int showTitle = 486;
        @androidx.annotation.AttrRes
        public static final int singleChoiceItemLayout = 487;
        @androidx.annotation.AttrRes
        public static final int sl_cornerRadius = 488;
        @androidx.annotation.AttrRes
        public static final int sl_dx = 489;
        @androidx.annotation.AttrRes
        public static final int sl_dy = 490;
        @androidx.annotation.AttrRes
        public static final int sl_left = 491;
        @androidx.annotation.AttrRes
        public static final int sl_shadowColor = 492;
        @androidx.annotation.AttrRes
        public static final int sl_shadowRadius = 493;
        @androidx.annotation.AttrRes
        public static final int sl_top = 494;
        @androidx.annotation.AttrRes
        public static final int spanCount = 495;
        @androidx.annotation.AttrRes
        public static final int spinBars = 496;
        @androidx.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 497;
        @androidx.annotation.AttrRes
        public static final int spinnerStyle = 498;
        @androidx.annotation.AttrRes
        public static final int splitTrack = 499;
        @androidx.annotation.AttrRes
        public static final int srcCompat = 500;
        @androidx.annotation.AttrRes
        public static final int srlAccentColor = 501;
        @androidx.annotation.AttrRes
        public static final int srlAnimatingColor = 502;
        @androidx.annotation.AttrRes
        public static final int srlClassicsSpinnerStyle = 503;
        @androidx.annotation.AttrRes
        public static final int srlDisableContentWhenLoading = 504;
        @androidx.annotation.AttrRes
        public static final int srlDisableContentWhenRefresh = 505;
        @androidx.annotation.AttrRes
        public static final int srlDragRate = 506;
        @androidx.annotation.AttrRes
        public static final int srlDrawableArrow = 507;
        @androidx.annotation.AttrRes
        public static final int srlDrawableArrowSize = 508;
        @androidx.annotation.AttrRes
        public static final int srlDrawableMarginRight = 509;
        @androidx.annotation.AttrRes
        public static final int srlDrawableProgress = 510;
        @androidx.annotation.AttrRes
        public static final int srlDrawableProgressSize = 511;
        @androidx.annotation.AttrRes
        public static final int srlDrawableSize = 512;
        @androidx.annotation.AttrRes
        public static final int srlEnableAutoLoadMore = 513;
        @androidx.annotation.AttrRes
        public static final int srlEnableClipFooterWhenFixedBehind = 514;
        @androidx.annotation.AttrRes
        public static final int srlEnableClipHeaderWhenFixedBehind = 515;
        @androidx.annotation.AttrRes
        public static final int srlEnableFooterFollowWhenLoadFinished = 516;
        @androidx.annotation.AttrRes
        public static final int srlEnableFooterFollowWhenNoMoreData = 517;
        @androidx.annotation.AttrRes
        public static final int srlEnableFooterTranslationContent = 518;
        @androidx.annotation.AttrRes
        public static final int srlEnableHeaderTranslationContent = 519;
        @androidx.annotation.AttrRes
        public static final int srlEnableHorizontalDrag = 520;
        @androidx.annotation.AttrRes
        public static final int srlEnableLastTime = 521;
        @androidx.annotation.AttrRes
        public static final int srlEnableLoadMore = 522;
        @androidx.annotation.AttrRes
        public static final int srlEnableLoadMoreWhenContentNotFull = 523;
        @androidx.annotation.AttrRes
        public static final int srlEnableNestedScrolling = 524;
        @androidx.annotation.AttrRes
        public static final int srlEnableOverScrollBounce = 525;
        @androidx.annotation.AttrRes
        public static final int srlEnableOverScrollDrag = 526;
        @androidx.annotation.AttrRes
        public static final int srlEnablePreviewInEditMode = 527;
        @androidx.annotation.AttrRes
        public static final int srlEnablePullToCloseTwoLevel = 528;
        @androidx.annotation.AttrRes
        public static final int srlEnablePureScrollMode = 529;
        @androidx.annotation.AttrRes
        public static final int srlEnableRefresh = 530;
        @androidx.annotation.AttrRes
        public static final int srlEnableScrollContentWhenLoaded = 531;
        @androidx.annotation.AttrRes
        public static final int srlEnableScrollContentWhenRefreshed = 532;
        @androidx.annotation.AttrRes
        public static final int srlEnableTwoLevel = 533;
        @androidx.annotation.AttrRes
        public static final int srlFinishDuration = 534;
        @androidx.annotation.AttrRes
        public static final int srlFixedFooterViewId = 535;
        @androidx.annotation.AttrRes
        public static final int srlFixedHeaderViewId = 536;
        @androidx.annotation.AttrRes
        public static final int srlFloorDuration = 537;
        /**
         * srlFloorRage and srlFloorRate are separate constants with separate values (538 and 539),
         * so one cannot stand in for the other. The same holds for srlMaxRage and srlMaxRate (550,
         * 551) and for srlRefreshRage and srlRefreshRate (555, 556).
         */
        @androidx.annotation.AttrRes
        public static final int srlFloorRage = 538;
        @androidx.annotation.AttrRes
        public static final int srlFloorRate = 539;
        @androidx.annotation.AttrRes
        public static final int srlFooterHeight = 540;
        @androidx.annotation.AttrRes
        public static final int srlFooterInsetStart = 541;
        @androidx.annotation.AttrRes
        public static final int srlFooterMaxDragRate = 542;
        @androidx.annotation.AttrRes
        public static final int srlFooterTranslationViewId = 543;
        @androidx.annotation.AttrRes
        public static final int srlFooterTriggerRate = 544;
        @androidx.annotation.AttrRes
        public static final int srlHeaderHeight = 545;
        @androidx.annotation.AttrRes
        public static final int srlHeaderInsetStart = 546;
        @androidx.annotation.AttrRes
        public static final int srlHeaderMaxDragRate = 547;
        @androidx.annotation.AttrRes
        public static final int srlHeaderTranslationViewId = 548;
        @androidx.annotation.AttrRes
        public static final int srlHeaderTriggerRate = 549;
        @androidx.annotation.AttrRes
        public static final int srlMaxRage = 550;
        @androidx.annotation.AttrRes
        public static final int srlMaxRate = 551;
        @androidx.annotation.AttrRes
        public static final int srlNormalColor = 552;
        @androidx.annotation.AttrRes
        public static final int srlPrimaryColor = 553;
        @androidx.annotation.AttrRes
        public static final int srlReboundDuration = 554;
        @androidx.annotation.AttrRes
        public static final int srlRefreshRage = 555;
        @androidx.annotation.AttrRes
        public static final int srlRefreshRate = 556;
        @androidx.annotation.AttrRes
        public static final int srlTextFailed = 557;
        @androidx.annotation.AttrRes
        public static final int srlTextFinish = 558;
        @androidx.annotation.AttrRes
        public static final int srlTextLoading = 559;
        @androidx.annotation.AttrRes
        public static final int srlTextNothing = 560;
        @androidx.annotation.AttrRes
        public static final int srlTextPulling = 561;
        @androidx.annotation.AttrRes
        public static final int srlTextRefreshing = 562;
        @androidx.annotation.AttrRes
        public static final int srlTextRelease = 563;
        @androidx.annotation.AttrRes
        public static final int srlTextSecondary = 564;
        @androidx.annotation.AttrRes
        public static final int srlTextSizeTime = 565;
        @androidx.annotation.AttrRes
        public static final int srlTextSizeTitle = 566;
        @androidx.annotation.AttrRes
        public static final int srlTextTimeMarginTop = 567;
        @androidx.annotation.AttrRes
        public static final int srlTextUpdate = 568;
        @androidx.annotation.AttrRes
        public static final int stackFromEnd = 569;
        @androidx.annotation.AttrRes
        public static final int state_above_anchor = 570;
        @androidx.annotation.AttrRes
        public static final int state_collapsed = 571;
        @androidx.annotation.AttrRes
        public static final int state_collapsible = 572;
        @androidx.annotation.AttrRes
        public static final int statusBarBackground = 573;
        @androidx.annotation.AttrRes
        public static final int statusBarScrim = 574;
        @androidx.annotation.AttrRes
        public static final int strokeWidth = 575;
        @androidx.annotation.AttrRes
        public static final int subMenuArrow = 576;
        @androidx.annotation.AttrRes
        public static final int submitBackground = 577;
        @androidx.annotation.AttrRes
        public static final int subtitle = 578;
        @androidx.annotation.AttrRes
        public static final int subtitleTextAppearance = 579;
        @androidx.annotation.AttrRes
        public static final int subtitleTextColor = 580;
        @androidx.annotation.AttrRes
        public static final int subtitleTextStyle = 581;
        @androidx.annotation.AttrRes
        public static final int suggestionRowLayout = 582;
        @androidx.annotation.AttrRes
        public static final int switchMinWidth = 583;
        @androidx.annotation.AttrRes
        public static final int switchPadding = 584;
        @androidx.annotation.AttrRes
        public static final int switchStyle = 585;
        @androidx.annotation.AttrRes
        public static final int switchTextAppearance = 586;
        @androidx.annotation.AttrRes
        public static final int tabBackground = 587;
        @androidx.annotation.AttrRes
        public static final int tabContentStart = 588;
        @androidx.annotation.AttrRes
        public static final int tabGravity = 589;
        @androidx.annotation.AttrRes
        public static final int tabIndicatorColor = 590;
        @androidx.annotation.AttrRes
        public static final int tabIndicatorHeight = 591;
        @androidx.annotation.AttrRes
        public static final int tabMaxWidth = 592;
        @androidx.annotation.AttrRes
        public static final int tabMinWidth = 593;
        @androidx.annotation.AttrRes
        public static final int tabMode = 594;
        @androidx.annotation.AttrRes
        public static final int tabPadding = 595;
        @androidx.annotation.AttrRes
        public static final int tabPaddingBottom = 596;
        @androidx.annotation.AttrRes
        public static final int tabPaddingEnd = 597;
        @androidx.annotation.AttrRes
        public static final int tabPaddingStart = 598;
        @androidx.annotation.AttrRes
        public static final int tabPaddingTop = 599;
        @androidx.annotation.AttrRes
        public static final int tabSelectedTextColor = 600;
        @androidx.annotation.AttrRes
        public static final int tabTextAppearance = 601;
        @androidx.annotation.AttrRes
        public static final int tabTextColor = 602;
        @androidx.annotation.AttrRes
        public static final int tab_height = 603;
        @androidx.annotation.AttrRes
        public static final int tab_margin = 604;
        @androidx.annotation.AttrRes
        public static final int tab_mode = 605;
        @androidx.annotation.AttrRes
        public static final int text = 606;
        @androidx.annotation.AttrRes
        public static final int textAllCaps = 607;
        @androidx.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 608;
        @androidx.annotation.AttrRes
        public static final int textAppearanceListItem = 609;
        @androidx.annotation.AttrRes
        public static final int textAppearanceListItemSecondary = 610;
        @androidx.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 611;
        @androidx.annotation.AttrRes
        public static final int textAppearancePopupMenuHeader = 612;
        @androidx.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 613;
        @androidx.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 614;
        @androidx.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 615;
        @androidx.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 616;
        @androidx.annotation.AttrRes
        public static final int textColorError = 617;
        @androidx.annotation.AttrRes
        public static final int textColorSearchUrl = 618;
        @androidx.annotation.AttrRes
        public static final int textColor_normal = 619;
        @androidx.annotation.AttrRes
        public static final int textColor_select = 620;
        @androidx.annotation.AttrRes
        public static final int textSize = 621;
        @androidx.annotation.AttrRes
        public static final int theme = 622;
        @androidx.annotation.AttrRes
        public static final int thickness = 623;
        @androidx.annotation.AttrRes
        public static final int thumbTextPadding = 624;
        @androidx.annotation.AttrRes
        public static final int thumbTint = 625;
        @androidx.annotation.AttrRes
        public static final int thumbTintMode = 626;
        @androidx.annotation.AttrRes
        public static final int tickMark = 627;
        @androidx.annotation.AttrRes
        public static final int tickMarkTint = 628;
        @androidx.annotation.AttrRes
        public static final int tickMarkTintMode = 629;
        @androidx.annotation.AttrRes
        public static final int tint = 630;
        @androidx.annotation.AttrRes
        public static final int tintMode = 631;
        @androidx.annotation.AttrRes
        public static final int title = 632;
        @androidx.annotation.AttrRes
        public static final int titleEnabled = 633;
        @androidx.annotation.AttrRes
        public static final int titleMargin = 634;
        @androidx.annotation.AttrRes
        public static final int titleMarginBottom = 635;
        @androidx.annotation.AttrRes
        public static final int titleMarginEnd = 636;
        @androidx.annotation.AttrRes
        public static final int titleMarginStart = 637;
        @androidx.annotation.AttrRes
        public static final int titleMarginTop = 638;
        @androidx.annotation.AttrRes
        public static final int titleMargins = 639;
        @androidx.annotation.AttrRes
        public static final int titleTextAppearance = 640;
        @androidx.annotation.AttrRes
        public static final int titleTextColor = 641;
        @androidx.annotation.AttrRes
        public static final int titleTextStyle = 642;
        @androidx.annotation.AttrRes
        public static final int tl_background_normal = 643;
        @androidx.annotation.AttrRes
        public static final int tl_background_select = 644;
        @androidx.annotation.AttrRes
        public static final int tl_divider_color = 645;
        @androidx.annotation.AttrRes
        public static final int tl_divider_padding = 646;
        @androidx.annotation.AttrRes
        public static final int tl_divider_width = 647;
        @androidx.annotation.AttrRes
        public static final int tl_iconGravity = 648;
        @androidx.annotation.AttrRes
        public static final int tl_iconHeight = 649;
        @androidx.annotation.AttrRes
        public static final int tl_iconMargin = 650;
        @androidx.annotation.AttrRes
        public static final int tl_iconVisible = 651;
        @androidx.annotation.AttrRes
        public static final int tl_iconWidth = 652;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_anim_duration = 653;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_anim_enable = 654;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_bounce_enable = 655;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_color = 656;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_corner_radius = 657;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_gravity = 658;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_height = 659;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_bottom = 660;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_left = 661;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_right = 662;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_margin_top = 663;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_width = 664;
        @androidx.annotation.AttrRes
        public static final int tl_indicator_width_equal_title = 665;
        @androidx.annotation.AttrRes
        public static final int tl_mMsgUnSelectColor = 666;
        @androidx.annotation.AttrRes
        public static final int tl_msgColor = 667;
        @androidx.annotation.AttrRes
        public static final int tl_tab_divider = 668;
        @androidx.annotation.AttrRes
        public static final int tl_tab_padding = 669;
        @androidx.annotation.AttrRes
        public static final int tl_tab_space_equal = 670;
        @androidx.annotation.AttrRes
        public static final int tl_tab_width = 671;
        @androidx.annotation.AttrRes
        public static final int tl_textAllCaps = 672;
        @androidx.annotation.AttrRes
        public static final int tl_textBold = 673;
        @androidx.annotation.AttrRes
        public static final int tl_textMarginBottom = 674;
        @androidx.annotation.AttrRes
        public static final int tl_textSelectColor = 675;
        @androidx.annotation.AttrRes
        public static final int tl_textUnselectColor = 676;
        @androidx.annotation.AttrRes
        public static final int tl_textsize = 677;
        @androidx.annotation.AttrRes
        public static final int tl_underline_color = 678;
        @androidx.annotation.AttrRes
        public static final int tl_underline_gravity = 679;
        @androidx.annotation.AttrRes
        public static final int tl_underline_height = 680;
        @androidx.annotation.AttrRes
        public static final int toolbarId = 681;
        @androidx.annotation.AttrRes
        public static final int toolbarNavigationButtonStyle = 682;
        @androidx.annotation.AttrRes
        public static final int toolbarStyle = 683;
        @androidx.annotation.AttrRes
        public static final int tooltipForegroundColor = 684;
        @androidx.annotation.AttrRes
        public static final int tooltipFrameBackground = 685;
        @androidx.annotation.AttrRes
        public static final int tooltipText = 686;
        @androidx.annotation.AttrRes
        public static final int track = 687;
        @androidx.annotation.AttrRes
        public static final int trackTint = 688;
        @androidx.annotation.AttrRes
        public static final int trackTintMode = 689;
        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_title = 690;
        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_x = 691;
        @androidx.annotation.AttrRes
        public static final int ucrop_artv_ratio_y = 692;
        @androidx.annotation.AttrRes
        public static final int ucrop_aspect_ratio_x = 693;
        @androidx.annotation.AttrRes
        public static final int ucrop_aspect_ratio_y = 694;
        @androidx.annotation.AttrRes
        public static final int ucrop_circle_dimmed_layer = 695;
        @androidx.annotation.AttrRes
        public static final int ucrop_dimmed_color = 696;
        @androidx.annotation.AttrRes
        public static final int ucrop_frame_color = 697;
        @androidx.annotation.AttrRes
        public static final int ucrop_frame_stroke_size = 698;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_color = 699;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_column_count = 700;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_row_count = 701;
        @androidx.annotation.AttrRes
        public static final int ucrop_grid_stroke_size = 702;
        @androidx.annotation.AttrRes
        public static final int ucrop_show_frame = 703;
        @androidx.annotation.AttrRes
        public static final int ucrop_show_grid = 704;
        @androidx.annotation.AttrRes
        public static final int ucrop_show_oval_crop_frame = 705;
        @androidx.annotation.AttrRes
        public static final int unselected_color = 706;
        @androidx.annotation.AttrRes
        public static final int unselected_drawable = 707;
        @androidx.annotation.AttrRes
        public static final int unselected_height = 708;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_bottom = 709;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_left = 710;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_right = 711;
        @androidx.annotation.AttrRes
        public static final int unselected_padding_top = 712;
        @androidx.annotation.AttrRes
        public static final int unselected_width = 713;
        @androidx.annotation.AttrRes
        public static final int useCompatPadding = 714;
        @androidx.annotation.AttrRes
        public static final int viewInflaterClass = 715;
        @androidx.annotation.AttrRes
        public static final int visibility = 716;
        @androidx.annotation.AttrRes
        public static final int voiceIcon = 717;
        @androidx.annotation.AttrRes
        public static final int width = 718;
        @androidx.annotation.AttrRes
        public static final int windowActionBar = 719;
        @androidx.annotation.AttrRes
        public static final int windowActionBarOverlay = 720;
        @androidx.annotation.AttrRes
        public static final int windowActionModeOverlay = 721;
        @androidx.annotation.AttrRes
        public static final int windowFixedHeightMajor = 722;
        @androidx.annotation.AttrRes
        public static final int windowFixedHeightMinor = 723;
        @androidx.annotation.AttrRes
        public static final int windowFixedWidthMajor = 724;
        @androidx.annotation.AttrRes
        public static final int windowFixedWidthMinor = 725;
        @androidx.annotation.AttrRes
        public static final int windowMinWidthMajor = 726;
        @androidx.annotation.AttrRes
        public static final int windowMinWidthMinor = 727;
        @androidx.annotation.AttrRes
        public static final int windowNoTitle = 728;
    }
}
