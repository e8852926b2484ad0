/*
 * Stand-in for the cloud backend (see Backend): the push broker's address (mqtt/findServiceConfig.htm), and the
 * cloud's side of the push: when something happens there (an online booking, a scan order, a stock change) it
 * publishes the message to the store's topic on that broker (a real MQTT broker the test runs). The cloud's
 * record of an order a push announced as paid (ajax/getOrderByOrderNum.htm, from the stores' "scanOrders" in the
 * app's FindOrderModel.OrderBean shape). The codes of the pushed messages the app confirms (global "confirmedMsgs").
 * The update check: the releases the state holds ("releases": client name -> version, versionName, description) and
 * their description files (XML).
 */
package backend;

import com.alibaba.fastjson.JSONObject;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;
import java.util.UUID;


public final class PushRoutes {

    private PushRoutes() {
    }

    static void add(Routes routes, State state) {
        // the broker's config ("broker" in the state: endPoint, port, parentTopic, ...), DES-encrypted as the app decrypts it
        routes.on(Routes.SYNC + "mqtt/findServiceConfig.htm", r -> {
            JSONObject broker = state.map("broker");
            if (broker.isEmpty()) {
                return Routes.fail("NO_BROKER", "no push broker");
            }
            JSONObject config = new JSONObject();
            config.put("mqtt_config", broker.toJSONString());
            JSONObject data = new JSONObject();
            data.put("mqtt", OrderRoutes.des(config.toJSONString()));
            return Routes.ok(data);
        });
        // the app has handled a pushed message: its code is kept with the confirmed ones ("confirmedMsgs")
        routes.on("smoapi.backend.example/ApiService/msg/confirmMsg.htm", r -> {
            if (r.param("msgCode") == null) {
                return Routes.fail("MISSING_PARAM", "msgCode is required");
            }
            state.globalList("confirmedMsgs").add(r.param("msgCode"));
            return Routes.ok(null);
        });
        // the cloud's record of an order (the app asks after a pay push): any store's scan order of that number
        routes.on("scan.order.backend.example/ApiService/ajax/getOrderByOrderNum.htm", r -> {
            JSONObject found = new JSONObject(true);
            for (String store : state.map("stores").keySet()) {
                for (Object o : state.storeList(store, "scanOrders")) {
                    if (((JSONObject) o).getString("orderNum").equals(r.param("orderNum"))) {
                        found.put("order", o);
                    }
                }
            }
            found.put("success", found.containsKey("order"));
            return found;
        });
        // is there a release of this client? isUpdate "1" with the description file's address, "3" none
        routes.on(Routes.SYNC + "ajax/chkGrayRelease.htm", r -> {
            JSONObject data = new JSONObject();
            boolean released = state.map("releases").containsKey(r.param("clientName"));
            data.put("isUpdate", released ? "1" : "3");
            if (released) {
                data.put("url", "http://" + Routes.SYNC + "update/" + r.param("clientName") + ".xml");
            }
            return Routes.ok(data);
        });
        // the description file of the app's release (the client name the app's update check asks with)
        String client = "norlarix_pos_dinner";
        routes.on(Routes.SYNC + "update/" + client + ".xml", r -> {
            StringBuilder xml = new StringBuilder("<update>");
            JSONObject release = state.map("releases").getJSONObject(client);
            for (String f : new String[]{"version", "versionName", "description", "url"}) {
                if (release.getString(f) != null) {
                    xml.append('<').append(f).append('>').append(release.getString(f)).append("</").append(f).append('>');
                }
            }
            return xml.append("</update>").toString();
        });
    }

    /** Something happened on the cloud's side for this store: it pushes the message to the store's topic. */
    public static void push(Backend backend, String storeId, JSONObject message) throws Exception {
        JSONObject broker = backend.state().snapshot().getJSONObject("broker");
        MqttClient client = new MqttClient("tcp://" + broker.getString("endPoint") + ":" + broker.getIntValue("port"),
                "cloud-" + UUID.randomUUID(), new MemoryPersistence());
        client.connect();
        MqttMessage m = new MqttMessage(message.toJSONString().getBytes(StandardCharsets.UTF_8));
        m.setQos(1);
        m.setRetained(true); // a device that subscribes a moment later still gets it
        client.publish(broker.getString("parentTopic") + "/" + storeId + "/", m);
        client.disconnect();
        client.close();
    }
}
