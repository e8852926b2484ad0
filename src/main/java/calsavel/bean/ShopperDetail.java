package calsavel.bean;

import com.ixdenex.dish.inner.utils.FilePath;
import java.io.Serializable;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "com_ixdenex_tablet_shopper_detail")
public class ShopperDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    @Property(nameInDb = "_id")
    private Long autoid;
    private boolean result;
    private long remoteTime;
    @Property(nameInDb = "SHOP_ID")
    private String shop_id;
    private String shopper_id;
    private String shopName;
    private String minLogo;
    private String bigLogo;
    private String shopperWords;
    private String address;
    private String adminWords;
    private String cityId;
    private String shopperName;
    private String alipayConfig;
    private String koubeiShopId;
    private String koubeiShopName;
    private int CRT_ALIPAY_VERSION_NUM;
    private int CTR_AUTO_ACCEPT_ORDER;
    private String CTR_BAG_DESC;
    private double CTR_BAG_PRICE;
    private double CTR_BOX_PRICE;
    private int CTR_INT;
    private int CTR_IS_INPUT_PWD;
    private int CTR_IS_SHOP_PRINT;
    private int CTR_ONLINE_ORDER;
    private int CTR_OPEN_PHYSICAL_CARD;
    private int CTR_PRINT_ADS;
    private int CTR_SWEEP_ORDER;
    private int CTR_SWEEP_FIRST_PAYMENT;
    private int CTR_ROOM_PRINT_PAY;
    private int CTR_SET_BOX_MONEY;
    private int CTR_VIP_CHAIN_STORE;
    private int CTR_KOUBEI_INTEGRATED_MACHINE;
    private int CTR_IS_OPEN_TAKE_SCREEN;
    private int CTR_IS_OPEN_MULTIPORT_BROADCAST;
    private int CTR_OPEN_INTELLIGENCE_CABINET;
    private int IS_OPEN_ORDER_SCREEN;
    private int UI_BAG_SHOW;
    private int UI_DISABLE_MAIN_ADS;
    private int UI_IS_DEL_HUNG_PWD;
    private int UI_IS_HAS_PARKING;
    private int UI_IS_HAS_WIFI;
    private int UI_IS_SINGLE;
    private int UI_ORDER_SEQ_SHOW;
    private int UI_OUT_HIDE;
    private int CTR_PRINT_OPTION;
    private String UI_PARKING_PATH;
    private String UI_QRCODE_HIDE;
    private String UI_WIFI_PATH;
    private int CTR_IS_BILL_PAY_PWD;
    private int CTR_ORDER_ADD_GOODS_PRINT;
    private int UI_ADD_GOODS_PERMISSION;
    private int CTR_ELEME_AUTHWAY;
    private int CTR_ALIYUN_MQTT;
    private int CTR_OPEN_MESSAGE_EMAIL_PUSH;
    private int IS_UPDATE_PRICE;
    private int IS_OPEN_HANDOVER;
    private int CTR_ONLINE_NEED_HEXIAO;
    private int IS_OPEN_WAIMAI;
    private int CTR_LINE_UP;
    private int CTR_HAS_BACK_REASON;
    private int IS_OPEN_MIX_PAY;
    private int CTR_ONLINE_PRE_ORDER;
    private int CTR_KOUBEI_DINNER;
    private int IS_STATISTICS_BASED_ON_PAY_MODEL;
    private int CTR_AND_PAY;
    private int CTR_USE_PAY_PWD;
    private int IS_GOODS_PROP_DISCOUNT;
    public int IS_DINNER_FEE_DISCOUNT;
    public int IS_PACK_FEE_DISCOUNT;
    private int IS_DISTRIBUTION_FEE_DISCOUNT;
    public int IS_SERVICE_FEE_DISCOUNT;
    public int IS_TEMPORARY_DISCOUNT;
    private int FINANCE_ADJUSTEMENT_SWITCH;
    private int IS_OPEN_INVOICE;
    private int CTR_AI_GOODS_PRICE;
    private int IS_OPEN_ORDER_LOCK;
    private int IS_OPEN_APPLY_ORDER_REFUND;
    private int CTR_AI_SUPPLIER;
    private int CTR_IS_CLOSE_AI_ONLINE;
    private String CTR_AI_MODULE_URL;
    private String CTR_AI_HUAWEI_SERVER;
    private String IS_OPEN_PRINT_ORDERSPLIT_SINGLE;
    private String THIRD_MEMBER_JOIN;
    private String SMS_PURCHASE_URl;
    @Property(nameInDb = "SERVICE_ID")
    private String serviceId;
    @Property(nameInDb = "SERVICE_NAME")
    private String serviceName;
    private String CTR_SWEEP_PAY_PRINT;
    private String CTR_HAND_POS_LINK;
    private String CTR_SHOP_DINNER_FIRST_PAYMENT;
    private int SET_POS_LIGHT_MEAL_FORMATS;
    private String IS_SHOW_CONSUME_MATERIAL_MARKET;
    private int IS_OPEN_MEMBER_LOGOUT;
    private int is_register;
    private int IS_ALLOW_ENTER_MEMBER_INFO;
    private int CTR_PRINT_SWEEP_ORDER;
    private int IS_OPEN_ESTIMATE_SPECIFICATIONS;

    @Generated(hash = 871569116)
    public ShopperDetail(Long autoid, boolean result, long remoteTime, String shop_id, String shopper_id, String shopName, String minLogo, String bigLogo, String shopperWords, String address, String adminWords, String cityId, String shopperName, String alipayConfig, String koubeiShopId, String koubeiShopName, int CRT_ALIPAY_VERSION_NUM, int CTR_AUTO_ACCEPT_ORDER, String CTR_BAG_DESC, double CTR_BAG_PRICE, double CTR_BOX_PRICE, int CTR_INT, int CTR_IS_INPUT_PWD, int CTR_IS_SHOP_PRINT, int CTR_ONLINE_ORDER, int CTR_OPEN_PHYSICAL_CARD, int CTR_PRINT_ADS, int CTR_SWEEP_ORDER, int CTR_SWEEP_FIRST_PAYMENT, int CTR_ROOM_PRINT_PAY, int CTR_SET_BOX_MONEY, int CTR_VIP_CHAIN_STORE, int CTR_KOUBEI_INTEGRATED_MACHINE, int CTR_IS_OPEN_TAKE_SCREEN, int CTR_IS_OPEN_MULTIPORT_BROADCAST, int CTR_OPEN_INTELLIGENCE_CABINET, int IS_OPEN_ORDER_SCREEN, int UI_BAG_SHOW, int UI_DISABLE_MAIN_ADS, int UI_IS_DEL_HUNG_PWD, int UI_IS_HAS_PARKING, int UI_IS_HAS_WIFI, int UI_IS_SINGLE, int UI_ORDER_SEQ_SHOW, int UI_OUT_HIDE, int CTR_PRINT_OPTION, String UI_PARKING_PATH, String UI_QRCODE_HIDE, String UI_WIFI_PATH, int CTR_IS_BILL_PAY_PWD, int CTR_ORDER_ADD_GOODS_PRINT, int UI_ADD_GOODS_PERMISSION, int CTR_ELEME_AUTHWAY, int CTR_ALIYUN_MQTT, int CTR_OPEN_MESSAGE_EMAIL_PUSH, int IS_UPDATE_PRICE, int IS_OPEN_HANDOVER, int CTR_ONLINE_NEED_HEXIAO, int IS_OPEN_WAIMAI, int CTR_LINE_UP, int CTR_HAS_BACK_REASON, int IS_OPEN_MIX_PAY, int CTR_ONLINE_PRE_ORDER, int CTR_KOUBEI_DINNER, int IS_STATISTICS_BASED_ON_PAY_MODEL, int CTR_AND_PAY, int CTR_USE_PAY_PWD, int IS_GOODS_PROP_DISCOUNT, int IS_DINNER_FEE_DISCOUNT, int IS_PACK_FEE_DISCOUNT, int IS_DISTRIBUTION_FEE_DISCOUNT, int IS_SERVICE_FEE_DISCOUNT, int IS_TEMPORARY_DISCOUNT, int FINANCE_ADJUSTEMENT_SWITCH, int IS_OPEN_INVOICE, int CTR_AI_GOODS_PRICE, int IS_OPEN_ORDER_LOCK, int IS_OPEN_APPLY_ORDER_REFUND, int CTR_AI_SUPPLIER, int CTR_IS_CLOSE_AI_ONLINE, String CTR_AI_MODULE_URL, String CTR_AI_HUAWEI_SERVER, String IS_OPEN_PRINT_ORDERSPLIT_SINGLE, String THIRD_MEMBER_JOIN, String SMS_PURCHASE_URl, String serviceId, String serviceName, String CTR_SWEEP_PAY_PRINT, String CTR_HAND_POS_LINK, String CTR_SHOP_DINNER_FIRST_PAYMENT, int SET_POS_LIGHT_MEAL_FORMATS, String IS_SHOW_CONSUME_MATERIAL_MARKET, int IS_OPEN_MEMBER_LOGOUT, int is_register, int IS_ALLOW_ENTER_MEMBER_INFO, int CTR_PRINT_SWEEP_ORDER, int IS_OPEN_ESTIMATE_SPECIFICATIONS) {
        this.autoid = autoid;
        this.result = result;
        this.remoteTime = remoteTime;
        this.shop_id = shop_id;
        this.shopper_id = shopper_id;
        this.shopName = shopName;
        this.minLogo = minLogo;
        this.bigLogo = bigLogo;
        this.shopperWords = shopperWords;
        this.address = address;
        this.adminWords = adminWords;
        this.cityId = cityId;
        this.shopperName = shopperName;
        this.alipayConfig = alipayConfig;
        this.koubeiShopId = koubeiShopId;
        this.koubeiShopName = koubeiShopName;
        this.CRT_ALIPAY_VERSION_NUM = CRT_ALIPAY_VERSION_NUM;
        this.CTR_AUTO_ACCEPT_ORDER = CTR_AUTO_ACCEPT_ORDER;
        this.CTR_BAG_DESC = CTR_BAG_DESC;
        this.CTR_BAG_PRICE = CTR_BAG_PRICE;
        this.CTR_BOX_PRICE = CTR_BOX_PRICE;
        this.CTR_INT = CTR_INT;
        this.CTR_IS_INPUT_PWD = CTR_IS_INPUT_PWD;
        this.CTR_IS_SHOP_PRINT = CTR_IS_SHOP_PRINT;
        this.CTR_ONLINE_ORDER = CTR_ONLINE_ORDER;
        this.CTR_OPEN_PHYSICAL_CARD = CTR_OPEN_PHYSICAL_CARD;
        this.CTR_PRINT_ADS = CTR_PRINT_ADS;
        this.CTR_SWEEP_ORDER = CTR_SWEEP_ORDER;
        this.CTR_SWEEP_FIRST_PAYMENT = CTR_SWEEP_FIRST_PAYMENT;
        this.CTR_ROOM_PRINT_PAY = CTR_ROOM_PRINT_PAY;
        this.CTR_SET_BOX_MONEY = CTR_SET_BOX_MONEY;
        this.CTR_VIP_CHAIN_STORE = CTR_VIP_CHAIN_STORE;
        this.CTR_KOUBEI_INTEGRATED_MACHINE = CTR_KOUBEI_INTEGRATED_MACHINE;
        this.CTR_IS_OPEN_TAKE_SCREEN = CTR_IS_OPEN_TAKE_SCREEN;
        this.CTR_IS_OPEN_MULTIPORT_BROADCAST = CTR_IS_OPEN_MULTIPORT_BROADCAST;
        this.CTR_OPEN_INTELLIGENCE_CABINET = CTR_OPEN_INTELLIGENCE_CABINET;
        this.IS_OPEN_ORDER_SCREEN = IS_OPEN_ORDER_SCREEN;
        this.UI_BAG_SHOW = UI_BAG_SHOW;
        this.UI_DISABLE_MAIN_ADS = UI_DISABLE_MAIN_ADS;
        this.UI_IS_DEL_HUNG_PWD = UI_IS_DEL_HUNG_PWD;
        this.UI_IS_HAS_PARKING = UI_IS_HAS_PARKING;
        this.UI_IS_HAS_WIFI = UI_IS_HAS_WIFI;
        this.UI_IS_SINGLE = UI_IS_SINGLE;
        this.UI_ORDER_SEQ_SHOW = UI_ORDER_SEQ_SHOW;
        this.UI_OUT_HIDE = UI_OUT_HIDE;
        this.CTR_PRINT_OPTION = CTR_PRINT_OPTION;
        this.UI_PARKING_PATH = UI_PARKING_PATH;
        this.UI_QRCODE_HIDE = UI_QRCODE_HIDE;
        this.UI_WIFI_PATH = UI_WIFI_PATH;
        this.CTR_IS_BILL_PAY_PWD = CTR_IS_BILL_PAY_PWD;
        this.CTR_ORDER_ADD_GOODS_PRINT = CTR_ORDER_ADD_GOODS_PRINT;
        this.UI_ADD_GOODS_PERMISSION = UI_ADD_GOODS_PERMISSION;
        this.CTR_ELEME_AUTHWAY = CTR_ELEME_AUTHWAY;
        this.CTR_ALIYUN_MQTT = CTR_ALIYUN_MQTT;
        this.CTR_OPEN_MESSAGE_EMAIL_PUSH = CTR_OPEN_MESSAGE_EMAIL_PUSH;
        this.IS_UPDATE_PRICE = IS_UPDATE_PRICE;
        this.IS_OPEN_HANDOVER = IS_OPEN_HANDOVER;
        this.CTR_ONLINE_NEED_HEXIAO = CTR_ONLINE_NEED_HEXIAO;
        this.IS_OPEN_WAIMAI = IS_OPEN_WAIMAI;
        this.CTR_LINE_UP = CTR_LINE_UP;
        this.CTR_HAS_BACK_REASON = CTR_HAS_BACK_REASON;
        this.IS_OPEN_MIX_PAY = IS_OPEN_MIX_PAY;
        this.CTR_ONLINE_PRE_ORDER = CTR_ONLINE_PRE_ORDER;
        this.CTR_KOUBEI_DINNER = CTR_KOUBEI_DINNER;
        this.IS_STATISTICS_BASED_ON_PAY_MODEL = IS_STATISTICS_BASED_ON_PAY_MODEL;
        this.CTR_AND_PAY = CTR_AND_PAY;
        this.CTR_USE_PAY_PWD = CTR_USE_PAY_PWD;
        this.IS_GOODS_PROP_DISCOUNT = IS_GOODS_PROP_DISCOUNT;
        this.IS_DINNER_FEE_DISCOUNT = IS_DINNER_FEE_DISCOUNT;
        this.IS_PACK_FEE_DISCOUNT = IS_PACK_FEE_DISCOUNT;
        this.IS_DISTRIBUTION_FEE_DISCOUNT = IS_DISTRIBUTION_FEE_DISCOUNT;
        this.IS_SERVICE_FEE_DISCOUNT = IS_SERVICE_FEE_DISCOUNT;
        this.IS_TEMPORARY_DISCOUNT = IS_TEMPORARY_DISCOUNT;
        this.FINANCE_ADJUSTEMENT_SWITCH = FINANCE_ADJUSTEMENT_SWITCH;
        this.IS_OPEN_INVOICE = IS_OPEN_INVOICE;
        this.CTR_AI_GOODS_PRICE = CTR_AI_GOODS_PRICE;
        this.IS_OPEN_ORDER_LOCK = IS_OPEN_ORDER_LOCK;
        this.IS_OPEN_APPLY_ORDER_REFUND = IS_OPEN_APPLY_ORDER_REFUND;
        this.CTR_AI_SUPPLIER = CTR_AI_SUPPLIER;
        this.CTR_IS_CLOSE_AI_ONLINE = CTR_IS_CLOSE_AI_ONLINE;
        this.CTR_AI_MODULE_URL = CTR_AI_MODULE_URL;
        this.CTR_AI_HUAWEI_SERVER = CTR_AI_HUAWEI_SERVER;
        this.IS_OPEN_PRINT_ORDERSPLIT_SINGLE = IS_OPEN_PRINT_ORDERSPLIT_SINGLE;
        this.THIRD_MEMBER_JOIN = THIRD_MEMBER_JOIN;
        this.SMS_PURCHASE_URl = SMS_PURCHASE_URl;
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.CTR_SWEEP_PAY_PRINT = CTR_SWEEP_PAY_PRINT;
        this.CTR_HAND_POS_LINK = CTR_HAND_POS_LINK;
        this.CTR_SHOP_DINNER_FIRST_PAYMENT = CTR_SHOP_DINNER_FIRST_PAYMENT;
        this.SET_POS_LIGHT_MEAL_FORMATS = SET_POS_LIGHT_MEAL_FORMATS;
        this.IS_SHOW_CONSUME_MATERIAL_MARKET = IS_SHOW_CONSUME_MATERIAL_MARKET;
        this.IS_OPEN_MEMBER_LOGOUT = IS_OPEN_MEMBER_LOGOUT;
        this.is_register = is_register;
        this.IS_ALLOW_ENTER_MEMBER_INFO = IS_ALLOW_ENTER_MEMBER_INFO;
        this.CTR_PRINT_SWEEP_ORDER = CTR_PRINT_SWEEP_ORDER;
        this.IS_OPEN_ESTIMATE_SPECIFICATIONS = IS_OPEN_ESTIMATE_SPECIFICATIONS;
    }

    @Generated(hash = 725129123)
    public ShopperDetail() {
    }

    public Long getAutoid() {
        return autoid;
    }

    public void setAutoid(Long autoid) {
        this.autoid = autoid;
    }

    public boolean getResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public long getRemoteTime() {
        return remoteTime;
    }

    public void setRemoteTime(long remoteTime) {
        this.remoteTime = remoteTime;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShopper_id() {
        return shopper_id;
    }

    public void setShopper_id(String shopper_id) {
        this.shopper_id = shopper_id;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getMinLogo() {
        return minLogo;
    }

    public void setMinLogo(String minLogo) {
        this.minLogo = minLogo;
    }

    public String getBigLogo() {
        return bigLogo;
    }

    public void setBigLogo(String bigLogo) {
        this.bigLogo = bigLogo;
    }

    public String getShopperWords() {
        return shopperWords;
    }

    public void setShopperWords(String shopperWords) {
        this.shopperWords = shopperWords;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdminWords() {
        return adminWords;
    }

    public void setAdminWords(String adminWords) {
        this.adminWords = adminWords;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getShopperName() {
        return shopperName;
    }

    public void setShopperName(String shopperName) {
        this.shopperName = shopperName;
    }

    public String getAlipayConfig() {
        return alipayConfig;
    }

    public void setAlipayConfig(String alipayConfig) {
        this.alipayConfig = alipayConfig;
    }

    public String getKoubeiShopId() {
        return koubeiShopId;
    }

    public void setKoubeiShopId(String koubeiShopId) {
        this.koubeiShopId = koubeiShopId;
    }

    public String getKoubeiShopName() {
        return koubeiShopName;
    }

    public void setKoubeiShopName(String koubeiShopName) {
        this.koubeiShopName = koubeiShopName;
    }

    public int getCRT_ALIPAY_VERSION_NUM() {
        return CRT_ALIPAY_VERSION_NUM;
    }

    public void setCRT_ALIPAY_VERSION_NUM(int CRT_ALIPAY_VERSION_NUM) {
        this.CRT_ALIPAY_VERSION_NUM = CRT_ALIPAY_VERSION_NUM;
    }

    public int getCTR_AUTO_ACCEPT_ORDER() {
        return CTR_AUTO_ACCEPT_ORDER;
    }

    public void setCTR_AUTO_ACCEPT_ORDER(int CTR_AUTO_ACCEPT_ORDER) {
        this.CTR_AUTO_ACCEPT_ORDER = CTR_AUTO_ACCEPT_ORDER;
    }

    public String getCTR_BAG_DESC() {
        return CTR_BAG_DESC;
    }

    public void setCTR_BAG_DESC(String CTR_BAG_DESC) {
        this.CTR_BAG_DESC = CTR_BAG_DESC;
    }

    public double getCTR_BAG_PRICE() {
        return CTR_BAG_PRICE;
    }

    public void setCTR_BAG_PRICE(double CTR_BAG_PRICE) {
        this.CTR_BAG_PRICE = CTR_BAG_PRICE;
    }

    public double getCTR_BOX_PRICE() {
        return CTR_BOX_PRICE;
    }

    public void setCTR_BOX_PRICE(double CTR_BOX_PRICE) {
        this.CTR_BOX_PRICE = CTR_BOX_PRICE;
    }

    public int getCTR_INT() {
        return CTR_INT;
    }

    public void setCTR_INT(int CTR_INT) {
        this.CTR_INT = CTR_INT;
    }

    public int getCTR_IS_INPUT_PWD() {
        return CTR_IS_INPUT_PWD;
    }

    public void setCTR_IS_INPUT_PWD(int CTR_IS_INPUT_PWD) {
        this.CTR_IS_INPUT_PWD = CTR_IS_INPUT_PWD;
    }

    public int getCTR_IS_SHOP_PRINT() {
        return CTR_IS_SHOP_PRINT;
    }

    public void setCTR_IS_SHOP_PRINT(int CTR_IS_SHOP_PRINT) {
        this.CTR_IS_SHOP_PRINT = CTR_IS_SHOP_PRINT;
    }

    public int getCTR_ONLINE_ORDER() {
        return CTR_ONLINE_ORDER;
    }

    public void setCTR_ONLINE_ORDER(int CTR_ONLINE_ORDER) {
        this.CTR_ONLINE_ORDER = CTR_ONLINE_ORDER;
    }

    public int getCTR_OPEN_PHYSICAL_CARD() {
        return CTR_OPEN_PHYSICAL_CARD;
    }

    public void setCTR_OPEN_PHYSICAL_CARD(int CTR_OPEN_PHYSICAL_CARD) {
        this.CTR_OPEN_PHYSICAL_CARD = CTR_OPEN_PHYSICAL_CARD;
    }

    public int getCTR_PRINT_ADS() {
        return CTR_PRINT_ADS;
    }

    public void setCTR_PRINT_ADS(int CTR_PRINT_ADS) {
        this.CTR_PRINT_ADS = CTR_PRINT_ADS;
    }

    public int getCTR_SWEEP_ORDER() {
        return CTR_SWEEP_ORDER;
    }

    public void setCTR_SWEEP_ORDER(int CTR_SWEEP_ORDER) {
        this.CTR_SWEEP_ORDER = CTR_SWEEP_ORDER;
    }

    public int getCTR_SWEEP_FIRST_PAYMENT() {
        return CTR_SWEEP_FIRST_PAYMENT;
    }

    public void setCTR_SWEEP_FIRST_PAYMENT(int CTR_SWEEP_FIRST_PAYMENT) {
        this.CTR_SWEEP_FIRST_PAYMENT = CTR_SWEEP_FIRST_PAYMENT;
    }

    public int getCTR_ROOM_PRINT_PAY() {
        return CTR_ROOM_PRINT_PAY;
    }

    public void setCTR_ROOM_PRINT_PAY(int CTR_ROOM_PRINT_PAY) {
        this.CTR_ROOM_PRINT_PAY = CTR_ROOM_PRINT_PAY;
    }

    public int getCTR_SET_BOX_MONEY() {
        return CTR_SET_BOX_MONEY;
    }

    public void setCTR_SET_BOX_MONEY(int CTR_SET_BOX_MONEY) {
        this.CTR_SET_BOX_MONEY = CTR_SET_BOX_MONEY;
    }

    public int getCTR_VIP_CHAIN_STORE() {
        return CTR_VIP_CHAIN_STORE;
    }

    public void setCTR_VIP_CHAIN_STORE(int CTR_VIP_CHAIN_STORE) {
        this.CTR_VIP_CHAIN_STORE = CTR_VIP_CHAIN_STORE;
    }

    public int getCTR_KOUBEI_INTEGRATED_MACHINE() {
        return CTR_KOUBEI_INTEGRATED_MACHINE;
    }

    public void setCTR_KOUBEI_INTEGRATED_MACHINE(int CTR_KOUBEI_INTEGRATED_MACHINE) {
        this.CTR_KOUBEI_INTEGRATED_MACHINE = CTR_KOUBEI_INTEGRATED_MACHINE;
    }

    public int getCTR_IS_OPEN_TAKE_SCREEN() {
        return CTR_IS_OPEN_TAKE_SCREEN;
    }

    public void setCTR_IS_OPEN_TAKE_SCREEN(int CTR_IS_OPEN_TAKE_SCREEN) {
        this.CTR_IS_OPEN_TAKE_SCREEN = CTR_IS_OPEN_TAKE_SCREEN;
    }

    public int getCTR_IS_OPEN_MULTIPORT_BROADCAST() {
        return CTR_IS_OPEN_MULTIPORT_BROADCAST;
    }

    public void setCTR_IS_OPEN_MULTIPORT_BROADCAST(int CTR_IS_OPEN_MULTIPORT_BROADCAST) {
        this.CTR_IS_OPEN_MULTIPORT_BROADCAST = CTR_IS_OPEN_MULTIPORT_BROADCAST;
    }

    public int getCTR_OPEN_INTELLIGENCE_CABINET() {
        return CTR_OPEN_INTELLIGENCE_CABINET;
    }

    public void setCTR_OPEN_INTELLIGENCE_CABINET(int CTR_OPEN_INTELLIGENCE_CABINET) {
        this.CTR_OPEN_INTELLIGENCE_CABINET = CTR_OPEN_INTELLIGENCE_CABINET;
    }

    public int getIS_OPEN_ORDER_SCREEN() {
        return IS_OPEN_ORDER_SCREEN;
    }

    public void setIS_OPEN_ORDER_SCREEN(int IS_OPEN_ORDER_SCREEN) {
        this.IS_OPEN_ORDER_SCREEN = IS_OPEN_ORDER_SCREEN;
    }

    public int getUI_BAG_SHOW() {
        return UI_BAG_SHOW;
    }

    public void setUI_BAG_SHOW(int UI_BAG_SHOW) {
        this.UI_BAG_SHOW = UI_BAG_SHOW;
    }

    public int getUI_DISABLE_MAIN_ADS() {
        return UI_DISABLE_MAIN_ADS;
    }

    public void setUI_DISABLE_MAIN_ADS(int UI_DISABLE_MAIN_ADS) {
        this.UI_DISABLE_MAIN_ADS = UI_DISABLE_MAIN_ADS;
    }

    public int getUI_IS_DEL_HUNG_PWD() {
        return UI_IS_DEL_HUNG_PWD;
    }

    public void setUI_IS_DEL_HUNG_PWD(int UI_IS_DEL_HUNG_PWD) {
        this.UI_IS_DEL_HUNG_PWD = UI_IS_DEL_HUNG_PWD;
    }

    public int getUI_IS_HAS_PARKING() {
        return UI_IS_HAS_PARKING;
    }

    public void setUI_IS_HAS_PARKING(int UI_IS_HAS_PARKING) {
        this.UI_IS_HAS_PARKING = UI_IS_HAS_PARKING;
    }

    public int getUI_IS_HAS_WIFI() {
        return UI_IS_HAS_WIFI;
    }

    public void setUI_IS_HAS_WIFI(int UI_IS_HAS_WIFI) {
        this.UI_IS_HAS_WIFI = UI_IS_HAS_WIFI;
    }

    public int getUI_IS_SINGLE() {
        return UI_IS_SINGLE;
    }

    public void setUI_IS_SINGLE(int UI_IS_SINGLE) {
        this.UI_IS_SINGLE = UI_IS_SINGLE;
    }

    public int getUI_ORDER_SEQ_SHOW() {
        return UI_ORDER_SEQ_SHOW;
    }

    public void setUI_ORDER_SEQ_SHOW(int UI_ORDER_SEQ_SHOW) {
        this.UI_ORDER_SEQ_SHOW = UI_ORDER_SEQ_SHOW;
    }

    public int getUI_OUT_HIDE() {
        return UI_OUT_HIDE;
    }

    public void setUI_OUT_HIDE(int UI_OUT_HIDE) {
        this.UI_OUT_HIDE = UI_OUT_HIDE;
    }

    public int getCTR_PRINT_OPTION() {
        return CTR_PRINT_OPTION;
    }

    public void setCTR_PRINT_OPTION(int CTR_PRINT_OPTION) {
        this.CTR_PRINT_OPTION = CTR_PRINT_OPTION;
    }

    public String getUI_PARKING_PATH() {
        return UI_PARKING_PATH;
    }

    public void setUI_PARKING_PATH(String UI_PARKING_PATH) {
        this.UI_PARKING_PATH = UI_PARKING_PATH;
    }

    public String getUI_QRCODE_HIDE() {
        return UI_QRCODE_HIDE;
    }

    public void setUI_QRCODE_HIDE(String UI_QRCODE_HIDE) {
        this.UI_QRCODE_HIDE = UI_QRCODE_HIDE;
    }

    public String getUI_WIFI_PATH() {
        return UI_WIFI_PATH;
    }

    public void setUI_WIFI_PATH(String UI_WIFI_PATH) {
        this.UI_WIFI_PATH = UI_WIFI_PATH;
    }

    public int getCTR_IS_BILL_PAY_PWD() {
        return CTR_IS_BILL_PAY_PWD;
    }

    public void setCTR_IS_BILL_PAY_PWD(int CTR_IS_BILL_PAY_PWD) {
        this.CTR_IS_BILL_PAY_PWD = CTR_IS_BILL_PAY_PWD;
    }

    public int getCTR_ORDER_ADD_GOODS_PRINT() {
        return CTR_ORDER_ADD_GOODS_PRINT;
    }

    public void setCTR_ORDER_ADD_GOODS_PRINT(int CTR_ORDER_ADD_GOODS_PRINT) {
        this.CTR_ORDER_ADD_GOODS_PRINT = CTR_ORDER_ADD_GOODS_PRINT;
    }

    public int getUI_ADD_GOODS_PERMISSION() {
        return UI_ADD_GOODS_PERMISSION;
    }

    public void setUI_ADD_GOODS_PERMISSION(int UI_ADD_GOODS_PERMISSION) {
        this.UI_ADD_GOODS_PERMISSION = UI_ADD_GOODS_PERMISSION;
    }

    public int getCTR_ELEME_AUTHWAY() {
        return CTR_ELEME_AUTHWAY;
    }

    public void setCTR_ELEME_AUTHWAY(int CTR_ELEME_AUTHWAY) {
        this.CTR_ELEME_AUTHWAY = CTR_ELEME_AUTHWAY;
    }

    public int getCTR_ALIYUN_MQTT() {
        return CTR_ALIYUN_MQTT;
    }

    public void setCTR_ALIYUN_MQTT(int CTR_ALIYUN_MQTT) {
        this.CTR_ALIYUN_MQTT = CTR_ALIYUN_MQTT;
    }

    public int getCTR_OPEN_MESSAGE_EMAIL_PUSH() {
        return CTR_OPEN_MESSAGE_EMAIL_PUSH;
    }

    public void setCTR_OPEN_MESSAGE_EMAIL_PUSH(int CTR_OPEN_MESSAGE_EMAIL_PUSH) {
        this.CTR_OPEN_MESSAGE_EMAIL_PUSH = CTR_OPEN_MESSAGE_EMAIL_PUSH;
    }

    public int getIS_UPDATE_PRICE() {
        return IS_UPDATE_PRICE;
    }

    public void setIS_UPDATE_PRICE(int IS_UPDATE_PRICE) {
        this.IS_UPDATE_PRICE = IS_UPDATE_PRICE;
    }

    public int getIS_OPEN_HANDOVER() {
        return IS_OPEN_HANDOVER;
    }

    public void setIS_OPEN_HANDOVER(int IS_OPEN_HANDOVER) {
        this.IS_OPEN_HANDOVER = IS_OPEN_HANDOVER;
    }

    public int getCTR_ONLINE_NEED_HEXIAO() {
        return CTR_ONLINE_NEED_HEXIAO;
    }

    public void setCTR_ONLINE_NEED_HEXIAO(int CTR_ONLINE_NEED_HEXIAO) {
        this.CTR_ONLINE_NEED_HEXIAO = CTR_ONLINE_NEED_HEXIAO;
    }

    public int getIS_OPEN_WAIMAI() {
        return IS_OPEN_WAIMAI;
    }

    public void setIS_OPEN_WAIMAI(int IS_OPEN_WAIMAI) {
        this.IS_OPEN_WAIMAI = IS_OPEN_WAIMAI;
    }

    public int getCTR_LINE_UP() {
        return CTR_LINE_UP;
    }

    public void setCTR_LINE_UP(int CTR_LINE_UP) {
        this.CTR_LINE_UP = CTR_LINE_UP;
    }

    public int getCTR_HAS_BACK_REASON() {
        return CTR_HAS_BACK_REASON;
    }

    public void setCTR_HAS_BACK_REASON(int CTR_HAS_BACK_REASON) {
        this.CTR_HAS_BACK_REASON = CTR_HAS_BACK_REASON;
    }

    public int getIS_OPEN_MIX_PAY() {
        return IS_OPEN_MIX_PAY;
    }

    public void setIS_OPEN_MIX_PAY(int IS_OPEN_MIX_PAY) {
        this.IS_OPEN_MIX_PAY = IS_OPEN_MIX_PAY;
    }

    public int getCTR_ONLINE_PRE_ORDER() {
        return CTR_ONLINE_PRE_ORDER;
    }

    public void setCTR_ONLINE_PRE_ORDER(int CTR_ONLINE_PRE_ORDER) {
        this.CTR_ONLINE_PRE_ORDER = CTR_ONLINE_PRE_ORDER;
    }

    public int getCTR_KOUBEI_DINNER() {
        return CTR_KOUBEI_DINNER;
    }

    public void setCTR_KOUBEI_DINNER(int CTR_KOUBEI_DINNER) {
        this.CTR_KOUBEI_DINNER = CTR_KOUBEI_DINNER;
    }

    public int getIS_STATISTICS_BASED_ON_PAY_MODEL() {
        return IS_STATISTICS_BASED_ON_PAY_MODEL;
    }

    public void setIS_STATISTICS_BASED_ON_PAY_MODEL(int IS_STATISTICS_BASED_ON_PAY_MODEL) {
        this.IS_STATISTICS_BASED_ON_PAY_MODEL = IS_STATISTICS_BASED_ON_PAY_MODEL;
    }

    public int getCTR_AND_PAY() {
        return CTR_AND_PAY;
    }

    public void setCTR_AND_PAY(int CTR_AND_PAY) {
        this.CTR_AND_PAY = CTR_AND_PAY;
    }

    public int getCTR_USE_PAY_PWD() {
        return CTR_USE_PAY_PWD;
    }

    public void setCTR_USE_PAY_PWD(int CTR_USE_PAY_PWD) {
        this.CTR_USE_PAY_PWD = CTR_USE_PAY_PWD;
    }

    public int getIS_GOODS_PROP_DISCOUNT() {
        return IS_GOODS_PROP_DISCOUNT;
    }

    public void setIS_GOODS_PROP_DISCOUNT(int IS_GOODS_PROP_DISCOUNT) {
        this.IS_GOODS_PROP_DISCOUNT = IS_GOODS_PROP_DISCOUNT;
    }

    public int getIS_DINNER_FEE_DISCOUNT() {
        return IS_DINNER_FEE_DISCOUNT;
    }

    public void setIS_DINNER_FEE_DISCOUNT(int IS_DINNER_FEE_DISCOUNT) {
        this.IS_DINNER_FEE_DISCOUNT = IS_DINNER_FEE_DISCOUNT;
    }

    public int getIS_PACK_FEE_DISCOUNT() {
        return IS_PACK_FEE_DISCOUNT;
    }

    public void setIS_PACK_FEE_DISCOUNT(int IS_PACK_FEE_DISCOUNT) {
        this.IS_PACK_FEE_DISCOUNT = IS_PACK_FEE_DISCOUNT;
    }

    public int getIS_DISTRIBUTION_FEE_DISCOUNT() {
        return IS_DISTRIBUTION_FEE_DISCOUNT;
    }

    public void setIS_DISTRIBUTION_FEE_DISCOUNT(int IS_DISTRIBUTION_FEE_DISCOUNT) {
        this.IS_DISTRIBUTION_FEE_DISCOUNT = IS_DISTRIBUTION_FEE_DISCOUNT;
    }

    public int getIS_SERVICE_FEE_DISCOUNT() {
        return IS_SERVICE_FEE_DISCOUNT;
    }

    public void setIS_SERVICE_FEE_DISCOUNT(int IS_SERVICE_FEE_DISCOUNT) {
        this.IS_SERVICE_FEE_DISCOUNT = IS_SERVICE_FEE_DISCOUNT;
    }

    public int getIS_TEMPORARY_DISCOUNT() {
        return IS_TEMPORARY_DISCOUNT;
    }

    public void setIS_TEMPORARY_DISCOUNT(int IS_TEMPORARY_DISCOUNT) {
        this.IS_TEMPORARY_DISCOUNT = IS_TEMPORARY_DISCOUNT;
    }

    public int getFINANCE_ADJUSTEMENT_SWITCH() {
        return FINANCE_ADJUSTEMENT_SWITCH;
    }

    public void setFINANCE_ADJUSTEMENT_SWITCH(int FINANCE_ADJUSTEMENT_SWITCH) {
        this.FINANCE_ADJUSTEMENT_SWITCH = FINANCE_ADJUSTEMENT_SWITCH;
    }

    public int getIS_OPEN_INVOICE() {
        return IS_OPEN_INVOICE;
    }

    public void setIS_OPEN_INVOICE(int IS_OPEN_INVOICE) {
        this.IS_OPEN_INVOICE = IS_OPEN_INVOICE;
    }

    public int getCTR_AI_GOODS_PRICE() {
        return CTR_AI_GOODS_PRICE;
    }

    public void setCTR_AI_GOODS_PRICE(int CTR_AI_GOODS_PRICE) {
        this.CTR_AI_GOODS_PRICE = CTR_AI_GOODS_PRICE;
    }

    public int getIS_OPEN_ORDER_LOCK() {
        return IS_OPEN_ORDER_LOCK;
    }

    public void setIS_OPEN_ORDER_LOCK(int IS_OPEN_ORDER_LOCK) {
        this.IS_OPEN_ORDER_LOCK = IS_OPEN_ORDER_LOCK;
    }

    public int getIS_OPEN_APPLY_ORDER_REFUND() {
        return IS_OPEN_APPLY_ORDER_REFUND;
    }

    public void setIS_OPEN_APPLY_ORDER_REFUND(int IS_OPEN_APPLY_ORDER_REFUND) {
        this.IS_OPEN_APPLY_ORDER_REFUND = IS_OPEN_APPLY_ORDER_REFUND;
    }

    public int getCTR_AI_SUPPLIER() {
        return CTR_AI_SUPPLIER;
    }

    public void setCTR_AI_SUPPLIER(int CTR_AI_SUPPLIER) {
        this.CTR_AI_SUPPLIER = CTR_AI_SUPPLIER;
    }

    public int getCTR_IS_CLOSE_AI_ONLINE() {
        return CTR_IS_CLOSE_AI_ONLINE;
    }

    public void setCTR_IS_CLOSE_AI_ONLINE(int CTR_IS_CLOSE_AI_ONLINE) {
        this.CTR_IS_CLOSE_AI_ONLINE = CTR_IS_CLOSE_AI_ONLINE;
    }

    public String getCTR_AI_MODULE_URL() {
        return CTR_AI_MODULE_URL;
    }

    public void setCTR_AI_MODULE_URL(String CTR_AI_MODULE_URL) {
        this.CTR_AI_MODULE_URL = CTR_AI_MODULE_URL;
    }

    public String getCTR_AI_HUAWEI_SERVER() {
        return CTR_AI_HUAWEI_SERVER;
    }

    public void setCTR_AI_HUAWEI_SERVER(String CTR_AI_HUAWEI_SERVER) {
        this.CTR_AI_HUAWEI_SERVER = CTR_AI_HUAWEI_SERVER;
    }

    public String getIS_OPEN_PRINT_ORDERSPLIT_SINGLE() {
        return IS_OPEN_PRINT_ORDERSPLIT_SINGLE;
    }

    public void setIS_OPEN_PRINT_ORDERSPLIT_SINGLE(String IS_OPEN_PRINT_ORDERSPLIT_SINGLE) {
        this.IS_OPEN_PRINT_ORDERSPLIT_SINGLE = IS_OPEN_PRINT_ORDERSPLIT_SINGLE;
    }

    public String getTHIRD_MEMBER_JOIN() {
        return THIRD_MEMBER_JOIN;
    }

    public void setTHIRD_MEMBER_JOIN(String THIRD_MEMBER_JOIN) {
        this.THIRD_MEMBER_JOIN = THIRD_MEMBER_JOIN;
    }

    public String getSMS_PURCHASE_URl() {
        return SMS_PURCHASE_URl;
    }

    public void setSMS_PURCHASE_URl(String SMS_PURCHASE_URl) {
        this.SMS_PURCHASE_URl = SMS_PURCHASE_URl;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getCTR_SWEEP_PAY_PRINT() {
        return CTR_SWEEP_PAY_PRINT;
    }

    public void setCTR_SWEEP_PAY_PRINT(String CTR_SWEEP_PAY_PRINT) {
        this.CTR_SWEEP_PAY_PRINT = CTR_SWEEP_PAY_PRINT;
    }

    public String getCTR_HAND_POS_LINK() {
        return CTR_HAND_POS_LINK;
    }

    public void setCTR_HAND_POS_LINK(String CTR_HAND_POS_LINK) {
        this.CTR_HAND_POS_LINK = CTR_HAND_POS_LINK;
    }

    public String getCTR_SHOP_DINNER_FIRST_PAYMENT() {
        return CTR_SHOP_DINNER_FIRST_PAYMENT;
    }

    public void setCTR_SHOP_DINNER_FIRST_PAYMENT(String CTR_SHOP_DINNER_FIRST_PAYMENT) {
        this.CTR_SHOP_DINNER_FIRST_PAYMENT = CTR_SHOP_DINNER_FIRST_PAYMENT;
    }

    public int getSET_POS_LIGHT_MEAL_FORMATS() {
        return SET_POS_LIGHT_MEAL_FORMATS;
    }

    public void setSET_POS_LIGHT_MEAL_FORMATS(int SET_POS_LIGHT_MEAL_FORMATS) {
        this.SET_POS_LIGHT_MEAL_FORMATS = SET_POS_LIGHT_MEAL_FORMATS;
    }

    public String getIS_SHOW_CONSUME_MATERIAL_MARKET() {
        return IS_SHOW_CONSUME_MATERIAL_MARKET;
    }

    public void setIS_SHOW_CONSUME_MATERIAL_MARKET(String IS_SHOW_CONSUME_MATERIAL_MARKET) {
        this.IS_SHOW_CONSUME_MATERIAL_MARKET = IS_SHOW_CONSUME_MATERIAL_MARKET;
    }

    public int getIS_OPEN_MEMBER_LOGOUT() {
        return IS_OPEN_MEMBER_LOGOUT;
    }

    public void setIS_OPEN_MEMBER_LOGOUT(int IS_OPEN_MEMBER_LOGOUT) {
        this.IS_OPEN_MEMBER_LOGOUT = IS_OPEN_MEMBER_LOGOUT;
    }

    public int getIs_register() {
        return is_register;
    }

    public void setIs_register(int is_register) {
        this.is_register = is_register;
    }

    public int getIS_ALLOW_ENTER_MEMBER_INFO() {
        return IS_ALLOW_ENTER_MEMBER_INFO;
    }

    public void setIS_ALLOW_ENTER_MEMBER_INFO(int IS_ALLOW_ENTER_MEMBER_INFO) {
        this.IS_ALLOW_ENTER_MEMBER_INFO = IS_ALLOW_ENTER_MEMBER_INFO;
    }

    public int getCTR_PRINT_SWEEP_ORDER() {
        return CTR_PRINT_SWEEP_ORDER;
    }

    public void setCTR_PRINT_SWEEP_ORDER(int CTR_PRINT_SWEEP_ORDER) {
        this.CTR_PRINT_SWEEP_ORDER = CTR_PRINT_SWEEP_ORDER;
    }

    public int getIS_OPEN_ESTIMATE_SPECIFICATIONS() {
        return IS_OPEN_ESTIMATE_SPECIFICATIONS;
    }

    public void setIS_OPEN_ESTIMATE_SPECIFICATIONS(int IS_OPEN_ESTIMATE_SPECIFICATIONS) {
        this.IS_OPEN_ESTIMATE_SPECIFICATIONS = IS_OPEN_ESTIMATE_SPECIFICATIONS;
    }

    public boolean isResult() {
        return result;
    }

    /**
     * 门店小 logo 的完整网络地址
     */
    public String getFullMinLogo() {
        return FilePath.getNetImageAbsolutePath(minLogo);
    }

    /**
     * AI 识别供应商是否为百度（否则为华为）
     */
    public boolean isBaiduApi() {
        return CTR_AI_SUPPLIER == 1;
    }

    /**
     * 百度线上识别是否开启
     */
    public boolean isBaiDuOnline() {
        return CTR_IS_CLOSE_AI_ONLINE == 0;
    }

    public boolean isCTR_PRINT_OPTION() {
        return CTR_PRINT_OPTION == 1;
    }

}
