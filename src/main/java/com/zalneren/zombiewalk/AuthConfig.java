package com.zalneren.zombiewalk;

/**
 * Platform ids are plain ints, so each must stay unique. AUTH_PLATFORM_TARGET selects one of them;
 * it is not final and starts as AUTH_PLATFORM_NONE.
 */
public class AuthConfig {
	// auth system platform whose define:
	public static final int AUTH_PLATFORM_NONE 			= 0; // AUTH_SYSTEM_CUSTOM:
	public static final int AUTH_PLATFORM_BAIDU 		= 1; // AUTH_SYSTEM_BAIDU:
	public static final int AUTH_PLATFORM_UC 			= 2; // AUTH_SYSTEM_UC:
	public static final int AUTH_PLATFORM_MY 			= 3; // AUTH_SYSTEM_MY:
	public static final int AUTH_PLATFORM_DANGLE 		= 4; // AUTH_SYSTEM_DANGLE:
	public static final int AUTH_PLATFORM_91 			= 5; // AUTH_SYSTEM_91:
	public static final int AUTH_PLATFORM_360 			= 6; // AUTH_SYSTEM_360:
	public static final int AUTH_PLATFORM_DUOKU 		= 7; // AUTH_SYSTEM_DUOKU:
	public static final int AUTH_PLATFORM_XIAOMI 		= 8; // AUTH_SYSTEM_XIAOMI:
	public static final int AUTH_PLATFORM_9SPLAY 		= 9; // AUTH_SYSTEM_9SPLAY:
	public static final int AUTH_PLATFORM_MUMAYI        = 10; // AUTH_SYSTEM_MUMAYI:
	public static final int AUTH_PLATFORM_JIFENG        = 11; // AUTH_SYSTEM_JIFENG:
	public static final int AUTH_PLATFORM_ANZHI         = 12; // AUTH_PLATFORM_ANZHI:
	public static final int AUTH_PLATFORM_CHANGWAN      = 13; // AUTH_PLATFORM_CHANGWAN:

	// select auth system as default
	static public int AUTH_PLATFORM_TARGET = AUTH_PLATFORM_NONE;
}
