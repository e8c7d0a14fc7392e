/*
 * Holds process-wide settings as public static fields that any code can read or reassign at run
 * time.
 */
package com.dorrafen.config;

public class AppConfig {
    /**
     * 是否是调试模式
     */
    public static boolean debugMode = false;

    /**
     * 运行环境
     */
    public static String environment = "0";

    /**
     * 插件运行使能
     */
    public static boolean enabled = true;
}
