/*
 * MqttDealutil calls this when a reconnect attempt fails, passing the exception raised.
 */
package yhbc.aliyun.lmq;

public interface MqttLostListen {
	
	void onMqttLost(Exception e);

}
