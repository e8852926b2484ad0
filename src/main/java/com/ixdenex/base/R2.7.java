package com.ixdenex.base;

import androidx.annotation.AnimRes;
import androidx.annotation.AttrRes;

/**
 * Holds resource numbers as compile-time constants: each is a static final int with a literal
 * initializer, so it can appear where Java demands a constant expression, such as an annotation
 * argument or a switch case label. javac copies such values into every class that reads them, so
 * editing a number here changes nothing in already compiled callers until they are rebuilt as
 * well.
 */
public final class R2 {
    /**
     * Animation keys numbered 1 through 22, one per entry with no gaps, in byte-wise name order.
     * Inserting a name shifts every later number by one, and every class that inlined the old
     * numbers must then be recompiled.
     */
    public static final class anim {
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
        @AnimRes
        public static final int anim_right_in = 13;
        @AnimRes
        public static final int anim_right_out = 14;
        /**
         * animdraw2 sorts after anim_right_out because '_' (0x5F) orders before 'd' (0x64) in the
         * byte-wise ordering used throughout this class.
         */
        @AnimRes
        public static final int animdraw2 = 15;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 16;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 17;
        @AnimRes
        public static final int design_snackbar_in = 18;
        @AnimRes
        public static final int design_snackbar_out = 19;
        @AnimRes
        public static final int dialog_enter = 20;
        @AnimRes
        public static final int dialog_exit = 21;
        @AnimRes
        public static final int print_search_img = 22;
    }
    /**
     * Attribute keys running from 278 through 599, which is 599 - 278 + 1 = 322 entries,
     * consecutive and in the same byte-wise name order as anim. The two nested classes use
     * disjoint ranges, so no int is shared between an anim key and an attr key.
     */
    public static final class attr {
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
        @AttrRes
        public static final int layout_dodgeInsetEdges = 285;
        @AttrRes
        public static final int layout_editor_absoluteX = 286;
        @AttrRes
        public static final int layout_editor_absoluteY = 287;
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
         * srlFloorRage (437) and srlFloorRate (438) are separate keys whose names differ by one
         * letter. Using the wrong one compiles without complaint and simply selects the other
         * number. The same applies to srlMaxRage/srlMaxRate and srlRefreshRage/srlRefreshRate.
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
        @AttrRes
        public static final int textColorError = 513;
        @AttrRes
        public static final int textColorSearchUrl = 514;
        /**
         * textColor_normal (515) comes after textColorSearchUrl (514) because uppercase letters
         * sort before '_' in this ordering. A case-insensitive sort would place these entries
         * differently and renumber them.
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
        @AttrRes
        public static final int tl_indicator_width_equal_title = 561;
        /**
         * tl_mMsgUnSelectColor (562) precedes tl_msgColor (563) because 'M' (0x4D) sorts before
         * 's' (0x73). Keep this ordering when adding tl_ entries so the numbers stay consecutive.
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
         * tl_textsize (573) follows tl_textUnselectColor (572) because 'U' sorts before 's'. The
         * lowercase spelling is part of the name as it stands and must match wherever the key is
         * looked up.
         */
        @AttrRes
        public static final int tl_textsize = 573;
        @AttrRes
        public static final int tl_underline_color = 574;
        @AttrRes
        public static final int tl_underline_gravity = 575;
        @AttrRes
        public static final int tl_underline_height = 576;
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
         * windowNoTitle closes the range at 599. A new attribute sorting after it would take 600,
         * and one sorting earlier would push every following number up by one.
         */
        @AttrRes
        public static final int windowNoTitle = 599;
    }
}
