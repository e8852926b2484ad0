/*
 * Stand-in for the Baidu speech synthesis SDK (com.baidu.tts), which Maven Central does not serve.
 * There is no speech engine here: the licence check fails, and initTts and speak answer with an
 * error code (non-zero) and say nothing; the settings are accepted and have nothing to act on.
 */
package com.baidu.tts.client;

import android.content.Context;

import com.baidu.tts.aop.tts.TtsError;
import com.baidu.tts.auth.AuthInfo;

public class SpeechSynthesizer {

    public static final String PARAM_SPEAKER = "per";
    public static final String PARAM_VOLUME = "vol";
    public static final String PARAM_SPEED = "spd";
    public static final String PARAM_PITCH = "pit";
    public static final String PARAM_MIX_MODE = "mix_mode";
    public static final String MIX_MODE_DEFAULT = "DEFAULT";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "tts_text_model_file";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "tts_speech_model_file";

    /** Returned by the calls that need the engine. */
    private static final int ERROR_NO_ENGINE = -1;
    private static final String NO_ENGINE = "No speech synthesis engine available";

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    public static SpeechSynthesizer getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        return 0;
    }

    public AuthInfo auth(TtsMode mode) {
        return new AuthInfo(new TtsError(NO_ENGINE));
    }

    public int initTts(TtsMode mode) {
        return ERROR_NO_ENGINE;
    }

    public int speak(String text) {
        return ERROR_NO_ENGINE;
    }
}
