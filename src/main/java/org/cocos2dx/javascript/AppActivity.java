/*
 * Hosts the Cocos2d-x game and bridges its JavaScript to native ad and tracking libraries. JS
 * calls the static entry points, which reach the activity through the shared static `app` and post
 * their work to the UI thread. SDKInit starts the CSJ rewarded-video library (TTAdSdk), the GDT
 * library and Tracking. The load and show methods request rewarded videos and report every ad
 * event back to JS as script strings run on the GL thread. On launch, onCreate deletes the
 * hot-update directory when the bundled manifest version is not older than the downloaded one, and
 * the lifecycle callbacks are forwarded to SDKWrapper.
 */
package org.cocos2dx.javascript;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.live.ILiveAdCustomConfig;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.listeners.NegativeFeedbackListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.reyun.tracking.sdk.Tracking;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own GDT listener: loadGDTAdsRewardVideoCached passes `app` as the listener,
 * so onADLoad, onReward, onADClose and the other GDT callbacks below receive that library's
 * events.
 */
public class AppActivity extends Cocos2dxActivity implements RewardVideoADListener
{
    /**
     * Log tag shared by every Log call in this class except the download listeners, which log
     * under "DML".
     */
    private static final String TAG = "BsActivity";
    //穿山甲

    private static String TTAdAppId = "YOUR_TT_AD_APP_ID";
    /**
     * Code id handed to AdSlot.setCodeId on each CSJ request, from both the cached-load and the
     * show entry points.
     */
    private static String TTAdRewardVideoId = "YOUR_TT_AD_REWARD_VIDEO_ID";
    /**
     * Stays null until the TTAdSdk init success callback creates it; loadBytedanceAds checks for
     * null and reports a failed request to JS instead of loading.
     */
    private static TTAdNative mTTAdNative;
    /**
     * Guards CSJ init in doNext. The fail callback resets it to false, so a later SDKInit retries
     * the init.
     */
    private static boolean TTAdInit = false;
    private static boolean mShowWhenLoaded = false;
    /**
     * Set by onRewardVerify of the main CSJ listener and read, then cleared, in its onAdClose,
     * which sends finishVideoAd to JS only when it is true.
     */
    private boolean CSJReward = false;
    private static boolean mIsLoading = false;

    // GDT
    private static RewardVideoAD mGDTRewardVideoAD;
    /**
     * App id passed to GDTAdSdk.init in doNext.
     */
    private static String GDTAdAppId = "YOUR_GDT_AD_APP_ID";
    /**
     * Placement id used when loadGDTAdsRewardVideoCached builds a new RewardVideoAD.
     */
    private static String GDTAdRewardVideoId = "YOUR_GDT_AD_REWARD_VIDEO_ID";
    /**
     * Set right after GDTAdSdk.init. No callback clears it, so GDT init runs at most once per
     * process.
     */
    private static boolean GDTAdInit = false;
    /**
     * Cleared before every GDT loadAD and set in onADLoad. showGDTAdsRewardVideo only calls showAD
     * while it is true.
     */
    private static boolean mIsGDTLoadSuccess = false;    
    private static boolean mIsGDTLoadAndShow = false;
    /**
     * Read by every onRewardArrived handler. Nothing in this class assigns it, so a default reward
     * type always takes the logging branch.
     */
    private boolean isEnableAdvancedReward = false;
    /**
     * Holds the last ad delivered to onRewardVideoAdLoad, whether or not it was shown; onDestroy
     * drops the reference.
     */
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Turned false by onIdle and true by the first onDownloadActive of either CSJ download
     * listener.
     */
    private boolean mHasShowDownloadActive = false;
    /**
     * Marks that GDT onReward fired for the current ad; onADClose turns it into finishVideoAd for
     * JS and clears it.
     */
    private boolean YLHReward = false;
    /**
     * Key passed to Tracking.initWithKeyAndChannelId in doNext.
     */
    private static final String TrackingIO_APP_KEY = "YOUR_TRACKING_IO_APP_KEY";
    /**
     * Set just before Tracking init; onPause reports session time only when it is true.
     */
    private static boolean TrackingIO_IS_INITED = false;

    /**
     * Filled by setDeviceFlag. It holds null until then, and getUDID appends that as the text
     * "null".
     */
    public static String m_szDevIDShort;
    /**
     * Android ID read in setDeviceFlag; null before it runs.
     */
    public static String m_szAndroidID;

    /**
     * Assigned in onCreate before any other work. Every static entry point and SDK callback uses
     * it, so calls made before onCreate would fail on a null reference.
     */
    public static AppActivity app;

    /**
     * Wall-clock millisecond mark set in onResume. onPause measures the visible session from it
     * and advances it.
     */
    public static long TrackingIO_START_TIME;

    /**
     * Builds two hex digits per byte, so an empty array gives "" and a 16-byte digest gives 32
     * characters; for example the bytes {10, -1} become "0a" and "ff", giving "0aff".
     */
    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        int i;
        for (i = 0; i < bytes.length; i++) {
            // Java bytes are signed: adding 256 maps -128..-1 to 128..255, so -1 becomes 255 and
            // prints as "ff" instead of a negative number.
            digital = bytes[i];
            if (digital < 0) {
                digital += 256;
            }
            // Integer.toHexString drops leading zeros, so values 0..15 get a "0" prefix to keep
            // every byte two characters wide; 10 gives "a" and is padded to "0a".
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        // toHexString already yields lowercase, so only the upper-case branch changes the text.
        if (upperCase) {
            return md5str.toString().toUpperCase();
        } else {
            return md5str.toString().toLowerCase();
        }
    }

    /**
     * Hashes the text with MD5 and hex-encodes the 16-byte digest into 32 characters. Any
     * exception, such as a null plainText, is printed and the method returns the initial "".
     */
    public static String getMD5(String plainText, boolean upperCase) {
        String md5 = "";

        try {
            //获取摘要器 MessageDigest,调用构造函数
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            //通过摘要器对字符串的二进制字节数组进行hash计算
            byte[] digest = messageDigest.digest(plainText.getBytes());
            // The digest covers plainText.getBytes(), which uses the platform default charset, so
            // non-ASCII text hashes over whatever bytes that charset produces.
            md5 = bytesToHex(digest, upperCase);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return md5;
    }

    /**
     * JS entry point that starts all native libraries. The argument is ignored, and the work is
     * posted to the UI thread because doNext starts the ad libraries with the activity.
     */
    public static void SDKInit(final String unUse) {
        app.runOnUiThread(new Runnable() {
            public void run() {
                app.doNext();
            }
        });
    }

    public static String getAppPackageName() {
        // Reads from the static `app`, so it only works after onCreate has run.
        return app.getPackageName();
    }

    /**
     * Returns the hardware address of eth1, or of wlan0 when eth1 is absent, as colon-separated
     * upper-case hex, and "" when neither interface exists or a SocketException is caught.
     */
    private static String getLocalMac() {
        String mac = "";
        StringBuffer buf = new StringBuffer();
        try {
            NetworkInterface nif = NetworkInterface.getByName("eth1");
            if (nif == null) {
                nif = NetworkInterface.getByName("wlan0");
            }
            if (nif == null) {
                return mac;
            }
            // A null address makes the loop below throw NullPointerException. That is not a
            // SocketException, so it passes to the caller; getUDID catches it.
            byte[] mNByte=nif.getHardwareAddress();
            for(byte b: mNByte){
                // Each byte becomes two upper-case hex digits plus a colon, so bytes 0x0A and 0xFF
                // give "0A:FF:" before the trailing colon is removed.
                buf.append(String.format("%02X:",b));
            }
            // The check keeps deleteCharAt from running on an empty buffer when the interface
            // reports a zero-length address.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            mac = buf.toString();
        } catch (SocketException s) {
            s.printStackTrace();
        }
        return mac;
    }

    /**
     * Returns the placeholder "__SHOP_EN__" when the metadata bundle or its "shopEn" key is missing
     * or the package is not found.
     */
    public static String getLocalShopEn() {
        String shopEn = "__SHOP_EN__";
        PackageManager packageManager = app.getPackageManager();
        try {
            // GET_META_DATA is required for ApplicationInfo.metaData to be filled; without it the
            // bundle would be null and the placeholder would always come back.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            if(appInfo != null){
                Bundle bundle = appInfo.metaData;
                if(bundle != null){
                    shopEn = bundle.getString("shopEn", shopEn);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return shopEn;
    }

    /**
     * Channel name passed to Tracking init in doNext: the manifest's shopEn value, or "Official"
     * when none is configured.
     */
    public static String ChannelId() {
        String StrChannelId = getLocalShopEn();

        // Only the placeholder is mapped to "Official".
        if ("__SHOP_EN__".equals(StrChannelId)) {
            StrChannelId = "Official";
        }
        return StrChannelId;
    }

    /**
     * Reads the telephony device ID. Without the phone-state permission the platform throws here;
     * getUDID wraps the call, so that only drops this part of the id.
     */
    private static String getIMIEStatus() {
        //得到TelephonyManager，电话管理器的对象。
        TelephonyManager tm = (TelephonyManager) app.getSystemService(app.TELEPHONY_SERVICE);
        //返回手机的设备ID。
        String deviceid = tm.getDeviceId();

        return deviceid;
    }

    /**
     * Concatenates the device ID, the MAC without colons, a fresh random UUID, m_szDevIDShort and
     * m_szAndroidID, then returns the lowercase MD5 of the whole. Because of the random UUID, two
     * calls on the same device return different values.
     */
    public static String getUDID() {
        StringBuffer uid = new StringBuffer();

        try {
            String deviceId = getIMIEStatus();
            // A null deviceId is appended as the four characters "null", which still counts toward
            // the hashed text.
            uid.append(deviceId);
            System.out.println(" getUDID getIMIEStatus  " + deviceId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The colons are removed first, so "0A:FF" contributes "0AFF"; an empty MAC adds
            // nothing.
            String mac = getLocalMac().replace(":", "");
            uid.append(mac);
            System.out.println(" getUDID getLocalMac  " + mac);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A random UUID is 36 characters; without its four dashes it adds 32 hex characters.
        String randomUUID = UUID.randomUUID().toString().replace("-", "");
        uid.append(randomUUID);
        System.out.println(" getUDID randomUUID  " + randomUUID);

        uid.append(m_szDevIDShort);
        System.out.println(" get m_szDevIDShort  " + m_szDevIDShort);

        uid.append(m_szAndroidID);
        System.out.println(" get m_szAndroidID  " + m_szAndroidID);

        // The hash keeps the result at 32 lowercase hex characters however long the concatenated
        // text gets.
        String strUdid = getMD5(uid.toString(), false);
        System.out.println(" getUDID  " + strUdid);

        return strUdid;
    }

    /**
     * Called on the UI thread through SDKInit. Each library is started at most once behind its own
     * flag. CSJ init completes asynchronously, so mTTAdNative can still be null right after this
     * returns. SDKWrapper.init is not guarded and runs on every call.
     */
    public void doNext() {
        // 穿山甲
        if (!TTAdInit) {
            // Device values are filled inside the TTAdInit guard: on the first doNext, and again
            // after a failed CSJ init.
            // getUDID called before that appends "null" for both of them.
            app.setDeviceFlag();

            // Set before init is requested; a failed init clears it, so the next SDKInit tries again.
            TTAdInit = true;
            // The success callback registers a live-ad config, asks for permissions and creates
            // mTTAdNative; only then can loadBytedanceAds request ads.
            TTAdSdk.init(app,
                    new TTAdConfig.Builder()
                            .appId(TTAdAppId)
                            .useTextureView(true) //使用TextureView控件播放视频
                            .appName("镖局那些事") // 此处为应用自定义的名字
                            .allowShowNotify(true) //是否允许sdk展示通知栏提示
                            .debug(false)  //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                            .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                            .supportMultiProcess(false)
                            .customController(new TTCustomController() {
                                @Override
                                public boolean isCanUseLocation() {
                                    return false;
                                }
                            })
                            .build(),
                    new TTAdSdk.InitCallback() {
                        @Override
                        public void fail(int code, String msg) {
                            Log.i(TAG, "TTAdSdk fail:  code = " + code + " msg = " + msg);
                            // Clearing the flag is what lets the next SDKInit call run
                            // setDeviceFlag and TTAdSdk.init again.
                            TTAdInit = false;
                        }

                        @Override
                        public void success() {
                            // Every method of this live-ad config is a stub that returns null or 0
                            // or does nothing.
                            TTAdSdk.getAdManager().register(new ILiveAdCustomConfig() {

                                @Override
                                public String convertToEnterMethod(int adType, boolean enterMethod) {
                                    return null;
                                }

                                @Override
                                public String convertToEnterFromMerge(int enterFromMerge) {
                                    return null;
                                }

                                @Override
                                public void onEventV3(String event, JSONObject params) {

                                }

                                @Override
                                public int openLR(String url) {
                                    return 0;
                                }

                                @Override
                                public Object invoke(int type, Bundle data) {
                                    return null;
                                }
                            });
                            Log.i(TAG, "TTAdSdk success: " + TTAdSdk.isInitSuccess());
                            //请求权限
                            TTAdSdk.getAdManager().requestPermissionIfNecessary(app);

                            // From here on loadBytedanceAds sends real requests instead of
                            // reporting failure to JS.
                            mTTAdNative = TTAdSdk.getAdManager().createAdNative(getApplicationContext());
                        }
                    });
        }

        // 广点通
        if(!GDTAdInit) {
            // The install-status switch is set before GDTAdSdk.init so that it is in place when
            // init runs.
            GlobalSetting.setEnableCollectAppInstallStatus(true); // 打开采集设备上安装的应用信息的开关
            GDTAdSdk.init(app, GDTAdAppId);
            // Set after the init call regardless of outcome: GDT init has no callback here, so it
            // is never retried.
            GDTAdInit = true;
        }

        // 埋点
        if (! TrackingIO_IS_INITED) {
            // The flag goes up before init, and onPause reads it to decide whether durations may
            // be sent.
            TrackingIO_IS_INITED = true;
            // ChannelId reads the manifest metadata through `app`, which onCreate has already set.
            Tracking.initWithKeyAndChannelId(app.getApplication(), TrackingIO_APP_KEY, ChannelId());
        }

        // Runs on every doNext call, so SDKWrapper.init sees each SDKInit from JS.
        SDKWrapper.getInstance().init(this);
    }

    /**
     * Reads a text asset line by line and joins the lines with no separator, so line breaks are
     * dropped. A missing asset or read error is printed and yields "" or the text read so far.
     */
    public static String getJsonByAssets(String fileName, Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)));
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
            bf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns the whole file as UTF-8 text, or "" when the path does not exist or any exception
     * occurs. The buffer size comes from File.length cast to int.
     */
    public static String getJsonByFilesDir(String fileName) {
        String jsonStr = "";
        try{
            File jsonFile = new File(fileName);
            if(!jsonFile.exists()) {
                return "";
            }
            long fileLength = jsonFile.length();
            byte[] filecontent = new byte[(int)fileLength];
            FileInputStream in = new FileInputStream(jsonFile);
            in.read(filecontent);
            in.close();
            // The bytes are decoded as UTF-8 explicitly, unlike getMD5, which depends on the
            // platform charset.
            jsonStr = new String(filecontent,"UTF-8");
        }catch(Exception e){
            jsonStr = "";
            e.printStackTrace();
        }
        return jsonStr;
    } 

    /**
     * Returns the top-level "version" string, or null when the text is not a JSON object or has no
     * such key; getString throws JSONException in both cases, and that is caught here. Empty input
     * also gives null.
     */
    public static String readJsonVersion(String subject) {
        String str = null;
        try {
            JSONObject jso = new JSONObject(subject);
            str = jso.getString("version");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d(AppActivity.TAG, "hot str = " + str);
        return str;
    }

    /**
     * Compares dot-separated numeric versions and returns 1, 0 or -1. For "1.2.10" against "1.2.9"
     * the segments give 0, 0, then 10-9=1, so the result is 1. A segment that is not a number
     * makes Integer.parseInt throw NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }

        // split takes a regex, so the dot must be escaped; an unescaped "." would match every
        // character.
        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int minArrayLen = Math.min(version1Array.length, version2Array.length);

        int diff = 0;
        int idx = 0;
        while (idx < minArrayLen) {
            // Segments compare as numbers, not text, so "10" ranks above "9".
            diff = Integer.parseInt(version1Array[idx]) - Integer.parseInt(version2Array[idx]);
            if (diff != 0) {
                break;
            }
            ++ idx;
        }

        // When the shared prefix matches, only non-zero trailing segments decide. "1.2" against
        // "1.2.0" gives 0, and "1.2" against "1.2.1" gives -1.
        if (diff == 0) {
            for (int i = idx; i < version1Array.length; ++i) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = idx; i < version2Array.length; ++i) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }
            return 0;
        }
        return diff > 0 ? 1 : -1;
    }

    /**
     * Removes a directory tree by path. A missing path or a plain file is left alone.
     */
    public static void delByFilesDir(String filePath) {
        File path = new File(filePath);
        deleteDirWihtFile(path);
    }
    /**
     * Deletes depth-first. Results of delete are ignored, so a child that cannot be removed also
     * leaves its parent in place without any error.
     */
    public static void deleteDirWihtFile(File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        // The directory is deleted last because File.delete only removes an empty directory.
        dir.delete();// 删除目录本身
    }

    /**
     * Reports account registration to Tracking with the game's user id.
     */
    public static void createActorWithId(String userId) {
        Tracking.setRegisterWithAccountID(userId);
    }

    /**
     * Reports a successful login for the user id to Tracking.
     */
    public static void loginActorWithId(String userId) {
        Tracking.setLoginSuccessBusiness(userId);
    }

    @Override
    public void onBackPressed() {
        // SDKWrapper sees the back press before the activity's default handling.
        SDKWrapper.getInstance().onBackPressed();
        super.onBackPressed();
    }

    /**
     * Builds m_szDevIDShort as the current millisecond time (13 digits) followed by one digit per
     * Build field, its length modulo 10, for 26 characters in all. A BOARD of length 7 adds "7", a
     * MODEL of length 12 adds "2". It also reads the Android ID.
     */
    private void setDeviceFlag()
    {
        // The leading "" forces string concatenation; without it the first + would add the numbers
        // arithmetically.
        m_szDevIDShort = "" + System.currentTimeMillis()
                + (Build.BOARD.length() % 10)
                + (Build.BRAND.length() % 10)
                + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10)
                + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10)
                + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10)
                + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10)
                + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10)
                + (Build.USER.length() % 10); //13 位

        // Android ID through the activity's content resolver; this is an instance call, which is
        // why doNext invokes it on `app`.
        m_szAndroidID = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
    }

    /**
     * Copies text for JS. The clipboard write is posted to the UI thread, and the clip has a null
     * label.
     */
    public static void copyToClipboard(final String text) {
        Log.d(TAG," copyToClipboard : " + text);
        app.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ClipboardManager clip = (ClipboardManager)app.getSystemService(CLIPBOARD_SERVICE); 
                // Replaces the whole primary clip with one plain-text item.
                clip.setPrimaryClip(ClipData.newPlainText(null, text));
            }
        });
    }

    /**
     *  jsEvent
     */

    // 广告请求缓存
    public static void loadBytedanceAdsRewardVideoCached(final String data) {
        // Loads a CSJ ad in portrait without asking for it to be shown. It is ignored while
        // another CSJ load is in flight.
        app.runOnUiThread(new Runnable() {
            public void run() {
                app.loadBytedanceAds(TTAdRewardVideoId, TTAdConstant.VERTICAL, data);
            }
        });
    }

    /**
     * Builds the GDT RewardVideoAD only when none exists, then always starts a fresh load. The
     * result arrives in this activity's onADLoad or onError.
     */
    public static void loadGDTAdsRewardVideoCached(final String data) {
        app.runOnUiThread(new Runnable() {
            public void run() {
                // The instance is rebuilt only after showGDTAdsRewardVideo has nulled it, so each
                // shown ad is followed by a new object.
                if (mGDTRewardVideoAD == null) {
                    mGDTRewardVideoAD = new RewardVideoAD(app, GDTAdRewardVideoId, app, true);

                    mGDTRewardVideoAD.setNegativeFeedbackListener(new NegativeFeedbackListener() {
                        @Override
                        public void onComplainSuccess() {
                            Log.i(TAG, "GDT onComplainSuccess");
                        }
                    });

                    // Server-side verification data and dev extras are attached once, when the
                    // object is built, and are reused for every load on it.
                    ServerSideVerificationOptions serverSideVerificationOptions =
                            new ServerSideVerificationOptions.Builder()
                                    .setCustomData("APP data")
                                    .setUserId("APP server")
                                    .build();
                    mGDTRewardVideoAD.setServerSideVerificationOptions(serverSideVerificationOptions);
                    Map<String, String> extraMap = new HashMap<>();
                    extraMap.put("custom_key", "reward_video"); //"reward_video"为自定义值
                    extraMap.put("staIn", "com.loofnn.bs.loofnn");
                    LoadAdParams loadAdParams = new LoadAdParams();
                    loadAdParams.setDevExtra(extraMap);
                    mGDTRewardVideoAD.setLoadAdParams(loadAdParams);
                }

                // Cleared before loading so a show arriving before onADLoad does not call showAD
                // on an unloaded ad.
                mIsGDTLoadSuccess = false;
                mGDTRewardVideoAD.loadAD(); //请求广告
            }
        });
    }

    /**
     * Forwards a purchase to Tracking. realPay must parse as a float, "6.00" giving 6.0f; null or
     * non-numeric text makes the method throw.
     */
    public static void logEventIAP(String trackingNo,
            String account,
            String orderName,
            String gameCoin,
            String realPay) {
        Tracking.setPayment(account, orderName, gameCoin, Float.parseFloat(realPay));
    }

    /**
     * Sends a named custom event to Tracking.
     */
    public static void trackingIOLogEvent(String eventItem) {
        Tracking.setEvent(eventItem);
    }

    /**
     * Asks for the next loaded ad to be shown, and only starts a load when none is pending. The ad
     * itself is shown from the load callback once it arrives, not here.
     */
    public static void showBytedanceAdsRewardVideo(final String data) {
        app.runOnUiThread(new Runnable() {
            @Override
                public void run() {
                    mShowWhenLoaded = true;
                    if (mIsLoading == false) {
                        // The toast appears only when a new request starts. A tap while loading
                        // shows no toast; the pending load shows its ad.
                        Toast.makeText(app, "广告加载中请稍后", Toast.LENGTH_SHORT).show();
                        app.loadBytedanceAds(TTAdRewardVideoId, TTAdConstant.VERTICAL, data);
                    }
                }
        });
    }

    /**
     * Shows a GDT ad only when one has finished loading, then drops it and starts the next load.
     * When none is ready it only starts a load, and onADLoad just sets the flag, so JS must call
     * this again to show it.
     */
    public static void showGDTAdsRewardVideo(final String data) {
        app.runOnUiThread(new Runnable() {
            public void run() {
                if (mIsGDTLoadSuccess) {
                    mGDTRewardVideoAD.showAD();
                    // Nulling first makes the reload below build a new RewardVideoAD, and later
                    // onADLoad calls read the field, which then refers to that new instance.
                    mGDTRewardVideoAD = null;
                    loadGDTAdsRewardVideoCached(data);
                } else {
                    loadGDTAdsRewardVideoCached(data);
                }
            }
        });
    }

    /**
     *  穿山甲回调
     */

    // 穿山甲激励视频类型说明
    private String getBytedanceAdsType(int type) {
        switch (type) {
            case 0:
                return "普通激励视频，type=" + type;
            case 1:
                return "Playable激励视频，type=" + type;
            case 2:
                return "纯Playable，type=" + type;
            case 3:
                return "直播流，type=" + type;
            default:
                return "未知类型+type=" + type;
        }
    }

    //穿山甲广告
    private void loadBytedanceAds(String adsId, int orientation, String data) {

        // mIsLoading blocks a second request while one is in flight. It is cleared again in
        // onError, onRewardVideoAdLoad and both onRewardVideoCached callbacks. If none of these
        // ever runs, no later call here makes a request.
        if (mIsLoading) { return; }
        // Until TTAdSdk init has succeeded there is no native to ask: JS hears a failed request.
        if (mTTAdNative == null) {
            app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
            mShowWhenLoaded = false;
            return;
        }
        // mShowWhenLoaded is the switch that makes the load callbacks attach listeners and show the
        // ad. Only showBytedanceAdsRewardVideo sets it, so a cached request only loads; a failed
        // request or the first callback that shows the ad clears it.
        mIsLoading = true;

        // A plain LOAD request for this code id and orientation. Each request uses a new AdSlot
        // and a new listener.
        AdSlot adSlot = new AdSlot.Builder()
            .setAdLoadType(TTAdLoadType.LOAD)
            .setOrientation(orientation)
            .setCodeId(adsId)
            .build();

        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                Log.e(TAG,"Callback --> " + "onError: " + code + ", " + message);
                mIsLoading = false;
                mShowWhenLoaded = false;
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.e(TAG,"Callback --> " + "onRewardVideoAdLoad");
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestSuccess(\"CSJ\")");
                mIsLoading = false;
                mttRewardVideoAd = ad;

                // Both this handler and onRewardVideoCached(ad) test mShowWhenLoaded. When the
                // load callback comes first, it clears the flag, so the later cached callback only
                // reports the cache and the ad is not shown twice.
                if (mShowWhenLoaded) {
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            // Every close goes to JS as PanelClose; finishVideoAd follows only
                            // when onRewardVerify fired for this ad.
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardVideoAd close");

                            // 完整看完
                            if (CSJReward) {
                                app.callJsFunction("window.appContext.sdk.finishVideoAd(\"CSJ\")");
                            }
                            // Both resets are needed: a stale CSJReward would grant the next ad
                            // without verify, and a stale show flag would auto-show the next
                            // cached load.
                            CSJReward = false;
                            mShowWhenLoaded = false;                            
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG,"Callback --> " + "rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            // A playback error is reported to JS as a failed request, the same
                            // signal as a load error.
                            app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                            Log.e(TAG,"Callback --> " + "rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg + "可以发奖了";
                            Log.e(TAG,"Callback --> " + logString);
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                            CSJReward = true;
                        }

                        @Override
                        public void onSkippedVideo() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
                            Log.e(TAG, "Callback --> " + "rewardVideoAd has onSkippedVideo");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                            String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                            String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                            int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                            float recommendPercent = extraInfo.getFloat("reward_extra_key_reward_propose");

                            Log.e(TAG, "Callback --> " + "rewardVideoAd has onRewardArrived "
                                + "\n奖励是否有效：" + isRewardValid
                                + "\n奖励类型：" + rewardType
                                + "\n奖励名称：" + rewardName
                                + "\n奖励数量：" + rewardAmount
                                + "\n建议奖励百分比：" + recommendPercent);
                            // An invalid reward ends the handler after logging its error code and
                            // message.
                            if (!isRewardValid) {
                                Log.d(TAG,"发送奖励失败 code："+errorCode +"\n msg："+errorMsg);
                                return;
                            }

                           if (rewardType == TTRewardVideoAd.REWARD_TYPE_DEFAULT && !isEnableAdvancedReward) {
                                Log.d(TAG,"普通奖励发放，name:"+rewardName +"\namount:"+rewardAmount);
                            }
                        }
                    });

                    //（可选，根据需要是否跟上次再看一个的回调）
                    mttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        // Unlike the main listener, play-again verify tells JS but does not set
                        // CSJReward, so a play-again ad never produces finishVideoAd on close.
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                            Log.e(TAG,"Callback --> " + logString);
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                        }

                        @Override
                        public void onSkippedVideo() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
                            Log.e(TAG,"Callback --> " + "rewardPlayAgain has onSkippedVideo");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain complete");
                        }

                        @Override
                        public void onVideoError() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                            Log.e(TAG, "Callback --> rewardPlayAgain error");
                        }

                        @Override
                        public void onAdShow() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain bar click");
                        }

                        @Override
                        public void onAdClose() {
                            // Closing a play-again ad does not reset CSJReward or mShowWhenLoaded.
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain close");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                            String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                            String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                            int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                            float recommendPercent = extraInfo.getFloat("reward_extra_key_reward_propose");

                            Log.e(TAG,"Callback --> " + "rewardPlayAgain has onRewardArrived "
                                + "\n奖励是否有效：" + isRewardValid
                                + "\n奖励类型：" + rewardType
                                + "\n奖励名称：" + rewardName
                                + "\n奖励数量：" + rewardAmount
                                + "\n建议奖励百分比：" + recommendPercent);
                            // Same logging-only rule as the main listener, except there is no
                            // early return for an invalid reward.
                            if (rewardType == TTRewardVideoAd.REWARD_TYPE_DEFAULT && !isEnableAdvancedReward) {
                                Log.d(TAG, "再看一个普通奖励发放，name:" + rewardName + "\namount:" + rewardAmount);
                            }
                        }
                    });

                    //（可选，根据需要设置下载监听）
                    mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        // The download listener only logs progress under "DML" and tracks
                        // mHasShowDownloadActive; nothing is sent to JS.
                        @Override
                        public void onIdle() {
                            mHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            // Only the first active report after idle flips the flag; later
                            // progress reports leave it as is.
                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                        }
                    });

                    // The flag is cleared before showRewardVideoAd, so whatever happens during
                    // playback, the next cached load does not show on its own.
                    mShowWhenLoaded = false;
                    // The ad is shown on the activity held in `app`, with a custom scene and the
                    // scene name "cached".
                    mttRewardVideoAd.showRewardVideoAd(app, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "cached");
                }
            }

            @Override
            public void onRewardVideoCached() {
                // This no-argument cache callback only reports the cache to JS and ends the
                // loading state; it never shows an ad.
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestCache(\"CSJ\")");
                Log.e(TAG, "Callback --> " + "onRewardVideoCached");
                mIsLoading = false;
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Same show path as onRewardVideoAdLoad, but it shows the ad passed in here and
                // does not store it in mttRewardVideoAd.
                app.callJsFunction("window.appContext.sdk.callJsAdsRequestCache(\"CSJ\")");
                Log.e(TAG, "Callback --> " + "onRewardVideoCached");
                mIsLoading = false;

                if (mShowWhenLoaded) {
                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                            Log.d(TAG, "Callback --> " + "rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                            Log.d(TAG, "Callback --> " + "rewardVideoAd bar click");
                        }

                        @Override
                        public void onAdClose() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                            Log.d(TAG, "Callback --> " + "rewardVideoAd close");                            

                            // 完整看完
                            if (CSJReward) {
                                // Same reward rule as the load-time listener: finishVideoAd only
                                // after verify, then both flags reset.
                                app.callJsFunction("window.appContext.sdk.finishVideoAd(\"CSJ\")");
                            }
                            CSJReward = false;
                            mShowWhenLoaded = false;
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG, "Callback --> " + "rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                            Log.e(TAG, "Callback --> " + "rewardVideoAd error");
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            String logString = "verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg + "可以发奖了";
                            Log.e(TAG,"Callback --> " + logString);
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                            // Shares the instance field CSJReward with the load-time listener,
                            // since only one ad is expected to be on screen.
                            CSJReward = true;
                        }

                        @Override
                        public void onSkippedVideo() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
                            Log.e(TAG, "Callback --> " + "rewardVideoAd has onSkippedVideo");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                            String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                            String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                            int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                            float recommendPercent = extraInfo.getFloat("reward_extra_key_reward_propose");

                            Log.e(TAG, "Callback --> " + "rewardVideoAd has onRewardArrived "
                                + "\n奖励是否有效：" + isRewardValid
                                + "\n奖励类型：" + rewardType
                                + "\n奖励名称：" + rewardName
                                + "\n奖励数量：" + rewardAmount
                                + "\n建议奖励百分比：" + recommendPercent);
                            if (!isRewardValid) {
                                Log.d(TAG,"发送奖励失败 code："+errorCode +"\n msg："+errorMsg);
                                return;
                            }

                           if (rewardType == TTRewardVideoAd.REWARD_TYPE_DEFAULT && !isEnableAdvancedReward) {
                                Log.d(TAG,"普通奖励发放，name:"+rewardName +"\namount:"+rewardAmount);
                            }
                        }
                    });

                    //（可选，根据需要是否跟上次再看一个的回调）
                    ttRewardVideoAd.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            String logString = "rewardPlayAgain verify:" + rewardVerify + " amount:" + rewardAmount +
                                " name:" + rewardName + " errorCode:" + errorCode + " errorMsg:" + errorMsg;
                            Log.e(TAG,"Callback --> " + logString);
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"CSJ\")");
                        }

                        @Override
                        public void onSkippedVideo() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelJump(\"CSJ\")");
                            Log.e(TAG,"Callback --> " + "rewardPlayAgain has onSkippedVideo");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain complete");
                        }

                        @Override
                        public void onVideoError() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"CSJ\")");
                            Log.e(TAG, "Callback --> rewardPlayAgain error");
                        }

                        @Override
                        public void onAdShow() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain bar click");
                        }

                        @Override
                        public void onAdClose() {
                            app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"CSJ\")");
                            Log.d(TAG,"Callback --> " + "rewardPlayAgain close");
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            int errorCode = extraInfo.getInt("reward_extra_key_error_code");
                            String errorMsg = extraInfo.getString("reward_extra_key_error_msg");
                            String rewardName = extraInfo.getString("reward_extra_key_reward_name");
                            int rewardAmount = extraInfo.getInt("reward_extra_key_reward_amount");
                            float recommendPercent = extraInfo.getFloat("reward_extra_key_reward_propose");

                            Log.e(TAG,"Callback --> " + "rewardPlayAgain has onRewardArrived "
                                + "\n奖励是否有效：" + isRewardValid
                                + "\n奖励类型：" + rewardType
                                + "\n奖励名称：" + rewardName
                                + "\n奖励数量：" + rewardAmount
                                + "\n建议奖励百分比：" + recommendPercent);
                            if (rewardType == TTRewardVideoAd.REWARD_TYPE_DEFAULT && !isEnableAdvancedReward) {
                                Log.d(TAG, "再看一个普通奖励发放，name:" + rewardName + "\namount:" + rewardAmount);
                            }
                        }
                    });

                    //（可选，根据需要设置下载监听）
                    ttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            mHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);

                            if (!mHasShowDownloadActive) {
                                mHasShowDownloadActive = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML", "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("DML", "onInstalled==,fileName=" + fileName + ",appName=" + appName);
                        }
                    });

                    mShowWhenLoaded = false;
                    // The cached ad is shown with the same scene arguments as the load-time path.
                    ttRewardVideoAd.showRewardVideoAd(app, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "cached");
                }
            }
        });
    }

    /**
     *  广告YLH回调
     */

    @Override
    public void onADLoad() {
        // Reads mGDTRewardVideoAD, which holds the object whose load just finished, since
        // showGDTAdsRewardVideo builds a new one before reloading. Type 0 logs video duration as
        // well; type 1 omits it.
        if (mGDTRewardVideoAD.getRewardAdType() == 0) {
            // 激励视频广告类型 - 视频
            Log.d(TAG, "eCPMLevel = " + mGDTRewardVideoAD.getECPMLevel() + ", ECPM: " + mGDTRewardVideoAD.getECPM()
                    +  " ,video duration = " + mGDTRewardVideoAD.getVideoDuration() + ", testExtraInfo:" + mGDTRewardVideoAD.getExtraInfo().get("mp")
                    +  ", request_id:" +  mGDTRewardVideoAD.getExtraInfo().get("request_id"));
        } else if (mGDTRewardVideoAD.getRewardAdType() == 1) {
            // 激励视频广告类型 - 试玩
            Log.d(TAG, "eCPMLevel = " + mGDTRewardVideoAD.getECPMLevel() + ", ECPM: " + mGDTRewardVideoAD.getECPM()
                    + ", testExtraInfo:" + mGDTRewardVideoAD.getExtraInfo().get("mp") +  ", request_id:" +  mGDTRewardVideoAD.getExtraInfo().get("request_id"));
        }
        // Only this flag changes on load. JS hears about the ad through onVideoCached and
        // onADExpose, not here.
        mIsGDTLoadSuccess = true;
    }

    @Override
    public void onVideoCached() {
        Log.i(TAG, "GDT onVideoCached");
        // Video caching goes to JS as RequestCache, tagged "YLH" like every GDT event.
        app.callJsFunction("window.appContext.sdk.callJsAdsRequestCache(\"YLH\")");
    }

    @Override
    public void onADShow() {
        app.callJsFunction("window.appContext.sdk.callJsAdsShow(\"YLH\")");
        Log.i(TAG, "GDT onADShow");
    }

    @Override
    public void onADExpose() {
        // Exposure, not load, is what JS receives as RequestSuccess for GDT.
        app.callJsFunction("window.appContext.sdk.callJsAdsRequestSuccess(\"YLH\")");
        Log.i(TAG, "GDT onADExpose");
    }

    @Override
    public void onReward(Map<String, Object> data) {
        // The transId entry from the reward map is only logged.
        Log.i(TAG, "GDT onReward 可以发奖了 " + data.get("transId"));
        app.callJsFunction("window.appContext.sdk.callJsAdsPanelVerify(\"YLH\")");
        // Marks the reward so the coming onADClose sends finishVideoAd.
        YLHReward = true;
    }

    @Override
    public void onADClick() {
        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClick(\"YLH\")");
        Log.i(TAG, "GDT onADClick");
    }

    @Override
    public void onVideoComplete() {
        Log.i(TAG, "GDT onVideoComplete");
    }

    @Override
    public void onADClose() {
        // PanelClose is always sent; finishVideoAd follows only when onReward fired, and the flag
        // is then reset for the next ad.
        app.callJsFunction("window.appContext.sdk.callJsAdsPanelClose(\"YLH\")");
        Log.i(TAG, "GDT onADClose");

        // 完整看完
        if (YLHReward) {
            app.callJsFunction("window.appContext.sdk.finishVideoAd(\"YLH\")"); 
        }
        YLHReward = false;
    }

    /**
     * 广告请求错误時
     */
    @Override
    public void onError(AdError adError) {
        // mIsGDTLoadSuccess stays false after a load error, because it was cleared before loadAD,
        // so a show call retries the load.
        app.callJsFunction("window.appContext.sdk.callJsAdsRequestFail(\"YLH\")");
        // The message is formatted with the default locale and only logged; JS receives just the
        // failure signal.
        String log = String.format(Locale.getDefault(),
        "onError, error code: %d, error msg: %s",
        adError.getErrorCode(),
        adError.getErrorMsg());
        Log.i(TAG, "GDT onError, adError=" + log);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // super runs first, then SDKWrapper sees the same result.
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
        public void onConfigurationChanged(Configuration newConfig) {
        // SDKWrapper is told before super, unlike onActivityResult.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super first sets up the Cocos2d-x activity. `app` is assigned before the isTaskRoot
        // check, so even a non-root instance becomes the target of static calls.
        super.onCreate(savedInstanceState);
        app = this;
        if (!isTaskRoot()) {
            // A non-root instance skips the hot-update cleanup and leaves the downloaded files
            // alone.
            return;
        }

        // 包内版本不低于热更新版本时，清除热更新目录
        String localStr = getJsonByAssets("assets/resources/version.manifest", this);
        Log.d(TAG, "hot localStr : " + localStr);
        // Manifest of the downloaded update under the app's private files directory.
        String hotStrPath = getFilesDir().getAbsolutePath() + "/xx-remote-asset/project.manifest";
        Log.d(TAG, "hot hotStrPath : " + hotStrPath);
        String hotStr = getJsonByFilesDir(hotStrPath);
        // An empty result means no readable hot manifest, so there is nothing to compare or
        // delete.
        if (hotStr.length() > 0) {
            // Gives 1 when the bundled manifest is newer, 0 when equal and -1 when older. A bundled
            // or hot manifest without a readable "version" field counts as older: nothing is deleted.
            String localVersion = readJsonVersion(localStr);
            String hotVersion = readJsonVersion(hotStr);
            int r = (localVersion == null || hotVersion == null) ? -1 : compareVersion(localVersion, hotVersion);
            Log.d(TAG, "hot r = " + r);
            // Bundled "1.0.5" against hot "1.0.3" compares 5-3 in the last segment, gives 1 and
            // deletes both directories; bundled "1.0.3" against "1.0.5" gives -1 and keeps them.
            if (r >= 0) {
                String hotDir = getFilesDir().getAbsolutePath() + "/xx-remote-asset";
                String hotTempDir = getFilesDir().getAbsolutePath() + "/xx-remote-asset_temp";
                // The temp directory goes too, so no partial update from the old version is left
                // behind.
                delByFilesDir(hotDir);
                delByFilesDir(hotTempDir);
            }
        } else {
            Log.d(TAG, "hot 本地没有");
        }
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // The EGL config asks for 5/6/5 red, green and blue bits, no alpha, a 16-bit depth buffer
        // and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // SDKWrapper is given the view before it is returned to the Cocos2d-x base class.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);
        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every instance drops the static reference to the last CSJ ad, even a non-root one.
        if (mttRewardVideoAd != null) {
            mttRewardVideoAd = null;
        }

        // Only the task root shuts down SDKWrapper and Tracking, mirroring the early return in
        // onCreate.
        if (!isTaskRoot()) {
            return;
        }
        SDKWrapper.getInstance().onDestroy();
        // Closes the tracking library as the root activity is destroyed.
        Tracking.exitSdk();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        // Sends time since onResume to Tracking when it is at least 10000 ms. Resuming at t and
        // pausing at t+25000 reports 25000, while a 4000 ms visit reports nothing, and onResume
        // then restarts the count.
        super.onPause();
        SDKWrapper.getInstance().onPause();

        long end = System.currentTimeMillis();
        long diff = end - TrackingIO_START_TIME;
        if (TrackingIO_START_TIME > 0 && diff >= 10000 && TrackingIO_IS_INITED) {
            // Moving the mark to now means a second onPause without an onResume does not report
            // the same span again.
            TrackingIO_START_TIME = end;
            Tracking.setAppDuration(diff);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Forwarded after super, like the other post-super callbacks.
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // SDKWrapper restores its state before the activity's own restore runs.
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
        // Starts the visible-session clock read by onPause.
        TrackingIO_START_TIME = System.currentTimeMillis();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // SDKWrapper writes into the bundle before super saves the activity state.
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // SDKWrapper is started before super.onStart, the reverse of onStop.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // SDKWrapper is stopped after super.onStop.
        SDKWrapper.getInstance().onStop();
    }

    //js call
    public void callJsFunction(final String functionCall) {
        // Script evaluation is posted to the Cocos2d-x GL thread, where the JS engine runs,
        // because callers arrive on the UI thread or on ad-library callback threads. The string is
        // run as given, with no escaping.
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(functionCall);
            }
        });
    }

}
