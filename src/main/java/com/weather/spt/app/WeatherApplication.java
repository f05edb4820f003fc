/*
 * Sets up process-wide services once, when the application starts. It migrates stored preferences,
 * registers the social and analytics SDKs, reads device info, configures the image loader, picks a
 * push provider by device brand, reads map keys from manifest metadata, starts crash reporting and
 * installs leak watching. Results are published through static fields that other code reads after
 * onCreate finishes. Order inside onCreate matters: appContext must be set before initCrashReport
 * reads it, and vendorName must be set before the push provider is chosen.
 */
package com.weather.spt.app;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.weather.spt.push.DeviceInfo;
import com.weather.spt.push.DeviceUtils;
import com.weather.spt.push.PrefsUtil;
import com.weather.spt.push.PushProvider;
import com.weather.spt.push.PushProviderFactory;

import org.xutils.x;

public class WeatherApplication extends MultiDexApplication {

  /**
   * Set to this application in onCreate and null before that, so getAppContext only returns a
   * usable context once startup has run.
   */
  private static Context appContext;
  public static String vendorName;
  /**
   * 腾讯static map 提供的apikey
   */
  public static String tencentMapKey;
  /**
   * 高德static map 提供的apikey
   */
  public static String staticMapKey;

  public static PushProvider pushProvider;

  public static boolean isReady = false;

  public static Context getAppContext() {
    return appContext;
  }

  public static String phoneModel = "";

  public static String osVersion = "";

  /**
   * The application context must be this class. Returns null until onCreate sets the watcher, and
   * stays null when LeakCanary.isInAnalyzerProcess(Context) returns true.
   */
  public static RefWatcher getRefWatcher(Context applicationContext) {
    return ((WeatherApplication) applicationContext.getApplicationContext()).refWatcher;
  }

  public static IWXAPI wxApi;
  private RefWatcher refWatcher;

  private void registerWxApi() {
    // Creates the messaging API handle with signature checking on (third argument true).
    // registerApp must then be called on this same handle.
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    // 将该app注册到微信
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
  }

  /**
   * Built by initImageLoader and consumed once by ImageLoader.init in onCreate.
   */
  ImageLoaderConfiguration imageLoaderConfig;

  private void initImageLoader() {
    // Default display options decode bitmaps as RGB_565, which uses 2 bytes per pixel instead of 4
    // for ARGB_8888. Images are downscaled by an integer sample factor, EXIF rotation is honoured,
    // and results are cached both in memory and on disk.
    DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisk(true).build();
    // The memory cache is capped at a quarter of the heap limit, so a 256 MB maxMemory gives a 64
    // MB LRU cache. LIFO order loads the most recently requested images first. The downloader uses
    // a 5 s connect timeout and a 30 s read timeout.
    imageLoaderConfig = new ImageLoaderConfiguration.Builder(this)
        .threadPoolSize(6)
        .threadPriority(3)
        .denyCacheImageMultipleSizesInMemory()
        .memoryCache(new LruMemoryCache((int) Runtime.getRuntime().maxMemory() / 4))
        .memoryCacheSize((int) Runtime.getRuntime().maxMemory() / 4)
        .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)
        .defaultDisplayImageOptions(options)
        .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5000, 30000))
        .writeDebugLogs()
        .build();
  }

  /**
   * Configures crash reporting with channel and version tags, then identifies the user. A
   * logged-in user is identified by the stored userId, and anyone else by the device IMEI. Relies
   * on appContext having been set in onCreate.
   */
  private void initCrashReport() {
    CrashReport.setIsDevelopmentDevice(appContext, false);
    CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(appContext);
    //设置渠道
    userStrategy.setAppChannel("huawei");
    //设置版本号
    userStrategy.setAppVersion("2.5.3");
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true, userStrategy);
    // The login flag defaults to false, so a fresh install takes the IMEI branch.
    boolean isLogin = PrefsUtil.getBoolean("isLogin", false,appContext);
    if(isLogin){
      CrashReport.setUserId(PrefsUtil.getString("userId",this));
    }else {
      CrashReport.setUserId(DeviceUtils.getImei(appContext));
    }
    CrashReport.putUserData(appContext,"appBuildTime", "2019-05-09 12:31:53:509");
    CrashReport.putUserData(appContext,"IMEI",DeviceUtils.getImei(appContext));
  }


  @Override protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    // Makes classes in secondary dex files loadable. It has to run here in attachBaseContext,
    // before onCreate touches any of them.
    MultiDex.install(this);
  }

  @Override public void onCreate() {
    super.onCreate();
    // Preferences under a schema version below 4 are wiped and the version is stamped as 4. This
    // includes a fresh install, where the missing key reads as 0. For example, a stored 3 leads to
    // a clear and a write of 4, while a stored 4 is left untouched.
    int prefsVersion = PrefsUtil.getInt("SharedPreferencesVersion", 0, this);
    if (prefsVersion < 4) {
      PrefsUtil.clear(this);
      PrefsUtil.putInt("SharedPreferencesVersion", 4, this);
    }

    // 设置一个未开启任何检测的VmPolicy
    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
    StrictMode.setVmPolicy(builder.build());
    builder.detectFileUriExposure();

    registerWxApi();

    UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng",
        1, null);

    // Registers the sharing-platform credentials the social SDK uses.
    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    UMConfigure.setLogEnabled(false);
    // Assigned after the SDK calls above, which take this directly, and before initCrashReport,
    // which reads appContext.
    appContext = this;

    // vendorName feeds PushProviderFactory.create below, so it must be read first.
    vendorName = DeviceInfo.getBrand(this);
    phoneModel = DeviceInfo.getModel(this);
    osVersion = DeviceInfo.getOsVersion(this);
    Log.i("WeatherApplication", "厂商: " + vendorName);

    x.Ext.init(this);
    initImageLoader();
    // Must follow initImageLoader, because imageLoaderConfig is null until that runs.
    ImageLoader.getInstance().init(imageLoaderConfig);
    // The provider is chosen from the device brand, and initPush runs right away on the new
    // instance.
    pushProvider = PushProviderFactory.create(vendorName);
    pushProvider.initPush(this);

    // Both keys come from manifest meta-data entries; a missing entry makes Bundle.getString
    // return null. The ApplicationInfo is fetched twice, once per key.
    try {
      tencentMapKey = getPackageManager().getApplicationInfo(getPackageName(),
          PackageManager.GET_META_DATA).metaData.getString("TencentMapSDK");
      staticMapKey = getPackageManager().getApplicationInfo(getPackageName(),
          PackageManager.GET_META_DATA).metaData.getString("StaticMap_AMapKey");
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    initCrashReport();
    // The analyzer runs in its own process, which also starts this Application, so installation is
    // skipped there.
    if(!LeakCanary.isInAnalyzerProcess(this)){
      refWatcher = LeakCanary.install(this);
    }
  }
}
