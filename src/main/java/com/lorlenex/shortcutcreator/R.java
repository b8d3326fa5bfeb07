package com.lorlenex.shortcutcreator;

public final class R {

	public static final class attr {

		public static final int adSize = 2130771968;
		public static final int adSizes = 2130771969;
		public static final int adUnitId = 2130771970;
		public static final int circleCrop = 2130771973;
		public static final int imageAspectRatio = 2130771972;
		public static final int imageAspectRatioAdjust = 2130771971;
	}

	public static final class id {

		public static final int imageVw1 = 2131558413;
		public static final int action_settings = 2131558460;
		public static final int layoutNine = 2131558438;
		public static final int radioButtonCalender = 2131558411;
		public static final int layoutSix = 2131558428;
		public static final int radioButtonWiFi = 2131558419;
		public static final int layoutEleven = 2131558444;
		public static final int layoutSeven = 2131558432;
		public static final int layoutThirteen = 2131558450;
		public static final int imageView1 = 2131558409;
		public static final int layoutFourteen = 2131558453;
		public static final int textViewMobileDate = 2131558414;
		public static final int radioButtonWiFiHotspot = 2131558423;
		public static final int textViewRingerMode = 2131558442;
		public static final int none = 2131558402;
		public static final int imageVie = 2131558417;
		public static final int adjust_width = 2131558401;
		public static final int buttonCancel = 2131558405;
		public static final int buttonOk = 2131558406;
		public static final int imageViewBattery = 2131558457;
		public static final int imageViewUser = 2131558459;
		public static final int imageie = 2131558421;
		public static final int textViewTwitter = 2131558454;
		public static final int textViewWifiHotspot = 2131558422;
		public static final int textViewCalender = 2131558410;
		public static final int adView = 2131558403;
		public static final int layoutFour = 2131558420;
		public static final int layoutFive = 2131558424;
		public static final int layoutThree = 2131558416;
		public static final int textViewBluetooth = 2131558426;
		public static final int layoutEight = 2131558435;
		public static final int textViewNFC = 2131558430;
		public static final int textViewRotation = 2131558448;
		public static final int radioButtonMobileNetwork = 2131558415;
		public static final int layoutTwo = 2131558412;
		public static final int layoutTwelve = 2131558447;
		public static final int textViewBattery = 2131558458;
		public static final int textViewGps = 2131558439;
		public static final int linearLayout1 = 2131558404;
		public static final int radioButtonTwitter = 2131558455;
		public static final int textViewTime = 2131558456;
		public static final int layoutTen = 2131558441;
		public static final int radioButtonNFC = 2131558431;
		public static final int imaeie = 2131558425;
		public static final int imie = 2131558429;
		public static final int radioButtonSynchronization = 2131558434;
		public static final int radioButtonAeroplaneMode = 2131558437;
		public static final int layoutOne = 2131558408;
		public static final int radioButtonGooglePlusStatus = 2131558452;
		public static final int adjust_height = 2131558400;
		public static final int textViewWifi = 2131558418;
		public static final int radioButtonGps = 2131558440;
		public static final int textViewTitle = 2131558407;
		public static final int textViewSync = 2131558433;
		public static final int radioButtonBluetooth = 2131558427;
		public static final int radioButtonRotation = 2131558449;
		public static final int textViewAirplaneMode = 2131558436;
		public static final int radioButtonRingerMode = 2131558443;
		public static final int textViewBrightness = 2131558445;
		public static final int textViewPlus = 2131558451;
		public static final int radioButtonBrightness = 2131558446;
	}

	public static final class raw {

		public static final int gtm_analytics = 2131099648;
	}

	public static final class dimen {

		public static final int activity_vertical_margin = 2131296257;
		public static final int activity_horizontal_margin = 2131296256;
	}

	public static final class style {

		public static final int Theme_IAPTheme = 2131230723;
		public static final int RadioButtonAppTheme = 2131230722;
		public static final int AppTheme = 2131230721;
		public static final int AppBaseTheme = 2131230720;
	}

	public static final class drawable {

		public static final int calendar = 2130837547;
		public static final int common_signin_btn_text_pressed_light = 2130837573;
		public static final int common_signin_btn_text_pressed_dark = 2130837572;
		public static final int battery00charging = 2130837521;
		public static final int common_signin_btn_text_focus_light = 2130837568;
		public static final int battery40 = 2130837530;
		public static final int nfc_off = 2130837586;
		public static final int ringermode_on = 2130837591;
		public static final int battery90 = 2130837540;
		public static final int battery00 = 2130837520;
		public static final int rotation_off = 2130837593;
		public static final int wifi_on = 2130837600;
		public static final int bluetooth_off = 2130837542;
		public static final int bluetooth_on = 2130837543;
		public static final int twitter = 2130837598;
		public static final int apptheme_btn_radio_off_disabled_focused_holo_light = 2130837507;
		public static final int apptheme_btn_radio_off_focused_holo_light = 2130837509;
		public static final int common_signin_btn_text_light = 2130837569;
		public static final int common_signin_btn_icon_pressed_light = 2130837561;
		public static final int ic_launcher = 2130837580;
		public static final int data_on = 2130837575;
		public static final int preview_clock = 2130837589;
		public static final int battery60charging = 2130837535;
		public static final int battery80charging = 2130837539;
		public static final int battery20charging = 2130837527;
		public static final int common_signin_btn_icon_focus_dark = 2130837555;
		public static final int common_signin_btn_icon_focus_light = 2130837556;
		public static final int battery70charging = 2130837537;
		public static final int common_signin_btn_icon_disabled_focus_dark = 2130837552;
		public static final int background_second = 2130837518;
		public static final int battery50charging = 2130837533;
		public static final int sync_on = 2130837597;
		public static final int ic_action_done = 2130837579;
		public static final int data_off = 2130837574;
		public static final int gps_on = 2130837577;
		public static final int gps_off = 2130837576;
		public static final int ringermode_off = 2130837590;
		public static final int styles_apptheme = 2130837595;
		public static final int brightness_auto = 2130837544;
		public static final int mainbackground = 2130837585;
		public static final int apptheme_btn_radio_on_pressed_holo_light = 2130837516;
		public static final int common_ic_googleplayservices = 2130837549;
		public static final int common_signin_btn_icon_dark = 2130837550;
		public static final int apptheme_btn_radio_on_disabled_holo_light = 2130837513;
		public static final int common_signin_btn_icon_disabled_dark = 2130837551;
		public static final int ic_plusone_small_off_client = 2130837582;
		public static final int sync_off = 2130837596;
		public static final int battery = 2130837519;
		public static final int ringermode_vibrate = 2130837592;
		public static final int ic_plusone_standard_off_client = 2130837583;
		public static final int ic_plusone_tall_off_client = 2130837584;
		public static final int wifiap_off = 2130837601;
		public static final int wifiap_on = 2130837602;
		public static final int common_signin_btn_icon_disabled_light = 2130837554;
		public static final int plus = 2130837588;
		public static final int apptheme_btn_radio_off_disabled_holo_light = 2130837508;
		public static final int wifi_off = 2130837599;
		public static final int common_signin_btn_text_dark = 2130837562;
		public static final int battery30 = 2130837528;
		public static final int apptheme_btn_radio_off_pressed_holo_light = 2130837511;
		public static final int nfc_on = 2130837587;
		public static final int battery20 = 2130837526;
		public static final int common_signin_btn_icon_normal_dark = 2130837558;
		public static final int common_signin_btn_icon_pressed_dark = 2130837560;
		public static final int background = 2130837517;
		public static final int battery10 = 2130837522;
		public static final int apptheme_btn_radio_off_holo_light = 2130837510;
		public static final int battery100 = 2130837523;
		public static final int battery90charging = 2130837541;
		public static final int apptheme_btn_radio_on_disabled_focused_holo_light = 2130837512;
		public static final int rotation_on = 2130837594;
		public static final int ic_plusone_medium_off_client = 2130837581;
		public static final int battery50 = 2130837532;
		public static final int brightness_low = 2130837546;
		public static final int airplane_off = 2130837504;
		public static final int common_signin_btn_text_focus_dark = 2130837567;
		public static final int ic_action_discard = 2130837578;
		public static final int battery70 = 2130837536;
		public static final int apptheme_btn_radio_on_focused_holo_light = 2130837514;
		public static final int common_signin_btn_icon_light = 2130837557;
		public static final int common_signin_btn_icon_normal_light = 2130837559;
		public static final int apptheme_btn_radio_holo_light = 2130837506;
		public static final int common_signin_btn_icon_disabled_focus_light = 2130837553;
		public static final int common_full_open_on_phone = 2130837548;
		public static final int battery100charging = 2130837524;
		public static final int battery10charging = 2130837525;
		public static final int common_signin_btn_text_disabled_focus_light = 2130837565;
		public static final int common_signin_btn_text_disabled_focus_dark = 2130837564;
		public static final int common_signin_btn_text_normal_dark = 2130837570;
		public static final int battery60 = 2130837534;
		public static final int apptheme_btn_radio_on_holo_light = 2130837515;
		public static final int battery40charging = 2130837531;
		public static final int brightness_high = 2130837545;
		public static final int battery80 = 2130837538;
		public static final int common_signin_btn_text_disabled_light = 2130837566;
		public static final int battery30charging = 2130837529;
		public static final int airplane_on = 2130837505;
		public static final int common_signin_btn_text_normal_light = 2130837571;
		public static final int common_signin_btn_text_disabled_dark = 2130837563;
	}

	public static final class integer {

		public static final int google_play_services_version = 2131427328;
	}

	public static final class string {

		public static final int common_signin_button_text = 2131165214;
		public static final int hello_world = 2131165224;
		public static final int auth_google_play_services_client_google_display_name = 2131165220;
		public static final int common_google_play_services_needs_enabling_title = 2131165198;
		public static final int common_google_play_services_enable_text = 2131165189;
		public static final int action_settings = 2131165217;
		public static final int common_google_play_services_install_button = 2131165192;
		public static final int auth_google_play_services_client_facebook_display_name = 2131165219;
		public static final int common_google_play_services_updating_text = 2131165211;
		public static final int common_google_play_services_invalid_account_title = 2131165197;
		public static final int common_google_play_services_install_title = 2131165195;
		public static final int common_google_play_services_notification_needs_update_title = 2131165201;
		public static final int common_google_play_services_error_notification_requested_by_msg = 2131165191;
		public static final int common_google_play_services_unknown_issue = 2131165205;
		public static final int common_open_on_phone = 2131165213;
		public static final int common_google_play_services_notification_ticker = 2131165202;
		public static final int accept = 2131165216;
		public static final int common_android_wear_update_text = 2131165185;
		public static final int common_google_play_services_install_text_phone = 2131165193;
		public static final int store_picture_title = 2131165226;
		public static final int store_picture_message = 2131165225;
		public static final int common_google_play_services_enable_button = 2131165188;
		public static final int common_android_wear_update_title = 2131165186;
		public static final int common_google_play_services_unsupported_text = 2131165206;
		public static final int common_google_play_services_api_unavailable_text = 2131165187;
		public static final int app_name = 2131165218;
		public static final int common_signin_button_text_long = 2131165215;
		public static final int common_android_wear_notification_needs_update_text = 2131165184;
		public static final int create_calendar_title = 2131165222;
		public static final int common_google_play_services_network_error_text = 2131165199;
		public static final int common_google_play_services_install_text_tablet = 2131165194;
		public static final int common_google_play_services_invalid_account_text = 2131165196;
		public static final int common_google_play_services_sign_in_failed_text = 2131165203;
		public static final int common_google_play_services_update_button = 2131165208;
		public static final int common_google_play_services_unsupported_title = 2131165207;
		public static final int common_google_play_services_sign_in_failed_title = 2131165204;
		public static final int decline = 2131165223;
		public static final int common_google_play_services_network_error_title = 2131165200;
		public static final int common_google_play_services_enable_title = 2131165190;
		public static final int common_google_play_services_updating_title = 2131165212;
		public static final int create_calendar_message = 2131165221;
		public static final int common_google_play_services_update_title = 2131165210;
		public static final int common_google_play_services_update_text = 2131165209;
	}
	public static final class xml {
		public static final int widget_provider_simple = 2131034112;
	}

	public static final class menu {

		public static final int main = 2131492864;
	}

	public static final class layout {

		public static final int widget_simple_layout = 2130903041;
		public static final int activity_main = 2130903040;
	}

	public static final class color {

		public static final int common_signin_btn_light_text_default = 2131361798;
		public static final int common_signin_btn_light_text_pressed = 2131361801;
		public static final int common_signin_btn_dark_text_default = 2131361793;
		public static final int common_signin_btn_dark_text_disabled = 2131361794;
		public static final int common_signin_btn_light_text_focused = 2131361800;
		public static final int common_action_bar_splitter = 2131361792;
		public static final int common_signin_btn_text_dark = 2131361802;
		public static final int common_signin_btn_light_text_disabled = 2131361799;
		public static final int common_signin_btn_dark_text_focused = 2131361795;
		public static final int common_signin_btn_default_background = 2131361797;
		public static final int common_signin_btn_text_light = 2131361803;
		public static final int common_signin_btn_dark_text_pressed = 2131361796;
	}

	public static final class anim {

		public static final int cycle = 2130968576;
		public static final int shake = 2130968577;
	}

	public static final class styleable {

		public static final int[] AdsAttrs = {
			0x7f010000, 0x7f010001, 0x7f010002
		};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;

		public static final int[] LoadingImageView = {
			0x7f010003, 0x7f010004, 0x7f010005
		};
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_circleCrop = 2;
	}
}
