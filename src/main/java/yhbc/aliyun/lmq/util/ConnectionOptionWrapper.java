/*
 * Builds Paho MqttConnectOptions for signature login at construction and returns them through the
 * getter. The password is derived from the client id, so options must be built again for each
 * different client id.
 */
package yhbc.aliyun.lmq.util;

import android.util.Base64;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 微消息队列的签名鉴权连接参数：用户名 "Signature|AccessKey|实例ID"，
 * 密码为用 SecretKey 对 clientId 做 HmacSHA1 后的 Base64
 */
public class ConnectionOptionWrapper {

    private final MqttConnectOptions mqttConnectOptions;

    public ConnectionOptionWrapper(String instanceId, String accessKey, String secretKey, String clientId) throws Exception {
        mqttConnectOptions = new MqttConnectOptions();
        mqttConnectOptions.setUserName("Signature|" + accessKey + "|" + instanceId);
        // macSignature keys HmacSHA1 with the UTF-8 bytes of secretKey and signs the UTF-8 bytes
        // of clientId. It then Base64-encodes the 20-byte digest into 28 characters.
        mqttConnectOptions.setPassword(macSignature(clientId, secretKey).toCharArray());
        // Clean session, a 90-second keep-alive, automatic reconnect, MQTT 3.1.1 and a 5-second
        // connect timeout are fixed here. The getter returns this same object, so a caller can
        // still change these values on it.
        mqttConnectOptions.setCleanSession(true);
        mqttConnectOptions.setKeepAliveInterval(90);
        mqttConnectOptions.setAutomaticReconnect(true);
        mqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        mqttConnectOptions.setConnectionTimeout(5);
    }

    public MqttConnectOptions getMqttConnectOptions() {
        return mqttConnectOptions;
    }

    private static String macSignature(String text, String secretKey) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        // NO_WRAP keeps the password on one line, whereas Base64.DEFAULT would append a newline.
        return Base64.encodeToString(mac.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
