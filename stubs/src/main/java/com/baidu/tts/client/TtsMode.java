/*
 * Stand-in for the Baidu speech synthesis SDK (com.baidu.tts), which Maven Central does not serve:
 * online-only or mixed online/offline synthesis.
 */
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE,
    MIX
}
