package com.ixdenex.tablet;
import androidx.annotation.StringRes;

/**
 * Holds int constants grouped by resource type. The nested class name matches the type, so
 * references read as R2.string.name. Every field is static final with a constant initializer, so
 * each one is a compile-time constant. It may appear in annotation arguments and switch case
 * labels, and javac copies its value into every class that reads it.
 */
public final class R2 {

    /**
     * Values run without gaps from 13480 to 13767 in declaration order, one per field, so no two
     * names here share an id. A repeated number would make two names indistinguishable at runtime.
     * Inside a switch, javac rejects the duplicate case labels that such a repeat would produce.
     */
    public final static class string {

        /**
         * Because callers get the number inlined, changing a value here does not reach already
         * compiled classes until they are rebuilt. A caller compiled against the old number keeps
         * using the old number. The StringRes annotation marks the int as a string resource id, so
         * Android lint can report it when it is passed where another resource type is expected.
         */
        @StringRes
        public static final int string_auto_create_slzb_40636 = 13480;

        @StringRes
        public static final int string_auto_create_slzf_92046 = 13481;

        @StringRes
        public static final int string_auto_create_smdcd_86207 = 13482;

        @StringRes
        public static final int string_auto_create_spgg_99214 = 13483;

        @StringRes
        public static final int string_auto_create_spjg_97200 = 13484;

        @StringRes
        public static final int string_auto_create_sppx_15138 = 13485;

        @StringRes
        public static final int string_auto_create_spqzn_36550 = 13486;

        @StringRes
        public static final int string_auto_create_spxj_80666 = 13487;

        @StringRes
        public static final int string_auto_create_spxl_42631 = 13488;

        @StringRes
        public static final int string_auto_create_spyj_98164 = 13489;

        @StringRes
        public static final int string_auto_create_spzs_01133 = 13490;

        @StringRes
        public static final int string_auto_create_spztd_93975 = 13491;

        @StringRes
        public static final int string_auto_create_sqhqd_56755 = 13492;

        @StringRes
        public static final int string_auto_create_srbtl_94446 = 13493;

        @StringRes
        public static final int string_auto_create_srddh_21510 = 13494;

        @StringRes
        public static final int string_auto_create_srdjq_52395 = 13495;

        /**
         * This field ends in the same digits as string_auto_create_srddh_21510, yet the two hold
         * 13496 and 13494. They are separate constants and are not interchangeable.
         */
        @StringRes
        public static final int string_auto_create_srghj_21510 = 13496;

        @StringRes
        public static final int string_auto_create_srhyz_61944 = 13497;

        @StringRes
        public static final int string_auto_create_srjzs_63595 = 13498;

        @StringRes
        public static final int string_auto_create_srqss_56150 = 13499;

        @StringRes
        public static final int string_auto_create_srspj_55666 = 13500;

        @StringRes
        public static final int string_auto_create_srspz_44174 = 13501;

        @StringRes
        public static final int string_auto_create_srsyy_26643 = 13502;

        @StringRes
        public static final int string_auto_create_ssfl_81256 = 13503;

        @StringRes
        public static final int string_auto_create_ssje_17076 = 13504;

        @StringRes
        public static final int string_auto_create_ssyye_40530 = 13505;

        @StringRes
        public static final int string_auto_create_sszje_35393 = 13506;

        @StringRes
        public static final int string_auto_create_sxjg_67657 = 13507;

        @StringRes
        public static final int string_auto_create_sxp_15596 = 13508;

        @StringRes
        public static final int string_auto_create_sxzdx_87653 = 13509;

        @StringRes
        public static final int string_auto_create_sxzt_30410 = 13510;

        @StringRes
        public static final int string_auto_create_sy5f_68669 = 13511;

        /**
         * Three fields share the sy prefix and differ only in their trailing digits. They map to
         * 13512, 13513 and 13514, so choosing the wrong one yields a different id.
         */
        @StringRes
        public static final int string_auto_create_sy_21535 = 13512;

        @StringRes
        public static final int string_auto_create_sy_48589 = 13513;

        @StringRes
        public static final int string_auto_create_sy_74422 = 13514;

        @StringRes
        public static final int string_auto_create_syb_85996 = 13515;

        @StringRes
        public static final int string_auto_create_syjf_97968 = 13516;

        @StringRes
        public static final int string_auto_create_sypz_82347 = 13517;

        @StringRes
        public static final int string_auto_create_sysjz_20932 = 13518;

        @StringRes
        public static final int string_auto_create_sysl_89748 = 13519;

        @StringRes
        public static final int string_auto_create_sysm_32871 = 13520;

        @StringRes
        public static final int string_auto_create_syxy_74093 = 13521;

        @StringRes
        public static final int string_auto_create_syy_42828 = 13522;

        @StringRes
        public static final int string_auto_create_syy_52077 = 13523;

        @StringRes
        public static final int string_auto_create_syy_63961 = 13524;

        @StringRes
        public static final int string_auto_create_syzs_71416 = 13525;

        @StringRes
        public static final int string_auto_create_szzh_66827 = 13526;

        @StringRes
        public static final int string_auto_create_tbkf_82358 = 13527;

        @StringRes
        public static final int string_auto_create_tbsj_73550 = 13528;

        @StringRes
        public static final int string_auto_create_tbspz_31330 = 13529;

        @StringRes
        public static final int string_auto_create_tbztz_78145 = 13530;

        @StringRes
        public static final int string_auto_create_tcbcx_64081 = 13531;

        @StringRes
        public static final int string_auto_create_tcsfx_57722 = 13532;

        @StringRes
        public static final int string_auto_create_tcsl_49664 = 13533;

        @StringRes
        public static final int string_auto_create_tcts_83803 = 13534;

        @StringRes
        public static final int string_auto_create_tcxwc_06400 = 13535;

        @StringRes
        public static final int string_auto_create_tcze_40539 = 13536;

        @StringRes
        public static final int string_auto_create_tczs_13316 = 13537;

        @StringRes
        public static final int string_auto_create_tdze_23772 = 13538;

        @StringRes
        public static final int string_auto_create_tdzs_10316 = 13539;

        @StringRes
        public static final int string_auto_create_tips_84444 = 13540;

        @StringRes
        public static final int string_auto_create_tj_74336 = 13541;

        @StringRes
        public static final int string_auto_create_tjcp_65272 = 13542;

        @StringRes
        public static final int string_auto_create_tjdyj_86099 = 13543;

        /**
         * This is one of the few names without a numeric suffix. It still takes the next value in
         * the sequence, 13544.
         */
        @StringRes
        public static final int string_auto_create_tkly = 13544;

        @StringRes
        public static final int string_auto_create_tkzs_50363 = 13545;

        @StringRes
        public static final int string_auto_create_tkzs_56355 = 13546;

        @StringRes
        public static final int string_auto_create_tx_28444 = 13547;

        @StringRes
        public static final int string_auto_create_ty_19181 = 13548;

        @StringRes
        public static final int string_auto_create_wa_22349 = 13549;

        @StringRes
        public static final int string_auto_create_wcxdg_02536 = 13550;

        @StringRes
        public static final int string_auto_create_wk_77549 = 13551;

        @StringRes
        public static final int string_auto_create_wkh_89963 = 13552;

        @StringRes
        public static final int string_auto_create_wktkb_45586 = 13553;

        @StringRes
        public static final int string_auto_create_wlj_30999 = 13554;

        @StringRes
        public static final int string_auto_create_wlwx_14280 = 13555;

        @StringRes
        public static final int string_auto_create_wlwx_67174 = 13556;

        @StringRes
        public static final int string_auto_create_wm_80034 = 13557;

        @StringRes
        public static final int string_auto_create_wmxp_09808 = 13558;

        @StringRes
        public static final int string_auto_create_wps_37088 = 13559;

        @StringRes
        public static final int string_auto_create_wts_11252 = 13560;

        @StringRes
        public static final int string_auto_create_wyhmx_26208 = 13561;

        @StringRes
        public static final int string_auto_create_wzdny_14427 = 13562;

        @StringRes
        public static final int string_auto_create_xbzz1_59254 = 13563;

        @StringRes
        public static final int string_auto_create_xcgx_12619 = 13564;

        @StringRes
        public static final int string_auto_create_xdsb_33698 = 13565;

        @StringRes
        public static final int string_auto_create_xfcrf_18814 = 13566;

        @StringRes
        public static final int string_auto_create_xfcrk_04802 = 13567;

        @StringRes
        public static final int string_auto_create_xfjf_00779 = 13568;

        @StringRes
        public static final int string_auto_create_xghjg_06061 = 13569;

        @StringRes
        public static final int string_auto_create_xgyl_61019 = 13570;

        @StringRes
        public static final int string_auto_create_xgzt_41307 = 13571;

        /**
         * This name has no numeric suffix and is a separate field from string_auto_create_xh_05996
         * just below. The two hold 13572 and 13573.
         */
        @StringRes
        public static final int string_auto_create_xh = 13572;

        @StringRes
        public static final int string_auto_create_xh_05996 = 13573;

        @StringRes
        public static final int string_auto_create_xhs_93277 = 13574;

        @StringRes
        public static final int string_auto_create_xj_88623 = 13575;

        @StringRes
        public static final int string_auto_create_xjsy_34034 = 13576;

        @StringRes
        public static final int string_auto_create_xm_85697 = 13577;

        @StringRes
        public static final int string_auto_create_xmlx_30364 = 13578;

        @StringRes
        public static final int string_auto_create_xmmc_70825 = 13579;

        @StringRes
        public static final int string_auto_create_xmyx_36521 = 13580;

        @StringRes
        public static final int string_auto_create_xpfs_32138 = 13581;

        @StringRes
        public static final int string_auto_create_xpmkx_60793 = 13582;

        @StringRes
        public static final int string_auto_create_xpsjm_23261 = 13583;

        @StringRes
        public static final int string_auto_create_xpysb_62174 = 13584;

        @StringRes
        public static final int string_auto_create_xrxxt_92371 = 13585;

        @StringRes
        public static final int string_auto_create_xsbfc_99159 = 13586;

        @StringRes
        public static final int string_auto_create_xsdc_16659 = 13587;

        @StringRes
        public static final int string_auto_create_xsje_07883 = 13588;

        @StringRes
        public static final int string_auto_create_xsje_51512 = 13589;

        @StringRes
        public static final int string_auto_create_xssyc_38728 = 13590;

        @StringRes
        public static final int string_auto_create_xtxx_01461 = 13591;

        @StringRes
        public static final int string_auto_create_xtyxb_27105 = 13592;

        @StringRes
        public static final int string_auto_create_xw_92464 = 13593;

        @StringRes
        public static final int string_auto_create_xx_35624 = 13594;

        @StringRes
        public static final int string_auto_create_xxyz_66297 = 13595;

        @StringRes
        public static final int string_auto_create_xy_02924 = 13596;

        @StringRes
        public static final int string_auto_create_xy_68469 = 13597;

        @StringRes
        public static final int string_auto_create_xycg_61785 = 13598;

        @StringRes
        public static final int string_auto_create_xydd_18291 = 13599;

        @StringRes
        public static final int string_auto_create_xyjs_89759 = 13600;

        @StringRes
        public static final int string_auto_create_xz1_31005 = 13601;

        @StringRes
        public static final int string_auto_create_xz_45448 = 13602;

        @StringRes
        public static final int string_auto_create_xz_67197 = 13603;

        @StringRes
        public static final int string_auto_create_xzdyj_28179 = 13604;

        @StringRes
        public static final int string_auto_create_xzdyz_23886 = 13605;

        @StringRes
        public static final int string_auto_create_xzgw_11514 = 13606;

        @StringRes
        public static final int string_auto_create_xzgx_43371 = 13607;

        @StringRes
        public static final int string_auto_create_xzhsr_51013 = 13608;

        @StringRes
        public static final int string_auto_create_xzkbm_10087 = 13609;

        @StringRes
        public static final int string_auto_create_xzmlf_52980 = 13610;

        @StringRes
        public static final int string_auto_create_xzqxd_13652 = 13611;

        @StringRes
        public static final int string_auto_create_xzqy_04003 = 13612;

        @StringRes
        public static final int string_auto_create_xzszs_91475 = 13613;

        /**
         * Like string_auto_create_xh, this unsuffixed name sits next to a suffixed one with the
         * same prefix. Here 13614 is the bare name and 13615 is string_auto_create_xzyg_89428.
         */
        @StringRes
        public static final int string_auto_create_xzyg = 13614;

        @StringRes
        public static final int string_auto_create_xzyg_89428 = 13615;

        @StringRes
        public static final int string_auto_create_xzyth_60853 = 13616;

        @StringRes
        public static final int string_auto_create_xzz_87973 = 13617;

        @StringRes
        public static final int string_auto_create_xzztq_40210 = 13618;

        @StringRes
        public static final int string_auto_create_ybdel_16983 = 13619;

        @StringRes
        public static final int string_auto_create_ybdmt_54865 = 13620;

        @StringRes
        public static final int string_auto_create_ybxh_60323 = 13621;

        @StringRes
        public static final int string_auto_create_ycd_70652 = 13622;

        @StringRes
        public static final int string_auto_create_ycdd_26108 = 13623;

        @StringRes
        public static final int string_auto_create_ycrs_26251 = 13624;

        @StringRes
        public static final int string_auto_create_ycrs_92488 = 13625;

        @StringRes
        public static final int string_auto_create_ycsj_59108 = 13626;

        @StringRes
        public static final int string_auto_create_ycsj_89039 = 13627;

        @StringRes
        public static final int string_auto_create_yd10f_26313 = 13628;

        @StringRes
        public static final int string_auto_create_ydc_63909 = 13629;

        @StringRes
        public static final int string_auto_create_yddzf_78958 = 13630;

        @StringRes
        public static final int string_auto_create_ydh2_95579 = 13631;

        @StringRes
        public static final int string_auto_create_ydh_25511 = 13632;

        @StringRes
        public static final int string_auto_create_ydhj_81156 = 13633;

        @StringRes
        public static final int string_auto_create_ydq_29386 = 13634;

        @StringRes
        public static final int string_auto_create_ydxx_09090 = 13635;

        @StringRes
        public static final int string_auto_create_ye10_18233 = 13636;

        @StringRes
        public static final int string_auto_create_ye10_84808 = 13637;

        @StringRes
        public static final int string_auto_create_ye_95771 = 13638;

        @StringRes
        public static final int string_auto_create_yfje_09908 = 13639;

        @StringRes
        public static final int string_auto_create_yfje_45068 = 13640;

        /**
         * This field and the one below carry no suffix and take 13641 and 13642. The entries that
         * follow return to the suffixed form at 13643.
         */
        @StringRes
        public static final int string_auto_create_yg = 13641;

        @StringRes
        public static final int string_auto_create_yggh = 13642;

        @StringRes
        public static final int string_auto_create_yhbcz_41387 = 13643;

        @StringRes
        public static final int string_auto_create_yhbz_24166 = 13644;

        @StringRes
        public static final int string_auto_create_yhhd_33265 = 13645;

        @StringRes
        public static final int string_auto_create_yhm_52429 = 13646;

        @StringRes
        public static final int string_auto_create_yhsfj_10808 = 13647;

        @StringRes
        public static final int string_auto_create_yhwyj_73118 = 13648;

        @StringRes
        public static final int string_auto_create_yhze_50712 = 13649;

        @StringRes
        public static final int string_auto_create_yhze_82130 = 13650;

        @StringRes
        public static final int string_auto_create_yhzz_81432 = 13651;

        @StringRes
        public static final int string_auto_create_yj1_52287 = 13652;

        @StringRes
        public static final int string_auto_create_yjkg_95061 = 13653;

        @StringRes
        public static final int string_auto_create_yjkqs_56034 = 13654;

        @StringRes
        public static final int string_auto_create_yktkb_87106 = 13655;

        @StringRes
        public static final int string_auto_create_yljcf_65560 = 13656;

        @StringRes
        public static final int string_auto_create_yljs_37375 = 13657;

        @StringRes
        public static final int string_auto_create_ymnnc_47372 = 13658;

        @StringRes
        public static final int string_auto_create_yqyws_88950 = 13659;

        @StringRes
        public static final int string_auto_create_ys18_38545 = 13660;

        @StringRes
        public static final int string_auto_create_yszxb_75490 = 13661;

        @StringRes
        public static final int string_auto_create_yszxb_81254 = 13662;

        @StringRes
        public static final int string_auto_create_ywxx_31214 = 13663;

        @StringRes
        public static final int string_auto_create_yx0f_36981 = 13664;

        @StringRes
        public static final int string_auto_create_yx19_24495 = 13665;

        @StringRes
        public static final int string_auto_create_yx_96418 = 13666;

        @StringRes
        public static final int string_auto_create_yxcp_51252 = 13667;

        @StringRes
        public static final int string_auto_create_yxtcc_92591 = 13668;

        @StringRes
        public static final int string_auto_create_yy_55988 = 13669;

        @StringRes
        public static final int string_auto_create_yyey_74954 = 13670;

        @StringRes
        public static final int string_auto_create_yyh_50740 = 13671;

        @StringRes
        public static final int string_auto_create_yykb_62846 = 13672;

        @StringRes
        public static final int string_auto_create_yysj_16859 = 13673;

        @StringRes
        public static final int string_auto_create_yysj_61678 = 13674;

        @StringRes
        public static final int string_auto_create_yyxq_85648 = 13675;

        @StringRes
        public static final int string_auto_create_z_70107 = 13676;

        @StringRes
        public static final int string_auto_create_zb_07765 = 13677;

        @StringRes
        public static final int string_auto_create_zblz_49452 = 13678;

        @StringRes
        public static final int string_auto_create_zc_32823 = 13679;

        @StringRes
        public static final int string_auto_create_zdcp_53732 = 13680;

        @StringRes
        public static final int string_auto_create_zdml_25791 = 13681;

        @StringRes
        public static final int string_auto_create_zdml_46158 = 13682;

        @StringRes
        public static final int string_auto_create_zdq_60285 = 13683;

        @StringRes
        public static final int string_auto_create_zdy_72609 = 13684;

        @StringRes
        public static final int string_auto_create_zdyh_66138 = 13685;

        @StringRes
        public static final int string_auto_create_zdzk_96783 = 13686;

        @StringRes
        public static final int string_auto_create_zdzk_97790 = 13687;

        /**
         * Names here keep mixed upper and lower case, and Java identifiers are case sensitive. A
         * reference must match the capitalization exactly or it will not compile.
         */
        @StringRes
        public static final int string_auto_create_zfbAP_98159 = 13688;

        @StringRes
        public static final int string_auto_create_zfbID_13834 = 13689;

        @StringRes
        public static final int string_auto_create_zfbUI_90917 = 13690;

        @StringRes
        public static final int string_auto_create_zfbsh_38809 = 13691;

        @StringRes
        public static final int string_auto_create_zfbsy_82013 = 13692;

        @StringRes
        public static final int string_auto_create_zfbzh_08485 = 13693;

        @StringRes
        public static final int string_auto_create_zfbzh_97772 = 13694;

        @StringRes
        public static final int string_auto_create_zffs_09115 = 13695;

        @StringRes
        public static final int string_auto_create_zffs_76671 = 13696;

        @StringRes
        public static final int string_auto_create_zfmm_03304 = 13697;

        @StringRes
        public static final int string_auto_create_zfmx_87787 = 13698;

        @StringRes
        public static final int string_auto_create_zfts_20485 = 13699;

        @StringRes
        public static final int string_auto_create_zfxx_70644 = 13700;

        @StringRes
        public static final int string_auto_create_zfzq_23039 = 13701;

        @StringRes
        public static final int string_auto_create_zgds_82713 = 13702;

        @StringRes
        public static final int string_auto_create_zgdsz_12728 = 13703;

        @StringRes
        public static final int string_auto_create_zh15_40067 = 13704;

        @StringRes
        public static final int string_auto_create_zhj_58815 = 13705;

        @StringRes
        public static final int string_auto_create_zhm_34222 = 13706;

        /**
         * Three fields share the zje prefix with different trailing digits, holding 13707, 13708
         * and 13709.
         */
        @StringRes
        public static final int string_auto_create_zje_56336 = 13707;

        @StringRes
        public static final int string_auto_create_zje_66698 = 13708;

        @StringRes
        public static final int string_auto_create_zje_76945 = 13709;

        @StringRes
        public static final int string_auto_create_zjey_38294 = 13710;

        @StringRes
        public static final int string_auto_create_zk9_29428 = 13711;

        @StringRes
        public static final int string_auto_create_zk9_94863 = 13712;

        @StringRes
        public static final int string_auto_create_zkje_88186 = 13713;

        @StringRes
        public static final int string_auto_create_zkz_82658 = 13714;

        @StringRes
        public static final int string_auto_create_zl0_52832 = 13715;

        @StringRes
        public static final int string_auto_create_zlje_49326 = 13716;

        @StringRes
        public static final int string_auto_create_zp_56720 = 13717;

        @StringRes
        public static final int string_auto_create_zph_53968 = 13718;

        @StringRes
        public static final int string_auto_create_zphe_30656 = 13719;

        @StringRes
        public static final int string_auto_create_zphe_71091 = 13720;

        @StringRes
        public static final int string_auto_create_zpjh_60754 = 13721;

        @StringRes
        public static final int string_auto_create_zps_14703 = 13722;

        @StringRes
        public static final int string_auto_create_zpyh_82860 = 13723;

        /**
         * Three fields share the zs prefix and map to 13724, 13725 and 13726. Only the trailing
         * digits tell them apart in source.
         */
        @StringRes
        public static final int string_auto_create_zs_14223 = 13724;

        @StringRes
        public static final int string_auto_create_zs_32979 = 13725;

        @StringRes
        public static final int string_auto_create_zs_41121 = 13726;

        @StringRes
        public static final int string_auto_create_zshh_66835 = 13727;

        @StringRes
        public static final int string_auto_create_zshh_96945 = 13728;

        @StringRes
        public static final int string_auto_create_zshmy_24807 = 13729;

        @StringRes
        public static final int string_auto_create_zsjp_10026 = 13730;

        @StringRes
        public static final int string_auto_create_zsl_93507 = 13731;

        @StringRes
        public static final int string_auto_create_zslf_88468 = 13732;

        @StringRes
        public static final int string_auto_create_zsxq_20276 = 13733;

        @StringRes
        public static final int string_auto_create_zsyx8_23957 = 13734;

        @StringRes
        public static final int string_auto_create_ztAsq_44511 = 13735;

        @StringRes
        public static final int string_auto_create_ztAtc_21708 = 13736;

        @StringRes
        public static final int string_auto_create_zt_26943 = 13737;

        @StringRes
        public static final int string_auto_create_ztdxs_02544 = 13738;

        @StringRes
        public static final int string_auto_create_ztf_91070 = 13739;

        @StringRes
        public static final int string_auto_create_zth_38630 = 13740;

        @StringRes
        public static final int string_auto_create_zth_43638 = 13741;

        @StringRes
        public static final int string_auto_create_ztjc_86224 = 13742;

        @StringRes
        public static final int string_auto_create_ztmsz_21716 = 13743;

        @StringRes
        public static final int string_auto_create_ztzy_04860 = 13744;

        @StringRes
        public static final int string_auto_create_zwgzq_06426 = 13745;

        @StringRes
        public static final int string_auto_create_zwjl_62486 = 13746;

        @StringRes
        public static final int string_auto_create_zwljx_71582 = 13747;

        @StringRes
        public static final int string_auto_create_zwmc_90977 = 13748;

        @StringRes
        public static final int string_auto_create_zwnr_87128 = 13749;

        /**
         * This field shares its trailing digits with the field above, but its value is 13750 and
         * the one above is 13749. The whole field name identifies the entry, not the digits after
         * the last underscore.
         */
        @StringRes
        public static final int string_auto_create_zwnr_yg_87128 = 13750;

        @StringRes
        public static final int string_auto_create_zwpdx_15306 = 13751;

        @StringRes
        public static final int string_auto_create_zwsj_79695 = 13752;

        @StringRes
        public static final int string_auto_create_zwsp_79696 = 13753;

        @StringRes
        public static final int string_auto_create_zwtjc_87815 = 13754;

        @StringRes
        public static final int string_auto_create_zwxx_08676 = 13755;

        @StringRes
        public static final int string_auto_create_zwzt_79696 = 13756;

        @StringRes
        public static final int string_auto_create_zxjd3_60626 = 13757;

        @StringRes
        public static final int string_auto_create_zxx_91952 = 13758;

        @StringRes
        public static final int string_auto_create_zyh_28072 = 13759;

        @StringRes
        public static final int string_auto_create_zyhje_09054 = 13760;

        @StringRes
        public static final int string_auto_create_zzjzp_09658 = 13761;

        @StringRes
        public static final int string_auto_create_zzsyd_70066 = 13762;

        @StringRes
        public static final int string_auto_create_zzz_02309 = 13763;

        /**
         * Entries from here on drop the auto_create segment but continue the same sequence,
         * starting at 13764. Code that relies on the run staying contiguous sees no break at this
         * point.
         */
        @StringRes
        public static final int string_auto_customer_service = 13764;

        /**
         * The last three fields follow the same pattern as the rest: a StringRes annotation, then
         * a constant continuing the sequence from 13765 to 13767. A new entry appended after them
         * would take 13768 to keep the run unbroken.
         */
        @StringRes
        public static final int string_bluetooth = 13765;
        @StringRes
        public static final int string_book_online = 13766;
        @StringRes
        public static final int string_business_cancel = 13767;

    }

}
