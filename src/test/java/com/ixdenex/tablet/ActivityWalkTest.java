/*
 * Walks every activity the app's manifest declares under Robolectric, against a started Backend
 * and a saved logged-in shop. Each activity that throws, shows no content or fails its view
 * binding is collected into one failure message. The names come from the package manager and are
 * sorted so MainActivity goes first, and names listed in NOT_SHOWN are skipped. show() sets up
 * each activity with the extras its callers pass, checks the content view and reruns the generated
 * _ViewBinding. describe() reduces any throwable to its root cause and first app frame. Activities
 * stay open, so state from earlier ones carries into later ones.
 */
package com.ixdenex.tablet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.ixdenex.base.bean.AreaInfo;
import com.ixdenex.base.bean.BindShopperInfo;
import com.ixdenex.base.bean.ai.AiRecognitionGoodsModle;
import com.ixdenex.base.service.IManager;
import com.ixdenex.base.storage.bizdao.ConfigXmlBiz;
import com.ixdenex.kds.model.KdsDevicesModel;
import com.ixdenex.tablet.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;
import calsavel.bean.AiRecognitionImageModel;
import calsavel.bean.ConfigXml;
import calsavel.bean.Item;
import calsavel.bean.MachineDetail;
import calsavel.bean.OrderDetailForKoubei;
import calsavel.bean.ReceiptGvBean;
import calsavel.bean.ReceiptLineBean;
import calsavel.bean.ShopperDetail;

import static org.junit.Assert.assertTrue;

/** Every activity of the manifest can be created and shown: its layout inflates and its bound views are found. */
@RunWith(RobolectricTestRunner.class)
public class ActivityWalkTest {
    /** Activities that cannot be shown here, with the reason. */
    private static final Map<String, String> NOT_SHOWN = new LinkedHashMap<>();

    static {
        // The walk only consults the keys. The reasons are there for the reader, and the
        // LinkedHashMap keeps them in the order written.
        NOT_SHOWN.put("com.ixdenex.tablet.ui.launch.start.StartActivity", "has no layout: hands the start on to the log-in and closes (StartTest)");
        NOT_SHOWN.put("com.norlarix.print.activity.BluetoothOpenActivity", "has no layout: asks the device's Bluetooth to switch on");
        NOT_SHOWN.put("com.zbar.lib.CaptureActivity", "the camera scanner (stand-in): no camera, closes without a code");
    }

    @Test
    public void everyActivityOfTheManifestIsShown() throws Exception {
        // Stopped in finally, so a failed assertion or exception does not leave it running.
        Backend backend = Backend.start(null);
        try {
            // a logged-in shop and its machine, as the start and the log-in save them
            IManager.ManagerFactory.getService(ConfigXmlBiz.class).getConfigXml();
            ConfigXml config = new ConfigXml();
            config.setUserName("boss");
            config.setKey("1");
            config.setShopperId("1001");
            config.setMachineId("1003");
            // Config, shop detail and machine detail are all saved before any activity is built,
            // since activities set up in the loop may read them.
            BaseApp.getInstance().saveConfig(config);
            ShopperDetail detail = new ShopperDetail();
            detail.setShop_id("1000");
            detail.setShopper_id("1001");
            BaseApp.getInstance().saveShopDetail(detail);
            MachineDetail machine = new MachineDetail();
            machine.setMachineName("POS-1");
            BaseApp.getInstance().saveMachineDetail(machine);
            Application app = RuntimeEnvironment.getApplication();
            List<String> names = new ArrayList<>();
            // GET_ACTIVITIES is what fills the activities array read here.
            for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
                names.add(info.name);
            }
            // the main screen first: the screens opened from it use what it sets up
            names.sort((a, b) -> Boolean.compare(!a.equals(MainActivity.class.getName()), !b.equals(MainActivity.class.getName())));
            List<String> failed = new ArrayList<>();
            for (String name : names) {
                // A skipped name gives null, the same as success, so it never reaches the failure
                // list.
                String why = NOT_SHOWN.containsKey(name) ? null : show(app, name);
                if (why != null) {
                    failed.add(name + ": " + why);
                }
            }
            // The message counts the failures and lists each as "name: reason" on its own line.
            assertTrue(failed.size() + " activities not shown:\n" + String.join("\n", failed), failed.isEmpty());
        } finally {
            backend.stop();
        }
    }

    /** Shows the activity (it stays open: closing the main screen ends the process); returns why it could not be shown, or null. */
    private static String show(Application app, String name) {
        try {
            // asSubclass throws for a class that is not an Activity, and the catch below records
            // that as a failure.
            Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
            // setup() takes the activity through its start-up lifecycle with the extras its
            // callers would give it.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, extras(new Intent(app, type))).setup();
            // Runs work that was posted during start-up before the content is inspected.
            ShadowLooper.idleMainLooper();
            Activity screen = controller.get();
            // An empty content frame counts as a failure ("no layout") even when nothing threw.
            if (((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() == 0) {
                return "no layout";
            }
            // the Butter Knife binding of the class (or its nearest bound parent) finds all its views again
            for (Class<?> c = type; c != Activity.class; c = c.getSuperclass()) {
                try {
                    Constructor<?> binding = Class.forName(c.getName() + "_ViewBinding").getConstructor(c, View.class);
                    binding.newInstance(screen, screen.getWindow().getDecorView());
                    break;
                } catch (ClassNotFoundException notBound) {
                    // look at the parent
                }
            }
            return null;
        } catch (Throwable t) {
            // Catches any Throwable, errors included, so one broken activity is recorded and the
            // walk goes on.
            return describe(t);
        }
    }

    /** The extras that every caller of the activity passes (as its callers put them). */
    private static Intent extras(Intent intent) {
        // A leading dot in the suffixes below matches a whole simple class name. "DeviceActivity"
        // has none and matches any name ending that way.
        String name = intent.getComponent().getShortClassName();
        if (name.endsWith("DeviceActivity")) { // EditDeliverCallScreenDeviceActivity.start, EditDeliverOrderScreenDeviceActivity.start
            intent.putExtra("KDS_INFO", new KdsDevicesModel());
        } else if (name.endsWith(".DialogPropertyActivity")) { // CateDishCartFragment
            // The same Item is sent as send_item and as the only member of itemList, and position
            // 0 points at it.
            Item item = new Item();
            intent.putExtra("send_item", item).putExtra("isDishCompulsory", true).putExtra("position", 0).putExtra("itemList", new ArrayList<>(Arrays.asList(item)));
        } else if (name.endsWith(".KoubeiBindingTableActivity")) { // KoubeiOrderFragment.intentToBingdingTable
            intent.putExtra("book_detail_koubei", new OrderDetailForKoubei()).putExtra("type", "1");
        } else if (name.endsWith(".SystemMessageItemActivity")) { // PrinterErrorMessageActivity.onSystemItemOnClick
            intent.putExtra("notice", "{}");
        } else if (name.endsWith(".ReceiptDetailActivity")) { // ReceiptGVAdapter
            // One receipt with a single line of type "text".
            ReceiptGvBean receipt = new ReceiptGvBean();
            receipt.setName("receipt");
            ReceiptLineBean line = new ReceiptLineBean();
            line.setType("text");
            receipt.setList(new ArrayList<>(Arrays.asList(line)));
            intent.putExtra("bean", receipt);
        } else if (name.endsWith(".AiRecognitionDetailActivity")) { // AiRecognitionDetailActivity.startActivity
            intent.putExtra("data", new AiRecognitionGoodsModle());
        } else if (name.endsWith(".BigPictureActivity")) { // AiRecognitionDetailActivity.bigPicture
            intent.putExtra("IMAGES_MODEL", new ArrayList<>(Arrays.asList(new AiRecognitionImageModel(1L, 1, "1", "image.jpg", "1"))));
        } else if (name.endsWith(".TableCompileActivity")) { // TableManageFragment: the area and its tables
            intent.putParcelableArrayListExtra("dataBean", new ArrayList<>(Arrays.asList(new AreaInfo.DataBean())))
                    .putParcelableArrayListExtra("children", new ArrayList<>(Arrays.asList(new AreaInfo.DataBean.ChildrenBean()))).putExtra("position", 0);
        } else if (name.endsWith(".MainSettingActivity")) { // LoginActivity: the shop's machines
            intent.putExtra("machineList", new ArrayList<>(Arrays.asList(new BindShopperInfo.MachineListBean()))).putExtra("shopName", "shop");
        } else if (name.endsWith(".ShowDetailsPicActivity")) { // ViceScreenSettingActivity
            intent.putExtra("url", "2131558441");
        }
        return intent;
    }

    private static String describe(Throwable t) {
        // Follows the cause chain to the innermost throwable. A throwable that names itself as its
        // cause stops the walk instead of looping.
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        String at = "";
        // The first frame in a com.ixdenex. class outside this test class, nested classes
        // included, is taken. With no such frame, only the throwable's own text is returned.
        for (StackTraceElement e : t.getStackTrace()) {
            if (e.getClassName().startsWith("com.ixdenex.") && !e.getClassName().startsWith(ActivityWalkTest.class.getName())) {
                at = " at " + e;
                break;
            }
        }
        return t + at;
    }
}
