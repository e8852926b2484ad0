/*
 * Maps each backend service to four base addresses, one per deployment environment, and picks
 * among them with a single static selector. The four constructor arguments of each constant fill
 * its per-environment fields in slot order 0, 1, 2, 3. getUrl reads the shared static environment
 * on every call, so changing that one field redirects every constant at once. A few static helpers
 * return full page addresses chosen by the same selector through their own switch statements, not
 * through the constants. setUrl lets a caller replace one constant's four addresses at runtime,
 * and because enum constants are singletons that change is seen everywhere.
 */
package com.ixdenex.base.net;

public enum UrlEnum {


    /**
     * Argument order is intranet, test, pre, cloud, matching TYPE_13 through TYPE_CLOUD. For
     * example, with environment set to TYPE_PRE, SYNC_URL.getUrl() returns its third argument.
     */
    SYNC_URL("http://192.168.1.13/sync/", "http://test.api.backend.example/sync/", "http://pre.test.api.backend.example/sync/", "http://sync.backend.example/ApiService/"),
    RESERVE_URL("http://192.168.1.13/reserve/", "http://test.backend.example/reserve/", "http://pre.test.web.backend.example/reserve/", "http://reserve.backend.example/"),
    SCAN_URL("http://192.168.1.13/SweepOrder-API/", "http://test.api.backend.example/sweep-api/", "http://pre.test.api.backend.example/sweep-api/", "http://scan.order.backend.example/ApiService/"),
    UPLOAD_URL("http://192.168.1.13/upload/", "http://test.api.backend.example/upload/", "http://pre.test.api.backend.example/upload/", "http://upload.backend.example/ApiService/"),

    UPLOAD_URL_BL("http://test.api.backend.example/", "http://test.api.backend.example/pay/", "http://pre.test.api.backend.example/pay/", "http://pay.backend.example/pay/"),
    UPLOAD_URL2("http://192.168.1.13/order-server/", "http://test.api.backend.example/order-server/", "http://pre.test.api.backend.example/order-server/", "http://upload.bill.backend.example/"),

    LOGIN_URL("http://test.api.backend.example:8080/", "http://test.api.backend.example:8080/", "http://pre.test.api.backend.example:8080/", "http://newlogin.backend.example/"),
    WEB_URL("http://test.api.backend.example:8080/", "http://test.api.backend.example:8080/", "http://pre.test.api.backend.example:8080/", "http://web.backend.example/"),
    STATISTICS_URL("http://192.168.1.13/sync-statistics/", "http://test.api.backend.example/sync-statistics/", "http://pre.test.api.backend.example/sync-statistics/", "https://statis.backend.example/"),
    CUSTOM_URL("http://192.168.1.13/member/", "http://test.backend.example/member/", "http://pre.test.web.backend.example/member/", "http://i.backend.example/"),
    /**
     * The same address sits in all four slots, so getUrl returns one value whatever the selector
     * holds.
     */
    BACKFLOW("http://api.partner.example/", "http://api.partner.example/", "http://api.partner.example/", "http://api.partner.example/"),
    MEMBERCONSUMERECORD("http://192.168.1.13/member-server/", "http://test.api.backend.example:8080/member-server/", "http://pre.test.api.backend.example:8080/member-server/", "https://gnway.backend.example/member-server/"),
    MEMBERUNREGISTER("http://192.168.1.13/member-shopper/", "http://test.api.backend.example:8080/member-shopper/", "http://pre.test.api.backend.example:8080/member-shopper/", "https://gnway.backend.example/member-shopper/"),
    TAKEOUT("http://192.168.1.13/wmservice/", "http://test.api.backend.example/wmservice/", "http://pre.test.api.backend.example/wmservice/", "http://waimai.backend.example/wmservice/"),
    TAKEOUT_ELEME("http://192.168.1.13/wmservice/", "http://test.api.backend.example/wmservice/", "http://pre.test.api.backend.example/wmservice/", "https://waimai.backend.example/wmservice/"),

    SWEEP_WAIMAI("http://192.168.1.13/sweep-api/waimai/", "http://test.api.backend.example/sweep-api/waimai/", "http://pre.test.api.backend.example/sweep-api/waimai/", "http://scan.order.backend.example/ApiService/waimai/"),

    Cloud_FRONT("http://192.168.1.13/server/",
            "http://test.api.backend.example/server/",
            "http://pre.test.api.backend.example/server/",
            "http://cloud.backend.example/server/"),

    /**
     * Unlike most entries, these bases have no trailing slash, as does GNWAY_URL below, so
     * anything joined onto them must supply its own separator.
     */
    POS_PAY("http://192.168.1.13",
            "http://test.api.backend.example",
            "http://pre.test.api.backend.example",
            "https://pay.backend.example"),


    /**
     * Both constants repeat one address in every slot, as do TOKEN, CONFIG and NEWAPI below, so
     * the environment selector has no effect on them.
     */
    MAINVICE_URL("http://127.0.0.1:9999/", "http://127.0.0.1:9999/", "http://127.0.0.1:9999/", "http://127.0.0.1:9999/"),
    KDSVICE_URL("http://127.0.0.1:9999/", "http://127.0.0.1:9999/", "http://127.0.0.1:9999/", "http://127.0.0.1:9999/"),


    TOKEN("http://172.16.8.15:8080/v2/user-system/",
            "http://172.16.8.15:8080/v2/user-system/",
            "http://172.16.8.15:8080/v2/user-system/",
            "http://172.16.8.15:8080/v2/user-system/"),

    CONFIG("http://172.16.8.15:8080/v2/config-system/",
            "http://172.16.8.15:8080/v2/config-system/",
            "http://172.16.8.15:8080/v2/config-system/",
            "http://172.16.8.15:8080/v2/config-system/"),

    NEWAPI("http://172.16.8.15:8080/",
            "http://172.16.8.15:8080/",
            "http://172.16.8.15:8080/",
            "http://172.16.8.15:8080/"),
    SMOAPI_URL("http://dev.backend.example/ApiService/",
            "http://dev.backend.example/ApiService/",
            "http://pre.test.api.backend.example/sweep-api/",
            "http://smoapi.backend.example/ApiService/"),

    CABINET_URL("http://tunnel.example/restaurant-gateway/",
            "http://test.api.backend.example/smart-rest-gateway/",
            "http://pre.test.api.backend.example/restaurant-gateway/",
            "http://smart.backend.example/"),
    KOUBEICABINET_URL("http://tunnel.example/restaurant-gateway/",
            "http://dev.backend.example/ApiService/",
            "http://pre.test.api.backend.example/sweep-api/",
            "http://scan.order.backend.example/ApiService/"),
    MARKETING("http://172.16.5.9:6007/",
            "http://test.api.backend.example:8080/marketing/",
            "http://pre.test.api.backend.example:8080/marketing/",
            "http://marketing.backend.example/api/marketing/"),

    JURISDICTION_SYNC("http://192.168.1.13/sync/ajax/", "http://test.api.backend.example/sync/ajax/", "http://pre.test.api.backend.example/sync/ajax/", "http://sync.backend.example/ApiService/ajax/"),
    MEMBER_SHOPPER("http://d.member.backend.example/api/member-shopper/",
            "http://test.backend.example:10080/api/member-shopper/",
            "http://pre.test.web.backend.example:10080/api/member-shopper/",
            "http://member.backend.example/api/member-shopper/"),
    INVOICE("http://test.api.backend.example/InvoiceService/",
            "http://test.api.backend.example/InvoiceService/",
            "http://pre.test.api.backend.example/InvoiceService/",
            "http://inv.backend.example/invoice/"),
    REFUND_APPLICATION("http://172.16.8.15:8080/order-system/",
            "http://test.api.backend.example:8080/order-system/",
            "http://pre.test.api.backend.example:8080/order-system/",
            "https://gnway.backend.example/order-system/"),
    CLEAR_MSG("http://test.api.backend.example/sweep-api/",
            "http://test.api.backend.example/sweep-api/",
            "http://pre.test.api.backend.example/sweep-api/",
            "http://smoapi.backend.example/ApiService/"),
    API_SERVICE("http://192.168.1.13/ApiService/",
            "http://test.api.backend.example/ApiService/",
            "http://pre.test.api.backend.example/ApiService/",
            "http://openapi.backend.example/ApiService/"),
    UPLOAD_SERVICE("http://192.168.1.13/UploadService/",
            "http://test.api.backend.example/UploadService/",
            "http://pre.test.api.backend.example/UploadService/",
            "http://gnway.backend.example/UploadService/"),
    GOODS_SYSTEM("http://test.api.backend.example:8080/goods/",
            "http://test.api.backend.example:8080/goods/",
            "http://pre.test.api.backend.example:8080/goods/",
            "https://gnway.backend.example/goods-system/"),
    /**
     * Only the test slot differs here, so environments 0, 2 and 3 all resolve to the same base.
     */
    GOODS("http://web.backend.example/api/goods/",
            "http://test.api.backend.example:8080/goods/",
            "http://web.backend.example/api/goods/",
            "http://web.backend.example/api/goods/"),
    APP_SERVICE("http://192.168.1.13/AppService/",
            "http://test.api.backend.example/AppService/",
            "http://pre.test.api.backend.example/AppService/",
            "http://b2b.backend.example/AppService/"),
    B2B_URL("http://192.168.1.13/",
            "http://test.api.backend.example/",
            "http://pre.test.api.backend.example/",
            "http://b2b.backend.example/"),
    GNWAY_URL("http://test.api.backend.example:8080",
            "http://test.api.backend.example:8080",
            "http://pre.test.api.backend.example:8080",
            "https://gnway.backend.example"),
    /**
     * This entry and the two after it repeat a single address four times, so switching
     * environments never changes what getUrl returns for them.
     */
    PRINT_EXCEPTION_UPLOAD("http://upload.backend.example/",
            "http://upload.backend.example/",
            "http://upload.backend.example/",
            "http://upload.backend.example/"),
    EMPLOYEE_MANAGER("http://gnway.backend.example/v2/user-system/",
            "http://gnway.backend.example/v2/user-system/",
            "http://gnway.backend.example/v2/user-system/",
            "http://gnway.backend.example/v2/user-system/"),
    SYNC_TIME("http://cloud.backend.example/server/",
            "http://cloud.backend.example/server/",
            "http://cloud.backend.example/server/",
            "http://cloud.backend.example/server/");

    /**
     * Selector values for environment. getUrl compares against these constants, while
     * getEnvironment and the static address helpers switch on the raw numbers 0 to 3, so
     * renumbering these constants would require editing those case labels too.
     */
    public static final int TYPE_13 = 0;
    public static final int TYPE_TEST = 1;
    public static final int TYPE_PRE = 2;
    public static final int TYPE_CLOUD = 3;
    /**
     * Shared, mutable selector read by every getUrl call and every environment-aware static
     * helper. It starts at TYPE_CLOUD, and any value outside 0 to 3 behaves like TYPE_CLOUD in
     * getUrl, getEnvironment and the helpers.
     */
    public static int environment = TYPE_CLOUD;

    /*
     * 0: 内网地址 <br/>
     * 1: 测试地址 <br/>
     * 2: 预发地址 <br/>
     * 3: 外网地址 <br/>
     */

    /**
     * 获取当前环境
     */
    public static String getEnvironment() {

        // Returns a display label for the current selector. Each case returns directly, so there
        // is no fall-through between labels.
        switch (environment) {
            case 0:
                return "13环境";
            case 1:
                return "test环境";
            case 2:
                return "预发环境";
            case 3:
                return "云端环境";
        }

        // Reached for any selector outside 0 to 3 and gives the same label as case 3, matching
        // getUrl, which treats unknown values as TYPE_CLOUD.
        return "云端环境";
    }

    /**
     * Per-constant base addresses, one per environment slot; they are not final because setUrl
     * overwrites them after construction.
     */
    private String intranet; //内网地址
    private String test;//测试地址
    private String pre;//预发地址
    private String cloud;//外网地址


    /**
     * Stores the four addresses exactly as given with no null or format check, so a null slot
     * makes getUrl return null whenever that environment is selected.
     */
    UrlEnum(String intranet, String test, String pre, String cloud) {
        this.intranet = intranet;
        this.test = test;
        this.pre = pre;
        this.cloud = cloud;

    }

    /**
     * Replaces all four slots of this constant together. Because each enum constant is a single
     * instance for the whole program, the new addresses apply to every later getUrl caller until
     * set again.
     */
    public void setUrl(String intranet, String test, String pre, String cloud) {
        this.intranet = intranet;
        this.test = test;
        this.pre = pre;
        this.cloud = cloud;

    }

    /**
     * 获得一个服务器地址
     */
    public String  getUrl() {
        // Picks the slot matching environment at call time. The final else covers TYPE_CLOUD and
        // any unknown value; for example, environment = 7 returns the cloud address.
        if (environment == TYPE_13) {
            return intranet;
        } else if (environment == TYPE_TEST) {
            return test;
        } else if (environment == TYPE_PRE) {
            return pre;
        } else {
            return cloud;
        }
    }

    /**
     * 支付地址
     */
    public static String getScanPayUrl() {
        // There is no case for 0, so TYPE_13 falls to default and gets the same address as
        // TYPE_CLOUD. Each returned string ends in '?' so query parameters can be appended
        // directly.
        switch (environment) {
            case 1:
                return "http://test.backend.example/sweep-pay/ajax/preOrderAuth.htm?";

            case 2:
                return "http://pre.test.web.backend.example/sweep-pay/ajax/preOrderAuth.htm?";
            default:
                return "http://o2o.order.backend.example/ApiService/ajax/preOrderAuth.htm?";
        }
    }

    /**
     * 授权地址
     */
    public static String getLicenseUrl() {
        // Uses the same selection as getScanPayUrl: 1 and 2 have their own addresses, and every
        // other value, including 0, uses the default.
        switch (environment) {
            case 1:
                return "http://test.backend.example/sweep-pay/licenseH5Auth/auth.htm?";

            case 2:
                return "http://pre.test.web.backend.example/sweep-pay/licenseH5Auth/auth.htm?";

            default:
                return "http://o2o.order.backend.example/ApiService/licenseH5Auth/auth.htm?";
        }
    }

    /**
     * 登录页地址
     */
    public static String getLoginUrl() {
        // Values 1 and 2 pick the test and pre login pages, and all others, including 0, get the
        // default page. Each address ends in a hash route, so a client-side path can follow it.
        switch (environment) {
            case 1:
                return "http://test.backend.example:10080/login/#/";

            case 2:
                return "http://pre.test.web.backend.example:10080/login/#/";

            default:
                return "http://newlogin.backend.example/#/";
        }
    }

    /**
     * 外卖服务系统授权地址
     */
    public static String getTakeOutServiceUrl() {
        // Ignores environment entirely and returns one fixed address in every environment.
        return "http://o2o.order.backend.example/ApiService/serviceH5Auth/auth.htm?";
    }


}
