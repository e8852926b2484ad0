/*
 * Builds spoken notices for payments, table orders, queue numbers and service calls by mapping
 * text to lists of raw audio resource ids, joining those clips into one MP3 on external storage
 * and handing that file to MediaPlayUtil2. A second path plays URIs through one shared
 * MediaPlayer: play(Uri) queues them and one background worker plays them in turn. The MediaPlayer
 * and the hasPrepared flag are shared by the play methods, the transport controls and the listener
 * callbacks. initIfNecessary must create the player before play(Context, long, Uri, float) or the
 * transport controls do anything. play(Uri) calls it itself.
 */
package com.ixdenex.tablet.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import com.ixdenex.base.common.utils.MatcherUtil;
import com.ixdenex.base.framework.rx.RxjavaHelper;
import com.ixdenex.tablet.BaseApp;
import com.ixdenex.tablet.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.SequenceInputStream;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.functions.Func0;

public class MyPlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    /**
     * Folder on external storage where the merged clips are written and then re-read. Every
     * compose method writes its files here under its own base name.
     */
    public static final String NEW_PLAYER_PATH = Environment.getExternalStorageDirectory() + File.separator + "winboxcash" + File.separator;
    /**
     * Playback state: 0 means not ready, 1 means a synchronous prepare and start was attempted,
     * and 2 means onPrepared has fired. start, pause and seekTo act only at 2.
     */
    private int hasPrepared = 0;
    private MediaPlayer mPlayer;
    private long payTime;
    /**
     * Pending URIs for play(Uri). The background worker removes each one after it has played it,
     * so contains() also rejects a URI that is still waiting or playing.
     */
    List<Uri> uris;
    /**
     * True while a background worker is draining uris. Further play(Uri) calls then only enqueue,
     * which keeps a single worker driving mPlayer.
     */
    boolean payStart;
    public static String url = "android.resource://com.ixdenex.yhz.dinner/";


    /**
     * Returns the shared instance, which is created when the holder class is first loaded.
     */
    public static MyPlayer getInstance() {
        return MyPlayerHelper.myPlayer;
    }

    /**
     * The JVM loads and initialises this holder on the first getInstance call, so class loading
     * guarantees a single lazily built instance.
     */
    private static class MyPlayerHelper {
        static MyPlayer myPlayer = new MyPlayer();
    }

    public MyPlayer() {
        payTime = 0;
        uris = new ArrayList<>();
        payStart = false;
    }

    /**
     * Creates the player once and registers this object for error, completion and prepared
     * callbacks. Later calls keep the existing player until release() clears it.
     */
    public void initIfNecessary() {
        if (mPlayer == null) {
            mPlayer = new MediaPlayer();
            mPlayer.setOnErrorListener(this);
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnPreparedListener(this);
        }

    }

    /**
     * Plays only when payTime equals the value last given to setPayTime and the player already
     * exists. It never creates the player, so after release() it does nothing until
     * initIfNecessary runs.
     */
    public synchronized void play(Context context, long payTime, Uri uri, float volume) {
        if (this.payTime == payTime && mPlayer != null) {
            hasPrepared = 0;
            try {
                mPlayer.reset();
                mPlayer.setDataSource(context, uri);
                mPlayer.setVolume(volume, volume);
                mPlayer.prepare();
                mPlayer.start();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // Runs on success and on IOException alike, so 1 marks that an attempt was made,
                // not that playback started.
                hasPrepared = 1;
            }
        }
    }

    /**
     * Enqueues a URI and starts a worker if none is running. For example, three quick calls with
     * distinct URIs start one worker, and the other two calls only add to the list that this
     * worker drains.
     */
    public synchronized void play(final Uri uri) {
        initIfNecessary();
        if (mPlayer == null)
            return;
        // If uris is null, a fresh list is made and payStart is set, so the call that finds it
        // null enqueues its URI but starts no worker.
        if (uris == null) {
            uris = new ArrayList<>();
            payStart = true;
        }
        // A URI that is already queued or playing is ignored.
        if (uris.contains(uri))
            return;

        uris.add(uri);
        if (uris.size() == 0 || payStart)
            return;
        payStart = true;
        // call() runs on an IO thread and the Action1 runs afterwards on the main thread, as the
        // helper's name says. The worker reaches mPlayer and uris through the outer instance.
        RxjavaHelper.switchThreadNextIoCallBackMain(new Func0<Integer>() {

            @Override
            public Integer call() {
                payStart = true;
                // 遍历副本，播放完后从原列表移除
                for (Uri uri : new ArrayList<>(uris)) {
                    hasPrepared = 0;
                    try {
                        mPlayer.reset();
                        mPlayer.setDataSource(BaseApp.getInstance(), uri);
                        mPlayer.setVolume(1, 1);
                        mPlayer.prepare();
                        mPlayer.start();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        hasPrepared = 1;
                    }
                    try {
                        // start() returns while the clip is still playing, so this fixed
                        // five-second gap keeps the next reset() from cutting it off. A clip
                        // longer than five seconds is still cut.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Removal happens under the instance lock because play(Uri) may add to the
                    // same list from another thread at the same time.
                    synchronized (MyPlayer.this) {
                        uris.remove(uri);
                    }
                }

                boolean more;
                // The check and the clearing of payStart happen under one lock, so a URI added
                // just before the check is seen here. A URI added after the check starts its own
                // worker.
                synchronized (MyPlayer.this) {
                    more = !uris.isEmpty();
                    if (!more)
                        payStart = false;
                }
                // URIs added while the copy was playing are handled by calling call() again on the
                // same thread. The worker stops only once the list is empty.
                return more ? call() : 0;
            }
        }, new Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                // Cleared again on the main thread once the worker returns, unless URIs are still queued.
                synchronized (MyPlayer.this) {
                    if (uris.isEmpty())
                        payStart = false;
                }
            }
        });
        hasPrepared = 0;
    }


    /**
     * This has effect only after onPrepared has set the state to 2. The synchronous play paths
     * leave it at 1.
     */
    public void start() {
        if (mPlayer != null && hasPrepared == 2) {
            mPlayer.start();
        }
    }

    public void pause() {
        if (mPlayer != null && hasPrepared == 2) {
            mPlayer.pause();
        }
    }

    public void seekTo(int millis) {
        if (mPlayer != null && hasPrepared == 2) {
            mPlayer.seekTo(millis);
        }
    }

    public void setDisplay(SurfaceHolder surfaceHolder) {
        if (mPlayer != null) {
            mPlayer.setDisplay(surfaceHolder);
        }
    }


    /**
     * Stops and frees the native player and drops the reference, so the next play(Uri) builds a
     * new one through initIfNecessary.
     */
    public void release() {
        if (mPlayer != null) {
            hasPrepared = 0;
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the player ready, then starts through start(), which now passes its state-2 check.
        hasPrepared = 2;
        start();
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        hasPrepared = 0;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false lets MediaPlayer go on to call onCompletion, which also resets the state
        // to 0.
        hasPrepared = 0;
        return false;
    }

    public boolean isPlaying() {
        if (mPlayer != null) {
            return mPlayer.isPlaying();
        }
        return false;
    }

    public int hasPrepared() {
        return hasPrepared;
    }

    public long getPayTime() {
        return payTime;
    }

    public void setPayTime(long payTime) {
        this.payTime = payTime;
    }


    /**
     * Builds a payment notice: a channel prompt chosen from text, then the amount read digit by
     * digit with Chinese place units, then "yuan". It returns without sound if text is empty, the
     * amount is empty, the strIsDouble check is true, or no channel keyword matches.
     */
    public void playComposeMedio(String text, String amountYuan, Context context) {
        if (TextUtils.isEmpty(text))
            return;
        if (TextUtils.isEmpty(amountYuan))
            return;
        if (strIsDouble(amountYuan))
            return;
        List<Integer> voiceMediaList = new ArrayList<>();
        Integer prefixRes = 0;
        // The longer, more specific keywords are tested before the bare "微信" and "支付宝". Text such
        // as "农行微信" contains both, so the first match in this order picks the specific prompt.
        if (text.contains("会员")) {
            prefixRes = R.raw.member;
        } else if (text.contains("通联支付宝")) {
            prefixRes = R.raw.tlzfb_pay;
        } else if (text.contains("通联微信")) {
            prefixRes = R.raw.tlwx_pay;
        } else if (text.contains("通联云闪付")) {
            prefixRes = R.raw.tlysf_pay;
        } else if (text.contains("钱到啦翼支付")) {
            prefixRes = R.raw.wing_pay;
        } else if (text.contains("农行掌银")) {
            prefixRes = R.raw.abc_zhangyin;
        } else if (text.contains("农行微信")) {
            prefixRes = R.raw.abc_weixin;
        } else if (text.contains("农行支付宝")) {
            prefixRes = R.raw.abc_alipay;
        } else if (text.contains("浙江农信银联")) {
            prefixRes = R.raw.zjnxyl_pay;
        } else if (text.contains("浙江农信丰收互联")) {
            prefixRes = R.raw.zjnxfshl_pay;
        } else if (text.contains("浙江农信支付宝")) {
            prefixRes = R.raw.zjnxzfb_pay;
        } else if (text.contains("浙江农信微信")) {
            prefixRes = R.raw.zjnxwx_pay;
        } else if (text.contains("银联云闪付")) {
            prefixRes = R.raw.ylysf_pay;
        } else if (text.contains("银联微信")) {
            prefixRes = R.raw.ylwx_pay;
        } else if (text.contains("银联支付宝")) {
            prefixRes = R.raw.ylzfb_pay;
        } else if (text.contains("京东微信")) {
            prefixRes = R.raw.jdwx_pay;
        } else if (text.contains("京东支付宝")) {
            prefixRes = R.raw.jdzfb_pay;
        } else if (text.contains("京东云闪付")) {
            prefixRes = R.raw.jdysf_pay;
        } else if (text.contains("微信")) {
            prefixRes = R.raw.weicha;
        } else if (text.contains("支付宝")) {
            prefixRes = R.raw.alipay;
        }

        // A prefix of 0 means no keyword matched. Android never gives out 0 as a resource id.
        if (prefixRes == 0)
            return;
        else
            voiceMediaList.add(prefixRes);
        char[] c = amountYuan.toCharArray();
        List<String> needGoList = new ArrayList<>();
        for (char x : c) {
            needGoList.add(String.valueOf(x));
        }

        // m starts as the count of integer digits, either the whole length or the index of ".". It
        // is decremented before each character, so for an integer digit it equals that digit's
        // place power: 2 for hundreds, 0 for ones, and below zero for the point and the decimals.
        int m = needGoList.size();
        if (needGoList.contains(".")) {
            m = needGoList.indexOf(".");
        }
        for (int i = 0; i < needGoList.size(); i++) {
            m--;
            String temp = needGoList.get(i);
            boolean match = true;
            // A run of integer zeros is spoken as one "zero". With "1005", m starts at 4 and gives
            // one, thousand, zero, then the second 0 is skipped because the last clip is already
            // zero, then five. The size>1 test keeps a lone prefix from being compared.
            if (m >= 0 && voiceMediaList.size() > 1) {
                if (temp.equals("0") && voiceMediaList.get(voiceMediaList.size() - 1) == R.raw.zero) {
                    match = false;
                }
            }
            if (match) {
                numberComporse(voiceMediaList,temp);
            }
            // Zero digits get no place unit. For "." and the decimals, m is negative, so
            // unitComporse adds nothing.
            if (!temp.equals("0")) {
                unitComporse(voiceMediaList, m);
            }
        }

        voiceMediaList.add(R.raw.yuan);

        meargeAudio(voiceMediaList, context, "paymsg");
    }

    /**
     * Maps a place power to a unit clip, repeating ten, hundred and thousand above the
     * ten-thousand mark. Powers 1 to 3 and 5 to 7 use ten, hundred or thousand. Power 4 adds
     * ten_thousand, power 8 adds the billion clip, and powers 0 or above 8 add nothing.
     */
    private void unitComporse(List<Integer> voiceMediaList, int m) {
        switch (m) {
            case 1:
            case 5:
                voiceMediaList.add(R.raw.ten);
                break;
            case 2:
            case 6:
                voiceMediaList.add(R.raw.hundred);
                break;
            case 3:
            case 7:
                voiceMediaList.add(R.raw.thousand);
                break;
            case 4:
                voiceMediaList.add(R.raw.ten_thousand);
                break;
            case 8:
                voiceMediaList.add(R.raw.billion);
                break;
        }
    }

    /**
     * Appends the clip for one character: a digit, the decimal point, or a Latin letter in either
     * case. Any other character is dropped with no clip.
     */
    private void numberComporse(List<Integer> voiceMediaList, String temp) {
        switch (temp) {
            case "0":
                voiceMediaList.add(R.raw.zero);
                break;
            case "1":
                voiceMediaList.add(R.raw.one);
                break;
            case "2":
                voiceMediaList.add(R.raw.two);
                break;
            case "3":
                voiceMediaList.add(R.raw.three);
                break;
            case "4":
                voiceMediaList.add(R.raw.four);
                break;
            case "5":
                voiceMediaList.add(R.raw.five);
                break;
            case "6":
                voiceMediaList.add(R.raw.six);
                break;
            case "7":
                voiceMediaList.add(R.raw.seven);
                break;
            case "8":
                voiceMediaList.add(R.raw.eight);
                break;
            case "9":
                voiceMediaList.add(R.raw.nine);
                break;
            case ".":
                voiceMediaList.add(R.raw.point);
                break;
            case "A":
            case "a":
                voiceMediaList.add(R.raw.play_a);
                break;
            case "B":
            case "b":
                voiceMediaList.add(R.raw.play_b);
                break;
            case "C":
            case "c":
                voiceMediaList.add(R.raw.play_c);
                break;
            case "D":
            case "d":
                voiceMediaList.add(R.raw.play_d);
                break;
            case "E":
            case "e":
                voiceMediaList.add(R.raw.play_e);
                break;
            case "F":
            case "f":
                voiceMediaList.add(R.raw.play_f);
                break;
            case "G":
            case "g":
                voiceMediaList.add(R.raw.play_g);
                break;
            case "H":
            case "h":
                voiceMediaList.add(R.raw.play_h);
                break;
            case "I":
            case "i":
                voiceMediaList.add(R.raw.play_i);
                break;
            case "J":
            case "j":
                voiceMediaList.add(R.raw.play_j);
                break;
            case "K":
            case "k":
                voiceMediaList.add(R.raw.play_k);
                break;
            case "L":
            case "l":
                voiceMediaList.add(R.raw.play_l);
                break;
            case "M":
            case "m":
                voiceMediaList.add(R.raw.play_m);
                break;
            case "N":
            case "n":
                voiceMediaList.add(R.raw.play_n);
                break;
            case "O":
            case "o":
                voiceMediaList.add(R.raw.play_o);
                break;
            case "P":
            case "p":
                voiceMediaList.add(R.raw.play_p);
                break;
            case "Q":
            case "q":
                voiceMediaList.add(R.raw.play_q);
                break;
            case "R":
            case "r":
                voiceMediaList.add(R.raw.play_r);
                break;
            case "S":
            case "s":
                voiceMediaList.add(R.raw.play_s);
                break;
            case "T":
            case "t":
                voiceMediaList.add(R.raw.play_t);
                break;
            case "U":
            case "u":
                voiceMediaList.add(R.raw.play_u);
                break;
            case "V":
            case "v":
                voiceMediaList.add(R.raw.play_v);
                break;
            case "W":
            case "w":
                voiceMediaList.add(R.raw.play_w);
                break;
            case "X":
            case "x":
                voiceMediaList.add(R.raw.play_x);
                break;
            case "Y":
            case "y":
                voiceMediaList.add(R.raw.play_y);
                break;
            case "Z":
            case "z":
                voiceMediaList.add(R.raw.play_z);
                break;
        }
    }

    private boolean strIsDouble(String str) {
        String reg = "-?[0-9]+.？[0-9]*";
        return str.matches(reg);
    }

    /**
     * 使用SequenceInputStream进行音频合并,把几段音频合并成一段
     */
    private void meargeAudio(List<Integer> voiceMediaList, Context context, String name) {

        InputStream input1 = null;
        InputStream input2 = null;
        InputStream input = null;
        FileOutputStream output = null;
        SequenceInputStream ss = null;
        FileOutputStream out = null;
        // Two working files: nameLast receives each new join, and nameLast2 holds the result so
        // far and is the file finally played.
        String nameLast = name + ".mp3";
        String nameLast2 = name + "2.mp3";

        // One clip or none needs no joining, and nothing is played then.
        if (voiceMediaList == null || voiceMediaList.size() <= 1)
            return;

        File folder = new File(NEW_PLAYER_PATH + nameLast);
        File folder2 = new File(NEW_PLAYER_PATH + nameLast2);
        // Old files from an earlier notice with the same base name are removed first. Otherwise
        // the later opening of nameLast2 could read a stale clip.
        if (folder.exists()) {
            folder.delete();
        }
        if (folder2.exists())
            folder2.delete();
        // Each pass joins the first two entries and puts the sentinel 0 in their place, so n
        // entries take n-1 passes. For example, [prefix, one, yuan] becomes [0, yuan] after one
        // pass and [0] after the second.
        while (voiceMediaList.size() != 1) {

            try {

                // 资源id为0时表示上一次合并得到的文件
                if (voiceMediaList.get(0) != 0) {
                    input1 = context.getResources().openRawResource(voiceMediaList.get(0));
                } else {
                    // Sentinel 0 at the front means the audio joined so far, kept in nameLast2.
                    input1 = new FileInputStream(new File(NEW_PLAYER_PATH + nameLast2));
                }

                input2 = context.getResources().openRawResource(
                        voiceMediaList.get(1));
                // 将两段输入流顺序拼接
                ss = new SequenceInputStream(input1, input2);
                out = new FileOutputStream(NEW_PLAYER_PATH + nameLast);
                byte[] buffer = new byte[1024 * 10];
                int len = -1;
                while ((len = ss.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                // The join is copied from nameLast into nameLast2 because the next pass reads
                // nameLast2 while it writes nameLast. Reading and writing the same file at once
                // would truncate it.
                input = new FileInputStream(new File(NEW_PLAYER_PATH + nameLast));
                output = new FileOutputStream(NEW_PLAYER_PATH + nameLast2);
                while ((len = input.read(buffer)) != -1) {
                    output.write(buffer, 0, len);
                }
                // Inserts the sentinel at index 0, then removes the two old entries, which have
                // shifted to index 1 both times.
                voiceMediaList.add(0, 0);
                voiceMediaList.remove(1);
                voiceMediaList.remove(1);


            } catch (IOException e) {
                e.printStackTrace();
                // A failure in any pass stops the merge and plays nothing. The finally block still
                // closes that pass's streams.
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            } finally {

                try {
                    if (out != null) {
                        out.close();
                    }

                    if (ss != null) {
                        ss.close();
                    }

                    if (input1 != null) {
                        input1.close();
                    }
                    if (input2 != null) {
                        input2.close();
                    }

                    if (input != null) {
                        input.close();
                    }


                    if (output != null) {
                        output.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
        // Plays the finished file by its file-system path through the other player utility, not
        // through mPlayer.
        MediaPlayUtil2.getInstance().playMediaByResId(Uri.parse(NEW_PLAYER_PATH + nameLast2));
    }

    /**
     * Builds "table" or "order", an optional spoken table number, then "paid". If payWay is given,
     * a payment prompt, the spoken price and "yuan" follow. The name, price and strIsDouble checks
     * match those in playComposeMedio.
     */
    public void playTableComposeMedio(String name, String tableNo, String price, String payWay) {
        if (TextUtils.isEmpty(name))
            return;

        if (TextUtils.isEmpty(price))
            return;
        if (strIsDouble(price))
            return;
        List<Integer> voiceMediaList = new ArrayList<>();

        Integer prifixRes = 0;
        if (name.contains("桌台")) {
            prifixRes = R.raw.table;
            // A table number that contains Chinese characters is dropped, and only "table … paid"
            // is voiced.
            if (MatcherUtil.isContainChinese(tableNo))
                tableNo = "";
        } else if (name.contains("订单")) {
            prifixRes = R.raw.order;
        }

        if (prifixRes == 0)
            return;
        else
            voiceMediaList.add(prifixRes);

        if (!TextUtils.isEmpty(tableNo)) {
            char[] c = tableNo.toCharArray();
            for (char x : c) {
                numberComporse(voiceMediaList, String.valueOf(x));
            }
        }
        voiceMediaList.add(R.raw.paid);

        // When payWay is empty, the notice ends at "paid". When payWay matches none of the three
        // keywords, the method returns before merging, so nothing is played at all.
        if (!TextUtils.isEmpty(payWay) && !TextUtils.isEmpty(price)) {
            prifixRes = 0;
            if (payWay.contains("微信")) {
                prifixRes = R.raw.weicha;
            } else if (payWay.contains("支付宝")) {
                prifixRes = R.raw.alipay;
            } else if (payWay.contains("会员")) {
                prifixRes = R.raw.member;
            }

            if (prifixRes == 0)
                return;
            else
                voiceMediaList.add(prifixRes);
            char[] c = price.toCharArray();
            List<String> needGoList = new ArrayList<>();
            for (char x : c) {
                needGoList.add(String.valueOf(x));
            }

            int m = needGoList.size();
            if (needGoList.contains(".")) {
                m = needGoList.indexOf(".");
            }
            for (int i = 0; i < needGoList.size(); i++) {
                m--;
                String temp = needGoList.get(i);
                boolean match = true;
                if (m >= 0 && voiceMediaList.size() > 1) {
                    if (temp.equals("0") && voiceMediaList.get(voiceMediaList.size() - 1) == R.raw.zero) {
                        match = false;
                    }
                }
                if (match) {
                    numberComporse(voiceMediaList, temp);
                }
                if (!temp.equals("0")) {
                    unitComporse(voiceMediaList, m);
                }
            }

            voiceMediaList.add(R.raw.yuan);
        }

        meargeAudio(voiceMediaList, BaseApp.getInstance(), "tabel_msg");
    }


    /**
     * Speaks "please", each character of the number, then the eat-in prompt. Characters that
     * numberComporse does not know are skipped silently.
     */
    public void playQueue(String num) {
        if (TextUtils.isEmpty(num))
            return;

        List<Integer> voiceMediaList = new ArrayList<>();
        voiceMediaList.add(R.raw.please);
        char[] c = num.toCharArray();
        for (char x : c) {
            numberComporse(voiceMediaList, String.valueOf(x));
        }
        voiceMediaList.add(R.raw.eat_in_the_shop);
        meargeAudio(voiceMediaList, BaseApp.getInstance(), "queuemsg");
    }


    public void playCallServer(String text) {
        if (TextUtils.isEmpty(text))
            return;

        // The text is expected as "label：number，rest", using full-width separators. For example,
        // "桌号：A12，呼叫" gives "A12", which is read as table, A, one, two, then call_server. Input
        // without both separators makes the method return silently.
        String[] split = text.split("，");
        if (split.length <= 1)
            return;

        String s0 = split[0];
        String s1 = split[1];

        String[] split0 = s0.split("：");
        if (split0.length <= 1)
            return;

        String s3 = split0[1];
        if (TextUtils.isEmpty(s3))
            return;

        List<Integer> voiceMediaList = new ArrayList<>();
        voiceMediaList.add(R.raw.table);
        char[] c = s3.toCharArray();
        for (char x : c) {
            numberComporse(voiceMediaList, String.valueOf(x));
        }
        voiceMediaList.add(R.raw.call_server);
        meargeAudio(voiceMediaList, BaseApp.getInstance(), "callservermsg");
    }


    public void payOrderPaid(String text) {
        if (TextUtils.isEmpty(text))
            return;

        String[] split = text.split("，");
        if (split.length <= 1)
            return;

        String s0 = split[0];

        String[] split0 = s0.split("：");
        if (split0.length <= 1)
            return;

        String s3 = split0[1];
        if (TextUtils.isEmpty(s3))
            return;

        List<Integer> voiceMediaList = new ArrayList<>();
        voiceMediaList.add(R.raw.table);
        // The same parsing as playCallServer. When the table field contains Chinese characters,
        // the number is left out and only "table … paid" is played.
        if (!MatcherUtil.isContainChinese(s3)) {
            char[] c = s3.toCharArray();
            for (char x : c) {
                numberComporse(voiceMediaList, String.valueOf(x));
            }
        }
        voiceMediaList.add(R.raw.paid);

        meargeAudio(voiceMediaList, BaseApp.getInstance(), "onlinepaymsg");
    }

    public void getPayResource() {

    }
}
