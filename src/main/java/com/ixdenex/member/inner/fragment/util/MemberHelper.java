/*
 * Maps a member's E level string to one of the VIP badge images and sets that image on the given
 * ImageView.
 */
package com.ixdenex.member.inner.fragment.util;

import android.widget.ImageView;

import com.ixdenex.base.common.utils.NumberUtil;
import com.ixdenex.tablet.R;

public class MemberHelper {
    /**
     * 根据E等级来设置VIP图标
     * @param imageView 传入ImageView
     * @param e_level 传入E等级
     */
    public static void setELevelIcon(ImageView imageView, String e_level) {

        // Levels 1 through 9 each get their own icon. Every other int, such as 0, a negative
        // number or 10 and above, falls to the default icon_vip_10, so the badge set tops out at
        // ten images. For example "3" shows icon_vip_3 and "12" shows icon_vip_10.
        int e = NumberUtil.parseInt(e_level);
        switch (e) {
            case 1:
                imageView.setImageResource(R.mipmap.icon_vip_1);
                break;
            case 2:
                imageView.setImageResource(R.mipmap.icon_vip_2);
                break;
            case 3:
                imageView.setImageResource(R.mipmap.icon_vip_3);
                break;
            case 4:
                imageView.setImageResource(R.mipmap.icon_vip_4);
                break;
            case 5:
                imageView.setImageResource(R.mipmap.icon_vip_5);
                break;
            case 6:
                imageView.setImageResource(R.mipmap.icon_vip_6);
                break;
            case 7:
                imageView.setImageResource(R.mipmap.icon_vip_7);
                break;
            case 8:
                imageView.setImageResource(R.mipmap.icon_vip_8);
                break;
            case 9:
                imageView.setImageResource(R.mipmap.icon_vip_9);
                break;
            default:
                imageView.setImageResource(R.mipmap.icon_vip_10);
                break;
        }
    }

}
