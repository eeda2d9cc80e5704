/*
 * Both static methods take a tag and a message and do nothing with them.
 */
package com.baidu.platform.comapi.d;

public class a {

    public static void a(final String tag, final String msg) {
    }

    public static void b(final String tag, final String msg) {
    }
}
