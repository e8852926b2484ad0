/*
 * Plays raw sound resources one at a time through a single MediaPlayer. playMediaByResId queues an
 * id and calls startPlay, which creates and starts a player for the queue head only when none
 * exists. When that sound finishes or fails, the listener releases the player, drops the head and
 * calls startPlay again, so queued sounds play in the order they were added. The Context from the
 * latest playMediaByResId call is the one used for every later create().
 */
package com.ixdenex.tablet.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.List;

public class MediaPlayUtil {

    /**
     * The head stays in the list while it plays and is removed only on completion, error or a
     * failed create, so a request for the id already playing is ignored by the contains() check.
     */
    private List<Integer> resIdList = new ArrayList<>();
    private MediaPlayer mMediaPlayer;
    private Context context;
    /**
     * Only checked for null before removing; the entry removed is always index 0, not this id.
     */
    private Integer lastResId;

    public static MediaPlayUtil getInstance() {
        return MediaPlayUtilHolder.instance;
    }

    /**
     * The holder class creates the instance when getInstance first touches it.
     */
    private static class MediaPlayUtilHolder {
        private static MediaPlayUtil instance = new MediaPlayUtil();
    }

    private MediaPlayUtil() {
    }

    /**
     * Release first so startPlay sees mMediaPlayer as null and will start the next queued sound.
     */
    private MediaPlayer.OnCompletionListener mListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer player) {
            release();
            if (lastResId != null) {
                handleList(2, lastResId);
            }
            startPlay();
        }
    };

    /**
     * The failed player is freed here (release() also drops its completion listener), so the
     * queue is moved on by calling onCompletion directly.
     */
    private MediaPlayer.OnErrorListener mErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer player, int what, int extra) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
            mListener.onCompletion(player);
            return true;
        }
    };

    //播放 语音
    public void playMediaByResId(Context context, int resId) {
        // Stored for startPlay, which passes it to MediaPlayer.create.
        this.context = context;
        try {
            handleList(1, resId);
            startPlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only starts when nothing is playing, so a new request while a sound is busy just waits in
     * the queue. If create() returns null, that sound is dropped and the next one is tried.
     */
    private synchronized void startPlay() {
        if (mMediaPlayer == null) {
            // Peeks at the head without removing it; the 0 argument is ignored for this operation.
            Integer resId = handleList(3, 0);
            if (resId != null) {
                lastResId = resId;
                mMediaPlayer = MediaPlayer.create(context, resId);
                if (mMediaPlayer == null) {
                    // The failing id is dropped and the recursion keeps going until a create
                    // succeeds or the queue is empty.
                    handleList(2, resId);
                    startPlay();
                    return;
                }
                mMediaPlayer.setOnCompletionListener(mListener);
                mMediaPlayer.setOnErrorListener(mErrorListener);
                mMediaPlayer.start();
            }
        }
    }

    //释放资源
    public void release() {
        // Called from outside, this stops the current sound but leaves its id at the head, so the
        // next playMediaByResId plays it again.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * Operation 1 appends an absent id, 2 removes the head, 3 returns the head; only 3 returns a
     * value, and it returns null on an empty list.
     */
    private synchronized Integer handleList(int i, Integer resId) {
        switch (i) {
            case 1:
                if (!resIdList.contains(resId)) {
                    resIdList.add(resId);
                }
                break;
            case 2:
                if (resIdList.size() > 0) {
                    resIdList.remove(0);
                }
                break;
            case 3:
                if (resIdList.size() > 0) {
                    return resIdList.get(0);
                }
                break;
        }
        return null;
    }


}
