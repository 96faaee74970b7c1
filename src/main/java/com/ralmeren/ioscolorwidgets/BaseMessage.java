package com.ralmeren.ioscolorwidgets;

/** A message a MessageSchema can write (see ProtoMessage). */
public abstract class BaseMessage {
}
