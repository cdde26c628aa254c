/*
 * Loads and shows full-screen interstitial ads from AdMob, Audience Network or Unity Ads, picking
 * among up to three placements by today's impression and click counts kept in the "framinggamers"
 * shared preferences. Settings start as quoted key/value lines in an XOR-encoded raw resource that
 * loadBundledSettings copies into those preferences. initialize reads network names and limits
 * from them, and register applies a stored JSON config, then asks Firebase Realtime Database for a
 * newer one. All state is static and shared: loadAd fills the ad objects and flags, isAdReady and
 * showAd read them, and the SDK callbacks clear loadInProgress and showInProgress. The preferences
 * must already hold the keys initialize parses as numbers, such as those written by
 * loadBundledSettings, or it throws NumberFormatException.
 */
package com.hd.birdwallpaper.hdbirdwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

public class vatsa {

	/**
	 * Offer number read from the database. It is null until the read returns, and becomes
	 * defaultOffer when the database holds none.
	 */
	private static Long remoteOffer;
	/**
	 * Offer number of the JSON config stored under "cancers"; 0 means no config is stored yet.
	 */
	private static Long localOffer;
	/**
	 * The autoShow flag given to register, passed on by applyRemoteConfig to the load it starts.
	 */
	private static boolean autoShowRequested;
	/**
	 * Set only by register when a network is available; refreshFromRemote and pushRemoteConfig
	 * dereference it, so they run only from register's database listener.
	 */
	private static FirebaseDatabase database;
	/**
	 * The six id and config fields hold the arguments of the last loadFirstAvailable call; the
	 * AdMob and Facebook error handlers pass them back in to retry with the next placement.
	 */
	private static String firstId;
	private static String secondId;
	private static String thirdId;
	private static String firstConfig;
	private static String secondConfig;
	private static String thirdConfig;
	/**
	 * currentActivity is the activity loads are made with; appActivity is the one callbacks write
	 * preferences through, and loadAd, isAdReady and showOrLoad each overwrite it.
	 */
	private static Activity currentActivity;
	private static Activity registeredActivity;
	private static Activity appActivity;
	private static Activity lastActivity;
	
	/**
	 * Config of the current load; the auto-show code in the load callbacks reads its start,
	 * duration and end for the frequency cap.
	 */
	private static decrease currentConfig;
	/**
	 * selectedConfig is chosen by loadFirstAvailable, pendingConfig by showOrLoad or copied from
	 * selectedConfig before a load.
	 */
	private static decrease selectedConfig;
	private static decrease pendingConfig;
	/**
	 * When true, a successful load shows the ad at once, subject to checkFrequencyCap.
	 */
	private static boolean autoShow;
	/**
	 * Placement id of the current load. showAd charges impressions to it, and the 9999 marking in
	 * the error handlers uses it.
	 */
	private static String placement;
	/**
	 * Placement given to the last showAd call; click handlers charge clicks to it.
	 */
	private static String lastPlacement;
	private static String selectedId;
	private static String selectedPlacement;
	
	/**
	 * When on, errors and unknown network names are shown as toasts; applyRemoteConfig sets it.
	 */
	private static boolean debugMode ;
	private static Context toastContext ;
	/**
	 * Ad unit id and network name of the current load. loadFirstAvailable nulls both when no
	 * placement qualifies, which makes isAdReady return false.
	 */
	private static String currentAdId;
	private static String adType;

	/**
	 * Drawn at random by applyRemoteConfig; while false, loadFirstAvailable and showOrLoad neither
	 * load nor show.
	 */
	public static boolean adsEnabled;

	/**
	 * loadInProgress lets only one load run at a time and is cleared by the load and error
	 * callbacks. showInProgress is set by showAd and cleared by the display, dismiss, click and
	 * failure callbacks; while it is set, showAd does nothing.
	 */
	private static boolean loadInProgress; 
	private static boolean showInProgress ; 
	private static boolean fullScreenLoaded;
	public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
	private static InterstitialAd fbInterstitial;
	/**
	 * Parsed from the Unity config's ad id; both stay empty when that id does not split into two
	 * parts.
	 */
	private static String unityGameId = "";
	private static String unityPlacementId = "";
	
	private static String empty;
	private static String limitText;
	private static String separator;
	/**
	 * Network names read from preferences in initialize and compared with each config's name, so a
	 * load or show before initialize compares against null.
	 */
	private static String adTypeAdMob;
	private static String adTypeUnity;
	private static String adTypeFacebook;
	private static String logSuffix;
	/**
	 * Set by the AdMob and Unity load callbacks; isAdReady returns them as the readiness of those
	 * networks.
	 */
	private static boolean admobReady;
	private static boolean unityReady;
	private static AdRequest adRequest;
	/**
	 * Non-null only after a Unity load was started with a well-formed id; isAdReady treats null as
	 * not ready.
	 */
	private static IUnityAdsShowListener unityShowListener;
	private static Context appContext;
	private static long batch;
	private static int templateCount;
	private static SharedPreferences adPrefs;
	/**
	 * Parsed from "editorial" in initialize; used as the offer number of the default config
	 * written locally and to the database.
	 */
	private static long defaultOffer;
	/**
	 * Number of loadAd calls since the last initialize; isAdReady reports false while it is 0.
	 */
	private static int initCount;

	/**
	 * Reads the whole record stored at the path "chicken" + "bizarre", saves its config as JSON
	 * under "cancers" and its offer under "infinite", then reapplies the config so a load starts
	 * with the fetched placements. register calls it only when the database offer is higher than
	 * the local one, and the callbacks use registeredActivity rather than the argument.
	 */
	private static void refreshFromRemote(Activity activity) {
		SharedPreferences sp =activity.getSharedPreferences("framinggamers",Context.MODE_PRIVATE);
		String cs=sp.getString("chicken", empty);
		String code=sp.getString("bizarre", empty);
		DatabaseReference myRef = database.getReference(cs+code);

		myRef.addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				// Firebase maps the record into ornaments and gives null when nothing is stored at
				// the path; in that case the local config stays as it is.
				ornaments e = snapshot.getValue(ornaments.class);

				if (e!=null) {	
					SharedPreferences sp=registeredActivity.getSharedPreferences("framinggamers",Context.MODE_PRIVATE);
					SharedPreferences.Editor ed=sp.edit();
					Gson gson=new Gson();
					ed.putString("cancers",gson.toJson(e.passive));
					// The next register reads this value as localOffer, so the record is fetched
					// again only after the database offer grows past it.
					ed.putLong("infinite", e.offer);
					ed.apply();
					applyRemoteConfig(registeredActivity);
				}

			}

			@Override
			public void onCancelled(DatabaseError error) {
				Toast.makeText(registeredActivity,error.getMessage(),Toast.LENGTH_LONG).show();
			} 

		});
	}


	/**
	 * Starts loading one interstitial for config rt on the network named by rt.name, with id as
	 * its placement. If a load is already running it returns at once, so the new request is
	 * dropped, not queued. Success and failure arrive later through the SDK callbacks set up here,
	 * which update the static ad objects and flags that isAdReady and showAd read.
	 */
	private static void loadAd(decrease rt, Activity activity, String id, boolean isAutoShow) {
		if (loadInProgress) {
			return;
		}
		loadInProgress=true;
		adPrefs=activity.getSharedPreferences("framinggamers",Context.MODE_PRIVATE);
		appActivity=activity;
	
		// Tells isAdReady that a load has been attempted since initialize.
		++initCount;
		appContext=activity.getApplicationContext();
		
		batch=rt.id;
		placement=id;
		String adId=currentAdId=rt.url;
		
		adType=rt.name;
		currentConfig=rt;
		autoShow=isAutoShow;
		currentActivity=activity;
		try {
			// Old ad objects and readiness flags are dropped before loading, so isAdReady reports
			// false for the previous ad until the new load succeeds.
			admobInterstitial=null;
			fbInterstitial=null;
			fullScreenLoaded=false;
			admobReady=false;
			unityReady=false;
			unityShowListener=null;
			// rt.name must equal one of the network names read by initialize; any other name
			// reaches the final else, which ends the load at once.
			if (adType.equals(adTypeAdMob)) {
				RequestConfiguration requestConfiguration = new RequestConfiguration.Builder()
						.setTestDeviceIds(Arrays.asList("your device id should go here"))
						.build();

				// The request configuration is global to the AdMob SDK and applies to every later
				// request, not only this one.
				MobileAds.setRequestConfiguration(requestConfiguration);

				adRequest = new AdRequest.Builder().build();
				FullScreenContentCallback fullScreenContentCallback =
						new FullScreenContentCallback() {

							@Override
							public void onAdClicked() {

								// Adds one to today's click count, both for lastPlacement and for
								// the placement id stored under "floyd". These "variant" keys are
								// what getClickCount reads, so clicks count toward each config's
								// daily click limit.
								SharedPreferences sp = appActivity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
								SharedPreferences.Editor ed = sp.edit();
								// java.sql.Date prints as yyyy-mm-dd, so removing the dashes
								// leaves eight digits in the key and every count starts again from
								// 0 on a new local day.
								Date date = new Date(System.currentTimeMillis());
								String dstr = date.toString();
								if (dstr == null) {
									SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
									dstr = simpleDateFormat.format(new java.util.Date());
								}
								String vstr = "variant" + dstr.replace("-", "") + lastPlacement;
								Long val = sp.getLong(vstr, 0);
								ed.putLong(vstr, val + 1);

								vstr = "variant" + dstr.replace("-", "") + sp.getString("floyd", empty);
								val = sp.getLong(vstr, 0);
								ed.putLong(vstr, val + 1);

								ed.apply();

								showInProgress = false;
							}
 

							@Override
							public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
								loadInProgress = false;
								showInProgress = false;
							}

							@Override
							public void onAdShowedFullScreenContent() {

								// Dropping the object once it is on screen makes isAdReady false,
								// so the next showOrLoad starts a new load instead of showing the
								// same ad again.
								admobInterstitial = null;
							}

							@Override
							public void onAdDismissedFullScreenContent() {

								loadInProgress = false;
								showInProgress = false;
							}
						};
				InterstitialAdLoadCallback callback = new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {

						admobInterstitial = interstitialAd;
						loadInProgress = false;
						admobReady = true;
						// The callback is attached before any show so that a dismissal or show
						// failure clears showInProgress.
						admobInterstitial.setFullScreenContentCallback(fullScreenContentCallback);
  
						if (autoShow) {


							// Auto-show still goes through the frequency cap, and that call also
							// counts this as one request for the placement.
							Boolean isFC = checkFrequencyCap(appActivity, placement, currentConfig.start, currentConfig.duration, currentConfig.end);
							if (isFC)
								return;
							showAd(appActivity, currentConfig.name, placement);
						}
					}

  
					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						Log.i("pleasures", loadAdError.getMessage());
						admobInterstitial = null;
						loadInProgress = false;
						// Only these two error codes mark the placement as used up and retry; any
						// other failure just ends the load.
						if (loadAdError.getCode() == 3 || loadAdError.getCode() == 1) {
							SharedPreferences.Editor ed = appActivity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE).edit();
							Date date = new Date(System.currentTimeMillis());
							String dstr = date.toString();
							if (dstr == null) {
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
								dstr = simpleDateFormat.format(new java.util.Date());
							}
							// Setting today's impression count to 9999 makes getImpressionCount report the
							// placement as used up, as long as its limit is at most 9999. The
							// loadFirstAvailable call below then moves on to the next placement instead of
							// retrying this one until the date key changes.
							ed.putLong("gangs" + dstr.replace("-", "") + placement, 9999);

							ed.apply();
							// The retry uses the ids and configs saved by the last loadFirstAvailable
							// call, not the ones this load came from.
							loadFirstAvailable(appActivity, firstId, firstConfig, secondId, secondConfig, thirdId, thirdConfig, autoShow);
						}

					}
				};
				com.google.android.gms.ads.interstitial.InterstitialAd.load(currentActivity, currentAdId, adRequest, callback);

			} else if (adType.equals(adTypeFacebook)) {
				// The Facebook object is created here, but the ad is fetched only by the loadAd
				// call below, once the listener is attached.
				fbInterstitial = new InterstitialAd(currentActivity, currentAdId);
  
				InterstitialAdListener fbInterstitialAdListener = new InterstitialAdListener() {
					@Override
					public void onLoggingImpression(Ad ad) {
						showInProgress=false;
					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						showInProgress = false;
						fbInterstitial = null;
					}

					@Override
					public void onAdLoaded(Ad ad) {

						// No ready flag is set here; isAdReady asks fbInterstitial.isAdLoaded
						// directly.
						loadInProgress = false;
						if (autoShow) {
 

							Boolean isFC = checkFrequencyCap(appActivity, placement, currentConfig.start, currentConfig.duration, currentConfig.end);
							
							if (isFC)
								return;

							showAd(appActivity, currentConfig.name, placement);
						}
					}

					@Override
					public void onAdClicked(Ad ad) {
   

						SharedPreferences sp = appActivity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
						SharedPreferences.Editor ed = sp.edit();
						Date date = new Date(System.currentTimeMillis());
						String dstr = date.toString();
						if (dstr == null) {
							SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
							dstr = simpleDateFormat.format(new java.util.Date());
						}
						String vstr = "variant" + dstr.replace("-", "") + lastPlacement;
						Long val = sp.getLong(vstr, 0);
						ed.putLong(vstr, val + 1);

						vstr = "variant" + dstr.replace("-", "") + sp.getString("floyd", empty);
						val = sp.getLong(vstr, 0);
						ed.putLong(vstr, val + 1);

						ed.apply();
						// Dropping the object after a click means the next showOrLoad has to load
						// a new ad.
						fbInterstitial = null;
						showInProgress = false;
					}

					@Override
					public void onInterstitialDisplayed(Ad ad) {

						showInProgress = false;
					}

					@Override
					public void onError(Ad ad, AdError adError) {
						showInProgress = false;
						fbInterstitial=null;
						loadInProgress = false;
						System.out.println(adError.getErrorMessage());
						if (debugMode)
							Toast.makeText(appActivity, adError.getErrorMessage(), Toast.LENGTH_LONG).show();
						// For these error codes the placement is marked used up for today and the
						// next qualifying placement is tried, as in the AdMob branch; other codes
						// only end the load.
						if (adError.getErrorCode() == 1001 || adError.getErrorCode() == 1002 || adError.getErrorCode() == 1011 || adError.getErrorCode() == 1012 || adError.getErrorCode() == 1203) {
							SharedPreferences.Editor ed = appActivity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE).edit();
							Date date = new Date(System.currentTimeMillis());
							String dstr = date.toString();
							if (dstr == null) {
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
								dstr = simpleDateFormat.format(new java.util.Date());
							}
							ed.putLong("gangs" + dstr.replace("-", "") + placement, 9999);

							ed.apply();
							loadFirstAvailable(appActivity, firstId, firstConfig, secondId, secondConfig, thirdId, thirdConfig, autoShow);
						}
					}
				};

				fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig()
						.withAdListener(fbInterstitialAdListener)
						.build());

			} else if (adType.equals(adTypeUnity)) {
  
				// Unity ids are stored as "gameId#placementId"
				String[] s = adId.split("#");
				// Both are reset first, so a malformed id cannot leave the previous Unity ids in
				// place.
				unityGameId = "";
				unityPlacementId = "";
				// Exactly one '#' is required: an id with none or with two gives a different
				// length, and the load ends at once in the else below.
				if (s.length == 2) {
					unityGameId = s[0];
					unityPlacementId = s[1];
					unityShowListener = new IUnityAdsShowListener() {
						@Override
						public void onUnityAdsShowStart(String s) {
							showInProgress = false;
							// Cleared once shown so the same ad is never shown twice; a new load
							// is needed.
							unityReady = false;
						}

						@Override
						public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
							showInProgress = false;
						}

						@Override
						public void onUnityAdsShowClick(String s) {
							// A Unity click is counted under the same "variant" keys as AdMob and
							// Facebook clicks.
							showInProgress = false;
							SharedPreferences sp = appActivity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
							SharedPreferences.Editor ed = sp.edit();
							Date date = new Date(System.currentTimeMillis());
							String dstr = date.toString();
							if (dstr == null) {
								SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
								dstr = simpleDateFormat.format(new java.util.Date());
							}
							String vstr = "variant" + dstr.replace("-", "") + lastPlacement;
							Long val = sp.getLong(vstr, 0);
							ed.putLong(vstr, val + 1);

							vstr = "variant" + dstr.replace("-", "") + sp.getString("floyd", empty);
							val = sp.getLong(vstr, 0);
							ed.putLong(vstr, val + 1);

							ed.apply();
						}

						@Override
						public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {

							showInProgress = false;
						}
					};

					IUnityAdsLoadListener mUnityAdsLoadListener = new IUnityAdsLoadListener() {
						@Override
						public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
							loadInProgress = false;
							Log.e("UnityAdsExample", "Unity Ads failed to load ad for " + placementId + " with error: [" + error + "] " + message);
						}

						@Override
						public void onUnityAdsAdLoaded(String placementId) {
							unityReady = true;
							loadInProgress = false;
							if (autoShow) {
  
								Boolean isFC = checkFrequencyCap(appActivity, placement, currentConfig.start, currentConfig.duration, currentConfig.end);
								if (isFC) {
									return;
								} else {
									// showAd counts the impression for the placement and for the
									// "floyd" placement.
									showAd(appActivity, currentConfig.name, placement);
								}
							}
						}
					};
					// The load is started from the initialization callback, so it only runs once
					// the SDK reports it is ready.
					IUnityAdsInitializationListener initializationListener = new IUnityAdsInitializationListener() {
						@Override
						public void onInitializationComplete() {

							UnityAds.load(unityPlacementId, mUnityAdsLoadListener);
						}

						@Override
						public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
							loadInProgress = false;
						}
					};
					// The false argument turns test mode off.
					UnityAds.initialize(currentActivity, unityGameId, false, initializationListener);
				} else {
					loadInProgress = false;
				}
			} else {
				// Unknown network name: the load ends at once, and in debug mode the text stored
				// under "completing" is shown.
				loadInProgress = false;
				if (debugMode)
					Toast.makeText(appContext, adPrefs.getString("completing", empty), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			// Nothing in this handler clears loadInProgress, so it stays as set above.
			System.out.println(e.getMessage());
			Log.e("butt", e.getMessage()+logSuffix);
			if (debugMode)
				Toast.makeText(appContext, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Entry point for a screen. It runs initialize, applies the stored config (or the bundled
	 * defaults) so a first load starts at once, and then, when online, reads the database "offer".
	 * If that number is higher than the local one, refreshFromRemote fetches the full record and
	 * starts another load. For example, with local 3 and remote 5 the record is fetched, while
	 * with remote 3 nothing more happens.
	 */
	public static void register(Activity activity, boolean autoShow){
		initialize(activity);
		SharedPreferences sp = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		registeredActivity=activity;
		autoShowRequested=autoShow;
		Gson gson=new Gson();
		// Reset before reading, so an "infinite" value stored without a "cancers" JSON still
		// counts as 0.
		localOffer=0l;
		if (!sp.getString("cancers",empty).equals(empty)) {
			localOffer = sp.getLong("infinite", 0);
		}
		// 0 means no usable stored config; defaults are written from the bundled keys and their
		// offer becomes defaultOffer.
		if (localOffer==0){
			initDefaultConfig(activity);
			localOffer=defaultOffer;
		}
		// The first load runs here on the local config, before the database answers.
		applyRemoteConfig(activity);
		boolean connected=isNetworkAvailable(activity);
		if (connected){
			try {
				// Cleared so a value from an earlier register is not reused before this read
				// returns.
				remoteOffer=null;
				FirebaseApp.initializeApp(activity);
				database=FirebaseDatabase.getInstance();
				String cs=sp.getString("chicken",empty);
				String code=sp.getString("bizarre",empty);
				DatabaseReference myRef = database.getReference(cs+code);

				// Only the small offer child is read here; the whole record is fetched only when
				// it turns out to be newer.
				DatabaseReference r = myRef.child("offer");

				r.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot snapshot) {
						remoteOffer = snapshot.getValue(Long.class);
						// No record yet: the local bundled config is uploaded with defaultOffer.
						// The comparison below then decides, so a local offer equal to the default
						// triggers no fetch.
						if (remoteOffer==null) {
							pushRemoteConfig(registeredActivity);
							remoteOffer = defaultOffer;
						}
						// The comparison is strict, so an equal offer is treated as the same
						// config and nothing is fetched.
						if (remoteOffer>localOffer){
							refreshFromRemote(registeredActivity);
						}

					}

					@Override
					public void onCancelled(DatabaseError error) {
						if (debugMode)
							Toast.makeText(registeredActivity, error.getMessage(), Toast.LENGTH_LONG).show();
					}

				});

			}catch(Exception e){
				if (debugMode)
					Toast.makeText(activity,e.getMessage(),Toast.LENGTH_LONG).show();
			}
		}


	}

    /**
     * XORs each char of a with the key repeated to a's length and writes every result in lowercase
     * hex. The key is doubled until it is long enough; for example, a key of 3 chars and an input
     * of 10 chars gives key lengths 3, 6, 12. Results above 0xff give more than two digits, so the
     * output has exactly two digits per char only when every XOR result is below 256.
     */
    private static String xorHex(String a, String key) {
        
        String out = "";
        String hex = "";

        char[] charArray = a.toCharArray();
        
        while (key.length() < charArray.length) {
            key += key;
        }
        
        for (int i = 0; i < charArray.length; i++) {
            hex = Integer.toHexString(a.charAt(i) ^ key.charAt(i));
            // A one-digit result is padded, so 0x7 becomes "07" and xorDecode can read fixed
            // two-digit pairs.
            if (hex.length() < 2) {
                hex = "0" + hex;
            }
            if (i == 0) {
                out = hex;
            } else {
                out += hex;
            }
        }
        return out;
    }

	/**
	 * Returns false when there is no active network. getActiveNetworkInfo needs the
	 * ACCESS_NETWORK_STATE permission.
	 */
	private static boolean isNetworkAvailable(Activity activity) {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}

	/**
	 * Null until showAd has run once.
	 */
	public static String getLastPlacement(){
		return lastPlacement;
	}
	/**
	 * Returns true only when the ad currently held is for the same network and ad unit id and has
	 * finished loading. As a side effect it makes activity the one later callbacks write
	 * preferences through. Readiness is the AdMob object plus admobReady, the Facebook SDK's
	 * isAdLoaded, or the Unity listener plus unityReady.
	 */
	private static boolean
	isAdReady(Activity activity, String adType, String adId) {
 
		appActivity=activity;
		// adType is checked for null before currentAdId.equals, which is safe because
		// loadFirstAvailable and loadAd set and clear the two together.
		if (vatsa.adType==null)
			return false;
		if (!vatsa.adType.equals(adType))
			return false;
		if (!vatsa.currentAdId.equals(adId))
			return false;
		if (currentActivity==null)
			return false;
		if (activity==null)
			return false;
		try {

			// No load since initialize means any ad objects left over from before cannot be
			// trusted as ready.
			if (initCount==0)
				return false;
			if (adType.equals(adTypeAdMob)) {
				if (admobInterstitial == null) {
					return false;
				}
				return admobReady;

			} else if (adType.equals(adTypeFacebook)) {
				if (fbInterstitial == null) {
					return false;
				}
				return fbInterstitial.isAdLoaded();

			} else if (adType.equals(adTypeUnity)) {
				if (unityShowListener == null) {
					return false;
				}
				return unityReady;
			} else {
				return false;
			}
		}catch(Exception e){
			Log.e("butt",e.getMessage()+logSuffix);
			if (!debugMode)
				return false;
			Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
			return false;
		}
	}


	/**
	 * Saves the three placement ids and configs for retries after load failures, then starts
	 * loading the first usable one. Null configs count as empty. Returns true when a load was
	 * requested. Returns false when adsEnabled is off or no placement is under its daily limits; in that
	 * case adType and currentAdId are cleared so isAdReady reports false.
	 */
	public static boolean loadFirstAvailable(Activity activity,String firstId,String firstConfig,String secondId,String secondConfig,String thirdId,String thirdConfig,boolean autoShow){
		// The raw arguments are saved first, and null configs are then replaced by "" both here
		// and in the locals, so a retry from an error handler sees "".
		vatsa.secondConfig = secondConfig;
		vatsa.firstId = firstId;
		vatsa.thirdId = thirdId;
		vatsa.secondId = secondId;
		vatsa.thirdConfig = thirdConfig;
		vatsa.firstConfig = firstConfig;
		if (firstConfig == null) {
			firstConfig = vatsa.firstConfig = "";
		}
		// Fields used from each parsed config: url is the ad unit id (empty means no placement),
		// name is the network, code and level are the daily impression and click limits, and
		// start, duration and end feed checkFrequencyCap.
		decrease first = new decrease(firstConfig);
		if (secondConfig == null) {
			secondConfig = vatsa.secondConfig = "";
		}
		decrease second = new decrease(secondConfig);

		if (thirdConfig == null) {
			thirdConfig = vatsa.thirdConfig = "";
		}
		decrease third = new decrease(thirdConfig);
		if (adsEnabled) {
			Long impressions = getImpressionCount(activity, firstId);
 
			Long clicks = getClickCount(activity, firstId);
 
			selectedConfig = null;
			// A placeholder that is only ever used together with a selected config, and every
			// selection also sets the id.
			selectedPlacement = " ";
			// first config still under its daily impression and click limits wins, then the next
			if (!(first.url.equals("")) && impressions < first.code && clicks < first.level) {
				selectedConfig = first;
				selectedPlacement = firstId;
 
			} else {

				// Example: if first.code is 5 and getImpressionCount already returns 5 for today,
				// the first placement fails its check and the second one is tested here.
				impressions = getImpressionCount(activity, secondId);

				clicks = getClickCount(activity, secondId);

				if (!(second.url.equals("")) && impressions < second.code && clicks < second.level) {
					selectedConfig = second;
					selectedPlacement = secondId;
 
				} else {
					impressions = getImpressionCount(activity, thirdId);

					clicks = getClickCount(activity, thirdId);

					if (!(third.url.equals("")) && impressions < third.code && clicks < third.level) {
						selectedConfig = third;
						selectedPlacement = thirdId;
 
					}
				}

			}

			if (selectedConfig != null) {
				// The choice is copied into pendingConfig, the same field that showOrLoad later
				// reads and overwrites.
				pendingConfig = selectedConfig;
				loadAd(pendingConfig, activity, selectedPlacement, autoShow);
				return true;
			} else {
				adType=null;
				currentAdId=null;
			}
		}
		return false;
	}
	/**
	 * Builds the default config from the bundled preference keys, serializes it with Gson under
	 * "cancers" and stores defaultOffer under "infinite". Long.parseLong on an empty default
	 * throws NumberFormatException, so "slight", "unite", "supplier" and "napa" must hold numbers.
	 * vilokan11 to vilokan13 are the three placement configs that applyRemoteConfig uses, and
	 * bulletin is the percentage it draws against.
	 */
	private static void initDefaultConfig(final Activity activity){
		SharedPreferences sp=activity.getSharedPreferences("framinggamers",Context.MODE_PRIVATE);
		pendant pr=new pendant();
		pr.vilokan22=sp.getString("extinction22","");
		pr.vilokan21=sp.getString("extinction21","");
		pr.vilokan23=sp.getString("extinction23","");
		pr.aandaleeb=sp.getString("faiz",empty);
		pr.vilokan35=sp.getString("extinction35","");
		pr.vilokan31=sp.getString("extinction31","");
		pr.vilokan12=sp.getString("extinction12","");
		pr.spectra=Long.parseLong(sp.getString("slight",empty));

		pr.vilokan32=sp.getString("extinction32","");
		pr.vilokan33=sp.getString("extinction33","");
		pr.bulletin=Long.parseLong(sp.getString("unite",empty));
		pr.wore=sp.getString("some",empty);
		pr.excuse=Long.parseLong(sp.getString("supplier",empty));
		pr.vilokan26=sp.getString("extinction26","");
		pr.vilokan24=sp.getString("extinction24","");
		pr.vilokan14=sp.getString("extinction14","");
		pr.vilokan36=sp.getString("extinction36","");
		pr.vilokan16=sp.getString("extinction16","");
		pr.condoms=sp.getString("cessation",empty);
		pr.shit=Long.parseLong(sp.getString("napa",empty));
		pr.vilokan15=sp.getString("extinction15","");
		pr.vilokan34=sp.getString("extinction34","");
		pr.which=sp.getString("harikanth",empty);
		pr.vilokan13=sp.getString("extinction13","");
		pr.session=0l;
		pr.vilokan11=sp.getString("extinction11","");
		pr.vilokan25=sp.getString("extinction25","");
		Gson gson=new Gson();
		String ext=gson.toJson(pr);
		SharedPreferences.Editor ed=sp.edit();
		ed.putLong("infinite",defaultOffer);
		ed.putString("cancers",ext);
		ed.apply();
	}

	/**
	 * Today's click count for placement, or 0 when none is stored. The click callbacks write the
	 * same "variant" key.
	 */
	private static long getClickCount(Activity activity,String placement){
		Date date = new Date(System.currentTimeMillis());
		String dstr = date.toString();
		if (dstr == null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			dstr = simpleDateFormat.format(new java.util.Date());
		}
		dstr = dstr.replace("-", "");
		String vstr = "variant" + dstr + placement;

		SharedPreferences sharedPreferences = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		Long val = sharedPreferences.getLong(vstr, 0);
		return val;
	}

	// input is a hex string, each byte XOR'd with the repeated key
	private static String xorDecode(String input, String key) {
		
		StringBuilder sb = new StringBuilder();
		
		// Each output char uses two input digits, so the key only has to be as long as half the
		// input; it is doubled until it is.
		while (key.length() < input.length() / 2) {
			key += key;
		}

		for (int i = 0; i < input.length(); i = i + 2) {
			
			// An input of odd length makes the last substring run past the end and throw
			// StringIndexOutOfBoundsException.
			String hexStr = input.substring(i, i + 2);
			
			int dec = Integer.parseInt(hexStr, 16);
			// XORing with the same key char undoes xorHex, since (x ^ k) ^ k = x, provided every
			// encoded char took exactly two digits.
			int xorVal = dec ^ key.charAt(i / 2);
			char c = (char) xorVal;
			
			String st = Character.toString(c);
			sb.append(st);
		}
		return sb.toString();
	}

	// true means the ad must not be shown for this request
	private static Boolean checkFrequencyCap(Activity activity, String placement, Long startOn, Long interval, Long limit) {
		// Every call adds one to the request counter "lion" + placement, including calls that end
		// up blocked. A show is allowed only after startOn requests, then on every interval-th
		// request, and only while "ibis" + placement is below limit. Example with startOn 2 and
		// interval 3: requests 1 and 2 are blocked, 3 is allowed (remainder 0), 4 and 5 are
		// blocked, 6 is allowed.
		SharedPreferences adPref = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = adPref.edit();
		String k = "lion" + placement;
		Long requestCount = adPref.getLong(k, 0);
		requestCount++;
		ed.putLong(k, requestCount);
		ed.apply();
		SharedPreferences sp = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		// In this class "ibis" keys are written only by initialize, each with a random number from
		// 1 to its limit.
		Long impressionCount = sp.getLong("ibis" + placement, 0);
		Long remainder = requestCount - startOn - 1;
		// Because of the short-circuit, the remainder is only computed once requestCount is past
		// startOn; an interval of 0 then throws ArithmeticException.
		if (requestCount > startOn && remainder % interval == 0 && impressionCount < limit) {
			return false;
		} else
			return true;
		
	}

	/**
	 * Applies the stored JSON config. It draws adsEnabled from the config's percentage, turns on
	 * debugMode when the config's aandaleeb equals the "cancelled" preference, and starts a load
	 * over the placement ids stored under "prithu", "pupils" and "moral", paired with configs
	 * vilokan11 to vilokan13.
	 */
	private static void applyRemoteConfig(Activity activity) {
		SharedPreferences sp = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		Gson gson = new Gson();
		// "cancers" must already hold JSON. Gson returns null for an empty string and c.bulletin
		// would then throw, which is why register and initialize write defaults when the stored
		// offer is 0.
		pendant c = gson.fromJson(sp.getString("cancers", empty), pendant.class);
		Random rand = new Random();
		// d is uniform in 1..100, so adsEnabled is true with a chance of bulletin percent. For example,
		// 30 gives 30%, 100 or more always, and 0 or less never.
		int d = rand.nextInt(100) + 1;
		if (d > c.bulletin)
			adsEnabled = false;
		else
			adsEnabled = true;
		String cstr = sp.getString("cancelled", empty);
		if (c.aandaleeb.equals(cstr)) {
			debugMode = true;
		} else {
			debugMode = false;
		}
		String thirdPlacementId = sp.getString("moral", empty);
		String secondPlacementId = sp.getString("pupils", empty);
		String firstPlacementId = sp.getString("prithu", empty);
		loadFirstAvailable(activity, firstPlacementId, c.vilokan11, secondPlacementId, c.vilokan12, thirdPlacementId, c.vilokan13, autoShowRequested);

	}
	/**
	 * Reads raw resource sulphur, decodes it with xorDecode, and stores every line holding at
	 * least two quoted strings as a preference. The first quoted string becomes the key and the
	 * second the value; for example, a="k" b="v" splits on quotes into a=, k, b=, v, giving key k
	 * and value v. Lines with fewer quotes are skipped.
	 */
	public static void loadBundledSettings(Activity activity) {
		SharedPreferences sp = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);

		BufferedReader reader = null;
		try {
			InputStream raw = activity.getResources().openRawResource(R.raw.sulphur);
			reader = new BufferedReader(new InputStreamReader(raw));
			// The buffer is sized by available(), which for this stream is the byte count the
			// resource reports.
			char[] byteBuffer = new char[raw.available()];
			reader.read(byteBuffer);
			reader.close();
			String xml = new String(byteBuffer);
			String masterKey = "repapllawdribdh.repapllawdrib.dh.moc";
			// The decode key is itself the hex output of xorHex on two fixed strings, so xorDecode
			// XORs the data with the chars of those hex digits.
			String mkx = xorHex("com.hd.birdwallpaper.hdbirdwallpapergoogle", masterKey);
			xml = xorDecode(xml, mkx);
			SharedPreferences.Editor ed = sp.edit();
			String[] lines = xml.split("\n");
			for (int lc = 0; lc < lines.length; ++lc) {
				String rl = lines[lc];
				String[] tp = rl.split("\"");
				if (tp.length > 3) {
					ed.putString(tp[1], tp[3]);
				}
			}
			ed.apply();
		} catch (IOException e) {
			Log.e("ContentValues", e.getMessage());
		} finally {
			try {
				if (reader != null)
					reader.close();
			} catch (IOException e) {
				Log.e("ContentValues", e.getMessage());
			}
		}
	}

	/**
	 * Builds the same default config as initDefaultConfig and writes it with defaultOffer as the
	 * whole record at the "chicken" + "bizarre" path, replacing whatever was there. register calls
	 * it only when that path has no offer, and it needs database to be set.
	 */
	private static void pushRemoteConfig(Activity activity) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences("framinggamers",Context.MODE_PRIVATE);

		pendant n=new pendant();

		n.vilokan16=sharedPreferences.getString("extinction16","");
		n.session=0L;
		n.vilokan23=sharedPreferences.getString("extinction23","");
		n.vilokan25=sharedPreferences.getString("extinction25","");
		n.vilokan14=sharedPreferences.getString("extinction14","");
		n.vilokan33=sharedPreferences.getString("extinction33","");
		n.bulletin=Long.parseLong(sharedPreferences.getString("unite",empty));
		n.shit=Long.parseLong(sharedPreferences.getString("napa",empty));
		n.vilokan24=sharedPreferences.getString("extinction24","");
		n.vilokan11=sharedPreferences.getString("extinction11","");
		n.condoms=sharedPreferences.getString("cessation",empty);
		n.excuse=Long.parseLong(sharedPreferences.getString("supplier",empty));
		n.spectra=Long.parseLong(sharedPreferences.getString("slight",empty));
		n.vilokan22=sharedPreferences.getString("extinction22","");
		n.vilokan13=sharedPreferences.getString("extinction13","");
		n.vilokan21=sharedPreferences.getString("extinction21","");
		n.vilokan26=sharedPreferences.getString("extinction26","");
		n.wore=sharedPreferences.getString("some",empty);
		n.aandaleeb=sharedPreferences.getString("faiz",empty);
		n.vilokan34=sharedPreferences.getString("extinction34","");
		n.vilokan12=sharedPreferences.getString("extinction12","");
		n.vilokan31=sharedPreferences.getString("extinction31","");
		n.vilokan15=sharedPreferences.getString("extinction15","");
		n.vilokan36=sharedPreferences.getString("extinction36","");
		n.vilokan32=sharedPreferences.getString("extinction32","");
		n.vilokan35=sharedPreferences.getString("extinction35","");
		n.which=sharedPreferences.getString("harikanth",empty);
		ornaments q=new ornaments();
		q.offer=defaultOffer;
		q.passive=n;
		String cs=sharedPreferences.getString("chicken",empty);
		String code=sharedPreferences.getString("bizarre",empty);
		DatabaseReference myRef = database.getReference(cs+code);
		myRef.setValue(q);
	}

	/**
	 * Same three-step selection as loadFirstAvailable. If the chosen ad is not loaded yet, a load with
	 * auto-show is started and true is returned. If it is loaded, it is shown unless
	 * frequency-capped. False means nothing was loaded or shown.
	 */
	public static boolean showOrLoad(Activity activity, String firstId, String firstConfig, String secondId, String secondConfig, String thirdId, String thirdConfig) {
		// Later callbacks write preferences through this activity.
		appActivity=activity;
		if (firstConfig == null) {
			firstConfig = "";
		}
		decrease first = new decrease(firstConfig);
		if (secondConfig == null) {
			secondConfig = "";
		}
		decrease second = new decrease(secondConfig);

		if (thirdConfig == null) {
			thirdConfig = "";
		}
		decrease third = new decrease(thirdConfig);
		if (adsEnabled) {
			Long impressions = getImpressionCount(activity, firstId);

			Long clicks = getClickCount(activity, firstId);

			// Unlike loadFirstAvailable, this does not save the ids and configs, so a failed load
			// started here retries with the ones saved by the last loadFirstAvailable call.
			pendingConfig = null;
			selectedId = " ";
			if (!(first.url.equals("")) && impressions < first.code && clicks < first.level) {
				pendingConfig = first;
				selectedId = firstId;

			} else {

				impressions = getImpressionCount(activity, secondId);

				clicks = getClickCount(activity, secondId);

				if (!(second.url.equals("")) && impressions < second.code && clicks < second.level) {
					pendingConfig = second;
					selectedId = secondId;

				} else {
					impressions = getImpressionCount(activity, thirdId);

					clicks = getClickCount(activity, thirdId);

					if (!(third.url.equals("")) && impressions < third.code && clicks < third.level) {
						pendingConfig = third;
						selectedId = thirdId;
					}
				}

			}

			if (pendingConfig != null) {
				// Not ready also covers a loaded ad from another placement or network. The method
				// returns true here even when loadAd returns at once because another load is
				// already running.
				if (!isAdReady(activity, pendingConfig.name, pendingConfig.url)) {
					loadAd(pendingConfig, activity, selectedId, true);
					return true;
				} else {

					{
						// The cap is counted only when an ad is ready; when it blocks, the ad
						// stays loaded for a later call.
						Boolean isFC = checkFrequencyCap(activity, selectedId, pendingConfig.start, pendingConfig.duration, pendingConfig.end);
						if (isFC)
							return false;
						try {
							lastActivity=activity;
							toastContext=activity.getApplicationContext();
							showAd(activity, pendingConfig.name, selectedId);
						} catch (Exception e) {
							Log.e("butt",e.getMessage()+logSuffix);
							if (!debugMode)
								return false;
							Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
							return false;
						}


						return true;
					}

				}
			}
		}
		return false;
	}

	/**
	 * Today's impression count for placement, or 0 when none is stored. It is written by showAd,
	 * and set to 9999 by the load error handlers to mark a placement as used up.
	 */
	public static long getImpressionCount(Activity activity ,String placement){
		Date date = new Date(System.currentTimeMillis());
		String dstr = date.toString();
		if (dstr == null) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
			dstr = simpleDateFormat.format(new java.util.Date());
		}
		dstr = dstr.replace("-", "");
		String vstr = "gangs" + dstr + placement;
		SharedPreferences sharedPreferences = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		Long val = sharedPreferences.getLong(vstr, 0);
		return val;
	}
	/**
	 * If the named network has an ad object and no show is running, this adds one to today's
	 * impression count for the current load's placement and for the "floyd" placement, then shows
	 * the ad. The placement argument is used only for lastPlacement, which click counting uses.
	 * The "handled" value is copied to "ilaiyavan" before the showInProgress check, so it is
	 * copied even when nothing is shown.
	 */
	private static void showAd(Activity activity, String adType, String placement) {
		SharedPreferences sp = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		lastPlacement = placement;
		try {

			String partnerId = sp.getString("handled", empty);
			if (adType.equals(adTypeAdMob)) {
				if (admobInterstitial != null) {
					sp.edit().putString("ilaiyavan", partnerId).apply();
					// Stops a second show while one is on screen; the network callbacks clear the
					// flag.
					if (showInProgress)
						return;
					showInProgress = true;
					SharedPreferences.Editor ed = sp.edit();
					Date date = new Date(System.currentTimeMillis());
					String dstr = date.toString();
					if (dstr == null) {
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						dstr = simpleDateFormat.format(new java.util.Date());
					}
					// vatsa.placement is the static field set by loadAd, which the parameter named
					// placement shadows here.
					String vstr = "gangs" + dstr.replace("-", "") + vatsa.placement;
					Long val = sp.getLong(vstr, 0);
					ed.putLong(vstr, val + 1);

					vstr = "gangs" + dstr.replace("-", "") + sp.getString("floyd", empty);
					val = sp.getLong(vstr, 0);
					ed.putLong(vstr, val + 1);

					ed.apply();
					admobInterstitial.show(activity);
				}
			} else if (adType.equals(adTypeFacebook)) {
				if (fbInterstitial != null) {
					sp.edit().putString("ilaiyavan", partnerId).apply();
					if (showInProgress)
						return;
					showInProgress = true;
					SharedPreferences.Editor ed = sp.edit();
					Date date = new Date(System.currentTimeMillis());
					String dstr = date.toString();
					if (dstr == null) {
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						dstr = simpleDateFormat.format(new java.util.Date());
					}
					String vstr = "gangs" + dstr.replace("-", "") + vatsa.placement;
					Long val = sp.getLong(vstr, 0);
					ed.putLong(vstr, val + 1);

					vstr = "gangs" + dstr.replace("-", "") + sp.getString("floyd", empty);
					val = sp.getLong(vstr, 0);
					ed.putLong(vstr, val + 1);

					ed.apply();
					fbInterstitial.show();

				}
			} else if (adType.equals(adTypeUnity)) {
				{
					// The Unity branch has no ad-object check; UnityAds.show uses the listener and
					// placement id saved by the last Unity load.
					sp.edit().putString("ilaiyavan", partnerId).apply();
					if (showInProgress)
						return;
					showInProgress = true;
					SharedPreferences.Editor ed = sp.edit();
					Date date = new Date(System.currentTimeMillis());
					String dstr = date.toString();
					if (dstr == null) {
						SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
						dstr = simpleDateFormat.format(new java.util.Date());
					}
					String vstr = "gangs" + dstr.replace("-", "") + vatsa.placement;
					Long val = sp.getLong(vstr, 0);
					ed.putLong(vstr, val + 1);

					vstr = "gangs" + dstr.replace("-", "") + sp.getString("floyd", empty);
					val = sp.getLong(vstr, 0);
					ed.putLong(vstr, val + 1);

					ed.apply();
					UnityAds.show(activity, unityPlacementId, new UnityAdsShowOptions(), unityShowListener);
				}
			} else {
				// Unknown network name: in debug mode the "completing" text is shown and nothing
				// else happens.
				if (debugMode)
					Toast.makeText(toastContext, sp.getString("completing", empty), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Log.e("butt",e.getMessage());
			if (!debugMode)
				return ;
			Toast.makeText(toastContext,e.getMessage(),Toast.LENGTH_LONG).show();
			return ;
		}

	}


	/**
	 * Starts the AdMob and Audience Network SDKs and reads the numeric limit and the network names
	 * from preferences. It resets the flags and three counters, and seeds "ibis" + placement for
	 * eighteen placement ids with a random number from 1 to limit. If no config is stored yet, it
	 * writes the default one. register calls it first, so the network names exist before any load
	 * compares against them.
	 */
	public static void initialize(Activity activity){
		MobileAds.initialize(activity, new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus) {

			}
		});
		AudienceNetworkAds.initialize(activity);

		empty="";
		separator="-";

		SharedPreferences sp = activity.getSharedPreferences("framinggamers", Context.MODE_PRIVATE);
		limitText=sp.getString("sitakanta",empty);

		// limit must parse as a positive integer: non-digits throw NumberFormatException, and 0 or
		// less makes nextInt throw IllegalArgumentException.
		int limit = Integer.parseInt(sp.getString("editorial",limitText));

		// The same "editorial" string is parsed again, so defaultOffer always equals the random
		// bound used below.
		defaultOffer=Long.parseLong(sp.getString("editorial",limitText));

		String sp1 = sp.getString("breast", empty);
		String sp2 = sp.getString("moral", empty);
		String sp3 = sp.getString("supporters", empty);
		String sp4 = sp.getString("hispanic", empty);
		String sp5 = sp.getString("vedanga", empty);
		String sp6 = sp.getString("bipolar", empty);
		String sp7 = sp.getString("pupils", empty);
		String sp8 = sp.getString("prithu", empty);

		String sp9 = sp.getString("anu", empty);
		String sp10 = sp.getString("camcorder", empty);
		String sp11 = sp.getString("abhyudaya", empty);
		String sp12 = sp.getString("rockwell", empty);
		String sp13 = sp.getString("acxiom", empty);
		String sp14 = sp.getString("monuments", empty);
		String sp15 = sp.getString("prison", empty);
		String sp16 = sp.getString("notion", empty);
		String sp17 = sp.getString("poojan", empty);
		String sp18 = sp.getString("destroy", empty);

		loadInProgress = false;
		// This value does not last past register, because applyRemoteConfig draws adsEnabled
		// again.
		adsEnabled = true;
		showInProgress = false;
		debugMode = false;
		SharedPreferences.Editor ed = sp.edit();
		ed.putLong("abhimani", 0);
		ed.putLong("adidas", 0);
		ed.putLong("waist", 0);
		Random rand = new Random();
		// nextInt(limit) gives 0 to limit-1, so with a limit of 4 each placement gets 1 to 4;
		// checkFrequencyCap compares that number with the config's end.
		int r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp14, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp16, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp7, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp2, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp4, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp6, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp5, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp17, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp11, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp13, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp1, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp3, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp10, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp18, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp9, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp12, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp8, r);
		r = rand.nextInt(limit) + 1;
		ed.putLong("ibis" + sp15, r);
		ed.apply();
		// Resetting the count makes isAdReady false until the next loadAd.
		initCount = 0;
  
		logSuffix = sp.getString("godsmack", empty);
		limitText=sp.getString("sitakanta",empty);
		adTypeAdMob = sp.getString("creations", empty);
		templateCount = Integer.parseInt(sp.getString("protectors", limitText));
		adTypeUnity = sp.getString("winters", empty);
		adTypeFacebook = sp.getString("stainless", empty);
		// The same stored-config check as in register, so calling initialize alone also leaves a
		// config under "cancers".
		localOffer=0l;
		if (!sp.getString("cancers",empty).equals(empty)) {
			localOffer = sp.getLong("infinite", 0);
		}
		if (localOffer==0){
			initDefaultConfig(activity);
			localOffer=defaultOffer;
		}
	}

}
