/*
 * Speaks text aloud through the Baidu TTS SpeechSynthesizer. initTTs gives the synthesizer its
 * credentials, speaker, volume, speed and pitch, then initializes it in the mode held in ttsMode.
 * playMsg speaks a message when the voice_tip preference allows it. A single lazily created
 * instance holds the synthesizer, so initTTs must run before playMsg can produce sound.
 */
package com.ixdenex.tablet.utils;

import com.baidu.tts.auth.AuthInfo;
import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.ixdenex.base.common.utils.SpUtil;
import com.ixdenex.tablet.BaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class PlayMsgUtils {

    protected String appId = "YOUR_APP_ID";
    protected String appKey = "YOUR_API_KEY";
    protected String secretKey = "YOUR_SECRET_KEY";
    protected SpeechSynthesizer mSpeechSynthesizer;
    private static final String TEMP_DIR = "/sdcard/baiduTTS";
    private static final String TEXT_FILENAME = TEMP_DIR + "/" + "bd_etts_text.dat";
    private static final String MODEL_FILENAME = TEMP_DIR + "/"
            + "bd_etts_common_speech_m15_mand_eng_high_am-mix_v3.0.0_20170505.dat";
    /**
     * Because the mode is ONLINE, initTTs skips the offline resource and auth steps; those run
     * only for MIX.
     */
    private TtsMode ttsMode = TtsMode.ONLINE;
    private static PlayMsgUtils jsonUtil;

    /**
     * The instance is created on the first call and reused after that.
     */
    public static PlayMsgUtils getInstanse() {
        if (jsonUtil == null) {
            jsonUtil = new PlayMsgUtils();
        }
        return jsonUtil;
    }

    public void initTTs() {

        boolean isMix = ttsMode.equals(TtsMode.MIX);
        boolean isSuccess;
        // In mix mode both offline files must be readable before the synthesizer is even fetched.
        // If they are not, initTTs returns with mSpeechSynthesizer still unset and playMsg stays
        // silent.
        if (isMix) {
            // 检查2个离线资源是否可读
            isSuccess = checkOfflineResources();
            if (!isSuccess) {
                return;
            }
        }
        // 获取实例
        mSpeechSynthesizer = SpeechSynthesizer.getInstance();
        mSpeechSynthesizer.setContext(BaseApp.getInstance());
        mSpeechSynthesizer.setAppId(appId);
        mSpeechSynthesizer.setApiKey(appKey, secretKey);
        if (isMix) {
            // 检查鉴权
            isSuccess = checkAuth();
            if (!isSuccess) {
                return;
            }
            // 加载离线文本模型资源
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);
            // 加载离线语音模型资源
            mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);
        }
        // 设置发音人
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEAKER, "0");
        // 设置合成的音量
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_VOLUME, "9");
        // 设置合成的语速
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_SPEED, "5");
        // 设置合成的语调
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_PITCH, "5");
        mSpeechSynthesizer.setParam(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_DEFAULT);

        // 离在线模式的初始化参数
        Map<String, String> params1 = new HashMap<>();
        if(isMix){
            params1.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, TEXT_FILENAME);

            params1.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, MODEL_FILENAME);
        }


        mSpeechSynthesizer.initTts(ttsMode);


    }
    private boolean checkAuth() {
        // AuthInfo reports success or failure for the current mode; only the boolean reaches the
        // caller.
        AuthInfo authInfo = mSpeechSynthesizer.auth(ttsMode);
        if (!authInfo.isSuccess()) {
            String errorMsg = authInfo.getTtsError().getDetailMessage();
            return false;
        } else {
            return true;
        }
    }
    private boolean checkOfflineResources() {
        String[] filenames = {
                TEXT_FILENAME, MODEL_FILENAME};
        for (String path : filenames) {
            File f = new File(path);
            if (!f.canRead()) {
                return false;
            }
        }
        return true;
    }

    public void playMsg(String orderMsg){
        // voice_tip defaults to true, so messages are spoken unless the preference is set to
        // false. Exceptions from speak are caught and printed.
        boolean isOpen = SpUtil.getBoolean("voice_tip", true);
        if (isOpen) {
            try {
                if (mSpeechSynthesizer != null) {
                    mSpeechSynthesizer.speak(orderMsg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
