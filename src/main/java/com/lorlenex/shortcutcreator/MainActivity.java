/*
 * Configures a home-screen widget: the user picks one of fourteen options, each tied to a number
 * from 1 to 14, and taps OK to save it. On OK the number is written to the default shared
 * preferences under "FeatureSelected", which the broadcast receivers compare against before
 * redrawing the widget. The widget is then drawn for the id passed in by the launching intent, and
 * that id is returned with RESULT_OK. Interstitial and banner ads are loaded alongside. A static
 * receiver can also be registered for battery broadcasts; it copies the charge level into
 * WidgetProviderSimple.
 */
package com.lorlenex.shortcutcreator;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements View.OnClickListener {

    /**
     * 0 means nothing is chosen yet; onClick sets 1 to 14 by option, e.g. 2 for mobile data and 6
     * for NFC, matching the checks in MobileData and NFC.
     */
    int selectedFeature = 0;
    Button btnOk, btnCancel;
    RadioButton calender;
    RadioButton mobileData;
    RadioButton wifi;
    RadioButton wifiHotspot;
    RadioButton bluetooth;
    RadioButton nfc;
    RadioButton synchronization;
    RadioButton aeroplaneMode;
    RadioButton gps;
    RadioButton ringerMode;
    RadioButton brightness;
    RadioButton rotation;
    RadioButton googlePlus;
    RadioButton twitter;
    TextView textViewCalender;
    TextView textViewMobileData;
    TextView textViewWifi;
    TextView textViewWifiHotspot;
    TextView textViewBluetooth;
    TextView textViewNfc;
    TextView textViewSynchronization;
    TextView textViewAeroplaneMode;
    TextView textViewGps;
    TextView textViewRingerMode;
    TextView textViewBrightness;
    TextView textViewRotation;
    TextView textViewGooglePlus;
    TextView textViewTwitter;
    TextView textViewTitle;
    Typeface typeface;
    /**
     * Stays invalid unless the launching intent carries a widget id, and onCreate closes the
     * screen in that case.
     */
    int mAppWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    SharedPreferences preferences;
    AdRequest adRequest;
    private AdView adView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first, so every exit except the successful OK path reports cancellation to the
        // caller; only the OK branch replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);
        // The checked option survives a rotation, so its number must too.
        if (savedInstanceState != null) {
            // A missing key yields 0, so the screen falls back to the no-selection state.
            selectedFeature = savedInstanceState.getInt("selectedFeature");
        }

        // The same default preference store is read by the MobileData and NFC receivers, so values
        // committed here reach them.
        preferences = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());

        btnOk = findViewById(R.id.buttonOk);
        btnCancel = findViewById(R.id.buttonCancel);

        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // The font is loaded once and applied to the fourteen option labels below; the title keeps
        // its own font.
        typeface = Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf");

        // Kept as a field so showInterstitial can reuse it for each reload.
        adRequest = new AdRequest.Builder().build();
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        // The load starts now so the ad has a chance to be ready by the time OK is tapped.
        mInterstitialAd.loadAd(adRequest);

        calender = findViewById(R.id.radioButtonCalender);
        mobileData = findViewById(R.id.radioButtonMobileNetwork);
        wifi = findViewById(R.id.radioButtonWiFi);
        wifiHotspot = findViewById(R.id.radioButtonWiFiHotspot);
        bluetooth = findViewById(R.id.radioButtonBluetooth);
        nfc = findViewById(R.id.radioButtonNFC);
        synchronization = findViewById(R.id.radioButtonSynchronization);
        aeroplaneMode = findViewById(R.id.radioButtonAeroplaneMode);
        gps = findViewById(R.id.radioButtonGps);
        ringerMode = findViewById(R.id.radioButtonRingerMode);
        brightness = findViewById(R.id.radioButtonBrightness);
        rotation = findViewById(R.id.radioButtonRotation);
        googlePlus = findViewById(R.id.radioButtonGooglePlusStatus);
        twitter = findViewById(R.id.radioButtonTwitter);

        textViewCalender = findViewById(R.id.textViewCalender);
        textViewMobileData = findViewById(R.id.textViewMobileDate);
        textViewWifi = findViewById(R.id.textViewWifi);
        textViewWifiHotspot = findViewById(R.id.textViewWifiHotspot);
        textViewBluetooth = findViewById(R.id.textViewBluetooth);
        textViewNfc = findViewById(R.id.textViewNFC);
        textViewSynchronization = findViewById(R.id.textViewSync);
        textViewAeroplaneMode = findViewById(R.id.textViewAirplaneMode);
        textViewGps = findViewById(R.id.textViewGps);
        textViewRingerMode = findViewById(R.id.textViewRingerMode);
        textViewBrightness = findViewById(R.id.textViewBrightness);
        textViewRotation = findViewById(R.id.textViewRotation);
        textViewGooglePlus = findViewById(R.id.textViewPlus);
        textViewTwitter = findViewById(R.id.textViewTwitter);
        textViewTitle = findViewById(R.id.textViewTitle);

        textViewCalender.setTypeface(typeface);
        textViewMobileData.setTypeface(typeface);
        textViewWifi.setTypeface(typeface);
        textViewWifiHotspot.setTypeface(typeface);
        textViewBluetooth.setTypeface(typeface);
        textViewNfc.setTypeface(typeface);
        textViewSynchronization.setTypeface(typeface);
        textViewAeroplaneMode.setTypeface(typeface);
        textViewGps.setTypeface(typeface);
        textViewRingerMode.setTypeface(typeface);
        textViewBrightness.setTypeface(typeface);
        textViewRotation.setTypeface(typeface);
        textViewGooglePlus.setTypeface(typeface);
        textViewTwitter.setTypeface(typeface);

        // Every option and both buttons share onClick, which branches on the view id.
        calender.setOnClickListener(this);
        mobileData.setOnClickListener(this);
        wifi.setOnClickListener(this);
        wifiHotspot.setOnClickListener(this);
        bluetooth.setOnClickListener(this);
        nfc.setOnClickListener(this);
        synchronization.setOnClickListener(this);
        aeroplaneMode.setOnClickListener(this);
        gps.setOnClickListener(this);
        ringerMode.setOnClickListener(this);
        brightness.setOnClickListener(this);
        rotation.setOnClickListener(this);
        googlePlus.setOnClickListener(this);
        twitter.setOnClickListener(this);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, mAppWidgetId keeps its invalid default.
        if (extras != null) {
            mAppWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID,
                    AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // finish() only schedules closing, so the rest of onCreate, including the banner load,
        // still runs.
        if (mAppWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish();
        }

        adView = findViewById(R.id.adView);
        AdRequest adRequestAdView = new AdRequest.Builder().build();
        // The banner uses its own fresh request, separate from the interstitial's.
        adView.loadAd(adRequestAdView);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads back after recreation.
        outState.putInt("selectedFeature", selectedFeature);
    }

    /**
     * If an ad is loaded it is shown and the next one is requested at once; otherwise only a load
     * is requested, so a later tap may show it.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            mInterstitialAd.loadAd(adRequest);
        } else {
            mInterstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Registers the single shared receiver below for battery-changed broadcasts on the given
     * context.
     */
    public static void batteryReceiver(Context context) {
        context.registerReceiver(batteryInfoReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
    }

    /**
     * Static, so every caller of batteryReceiver registers this same instance.
     */
    private static BroadcastReceiver batteryInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any int extra that is absent reads as 0.
            int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
            int icon_small = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
            // Read through the extras Bundle, so a missing flag reads as false and a missing
            // technology string as null.
            boolean present = intent.getExtras().getBoolean(BatteryManager.EXTRA_PRESENT);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            String technology = intent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
            int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
            int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);

            // Stores the raw level, not a percentage: with a scale of 200, a level of 100 would
            // mean half charge.
            WidgetProviderSimple.batteryLevel = level;
            // A toast is shown for every battery broadcast this receiver gets.
            Toast.makeText(context, "Health: " + health + "\nIcon Small:" + icon_small
                    + "\nLevel: " + level + "\nPlugged: " + plugged + "\nPresent: " + present
                    + "\nScale: " + scale + "\nStatus: " + status + "\nTechnology: " + technology
                    + "\nTemperature: " + temperature + "\nVoltage: " + voltage + "\n",
                    Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    public void onClick(View v) {

        // Each option case clears all fourteen buttons, checks the tapped one and records its
        // number, so at most one option is ever checked.
        switch (v.getId()) {

            case R.id.radioButtonCalender:
                checkedCancelAll();
                calender.setChecked(true);
                selectedFeature = 1;
                break;

            case R.id.radioButtonMobileNetwork:
                checkedCancelAll();
                mobileData.setChecked(true);
                selectedFeature = 2;
                break;

            case R.id.radioButtonWiFi:
                checkedCancelAll();
                wifi.setChecked(true);
                selectedFeature = 3;
                break;

            case R.id.radioButtonWiFiHotspot:
                checkedCancelAll();
                wifiHotspot.setChecked(true);
                selectedFeature = 4;
                break;

            case R.id.radioButtonBluetooth:
                checkedCancelAll();
                bluetooth.setChecked(true);
                selectedFeature = 5;
                break;

            case R.id.radioButtonNFC:
                checkedCancelAll();
                nfc.setChecked(true);
                selectedFeature = 6;
                break;

            case R.id.radioButtonSynchronization:
                checkedCancelAll();
                synchronization.setChecked(true);
                selectedFeature = 7;
                break;

            case R.id.radioButtonAeroplaneMode:
                checkedCancelAll();
                aeroplaneMode.setChecked(true);
                selectedFeature = 8;
                break;

            case R.id.radioButtonGps:
                checkedCancelAll();
                gps.setChecked(true);
                selectedFeature = 9;
                break;

            case R.id.radioButtonRingerMode:
                checkedCancelAll();
                ringerMode.setChecked(true);
                selectedFeature = 10;
                break;

            case R.id.radioButtonBrightness:
                checkedCancelAll();
                brightness.setChecked(true);
                selectedFeature = 11;
                break;

            case R.id.radioButtonRotation:
                checkedCancelAll();
                rotation.setChecked(true);
                selectedFeature = 12;
                break;

            case R.id.radioButtonGooglePlusStatus:
                checkedCancelAll();
                googlePlus.setChecked(true);
                selectedFeature = 13;
                break;

            case R.id.radioButtonTwitter:
                checkedCancelAll();
                twitter.setChecked(true);
                selectedFeature = 14;
                break;

            // The interstitial is attempted before the selection is checked, so it can appear even
            // when nothing is chosen.
            case R.id.buttonOk:
                showInterstitial();
                if (selectedFeature != 0) {
                    // commit() writes synchronously, so the stored number is in place before the
                    // widget update that follows.
                    preferences.edit().putInt("FeatureSelected", selectedFeature).commit();
                    // The instance is not kept; only its construction runs here.
                    new FeaturesCheck(MainActivity.this);
                    // The brightness mode is cached in a static field before the widget is drawn.
                    SelectedFeatureSimple.brightnessLevel = SelectedFeatureSimple
                            .getBrightnessMode(MainActivity.this);
                    AppWidgetManager appWidgetManager = AppWidgetManager
                            .getInstance(MainActivity.this);

                    // Draws this widget directly now, rather than waiting for a later update.
                    WidgetProviderSimple.updateAppWidget(MainActivity.this, appWidgetManager,
                            mAppWidgetId);

                    Intent resultValue = new Intent();
                    // The result must carry the same widget id that came in with the launching
                    // intent.
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId);
                    setResult(RESULT_OK, resultValue);

                    // Set only after a successful configuration.
                    preferences.edit().putBoolean("isInitialize", true).commit();
                    finish();
                } else {
                    // With nothing selected, the screen stays open: a toast and a shake on the
                    // title prompt a choice.
                    Toast.makeText(getApplicationContext(), "Select any feature", Toast.LENGTH_LONG)
                            .show();
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.shake);
                    textViewTitle.startAnimation(shake);
                }
                break;

            case R.id.buttonCancel:
                // The result stays RESULT_CANCELED from onCreate.
                finish();
                break;

        }

    }

    /**
     * Unchecks all fourteen options by hand; an option added later must be added here too, or two
     * options could show as checked at once.
     */
    private void checkedCancelAll() {
        calender.setChecked(false);
        mobileData.setChecked(false);
        wifi.setChecked(false);
        wifiHotspot.setChecked(false);
        bluetooth.setChecked(false);
        nfc.setChecked(false);
        synchronization.setChecked(false);
        aeroplaneMode.setChecked(false);
        gps.setChecked(false);
        ringerMode.setChecked(false);
        brightness.setChecked(false);
        rotation.setChecked(false);
        googlePlus.setChecked(false);
        twitter.setChecked(false);
    }

}
