/*
 * Stand-in for the Baidu speech synthesis SDK (com.baidu.tts), which Maven Central does not serve:
 * an error the engine reports.
 */
package com.baidu.tts.aop.tts;

public class TtsError {

    private final String detailMessage;

    public TtsError(String detailMessage) {
        this.detailMessage = detailMessage;
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
