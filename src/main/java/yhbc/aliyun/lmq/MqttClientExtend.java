/*
 * Adds a string flag to Paho's MqttClient, "0" by default. The other classes set it to "1" when
 * they discard a client, so its connectionLost callback closes it instead of reconnecting.
 */
package yhbc.aliyun.lmq;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttClientPersistence;
import org.eclipse.paho.client.mqttv3.MqttException;

public class MqttClientExtend extends MqttClient {

	public MqttClientExtend(String serverURI, String clientId) throws MqttException {
		super(serverURI, clientId);
	}

	public MqttClientExtend(String serverURI, String clientId, MqttClientPersistence persistence)
			throws MqttException {
		super(serverURI, clientId, persistence);
	}
	private String isDiscard="0";

	public String getIsDiscard() {
		return isDiscard;
	}

	public void setIsDiscard(String isDiscard) {
		this.isDiscard = isDiscard;
	}
	

}
