package com.garlerix.compile.ui;

public final class R {
	public static final class layout {
		public static final int environment_switcher_activity=0x7f0b0063;
		public static final int environment_switcher_item_environment=0x7f0b0064;
		public static final int environment_switcher_item_module=0x7f0b0065;
	}
	public static final class id {
		public static final int bt_back=0x7f090048;
		public static final int iv_mark=0x7f090119;
		public static final int list_view=0x7f09013a;
		public static final int tv_name=0x7f090286;
		public static final int tv_url=0x7f09028c;
	}
	public static final class string {

		public static final int environment_switcher_app_name=0x7f0d0036;
		public static final int switch_environment=0x7f0d0143;
	}
	public static final class drawable {
		public static final int environment_switcher_bg_selector=0x7f080078;
		public static final int environment_switcher_divider=0x7f080079;
		public static final int environment_switcher_ic_arrow=0x7f08007a;
		public static final int environment_switcher_ic_bookmark=0x7f08007b;

	}
	public static final class color {
		public static final int environment_switcher_gray=0x7f060047;

	}
}
