/*
 * Plays short payment voice prompts from raw resources. voicePrompt maps a result code to one of
 * five speak methods. Each speak method creates a new MediaPlayer, attaches the shared
 * RELEASE_ON_COMPLETION listener so the player is released after playback, starts it, and logs any
 * exception instead of throwing.
 */
package com.ixdenex.dish.inner.utils;

import android.content.Context;
import android.media.MediaPlayer;

import com.ixdenex.tablet.R;

/**
 * 音频播放器
 */
public class MediaPlayerUtil {

    /**
     * A single stateless listener serves every player, because it only releases the player passed
     * to it.
     */
    private static final MediaPlayer.OnCompletionListener RELEASE_ON_COMPLETION =
            new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            };

    /**
     * 语音提示
     */
    public static void voicePrompt(Context context, String code) {
        // code must not be null, since a switch on a null String throws NullPointerException.
        // "40004" and any code not listed both play the failure sound; for example, "99999" calls
        // speakFaile.
        switch (code) {
            case "10000":
                //成功
                speakSuccess(context);
                break;
            case "40001":
                //暂时未开卡
                speakNoOpenCard(context);
                break;
            case "40002":
                //余额不足
                speakNoSufficientFunds(context);
                break;
            case "40003":
                //完成今日消费限额
                speakReachUpperLimit(context);
                break;
            case "40004":
                //支付失败
                speakFaile(context);
                break;
            default:
                speakFaile(context);
                break;
        }
    }

    /**
     * 支付成功
     */
    public static void speakSuccess(Context context) {
        // MediaPlayer.create returns null when the resource cannot be prepared. The resulting
        // exception is caught here, so no sound plays. The player is released once playback completes.
        try {
            MediaPlayer m = MediaPlayer.create(context, R.raw.success);
            m.setOnCompletionListener(RELEASE_ON_COMPLETION);
            m.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * [支付失败]
     */
    public static void speakFaile(Context context) {
        try {
            MediaPlayer m = MediaPlayer.create(context, R.raw.faile);
            m.setOnCompletionListener(RELEASE_ON_COMPLETION);
            m.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * [完成今日消费限额]
     */
    public static void speakReachUpperLimit(Context context) {
        try {
            MediaPlayer m = MediaPlayer.create(context, R.raw.payinvaild);
            m.setOnCompletionListener(RELEASE_ON_COMPLETION);
            m.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * [余额不足]
     */
    public static void speakNoSufficientFunds(Context context) {
        try {
            MediaPlayer m = MediaPlayer.create(context, R.raw.yuebuzu);
            m.setOnCompletionListener(RELEASE_ON_COMPLETION);
            m.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂时未开卡
     */
    public static void speakNoOpenCard(Context context) {
        try {
            MediaPlayer m = MediaPlayer.create(context, R.raw.weikaika);
            m.setOnCompletionListener(RELEASE_ON_COMPLETION);
            m.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
