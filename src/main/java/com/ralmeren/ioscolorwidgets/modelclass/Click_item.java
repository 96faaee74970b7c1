/*
 * One-method callback that receives an int position.
 */
package com.ralmeren.ioscolorwidgets.modelclass;

public interface Click_item {
    void addposionof(int positon);
}
