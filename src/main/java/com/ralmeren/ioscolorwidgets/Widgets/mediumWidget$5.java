/*
 * Gson TypeToken subclass that captures ArrayList<Integer>, the generic integer list type.
 */
package com.ralmeren.ioscolorwidgets.Widgets;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class mediumWidget$5 extends TypeToken<ArrayList<Integer>> {
}
