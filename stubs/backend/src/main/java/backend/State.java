/*
 * Stand-in for the cloud backend's database (see Backend): the shops, accounts, machines, employees
 * and per-store data (goods, categories, tables, pay modes, orders, members, printers, ...) that the
 * stand-in has been given or sent. One JSON document; it may be read from a state file at start.
 *
 * Layout (every list optional):
 *   seq        next id to hand out (ids are unique across the whole document)
 *   accounts   shop accounts: id (store id), parentId (shop id), username, password, nick,
 *              contact_phone, shop_code, address, isActive, alipayUserId, settings {ShopperDetail fields}
 *   machines   id, storeId, name, alipay, cash, cashier_desk, settings {MachineDetail fields}, agreementStatus, serialNo
 *   employees  id, shopperId (store id), job_num, name, password, phone, ... (Employee fields)
 *   stores     { "<store id>": { "<list name>": [records in the app's bean shape], ... } }
 *   global     { "<list name>": [...] } data that belongs to no store
 *   smsCodes, imageCodes, tokens   what the message and log-in calls handed out
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

public final class State {

    private final JSONObject root;
    private Path saveTo;

    State(Path file) throws IOException {
        if (file != null && Files.exists(file)) {
            String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
            JSONObject parsed = text.trim().isEmpty() ? null : JSON.parseObject(text);
            root = parsed == null ? new JSONObject(true) : parsed;
        } else {
            root = new JSONObject(true);
        }
    }

    /** Writes the state back to this file after every change. */
    synchronized void persistTo(Path file) {
        this.saveTo = file;
    }

    /** A copy of the whole state, for tests to check what the app sent. */
    public synchronized JSONObject snapshot() {
        return JSON.parseObject(JSON.toJSONString(root, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** Changes the state (e.g. a test adding an employee) under the state's lock. */
    public synchronized void update(Consumer<JSONObject> change) {
        change.accept(root);
        changed();
    }

    public synchronized String toJson() {
        return JSON.toJSONString(root, SerializerFeature.PrettyFormat, SerializerFeature.DisableCircularReferenceDetect);
    }

    synchronized void changed() {
        if (saveTo == null) {
            return;
        }
        try {
            Files.write(saveTo, toJson().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            System.err.println("backend: cannot write state file " + saveTo + ": " + e);
        }
    }

    synchronized long nextId() {
        long max = root.getLongValue("seq");
        if (max <= 0) {
            max = 1000;
        }
        root.put("seq", max + 1);
        return max;
    }

    /** A top-level list, created when missing. */
    synchronized JSONArray list(String name) {
        JSONArray list = root.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            root.put(name, list);
        }
        return list;
    }

    /** A top-level map, created when missing. */
    synchronized JSONObject map(String name) {
        JSONObject map = root.getJSONObject(name);
        if (map == null) {
            map = new JSONObject(true);
            root.put(name, map);
        }
        return map;
    }

    /** The first record of a top-level list whose field equals value (compared as text). */
    synchronized JSONObject find(String listName, String field, Object value) {
        return value == null ? null : Routes.findBy(list(listName), field, String.valueOf(value));
    }

    /** The records of a top-level list whose field equals value. */
    synchronized JSONArray findAll(String listName, String field, Object value) {
        JSONArray found = new JSONArray();
        for (Object o : list(listName)) {
            JSONObject record = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(record.getString(field))) {
                found.add(record);
            }
        }
        return found;
    }

    /** A list of one store's data, created when missing. */
    synchronized JSONArray storeList(String storeId, String name) {
        JSONObject stores = map("stores");
        JSONObject store = stores.getJSONObject(storeId);
        if (store == null) {
            store = new JSONObject(true);
            stores.put(storeId, store);
        }
        JSONArray list = store.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            store.put(name, list);
        }
        return list;
    }

    /** One store's single record (e.g. its reserve config), or null. */
    synchronized JSONObject storeRecord(String storeId, String name) {
        JSONObject store = map("stores").getJSONObject(storeId);
        return store == null ? null : store.getJSONObject(name);
    }

    synchronized void putStoreRecord(String storeId, String name, JSONObject record) {
        storeList(storeId, name); // makes the store's object
        map("stores").getJSONObject(storeId).put(name, record);
    }

    /** A list of data that belongs to no store. */
    synchronized JSONArray globalList(String name) {
        JSONObject global = map("global");
        JSONArray list = global.getJSONArray(name);
        if (list == null) {
            list = new JSONArray();
            global.put(name, list);
        }
        return list;
    }
}
