package com.talvovex.CountingFish;

public final class R {
	public static final class attr {
	}

	public static final class color {
		public static final int background = 2130968579;
		public static final int black = 2130968586;
		public static final int brown = 2130968595;
		public static final int darkgray = 2130968578;
		public static final int gray = 2130968577;
		public static final int green = 2130968583;
		public static final int lgray = 2130968587;
		public static final int llgray = 2130968588;
		public static final int lpink = 2130968589;
		public static final int pink = 2130968591;
		public static final int red = 2130968585;
		public static final int text2 = 2130968584;
		public static final int text_title = 2130968582;
		public static final int title = 2130968581;
		public static final int translucent = 2130968576;
		public static final int transparent = 2130968590;
		public static final int twitter = 2130968592;
		public static final int violet = 2130968594;
		public static final int white = 2130968580;
		public static final int yellow = 2130968593;
	}

	public static final class drawable {
		public static final int banner_default = 2130837504;
		public static final int banner_quit_default = 2130837505;
		public static final int close = 2130837506;
		public static final int icon = 2130837507;
	}

	public static final class id {
		public static final int admobads = 2131230721;
		public static final int btnBanner = 2131230723;
		public static final int btnBanner1 = 2131230726;
		public static final int btnBanner2 = 2131230727;
		public static final int btnClose = 2131230724;
		public static final int btnNo = 2131230729;
		public static final int btnYes = 2131230728;
		public static final int btntile = 2131230725;
		public static final int frame = 2131230720;
		public static final int game_id = 2131230722;
		public static final int menu_settings = 2131230730;
	}

	public static final class layout {
		public static final int activity_main = 2130903040;
		public static final int game_screen = 2130903041;
		public static final int main = 2130903042;
		public static final int popup_dialog = 2130903043;
		public static final int popup_dialog_quit = 2130903044;
	}

	public static final class menu {
		public static final int activity_main = 2131165184;
	}

	public static final class string {
		public static final int about = 2131034118;
		public static final int app_name = 2131034112;
		public static final int default_link = 2131034116;
		public static final int hello = 2131034117;
		public static final int hello_world = 2131034113;
		public static final int help = 2131034119;
		public static final int menu_settings = 2131034114;
		public static final int title_activity_main = 2131034115;
	}

	public static final class style {
		public static final int Dialog = 2131099648;
		public static final int Dialog_Quit = 2131099649;
		public static final int MDialog = 2131099650;
	}
}
