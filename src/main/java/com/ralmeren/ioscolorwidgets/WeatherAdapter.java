/*
 * Feeds a RecyclerView with weather rows in one of two styles. Style 0 uses itemlist1 with
 * IosViewHolder, and every other value uses itemlist2 with MinimalistViewHolder. All lists are
 * read at the same position. A saved setting picks which list supplies the first line, and each
 * condition string is matched to an icon.
 */
package com.ralmeren.ioscolorwidgets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.ralmeren.ioscolorwidgets.modelclass.PrefeManger;

import java.util.ArrayList;

public final class WeatherAdapter extends BaseAdapter2 {
    /**
     * Alternate first-line texts, used in place of firstTexts when the saved setting is 1. It then
     * needs at least as many entries as firstTexts.
     */
    public final ArrayList altTexts;
    /**
     * One condition string per position. It may be null, in which case binding sets no icons.
     */
    public final ArrayList conditions;
    /**
     * The item count comes from this list alone. The other lists must have at least as many
     * entries, or binding throws IndexOutOfBoundsException.
     */
    public final ArrayList firstTexts;
    public final ArrayList secondTexts;
    /**
     * 0 selects the first layout and holder. Every other value selects the second.
     */
    public final int style;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder type created here must match the cast in onBindViewHolder; both switch on the
        // same style.
        switch (this.style) {
            case 0:
                return new IosViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemlist1, parent, false));
            default:
                return new MinimalistViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.itemlist2, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        switch (this.style) {
            case 0:
                // The count is the size of firstTexts in either style.
                return this.firstTexts.size();
            default:
                return this.firstTexts.size();
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        switch (this.style) {
            case 0:
                IosViewHolder iosHolder = (IosViewHolder) holder;
                // Reads setting SML_3 on each bind, with 0 as the default, and stores it in the
                // shared static rvInt. Values other than 0 and 1 set no text, so the views keep
                // whatever text they already had.
                int dynamicBackground = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = dynamicBackground;
                if (dynamicBackground == 0) {
                    iosHolder.primaryText.setText((CharSequence) this.firstTexts.get(position));
                    iosHolder.secondaryText.setText((CharSequence) this.secondTexts.get(position));
                } else if (dynamicBackground == 1) {
                    iosHolder.primaryText.setText((CharSequence) this.altTexts.get(position));
                    iosHolder.secondaryText.setText((CharSequence) this.secondTexts.get(position));
                }
                ArrayList iosConditions = this.conditions;
                // With no condition list, binding ends once the texts are set.
                if (iosConditions == null) {
                    return;
                }
                // Conditions are matched exactly and case-sensitively, and the first match wins.
                // An unlisted string such as "light drizzle" sets no icon, so the view keeps
                // whatever image it already had.
                if (((String) iosConditions.get(position)).equals("clear sky")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_sunny);
                    return;
                } else if (((String) this.conditions.get(position)).equals("overcast clouds")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_mostcloudy);
                    return;
                } else if (((String) this.conditions.get(position)).equals("heavy intensity drizzle")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_rainstorm);
                    return;
                } else if (((String) this.conditions.get(position)).equals("broken clouds")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_night_clear);
                    return;
                } else if (((String) this.conditions.get(position)).equals("fog")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_fog);
                    return;
                } else if (((String) this.conditions.get(position)).equals("light rain") || ((String) this.conditions.get(position)).equals("shower rain")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_rain);
                    return;
                } else if (((String) this.conditions.get(position)).equals("mist") || ((String) this.conditions.get(position)).equals("snow") || ((String) this.conditions.get(position)).equals("light snow")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_snow);
                    return;
                } else if (((String) this.conditions.get(position)).equals("scattered clouds")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_cloudy);
                    return;
                } else if (((String) this.conditions.get(position)).equals("smoke")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_fog);
                    return;
                } else if (((String) this.conditions.get(position)).equals("few clouds")) {
                    iosHolder.iconView.setImageResource(R.drawable.ic_ios_mostcloudy);
                    return;
                } else {
                    return;
                }
            default:
                // Mirrors the style-0 branch step for step, but with the minimalist holder and
                // icons. A new condition must be added to both chains to show in both styles.
                MinimalistViewHolder minimalistHolder = (MinimalistViewHolder) holder;
                // The same setting is read again here, and each bind rewrites rvInt.
                int dynamicBackground2 = PrefeManger.rvSp.getInt("SML_3", 0);
                PrefeManger.rvInt = dynamicBackground2;
                if (dynamicBackground2 == 0) {
                    minimalistHolder.primaryText.setText((CharSequence) this.firstTexts.get(position));
                    minimalistHolder.secondaryText.setText((CharSequence) this.secondTexts.get(position));
                } else if (dynamicBackground2 == 1) {
                    minimalistHolder.primaryText.setText((CharSequence) this.altTexts.get(position));
                    minimalistHolder.secondaryText.setText((CharSequence) this.secondTexts.get(position));
                }
                ArrayList minimalistConditions = this.conditions;
                if (minimalistConditions == null) {
                    return;
                }
                // The same ordered exact-match chain as in style 0. A null entry in the condition
                // list throws NullPointerException when equals is called on it.
                if (((String) minimalistConditions.get(position)).equals("clear sky")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_sunny);
                    return;
                } else if (((String) this.conditions.get(position)).equals("overcast clouds")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    return;
                } else if (((String) this.conditions.get(position)).equals("heavy intensity drizzle")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_rainstorm);
                    return;
                } else if (((String) this.conditions.get(position)).equals("broken clouds")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_night_clear);
                    return;
                } else if (((String) this.conditions.get(position)).equals("fog")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_fog);
                    return;
                } else if (((String) this.conditions.get(position)).equals("light rain") || ((String) this.conditions.get(position)).equals("shower rain")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_rain);
                    return;
                } else if (((String) this.conditions.get(position)).equals("mist") || ((String) this.conditions.get(position)).equals("snow") || ((String) this.conditions.get(position)).equals("light snow")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_snow);
                    return;
                } else if (((String) this.conditions.get(position)).equals("scattered clouds")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_cloudy);
                    return;
                } else if (((String) this.conditions.get(position)).equals("smoke")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_fog);
                    return;
                } else if (((String) this.conditions.get(position)).equals("few clouds")) {
                    minimalistHolder.iconView.setImageResource(R.drawable.ic_minimalist_mostcloudy);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * Stores the lists as given, without copying them. Later changes made through the caller's
     * references appear on the next bind, and the argument order differs from the order of the
     * field declarations.
     */
    public WeatherAdapter(ArrayList firstTexts, ArrayList secondTexts, ArrayList conditions, ArrayList altTexts, int style) {
        this.style = style;
        this.secondTexts = secondTexts;
        this.firstTexts = firstTexts;
        this.conditions = conditions;
        this.altTexts = altTexts;
    }
}
