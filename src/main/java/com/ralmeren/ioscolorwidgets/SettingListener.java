/*
 * A callback with one method that takes a string key and a boolean. Because it has one method, it
 * can be written as a lambda.
 */
package com.ralmeren.ioscolorwidgets;

public interface SettingListener {
    void onChanged(String key, boolean b);
}
