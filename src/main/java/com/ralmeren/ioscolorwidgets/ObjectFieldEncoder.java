package com.ralmeren.ioscolorwidgets;

/** An Encoder, under the name the log and rollout encoders implement. */
public interface ObjectFieldEncoder extends Encoder {
}
