/*
 * Builds Redis key strings for cached MQTT configuration, keyed by client type and user id, and
 * holds their expiry value.
 */
package yhbc.aliyun.lmq.util;

public class MqttConfigUtil {
    /**
     * 过期时间
     */
    public final static Long REDIS_TIME_OUT = 1 * 60 * 60L;
    /**
     * key
     */
    public final static String MQTT_CONFIG_KEY_PERFIX = "mqtt_config_";
    /**
     * key
     */
    public final static String MQTT_CONFIG_KEY = "mqtt_config_%s_%s";

    public static String getMqttConfigRediesKey(Integer clientType,String userId) {
        return String.format(MQTT_CONFIG_KEY, clientType,userId);
    }
    public static String getMqttConfigRediesKeyLike(Integer clientType) {
        // Puts * in the user slot, so type 2 gives mqtt_config_2_*, a pattern matching every user
        // of that type.
        return String.format(MQTT_CONFIG_KEY, clientType, "*");
    }

}
