/*
 * Checks that the environment the SDK depends on is in place and turns the result into decisions
 * about init. It checks that the master and service packages are installed and that profile data
 * is reachable, and in strict mode it also checks package signatures and system install locations.
 * startDetection records the level, runs lowDetection (plus install-path checks for MIDDLE and
 * HIGH) and stores the first nonzero error in a static status. ifNeedBlockInit,
 * ifNeedAuthorityConfirm and runSDKInit then judge an error code against that stored level. Strict
 * mode is switched on as a side effect of ifInstallIotMaster, which lowDetection runs first, so
 * the later checks depend on that call order.
 */
package com.alipay.iot.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.alipay.iot.sdk.APIManager;
import com.alipay.iot.util.SystemTools;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.List;
import java.util.StringTokenizer;

public class DetectionIotSystem {

    private static final String TAG = DetectionIotSystem.class.getSimpleName();

    /**
     * Set by startDetection and read by the decision methods, so they follow the level of the
     * latest detection run; LOW until one runs.
     */
    private static APIManager.DetectionLevel sDetectionLevel = APIManager.DetectionLevel.LOW;
    //Detection status before any detection has run
    private static int sDetectionStatus = -102;

    /**
     * Upper-case hex SHA1 signing fingerprints that getPackageSignature output is compared
     * against; a package passes if it matches either one.
     */
    private static final String VALIDATE_VALUE = "B2B77545645884A20857F5F3195CA773BE7BAD31";
    private static final String QINGTING_VALIDATE_VALUE = "66E144D2EE07E1599039A17347529C19CC181372";


    public static final int DETECTION_WARNING_RETRY_COUNT = 3;

    private String masterSourceDir = null;
    private String masterVersion = null;

    /**
     * Set only by ifInstallIotMaster and never reset in this class, so once one run enables strict
     * mode, every later run stays strict. It gates the signature, install-path and
     * profile-provider checks.
     */
    private boolean isStrictDetection = false;

    /**
     * SingletonInstance is initialised on first access, so exactly one instance is created and
     * shared.
     */
    public static synchronized DetectionIotSystem getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final DetectionIotSystem INSTANCE = new DetectionIotSystem();
    }

    /**
     * start the Detection and return the errorcode
     * @param _context
     * @param _detectionlevel
     */
    public int startDetection(Context _context, APIManager.DetectionLevel _detectionlevel) {
        // Stored before the checks run, so the decision methods use the same level that produced
        // the stored status.
        sDetectionLevel = _detectionlevel;
        int error = 0;
        switch (_detectionlevel){
            case LOW:
                error = lowDetection(_context);
                break;
            case MIDDLE:
                error = middleDetection(_context);
                break;
            case HIGH:
                error = highDetection(_context);
                break;
            // A level not handled above leaves error at 0, which counts as success.
            default:
                break;
        }
        // Overwrites any value set through setSDKEnvCheckStatus, including the initial -102.
        sDetectionStatus = error;
        return error;
    }

    public int getSDKEnvCheckStatus() {
        return sDetectionStatus;
    }

    public void setSDKEnvCheckStatus(int status) {
        sDetectionStatus = status;
    }

    /**
     * low level detection
     * @param _context
     * @return error
     */
    private int lowDetection(Context _context) {
        // Loads the profile values that ifProfileInfoCorrect reads later in this chain.
        IoTProfile.getInstance().initIoTProfile(_context);
        // Must come first because it also decides isStrictDetection. Checks stop at the first
        // nonzero code, so only one error is ever reported.
        int error =  ifInstallIotMaster(_context);
        if (error != 0) {
            return error;
        }
        error = ifInstallIotService(_context);
        if (error != 0) {
            return error;
        }
        if(!ifProfileInfoCorrect(_context)) {
            return ErrorCode.DetectionErrorCode.LOCAL_PROFILE_INFO_ERROR.value();
        }

        error = ifProfileSignRight(_context);
        if (error != 0) {
            return error;
        }
        error = ifServiceSignRight(_context);
        if (error != 0) {
            return error;
        }
        return error;
    }

    /**
     * middle level detection
     * @param _context
     * @return error
     */
    private int middleDetection(Context _context) {
        int error = lowDetection(_context);
        if (error != 0) {
            return error;
        }
        // Outside strict mode this check returns 0, so MIDDLE then gives the same result as LOW.
        error = ifMasterPathRight(_context);
        if (error != 0) {
            return error;
        }
        return error;
    }

    /**
     * high level detection
     * @param _context
     * @return error
     */
    private int highDetection(Context _context) {
        int error = lowDetection(_context);
        if (error != 0) {
            return error;
        }

        //check service path
        error = ifServicePathRight(_context);
        if (error != 0) {
            return error;
        }

        //check master apk path
        error = ifMasterPathRight(_context);

        return error;
    }

    /**
     * According errorcode to decide whether to block init
     * @param errorcode
     * @return
     */
    public boolean ifNeedBlockInit(int errorcode) {
        if (errorcode == 0) {
            return false;
        }
        // LOW blocks only when a package is missing, profile info is missing or the status is the
        // never-run value -102. MIDDLE also blocks on signature errors but lets install-path
        // errors through, and HIGH blocks on any nonzero code. For example,
        // LOCAL_SERVICE_SIGN_ERROR gives false at LOW and true at MIDDLE and HIGH.
        switch (sDetectionLevel){
            case LOW:
                if (errorcode == ErrorCode.DetectionErrorCode.LOCAL_MASTER_NOT_INSTALL_ERROR.value() ||errorcode == ErrorCode.DetectionErrorCode.LOCAL_SERVICE_NOT_INSTALL_ERROR.value()||errorcode == ErrorCode.DetectionErrorCode.LOCAL_PROFILE_INFO_ERROR.value() ||errorcode == -102) {
                    return true;
                }
                return false;
            case MIDDLE:
                if (errorcode == ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value() || errorcode == ErrorCode.DetectionErrorCode.LOCAL_SERVICE_INSTALL_PATH_ERROR.value()) {
                    return false;
                }
                if (errorcode == ErrorCode.DetectionErrorCode.LOCAL_SERVICE_NOT_INSTALL_ERROR.value() || errorcode == ErrorCode.DetectionErrorCode.LOCAL_MASTER_NOT_INSTALL_ERROR.value() || errorcode == ErrorCode.DetectionErrorCode.LOCAL_SERVICE_SIGN_ERROR.value() || errorcode == ErrorCode.DetectionErrorCode.LOCAL_PROFILE_SIGN_ERROR.value() || errorcode == ErrorCode.DetectionErrorCode.LOCAL_PROFILE_INFO_ERROR.value() || errorcode == -102) {
                    return true;
                }
                return false;
            case HIGH:
                if (errorcode != 0) {
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * According errorcode to decide whether handle authorityConfirm
     * @param errorcode
     * @return
     */
    public boolean ifNeedAuthorityConfirm(int errorcode) {
        if (errorcode == 0) {
            return false;
        }
        // Only a master install-path error under MIDDLE returns true; every other code and level
        // returns false.
        switch (sDetectionLevel){
            case LOW:
                if (errorcode == ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value()) {
                    return false;
                }
                return false;
            case MIDDLE:
                if (errorcode == ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value()) {
                    return true;
                }
                return false;
            case HIGH:
                return false;
            default:
                return false;
        }
    }

    /**
     * According errorcode decide runinit
     * @param errorcode
     * @return
     */
    public boolean runSDKInit(int errorcode) {
        // Returns true for every code and every level.
        if (errorcode == 0) {
            return true;
        }
        switch (sDetectionLevel){
            case LOW:
                if (errorcode == ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value()) {
                    return true;
                }
                return true;
            case MIDDLE:
                return true;
            case HIGH:
                return true;
            default:
                return true;
        }
    }

    /**
     * return the master sourcedir path
     * @return
     */
    public String getMasterSourceDir() {
        return masterSourceDir;
    }

    /**
     * check if install service
     * @param context
     */
    public int ifInstallIotService(Context context) {
        // Starts from the not-installed code and switches to 0 only when a listed package has
        // exactly this name; an exception while listing packages leaves the not-installed code.
        int error = ErrorCode.DetectionErrorCode.LOCAL_SERVICE_NOT_INSTALL_ERROR.value();

        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            if (packageInfos  != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    PackageInfo pi = packageInfos.get(i);
                    if("com.alipay.iot.service".equals(pi.packageName)) {
                        error = 0;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return error;
    }

    private int ifServicePathRight(Context context) {
        int error = 0;
        PackageManager pm = context.getPackageManager();
        // Enforced only in strict mode, where the path error set on the next line is returned if
        // the service package is not in the list at all.
        if(isStrictDetection) {
            error = ErrorCode.DetectionErrorCode.LOCAL_SERVICE_INSTALL_PATH_ERROR.value();
            List<ApplicationInfo> appInfos = pm.getInstalledApplications(0);
            for (ApplicationInfo appInfo : appInfos) {
                if("com.alipay.iot.service".equals(appInfo.packageName)) {
                    // The service passes only as a system app that isPrivilegedApp reports as not
                    // privileged, which is the opposite of the master requirement in
                    // ifMasterPathRight.
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        return ErrorCode.DetectionErrorCode.LOCAL_SERVICE_INSTALL_PATH_ERROR.value();
                    }
                    if (isPrivilegedApp(appInfo)) {
                        return ErrorCode.DetectionErrorCode.LOCAL_SERVICE_INSTALL_PATH_ERROR.value();
                    }
                    return 0;
                }
            }
        }
        return error;
    }

    private int ifServiceSignRight(Context context) {
        int ret = 0;
        // A non-empty value for this build property skips the signature check and passes.
        String aiotversion = SystemUtils.getSystemProperty("ro.alipayiot.build.version", "");
        if(!aiotversion.isEmpty()) {
            return ret;
        }
        if(isStrictDetection) {
            String result = getPackageSignature(context, "com.alipay.iot.service");
            // A failed lookup (null) or a fingerprint that matches neither constant fails; a
            // package with several signers gives a concatenated string that matches neither.
            if(result == null || (!VALIDATE_VALUE.equals(result) && !QINGTING_VALIDATE_VALUE.equals(result)))  {
                ret = ErrorCode.DetectionErrorCode.LOCAL_SERVICE_SIGN_ERROR.value();
            }
        }
        return ret;
    }

    private int ifProfileSignRight(Context context) {
        int ret = 0;
        String aiotversion = SystemUtils.getSystemProperty("ro.alipayiot.build.version", "");
        if(!aiotversion.isEmpty()) {
            return ret;
        }
        if(isStrictDetection) {
            String result = getPackageSignature(context, "com.alipay.iot.profile");
            // Unlike the service check, a profile package whose signature cannot be read, for
            // instance because it is not installed, passes.
            if(result == null) {
                return ret;
            } else if(!VALIDATE_VALUE.equals(result) && !QINGTING_VALIDATE_VALUE.equals(result))  {
                ret = ErrorCode.DetectionErrorCode.LOCAL_PROFILE_SIGN_ERROR.value();
            }
        }
        return ret;
    }


    /**
     * check master apk exist
     * @param context
     * @return
     */
    public int ifInstallIotMaster(Context context) {
        int error = ErrorCode.DetectionErrorCode.LOCAL_MASTER_NOT_INSTALL_ERROR.value();
        try {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            if (packageInfos  != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    PackageInfo pi = packageInfos.get(i);
                    if("com.alipay.iot.master".equals(pi.packageName)) {
                        // Records the installed versionName; strict mode turns on when
                        // compareVersionNames of "2.3.3" against it returns less than 1.
                        masterVersion = pi.versionName;
                        if (SystemUtils.compareVersionNames("2.3.3",masterVersion) < 1) {
                            isStrictDetection = true;
                        }
                        error = 0;
                    }
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return error;
    }

    private int ifMasterPathRight(Context context) {
        int error = 0;
        PackageManager pm = context.getPackageManager();
        if(isStrictDetection) {
            error = ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value();
            List<ApplicationInfo> appInfos = pm.getInstalledApplications(0);
            for (ApplicationInfo appInfo : appInfos) {
                if("com.alipay.iot.master".equals(appInfo.packageName)) {
                    // The master must be a system app and must also be privileged; in strict mode
                    // a missing master package returns the preset path error.
                    if ((appInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                        return ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value();
                    }
                    if (!isPrivilegedApp(appInfo)) {
                        return ErrorCode.DetectionErrorCode.LOCAL_MASTER_INSTALL_PATH_ERROR.value();
                    }
                    return 0;
                }
            }
        }
        return error;
    }

    /**
     * check that profile info is available from the provider, the system property or the profile file
     * @param context
     * @return
     */
    public boolean ifProfileInfoCorrect(Context context) {
        // A service version accepted by sdkServiceVersionCheck skips every other profile check.
        if (0 == sdkServiceVersionCheck(context)) {
            return true;
        }
        if (isStrictDetection) {
            // Strict mode first uses the values IoTProfile loaded, and falls back to the system
            // property and then the file only if any of the three is null. When all three are
            // present, control reaches the final return true.
            String spid = IoTProfile.getInstance().getSPId();
            String dt = IoTProfile.getInstance().getDT();
            String itemid = IoTProfile.getInstance().getItermId();
            if (spid == null || dt == null || itemid == null) {
                AlipayIoTLogger.e(TAG,"access content provider get profile failed");
                boolean checksum = true;
                String profile = SystemUtils.getSystemProperty("ro.product.alipay.profile", null);
                // The property only has to decode as Base64; its decoded contents are not
                // inspected.
                if (profile == null || profile.isEmpty()) {
                    AlipayIoTLogger.e(TAG, "get System Property profile failed");
                    checksum = false;
                } else {
                    if (decodeProfile(profile) == null) {
                        AlipayIoTLogger.e(TAG, "Base64 decode failed!");
                        checksum = false;
                    }
                }

                if (!checksum) {
                    // Last fallback: the profile file on external storage must exist and hold DT,
                    // SUPPLIERID and ITEMID or BIZID, each with a non-empty value.
                    String profileFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/alipay/iotsdk/runtime/profile.dat";
                    File profileinfo = new File(profileFile);
                    if (profileinfo.exists()) {
                        return profileDataValid(profileinfo);
                    } else {
                        return false;
                    }
                } else {
                    return true;
                }
            }
        }else {
            // Non-strict mode skips IoTProfile and goes straight to the system property, then the
            // file.
            boolean checksum = true;
            String profile = SystemUtils.getSystemProperty("ro.product.alipay.profile", null);
            if (profile == null || profile.isEmpty()) {
                AlipayIoTLogger.e(TAG, "get System Property profile failed");
                checksum = false;
            } else {
                if (decodeProfile(profile) == null) {
                    AlipayIoTLogger.e(TAG, "Base64 decode failed!");
                    checksum = false;
                }
            }

            if (!checksum) {
                String profileFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/alipay/iotsdk/runtime/profile.dat";
                File profileinfo = new File(profileFile);
                if (profileinfo.exists()) {
                    return profileDataValid(profileinfo);
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        return true;
    }

    private static byte[] decodeProfile(String profile) {
        try {
            // Decodes the URL-safe alphabet without padding or line wraps; a malformed string
            // raises IllegalArgumentException, which is mapped to null.
            return Base64.decode(profile, Base64.NO_PADDING | Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private int sdkServiceVersionCheck (Context context) {
        // Returns 0 only when SystemTools.versionCompare(version, "3.0.0") gives 0 or more, and -1
        // otherwise, including when no version can be read.
        int ret = -1;
        String version = SystemUtils.getVersionFromPackage(context, "com.alipay.iot.service");
        if (TextUtils.isEmpty(version)) {
            return ret;
        } else {
            int code = SystemTools.versionCompare(version, "3.0.0");
            if (code >= 0) {
                Log.e("Frank","version check is pass");
                ret = 0;
            }
        }
        return ret;
    }

    public boolean profileDataValid(File file) {
        try {
            // Reads the whole file into one array sized by file.length(); the bytes are later
            // decoded with the platform default charset.
            byte[] data = new byte[Long.valueOf(file.length()).intValue()];
            FileInputStream in = new FileInputStream(file);
            in.read(data);
            in.close();

            // Each of '\r' and '\n' is a delimiter and empty tokens are skipped, so LF or CRLF
            // endings and blank lines split the same way.
            StringTokenizer tokenizerField = new StringTokenizer(new String(data),"\r\n");

            String DTKey = "";
            String DTValue = "";

            String SUPPLIERIDKey = "";
            String SUPPLIERIDValue = "";

            String ITEMIDKey = "";
            String ITEMIDValue = "";

            while(tokenizerField.hasMoreTokens()) {
                // Splits on '=' and removes all whitespace from key and value. Only the text up to
                // a second '=' is kept, so "DT = ab=c" gives key "DT" and value "ab". A line with
                // no value after '=' is skipped.
                StringTokenizer tokenizerKV = new StringTokenizer(tokenizerField.nextToken(), "=");
                String key = tokenizerKV.nextToken().replaceAll("\\s*","");
                if (!tokenizerKV.hasMoreTokens())
                    continue;

                String value = tokenizerKV.nextToken().replaceAll("\\s*","");

                if("DT".equals(key)) {
                    DTKey = key;
                    DTValue = value;
                } else if("SUPPLIERID".equals(key)) {
                    SUPPLIERIDKey = key;
                    SUPPLIERIDValue = value;
                } else if(("ITEMID").equals(key) || ("BIZID").equals(key)) {
                    ITEMIDKey = key;
                    ITEMIDValue = value;
                }
            }

            if (DTKey.isEmpty() || SUPPLIERIDKey.isEmpty() || ITEMIDKey.isEmpty())
                return false;

            // A value made only of whitespace is stripped to empty above and fails here, e.g. "DT=
            // ".
            if (DTValue.isEmpty() || SUPPLIERIDValue.isEmpty() || ITEMIDValue.isEmpty())
                return false;

            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Builds "clientVersion=3.2.4.330204001^serviceVersion=<v>^errorCode=<c>^errorMsg=<m>";
     * StringBuilder writes any null argument or version as the text "null".
     */
    public String buildMessage(Context context,String error_code, String error_message) {
        StringBuilder msg = new StringBuilder();

        String client_version = "3.2.4.330204001";
        String service_version_str = "^serviceVersion=";
        String service_version = SystemUtils.getVersionFromPackage(context, "com.alipay.iot.service");
        String error_code_str = "^errorCode=";
        String error_msg_str = "^errorMsg=";

        msg.append("clientVersion").append("=").append(client_version);
        msg.append(service_version_str).append(service_version);
        msg.append(error_code_str).append(error_code);
        msg.append(error_msg_str).append(error_message);

        return msg.toString();
    }

    /**
     * check the app for privilege
     * @param appInfo
     * @return
     */
    private boolean isPrivilegedApp(ApplicationInfo appInfo) {
        boolean checkPriv = true;
        try {
            // Looks up isPrivilegedApp reflectively on the runtime class of appInfo and makes it
            // accessible before calling it.
            Class iAppInfoClass = Class.forName(appInfo.getClass().getName());
            Method iSysAppFunc = iAppInfoClass.getDeclaredMethod("isPrivilegedApp");
            iSysAppFunc.setAccessible(true);
            checkPriv = (Boolean) iSysAppFunc.invoke(appInfo);
        } catch (Exception e) {
            e.printStackTrace();
            // If the reflective call fails, only the master package is treated as privileged, so
            // both the master and the service path checks pass on this fallback.
            checkPriv = "com.alipay.iot.master".equals(appInfo.packageName);

        }
        return checkPriv;
    }

    private static String getPackageSignature(Context context, String packageName) {
        try {
            StringBuilder builder = new StringBuilder();

            PackageInfo packageInfo =
                    context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // digest() resets the MessageDigest after each call, so one instance hashes each
            // signature independently.
            MessageDigest md = MessageDigest.getInstance("SHA1");

            // concatenated SHA1 fingerprints of all signatures, upper-case hex
            for (Signature signature : packageInfo.signatures) {
                byte[] signatureBytes = signature.toByteArray();
                builder.append(bytesToHex(md.digest(signatureBytes)));
            }
            return builder.toString();
        } catch (Exception e) {
            // Any failure, including a package that is not installed, gives null.
            return null;
        }
    }

    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    private static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking to 0–255 keeps negative bytes right: 0xA3 (-93) gives v=163, high nibble 10
            // → 'A', low nibble 3 → '3', so "A3".
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    public static boolean hasValidQingtingSinagure(Context context) {
        // Applies the same fingerprint test to the calling app's own package.
        String result = getPackageSignature(context, context.getPackageName());
        return !(result == null || (!VALIDATE_VALUE.equals(result) && !QINGTING_VALIDATE_VALUE.equals(result)));
    }

    public boolean ifSignCorrect() {
        return false;
    }
}
