package com.jaldevik.aunt.app.config;

/**
 * 提供关于针对不同城市的配置信息
 */
public final class CityConfig {

	/**
	 * 当前城市名称, 默认为广州
	 */
	public static String cityName = "广州市";
}
